/*
 * Shows the points-earning task list and keeps it current. onCreate fetches the tasks and builds
 * one TaskItemGroupView per task group inside ll_task_parent. Each TaskEvent received over
 * EventBus runs the same fetch again after 300 ms. On restart, if TaskItemView.isShared was set,
 * the share task is reported through TaskUtils.taskTodo. A successful report posts a TaskEvent,
 * which refreshes this list. Another link opens the points rules page in a web view.
 */
package com.syvonix.yanheng.somurgic.ui.integration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.ConfigType;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.BaseSwipeActivity;
import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.integration.entry.TaskEntry;
import com.syvonix.yanheng.somurgic.ui.integration.view.TaskItemGroupView;
import com.syvonix.yanheng.somurgic.ui.integration.view.TaskItemView;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegrationActivity extends BaseSwipeActivity {
    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;

    /**
     * Holds the group views now in mTaskParentLinear; both are cleared and refilled together on
     * each successful fetch.
     */
    private ArrayList<LinearLayout> arrayList = new ArrayList<>();

    private LinearLayout mTaskParentLinear;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integration);
        ActivityManager.addActivity(this);
        mTaskParentLinear = (LinearLayout) findViewById(R.id.ll_task_parent);
        getTaskInfoList();
        // onNext in getTaskInfoList reads mContext to build each group view.
        mContext = this;
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; while registered, EventBus holds a reference to
        // this activity.
        EventBus.getDefault().register(this);
        tv_comment_title.setText("赚积分");
    }

    @OnClick(R.id.im_comment_back)
    public void finishActivity() {
        finish();
    }

    /**
     * Runs on the main thread, so the Handler below posts to the main looper and the refetch can
     * touch views. The 300 ms delay comes before the request starts.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageRedEvent(TaskEvent taskEvent) {
        LogUtils.e("onMessageRedEvent>>getTaskInfoList");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getTaskInfoList();
            }
        }, 300);

    }

    public void initTaskView() {
    }

    /**
     * Requests the task list for CommonIntgerParameter.USER_MEMBER_ID. Only a status of 200
     * replaces the shown groups. Any other status, or an error, which is ignored, leaves the
     * previous views in place.
     */
    public void getTaskInfoList() {
        APIManager.getApiManagerInstance().getTaskService(new Observer<TaskEntry>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull TaskEntry taskEntry) {

                if (taskEntry.getStatus() == 200) {
                    arrayList.clear();
                    mTaskParentLinear.removeAllViews();
                    for (TaskEntry.DataBean dataBean : taskEntry.getData()) {
                        TaskItemGroupView taskItemGroupView = new TaskItemGroupView(mContext);
                        taskItemGroupView.initData(dataBean);
                        arrayList.add(taskItemGroupView);
                        mTaskParentLinear.addView(taskItemGroupView);
                    }
                }
                // Runs whatever the status, including when nothing changed.
                mTaskParentLinear.invalidate();

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reports the app-share rule (FXAPP) once on return and resets the flag so later restarts
        // don't report it again.
        if (TaskItemView.isShared) {
            // On success TaskUtils posts a TaskEvent, which reaches this screen through
            // onMessageRedEvent and reloads the list.
            TaskUtils.taskTodo(ConfigType.FXAPP);
            TaskItemView.isShared = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.tv_detail)
    public void ruleDetail() {
        Intent intent = new Intent(IntegrationActivity.this, CommentWebviewActivity.class);
        // CommentWebviewActivity receives the page address and heading through the url and title
        // extras.
        intent.putExtra("url", "https://app.example:8500/2017/app15/html/inteRule.html");
        intent.putExtra("title", "积分规则");
        startActivity(intent);
    }
}
