/*
 * Screen listing exchangeable products under a header that shows the member's points. onCreate
 * inflates the header, attaches it to the list adapter, requests the product list and hooks up the
 * back button; onResume refreshes the point total each time the screen shows. An EventBus
 * subscription lowers the displayed points by the amount a posted event carries. A scroll listener
 * sums the list's scroll distance and fades the title background in as the list scrolls. The row
 * list is created once and filled in place, and both the adapter and the network callback work on
 * that same list.
 */
package com.syvonix.yanheng.somurgic.ui.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.syvonix.entry.InteGralEntry;
import com.syvonix.yanheng.somurgic.ui.CarCookieUtils;
import com.syvonix.yanheng.somurgic.ui.exchange.adapter.ExchangeShopAdapter;
import com.syvonix.yanheng.somurgic.ui.exchange.entry.ExchangeAllBean;
import com.syvonix.yanheng.somurgic.ui.exchange.entry.ExchangeProductList;
import com.syvonix.yanheng.somurgic.ui.exchange.evnet.UpdateEvent;
import com.syvonix.yanheng.somurgic.ui.integration.IntegrationActivity;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.kornan.view.DigitalChangeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeShopActivity extends BaseActivity {

    @BindView(R.id.exchange_shop_rv)
    RecyclerView exchangeShopRv;
    private DigitalChangeView exchange_shop_my_integral_tv;
    private TextView tv_intent_mingxi;
    @BindView(R.id.im_comment_back)
    ImageView im_comment_back;
    @BindView(R.id.btn_exchange_history)
    TextView btn_exchange_history;
    @BindView(R.id.image_title_bg)
    ImageView image_title_bg;
    //  適配器 控件 長度 高度 包含list
    private LinearLayoutManager mLinearLayoutManager;
    private List<ExchangeProductList> mExchangeProductList = new ArrayList<>();
    private ExchangeShopAdapter mExchangeShopAdapter;
    private View mHeadView;
    private TextView btnGetIntegral;
    /**
     * Last point total from a 200 response; updateUiExchange subtracts from this value but never
     * writes it back.
     */
    private int mTotal;
    // 列表累计滚动距离
    private int totalDy = 0;
    private LinearLayout ll_head_bg;
    private int heightRecycler = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_shop);
        ButterKnife.bind(this);
        StatusBarUtils.setFullAndTranslucent(this);
        // Must run before setRvAdapter, which adds mHeadView as the adapter's header and would
        // otherwise get null.
        setRvHeader();
        setRvAdapter();
        // Runs after setRvAdapter because setDataNet calls notifyDataSetChanged on the adapter.
        initData();
        setControl();
        ActivityManager.setActivity(this);
        // Paired with the unregister in onDestroy; updateUiExchange only receives events while the
        // activity is registered.
        EventBus.getDefault().register(this);
        ZhugeUtils.count("【页面】我的-我的积分页");
    }

    private void setControl() {
        im_comment_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        APIManager.getApiManagerInstance().getExchangeList(new Observer<BaseBean<ExchangeAllBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<ExchangeAllBean> baseBean) {
                // Only status 200 replaces the rows. Any other status shows the server message and
                // keeps the current list. onError shows a toast, and a failed request also leaves
                // the list as it was.
                if (baseBean.getStatus() == 200) {
                    setDataNet(baseBean);
                } else {
                    ToastUtil.showToast(ExchangeShopActivity.this, baseBean.getMsg());

                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExchangeShopActivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    /**
     * Replaces the contents of the list given to the adapter in setRvAdapter and does not swap in
     * a new list. It also stores the response's discount flag in a static field that other screens
     * can read.
     */
    private void setDataNet(BaseBean<ExchangeAllBean> baseBean) {
        ExchangeAllBean item = baseBean.getData();
        mExchangeProductList.clear();
        mExchangeProductList.addAll(item.getItem());
        // The flag lives in a shared static field, so the last successful list response decides
        // its value.
        CommonIntgerParameter.ISSHOWDISCOPUNT = item.isShowdiscount();
        mExchangeShopAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //  刷新我的積分
        getIntegral();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void setRvHeader() {
        // Inflated with no parent, so the adapter's header handling attaches it later.
        mHeadView = LayoutInflater.from(this).inflate(R.layout.layout_head_exchange_shop, null);
        exchange_shop_my_integral_tv = mHeadView.findViewById(R.id.exchange_shop_my_integral_tv);
        ll_head_bg = mHeadView.findViewById(R.id.ll_head_bg);
        btnGetIntegral = mHeadView.findViewById(R.id.btn_get_integral);
        tv_intent_mingxi = mHeadView.findViewById(R.id.tv_intent_mingxi);
        // Starts at "0" until getIntegral gets a 200 response.
        exchange_shop_my_integral_tv.setText("0");
        btn_exchange_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //兌換歷史
                toExchangeHistory();
            }
        });
        tv_intent_mingxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //點擊我的積分--積分明細
                Intent intent = new Intent(getApplicationContext(), CommentWebviewActivity.class);
                intent.putExtra("title", "积分明细");
                // Syncs the member's id, head url and name as cookies for the page's address
                // before the web screen opens and loads that same address.
                CarCookieUtils.synAllCookies(getApplicationContext(), "https://app.example/app/inteDetail.html", String.valueOf(CommonIntgerParameter.USER_MEMBER_ID), CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
                intent.putExtra("url", "https://app.example/app/inteDetail.html");
                startActivity(intent);
            }
        });
        btnGetIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 赚积分 积分任务
                toGetIntegral();
            }
        });
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        exchangeShopRv.measure(w, h);
        heightRecycler = exchangeShopRv.getMeasuredHeight();
        initListener();


    }

    /**
     * Runs on the main thread. It shows mTotal minus the event's amount without changing mTotal,
     * so two events of 10 and 20 against a total of 100 display 90 and then 80, not 70.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void updateUiExchange(UpdateEvent updateEvent) {
        exchange_shop_my_integral_tv.setText((mTotal - updateEvent.getIntegration()) + "");
    }

    private void setRvAdapter() {
        // The header added at 281 takes adapter position 0, so the products start below it.
        mLinearLayoutManager = new LinearLayoutManager(ExchangeShopActivity.this);
        exchangeShopRv.setLayoutManager(mLinearLayoutManager);
        mExchangeShopAdapter = new ExchangeShopAdapter(R.layout.item_exchange_shop, mExchangeProductList);
        mExchangeShopAdapter.addHeaderView(mHeadView);
        exchangeShopRv.setAdapter(mExchangeShopAdapter);

    }

    private void toExchangeHistory() {
        //  跳轉兌換歷史activity
        ZhugeUtils.count("我的-我的积分页-兑换历史");
        startActivity(new Intent(ExchangeShopActivity.this, ExchangeHistoryActivity.class));
    }

    private void toGetIntegral() {
        ZhugeUtils.count("我的-我的积分页-赚积分");
        startActivity(new Intent(ExchangeShopActivity.this, IntegrationActivity.class));
    }

    /**
     * Public and called from onResume, so the total refreshes every time the screen returns to the
     * front. Non-200 replies and errors are ignored, and the last shown value stays.
     */
    public void getIntegral() {
        APIManager.getApiManagerInstance().getIntegralService(new Observer<InteGralEntry>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(InteGralEntry entry) {
                if (entry.getStatus() == 200) {
                    mTotal = entry.getData();
                    // Sets the target number and counts up to it over 1000 ms; start() is called
                    // only after the number and duration are set.
                    exchange_shop_my_integral_tv.setNumber(mTotal);
                    exchange_shop_my_integral_tv.setDuration(1000);
                    exchange_shop_my_integral_tv.start();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }


    private void initListener() {
        exchangeShopRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                // 用每次的dy累计出列表的总滚动距离
                totalDy -= dy;

                // 根据滚动距离算出标题背景的比例，滚得越远比例越小
                float scale = 140 / (float) (-totalDy);
                if (scale > 1) {
                    scale = 1;
                }
                // Between 0.15 and 0.3 the value drops by 0.1, and at 0.25 or less it falls to 0.
                // A positive totalDy gives a negative scale, which also ends at 0.
                if (scale <= 0.3) {
                    scale -= 0.1;
                    if (scale <= 0.15) {
                        scale = 0;
                    }
                }

                // Scale 1 gives 255 and 0.35 gives 89; scalePictureFormCode then uses 255 minus
                // this value.
                int alphaScale = (int) (scale * 255);
                LogUtils.d("totalDy>>" + totalDy + "scale>>" + scale + "alpha" + alphaScale);
                // When totalDy is 0 the division above gives infinity, and this check skips the
                // update so the background keeps its alpha.
                if (totalDy != 0)
                    scalePictureFormCode(scale, alphaScale);
            }
        });

    }

    /**
     * 根据滚动改变标题背景的透明度
     *
     * @param scale 为大小的变化值
     * @param alpha 通道值
     */
    private void scalePictureFormCode(float scale, final int alpha) {
        // Posts to a view's message queue, so the change runs on the UI thread after the pending
        // work. Background alpha 255 minus alpha goes from transparent near the top to opaque once
        // scale reaches 0.
        btnGetIntegral.post(new Runnable() {
                                @Override
                                public void run() {
                                    image_title_bg.getBackground().setAlpha(255 - alpha);
                                }
                            }

        );
    }


    /**
     * Stores the target view and height, and records the starting height in initialize.
     */
    public class ViewSizeChangeAnimation extends Animation {

        View view;
        int initialHeight;
        int targetHeight;

        public ViewSizeChangeAnimation(View view, int targetHeight) {
            this.view = view;
            this.targetHeight = targetHeight;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            // The height passed in by the animation framework is kept as the starting height
            // before super.initialize runs.
            initialHeight = height;
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
        }

        @Override
        public boolean willChangeBounds() {
            // Returns true to tell the animation framework that this animation changes the view's
            // bounds.
            return true;
        }
    }
}
