/*
 * Screen that loads a list of life coaches and shows them in a two-column grid inside a scrolling
 * container. On creation it binds views, registers for EventBus events and starts the request; the
 * reply fills the adapter with the coaches plus the "type" and "loginInfo" extras from the
 * launching intent. Scrolling the container fades the title bar from transparent to opaque black.
 * Event 3002 reruns the request, and onDestroy unregisters from EventBus and disposes any request
 * still running.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.LifeCoach;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.home.adapter.LifeCoachAdapter;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.view.ScrollListView;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LifeCoachActvity extends BaseActivity
{
    @BindView(R.id.activity_life_coach_rv)
    RecyclerView activityLifeCoachRv;
    @BindView(R.id.layout_title_back_rl)
    RelativeLayout layoutTitleBackRl;
    @BindView(R.id.layout_title_text_tv)
    AppCompatTextView layoutTitleTextTv;
    @BindView(R.id.layout_title_share_rl)
    RelativeLayout layoutTitleShareRl;
    @BindView(R.id.activity_life_coach_slv)
    ScrollListView activityLifeCoachSlv;
    @BindView(R.id.activity_scan_Title)
    RelativeLayout activityScanTitle;
    @BindView(R.id.res_caoch)
    AppCompatTextView resTv;
    
    private LifeCoachAdapter mLifeCoachAdapter;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Collects each request's Disposable so all of them can be cancelled together in onDestroy.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    
    private static final String TAG = "LifeCoachActvity";
    
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_coach);
        ButterKnife.bind(this);
        // Registration must be paired with the unregister in onDestroy, or the bus keeps a
        // reference to this activity after it closes.
        EventBus.getDefault().register(this);
        
        // Hides the coach text view only when the launching intent sets this flag to true; a
        // missing extra counts as false.
        if(getIntent().getBooleanExtra("myReportIsOut", false))
            resTv.setVisibility(View.GONE);
        
        mLifeCoachAdapter = new LifeCoachAdapter(this);
        
        // Returning false stops the grid from scrolling vertically by itself.
        mGridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        };
        
        activityLifeCoachRv.setLayoutManager(mGridLayoutManager);
        activityLifeCoachRv.setAdapter(mLifeCoachAdapter);
        initScorllListener();
        getLifeCoach();
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mDisposables.dispose();
        
    }
    
    private void initScorllListener()
    {
        activityLifeCoachSlv.setScrollViewListener(new ScrollListView.ScrollViewListener()
        {
            
            @Override
            public void onScrollChanged(final ScrollListView scrollView, final int x, final int y, final int oldx, final int oldy)
            {
                // At or above the top the title bar gets zero alpha, so its RGB values do not
                // show.
                if(y <= 0)
                {   //设置标题的背景颜色
                    activityScanTitle.setBackgroundColor(Color.argb(0, 227, 29, 26));
                }
                else if(y > 0 && y <= 300)
                { //滑动距离在0到300之间时，背景透明度渐变
                    // Alpha grows linearly with y: y = 150 gives scale 0.5 and alpha 127.5, which
                    // the int cast truncates to 127.
                    float scale = (float)y / 300;
                    float alpha = (255 * scale);
                    activityScanTitle.setBackgroundColor(Color.argb((int)alpha, 0, 0, 0));
                }
                else
                {    //滑动超过300后设置不透明背景
                    // Past 300 pixels the bar stays fully opaque black.
                    activityScanTitle.setBackgroundColor(Color.argb(255, 0, 0, 0));
                }
            }
        });
    }
    
    /**
     * 获取生命教练
     */
    private void getLifeCoach()
    {
        APIManager.getApiManagerInstance().getLifeCoachList(new Observer<LifeCoach>()
        {
            @Override
            public void onSubscribe(@NonNull final Disposable d)
            {
                // Adding the request here lets onDestroy cancel it if the activity closes before
                // the reply arrives.
                mDisposables.add(d);
                
            }
            @Override
            public void onNext(@NonNull final LifeCoach lifeCoach)
            {
                // Only a status of 200 fills the screen; any other status leaves the title and the
                // grid unchanged.
                if(lifeCoach.getStatus() == 200)
                {
                    layoutTitleTextTv.setText("生命教练");
                    layoutTitleShareRl.setVisibility(View.GONE);
                    // A missing "type" extra is passed on as -1.
                    mLifeCoachAdapter.setIsShowButton(getIntent().getIntExtra("type", -1));
                    mLifeCoachAdapter.setLifeCocahBeanList(lifeCoach.getData().getLife_cocah());
                    mLifeCoachAdapter.setLoginInfo((LoginInfo)getIntent().getSerializableExtra("loginInfo"));
                }
            }
            @Override
            public void onError(@NonNull final Throwable e)
            {
                // Failures are only logged, so the grid stays as it was.
                Log.d(TAG, "onError: ---->" + e.toString());
            }
            @Override
            public void onComplete()
            {
                
            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }
    
    
    @OnClick({R.id.layout_title_back_rl, R.id.layout_title_share_rl})
    public void onViewClicked(View view)
    {
        // Clicks that FastClickUtils reports as too fast are dropped.
        if(!FastClickUtils.isNotFastClick())
            return;
        // Only the back button has a case; a click on the share area matches none and does
        // nothing.
        switch(view.getId())
        {
            case R.id.layout_title_back_rl:
                finish();
                break;
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onMessageEvent(EventBusTypeObject msg)
    {
        switch(msg.getEventBusMsg())
        {
            // Event 3002 reloads the coach list, which replaces the adapter's data through the
            // same onNext path.
            case 3002:
                getLifeCoach();
                break;
        }
    }
}
