/*
 * Shows the signed-in member's sample tubes in two lists and lets the user pull to refresh them or
 * go to the screen that binds a new tube. onCreate inflates a footer that holds the gene list and
 * an add button, puts it under the intestinal list, then requests the sample list once. That
 * response decides whether the empty layout or the list layout is visible, and it installs row
 * click handlers that open a web page for the tapped sample. The refresh listener sends the same
 * request and only swaps adapter contents. Both requests use member_id and write
 * currentSampleList, which the click handlers read at tap time, not when they were installed.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.ListViewCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.BindCollectorActivity;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.SampleList;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter.GeneCollectorAdapter;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter.IntestinalCollectorAdapter;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.webview.WebViewActivity;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

/*我的页面的采样管理的采样界面*/
public class CollectorActivity extends BaseActivity implements View.OnClickListener {

    //标签
    private static final String TAG = "CollectorActivity";

    @BindView(R.id.activity_collector_back)
    AppCompatImageView activityCollectorBack;
    @BindView(R.id.activity_collector_intestinalListView)
    ListViewCompat activityCollectorIntestinaListView;
    /**
     * Add button of the empty-state layout; it gets its click listener only when the first
     * response has no tubes.
     */
    @BindView(R.id.activity_collector_No_addCollector)
    AppCompatButton activityCollectorNoAddCollector;
    @BindView(R.id.activity_collector_no_back)
    AppCompatImageView activityCollectorNoBack;
    //无采样时显示的相对布局
    @BindView(R.id.activity_collector_NoRelativeLayout)
    RelativeLayout activityCollectorNoRelativeLayout;
    //下拉刷新view
    @BindView(R.id.activity_collector_SwipeRefreshLayout)
    SwipeRefreshLayout activityCollectorSwipeRefreshLayout;

    //有采样时显示的view
    @BindView(R.id.activity_collector_LinearLayoutCompat)
    LinearLayoutCompat activityCollectorLinearLayoutCompat;

    @BindView(R.id.activity_collector_No)
    AppCompatTextView activityCollectorNo;
    //登录bean
    private LoginInfo loginInfo;
    //会员id
    private int member_id;
    //采集管适配器
    private IntestinalCollectorAdapter intestinalAdapter;
    /**
     * Backs the gene list inside the footer. It is filled only when a response has exactly two
     * groups.
     */
    private GeneCollectorAdapter geneAdapter;
    //最新返回的采样列表
    private SampleList currentSampleList;
    /**
     * Created in onCreate before its button or list is touched. The gene list lives inside the
     * intestinal list's footer, not in the activity layout.
     */
    private FootViewHolder footViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the annotated
        // views up in this content view.
        setContentView(R.layout.activity_collector);
        //绑定butterknife
        ButterKnife.bind(this);
        //添加Activity管理
        ActivityManager.addActivity(this);
        //获取登录的bean
        loginInfo = (LoginInfo) getIntent().getSerializableExtra("loginInfo");
        //设置添加view
        View footView = LayoutInflater.from(this).inflate(R.layout.foot_collector_activity_layout, null);
        //设置viewHolder
        footViewHolder = new FootViewHolder(footView);
        //添加底部布局
        activityCollectorIntestinaListView.addFooterView(footView);
        //给button添加添加采集管的点击事件
        footViewHolder.footCollectorActivityAddCollector.setOnClickListener(this);
        //刷新
        initSwipeRefreshLayout();
        //初始化adapter
        intestinalAdapter = new IntestinalCollectorAdapter(this);
        // Both adapters exist before the request is sent, so the first response and any later
        // pull-to-refresh can fill them without null checks. If loginInfo is missing, no request
        // is made and member_id stays 0.
        geneAdapter = new GeneCollectorAdapter(this);
        //请求数据
        if (loginInfo != null) {
            //获取会员id
            member_id = loginInfo.getData().getMember_id();
            //获取采样列表
            APIManager.getApiManagerInstance().getSampleList(new Observer<SampleList>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }

                @Override
                public void onNext(@NonNull SampleList sampleList) {
                    //先判断返回码code
                    switch (sampleList.getStatus()) {
                        // Only status 200 is handled. Any other status leaves every view as the
                        // layout inflated it.
                        case 200:
                            // Stored before parsing, so the row click handlers index into this
                            // same response.
                            currentSampleList = sampleList;
                            //肠型采集管数量
                            int intestinalSize = 0;
                            //基因型采集管数量
                            int geneSize = 0;
                            //判断返回的初次数据
                            try {
                                // Counts tubes per group only to choose the layout. Data that is
                                // null, empty or has more than two groups leaves both counts at 0.
                                if (sampleList.getData() != null && sampleList.getData().size() > 0) {
                                    Log.d(TAG, "onNext: " + sampleList.getData().get(0).getName());
                                    // With two groups, group 0 is gene type and group 1 is
                                    // intestinal type. For example, lists of 3 and 2 give geneSize
                                    // 3 and intestinalSize 2. With a single group, its list counts
                                    // as intestinal.
                                    switch (sampleList.getData().size()) {
                                        case 1:
                                            if (sampleList.getData().get(0) != null)
                                                intestinalSize = sampleList.getData().get(0).getList().size();
                                            break;
                                        case 2:
                                            if (sampleList.getData().get(0) != null)
                                                geneSize = sampleList.getData().get(0).getList().size();
                                            if (sampleList.getData().get(1) != null)
                                                intestinalSize = sampleList.getData().get(1).getList().size();
                                            break;
                                    }
                                }
                            } catch (Exception e) {
                                // A group whose list is null throws at size(). The counts keep
                                // whatever was set before the throw, and the finally block still
                                // picks the layout.
                                e.printStackTrace();
                            } finally {
                                // This is string concatenation, so counts of 2 and 3 log as
                                // "onNext: 23", not their sum.
                                Log.d(TAG, "onNext: " + intestinalSize + geneSize);
                                // A total of 0 covers no data, unsupported group counts, empty
                                // lists, and a throw before any count was set. Each of these shows
                                // the empty layout.
                                if (intestinalSize + geneSize == 0) {
                                    //没有采样管时显示
                                    activityCollectorNoAddCollector.setOnClickListener(CollectorActivity.this);
                                    activityCollectorNoRelativeLayout.setVisibility(View.VISIBLE);
                                    activityCollectorLinearLayoutCompat.setVisibility(View.GONE);
                                    Log.d(TAG, "onNext: " + "dddddd");
                                } else {
                                    //有采样显示
                                    activityCollectorNoRelativeLayout.setVisibility(View.GONE);
                                    activityCollectorLinearLayoutCompat.setVisibility(View.VISIBLE);
                                    if (sampleList.getData() != null && sampleList.getData().size() > 0) {
                                        switch (sampleList.getData().size()) {
                                            case 1:
                                                // A single group goes to the intestinal list only.
                                                // geneAdapter is never attached here, so the
                                                // footer's gene list stays without an adapter.
                                                intestinalAdapter.add(sampleList.getData().get(0).getList() != null ? sampleList.getData().get(0).getList() : null);
                                                //设置adapter
                                                activityCollectorIntestinaListView.setAdapter(intestinalAdapter);
                                                //设置指定的点击事件
                                                activityCollectorIntestinaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                        //防止快速点击打开两次页面
                                                        if (!FastClickUtils.isNotFastClick()) {
                                                            return;
                                                        }
                                                        //点击底部布局时不处理
                                                        if (view == footView) {
                                                            return;
                                                        }
                                                        //打开webView
                                                        Intent intent = new Intent();
                                                        intent.setClass(CollectorActivity.this, WebViewActivity.class);
                                                        // The sample number comes from the last group, size
                                                        // - 1, and position maps directly to an index
                                                        // because the list has no header. For one group this
                                                        // is index 0, the same list the intestinal adapter
                                                        // holds.
                                                        intent.putExtra("type", 0);
                                                        //拼接url
                                                        String url = "https://samples.example:8444/api/app/toSampleDetil.shtml?sample_sn=" +
                                                                currentSampleList.getData().get(currentSampleList.getData().size() - 1).getList().get(position).getSample_sn();
                                                        intent.putExtra("url", url);
                                                        startActivity(intent);

                                                    }
                                                });
                                                break;
                                            // Group 0 fills the gene list in the footer and group
                                            // 1 fills the intestinal list. This is the same split
                                            // used for counting above.
                                            case 2:
                                                //基因型采集管
                                                geneAdapter.add(sampleList.getData().get(0).getList() != null ? sampleList.getData().get(0).getList() : null);
                                                //设置adapter
                                                footViewHolder.activityCollectorGeneListView.setAdapter(geneAdapter);
                                                //肠型采集管
                                                intestinalAdapter.add(sampleList.getData().get(1).getList() != null ? sampleList.getData().get(1).getList() : null);
                                                //设置adapter
                                                activityCollectorIntestinaListView.setAdapter(intestinalAdapter);
                                                //设置基因型指定的点击事件
                                                footViewHolder.activityCollectorGeneListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    // Gene rows index into group 0 of the latest
                                                    // response.
                                                    @Override
                                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                        //防止快速点击打开两次页面
                                                        if (!FastClickUtils.isNotFastClick()) {
                                                            return;
                                                        }
                                                        //打开webView
                                                        Intent intent = new Intent();
                                                        intent.setClass(CollectorActivity.this, WebViewActivity.class);
                                                        intent.putExtra("type", 0);
                                                        //拼接url
                                                        String url = "https://samples.example:8444/api/app/toSampleDetil.shtml?sample_sn=" +
                                                                currentSampleList.getData().get(0).getList().get(position).getSample_sn();
                                                        // position here is relative to the gene list itself,
                                                        // so it indexes group 0 directly without any offset
                                                        // for the outer list.
                                                        intent.putExtra("url", url);
                                                        startActivity(intent);

                                                    }
                                                });
                                                //设置肠型指定的点击事件
                                                activityCollectorIntestinaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                        //防止快速点击打开两次页面
                                                        if (!FastClickUtils.isNotFastClick()) {
                                                            // Same guard and footer skip as the single-group
                                                            // handler, because the footer belongs to this
                                                            // intestinal list.
                                                            return;
                                                        }
                                                        //点击底部布局时不处理
                                                        if (view == footView) {
                                                            return;
                                                        }
                                                        //打开webView
                                                        Intent intent = new Intent();
                                                        intent.setClass(CollectorActivity.this, WebViewActivity.class);
                                                        intent.putExtra("type", 0);
                                                        //拼接url
                                                        String url = "https://samples.example:8444/api/app/toSampleDetil.shtml?sample_sn=" +
                                                                currentSampleList.getData().get(currentSampleList.getData().size() - 1).getList().get(position).getSample_sn();
                                                        // With two groups, size - 1 is 1, the intestinal
                                                        // group that feeds this list.
                                                        intent.putExtra("url", url);
                                                        startActivity(intent);

                                                    }
                                                });
                                                break;
                                        }
                                    }
                                }
                            }
                            break;
                    }
                }

                // A failed request is ignored. Layouts and adapters stay as they were before the
                // call.
                @Override
                public void onError(@NonNull Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            }, member_id);
        }
    }

    //添加采样管
    @Override
    public void onClick(View v) {
        //防止快速点击打开两次页面
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        // Both add buttons behave the same. They start the bind screen with the login bean and
        // close this screen, and they do nothing when loginInfo is null.
        switch (v.getId()) {
            case R.id.foot_collectorActivity_addCollector:
                if (loginInfo != null) {
                    Intent intent = new Intent(this, BindCollectorActivity.class);
                    intent.putExtra("loginInfo", loginInfo);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.activity_collector_No_addCollector:
                if (loginInfo != null) {
                    Intent intent = new Intent(this, BindCollectorActivity.class);
                    intent.putExtra("loginInfo", loginInfo);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    /**
     * 方法:初始化刷新监听器
     */
    private void initSwipeRefreshLayout() {
        // The spinner comes to rest 300 px from the top, and false means it does not scale while
        // it appears.
        activityCollectorSwipeRefreshLayout.setProgressViewEndTarget(false, 300);
        activityCollectorSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        activityCollectorSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //允许刷新1秒
                final Timer timer = new Timer();
                // This one-shot task stops the spinner after 1000 ms whether or not the request
                // below has answered yet.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling inside run ends the Timer's background thread after its
                        // single run, so each pull does not leave a thread behind.
                        timer.cancel();
                        //判断是否处于刷新状态，是的话更改标记状态，不是的话就不管
                        if (activityCollectorSwipeRefreshLayout.isRefreshing()) {
                            // The TimerTask runs on the Timer's own thread, so the view change is
                            // posted to the UI thread.
                            activityCollectorSwipeRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    activityCollectorSwipeRefreshLayout.setRefreshing(false);
                                }
                            });
                        }
                    }
                }, 1 * 1000);
                //获取数据
                if (loginInfo != null) {
                    //获取采样列表
                    APIManager.getApiManagerInstance().getSampleList(new Observer<SampleList>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        // Refresh swaps adapter contents, attaches any adapter not yet attached and
                        // shows the list layout; the click handlers stay as the first load set
                        // them.
                        @Override
                        public void onNext(@NonNull SampleList sampleList) {
                            //先判断返回码code
                            switch (sampleList.getStatus()) {
                                // Non-200 statuses and empty data leave the old rows, the old
                                // currentSampleList and the current layout untouched.
                                case 200:
                                    //判断返回的初次数据
                                    if (sampleList.getData() != null && sampleList.getData().size() > 0) {
                                        currentSampleList = sampleList;
                                        switch (sampleList.getData().size()) {
                                            // The gene adapter is also cleared, so a response that
                                            // drops from two groups to one empties the footer's
                                            // gene list.
                                            case 1:
                                                //清空原来的
                                                intestinalAdapter.clear();
                                                geneAdapter.clear();
                                                intestinalAdapter.add(sampleList.getData().get(0).getList());
                                                // The adapter is attached here if the first load
                                                // never attached it, for example when it showed the
                                                // empty layout.
                                                if (activityCollectorIntestinaListView.getAdapter() == null)
                                                    activityCollectorIntestinaListView.setAdapter(intestinalAdapter);
                                                break;
                                            case 2:
                                                //清空原来的
                                                geneAdapter.clear();
                                                intestinalAdapter.clear();
                                                //基因型采集管
                                                geneAdapter.add(sampleList.getData().get(0).getList());
                                                //肠型采集管
                                                intestinalAdapter.add(sampleList.getData().get(1).getList());
                                                if (activityCollectorIntestinaListView.getAdapter() == null)
                                                    activityCollectorIntestinaListView.setAdapter(intestinalAdapter);
                                                // The gene adapter is attached only now if the first
                                                // load had a single group.
                                                if (footViewHolder.activityCollectorGeneListView.getAdapter() == null)
                                                    footViewHolder.activityCollectorGeneListView.setAdapter(geneAdapter);
                                                break;
                                        }
                                        // The layout changes only in the non-empty branch, so a
                                        // refresh never switches back to the empty layout.
                                        activityCollectorNoRelativeLayout.setVisibility(View.GONE);
                                        activityCollectorLinearLayoutCompat.setVisibility(View.VISIBLE);
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }, member_id);
                }
            }
        });
        // 设置下拉圆圈上的颜色
        activityCollectorSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.refresh));
        // 设置下拉圆圈的背景颜色
        activityCollectorSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        // 设置手指在屏幕下拉多少距离会触发下拉刷新
        activityCollectorSwipeRefreshLayout.setDistanceToTriggerSync(30);
    }

    /**
     * 按键:返回
     *
     * @param view 控件
     */
    @OnClick({R.id.activity_collector_back, R.id.activity_collector_no_back})
    public void onViewClicked(View view) {
        //防止快速点击打开两次页面
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        // Both back buttons, one in each layout, just close the screen after the fast-click guard.
        switch (view.getId()) {
            case R.id.activity_collector_back:
                //关闭页面
                finish();
                break;
            case R.id.activity_collector_no_back:
                //关闭页面
                finish();
                break;
        }
    }

    /**
     * Static, so the holder keeps no reference to the activity. It only wraps the footer's views.
     */
    static
    class FootViewHolder {
        @BindView(R.id.activity_collector_GeneListView)
        ListViewCompat activityCollectorGeneListView;
        @BindView(R.id.foot_collectorActivity_addCollector)
        AppCompatButton footCollectorActivityAddCollector;

        FootViewHolder(View view) {
            // Binds the annotated fields from the footer view passed in, not from the activity's
            // content view.
            ButterKnife.bind(this, view);
        }
    }
}
