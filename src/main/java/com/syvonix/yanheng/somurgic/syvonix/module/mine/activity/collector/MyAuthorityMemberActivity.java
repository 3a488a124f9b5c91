/*
 * Lists the users authorized on a sample and lets the user revoke one. onCreate runs initData,
 * initView and initRefreshLayout in that order; initData creates the adapter and loading dialog
 * first because initView may start a fetch that shows the dialog. With a network, initView binds
 * the list layout and loads the members; without one it shows an error layout whose refresh button
 * relaunches the activity. authorityMemberList mirrors the adapter's rows so a delete can be
 * applied by index. removeIndex carries the tapped row from the adapter's delete callback through
 * the confirm dialog to deleteBindPermissions.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.NetErrorPromptActivity;
import com.syvonix.yanheng.somurgic.api.bean.AuthorityMemberList;
import com.syvonix.yanheng.somurgic.api.bean.DeleteBindPermissions;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter.AuthorityMemberAdapter;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.ParentListView;
import com.syvonix.yanheng.somurgic.view.CancelDialog;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyAuthorityMemberActivity extends BaseActivity {

    @BindView(R.id.back_imageview_myauthoritymember)
    AppCompatImageView backImageView;
    @BindView(R.id.impowers_listview_myauthoritymember)
    ParentListView impowersListView;
    @BindView(R.id.none_relativelayout_myauthoritymember)
    RelativeLayout noneRelativeLayout;
    @BindView(R.id.refreshLayout_swipeRefreshLayout_myauthoritymember)
    SwipeRefreshLayout refreshLayout;

    private AuthorityMemberAdapter mAuthorityMemberAdapter;
    private LoadingDialog mLoadingDialog;
    /**
     * Read from the launch intent; of these, only sample_id is sent with the list request.
     */
    private String sampleSn;
    private String sample_id;
    private String sampletreeId;
    private CancelDialog mCancelDialog;
    /**
     * Row chosen for deletion; -1 until the adapter reports a delete tap.
     */
    private int removeIndex = -1;

    /**
     * Local copy of the rows shown; its indexes match the adapter's, which deleteBindPermissions
     * relies on.
     */
    private List<AuthorityMemberList.DataBean> authorityMemberList = new ArrayList<>();

    /**
     * Puts only the sampleSn extra; sample_tree_id and sample_id, which initData also reads, are
     * not set by this launcher.
     */
    public static void actionMyAuthorityMemberActivity(Context context, String sampleSn) {
        Intent intent = new Intent();
        intent.setClass(context, MyAuthorityMemberActivity.class);
        intent.putExtra("sampleSn", sampleSn);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        initRefreshLayout();
    }

    private void initData() {
        sampleSn = getIntent().getStringExtra("sampleSn");
        sampletreeId = getIntent().getStringExtra("sample_tree_id");
        sample_id = getIntent().getStringExtra("sample_id");
        mAuthorityMemberAdapter = new AuthorityMemberAdapter(this);
        // 删除 点击
        mAuthorityMemberAdapter.setOnItemDeleteClickListener(new AuthorityMemberAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int index) {
                // The index is stored in the field because the confirm dialog's callback takes no
                // arguments and reads it back from there.
                removeIndex = index;
                mCancelDialog.show();
            }
        });
        mLoadingDialog = new LoadingDialog(this);
    }

    private void initView() {
        // Network state is checked once, at creation; the layout chosen here decides whether the
        // ButterKnife fields get bound at all.
        if (NetworkState.isNetworkConnected(this)) {
            setContentView(R.layout.activity_my_authority_member);
            StatusBarUtils.setFullAndTranslucent(this);
            ButterKnife.bind(this);
            ActivityManager.addActivity(this);
            getAuthorityMemberList();
            // mCancelDialog is created only in this branch; the delete callback that shows it
            // comes from list rows, which appear only here.
            mCancelDialog = new CancelDialog(this);
            mCancelDialog.setRightBtnClickListener(new CancelDialog.onRightBtnClcikListener() {
                @Override
                public void onRightBtnClcik() {
                    //确定
                    deleteBindPermissions(removeIndex);
                }
            });
        } else {
            // The error layout is never bound, so impowersListView, noneRelativeLayout and
            // refreshLayout stay null in this branch.
            setContentView(R.layout.network_err_layout);
            //已授权
            final AppCompatTextView titleView = (AppCompatTextView) findViewById(R.id.fragment_newWork_Title);
            final AppCompatTextView networkErrorView = (AppCompatTextView) findViewById(R.id.fragment_base_NetWorkError);
            final AppCompatButton refreshButton = (AppCompatButton) findViewById(R.id.fragment_base_Refresh);
           titleView.setText("已授权用户");
            networkErrorView.setText(Html.fromHtml("网络丢失！可能是您的" + "<font color='#0E86FF'>网络设置</font>" + "未开启"));
            networkErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击时间限制
                    if (!FastClickUtils.isNotFastClick()) {
                        return;
                    }
                    //点击提示文字后跳转到网络异常提示界面
                    Intent intent = new Intent();
                    intent.setClass(MyAuthorityMemberActivity.this, NetErrorPromptActivity.class);
                    startActivity(intent);
                }
            });
            refreshButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击时间限制
                    if (!FastClickUtils.isNotFastClick()) {
                        return;
                    }
                    // 刷新按钮，判断网络是否打开
                    if (NetworkState.isNetworkConnected(MyAuthorityMemberActivity.this)) {
                        // Relaunches with this intent's extras and finishes this instance, so a
                        // fresh onCreate repeats the network check; while still offline the tap
                        // does nothing.
                        Intent intent = new Intent(MyAuthorityMemberActivity.this, MyAuthorityMemberActivity.class);
                        intent.putExtras(getIntent());
                        startActivity(intent);
                        finish();
                    }
                }
            });
        }
    }

    @OnClick(R.id.back_imageview_myauthoritymember)
    public void onViewClicked(View view) {
        // 点击时间限制
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        if (view.getId() == R.id.back_imageview_myauthoritymember) {
            // Result code 1001 is set only on the back-image path; the hardware back key finishes
            // without setting it.
            setResult(1001);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取授权用户列表
     */
    private void getAuthorityMemberList() {
        // Shown here and dismissed in onNext, onError and onComplete, so it closes whichever way
        // the request ends.
        mLoadingDialog.show();
        APIManager.getApiManagerInstance().getAuthorityMemberList(new io.reactivex.Observer<AuthorityMemberList>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull AuthorityMemberList authorityMemberListBean) {
                // Three outcomes: status 200 with rows replaces the adapter data and the local
                // copy and hides the empty view; status 200 with null or no rows shows the empty
                // view; any other status only shows a toast.
                if (authorityMemberListBean.getStatus() == 200) {
                    if (authorityMemberListBean.getData() != null && authorityMemberListBean.getData().size() > 0) {
                        mAuthorityMemberAdapter.clear();
                        mAuthorityMemberAdapter.setData(authorityMemberListBean.getData());
                        impowersListView.setAdapter(mAuthorityMemberAdapter);
                        // The local list is cleared and refilled so its indexes line up with the
                        // adapter rows after every load.
                        authorityMemberList.clear();
                        authorityMemberList.addAll(authorityMemberListBean.getData());
                        mAuthorityMemberAdapter.notifyDataSetChanged();
                        noneRelativeLayout.setVisibility(View.GONE);
                    } else {
                        noneRelativeLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    Toast.makeText(MyAuthorityMemberActivity.this, "获取数据失败，请稍后重试", Toast.LENGTH_LONG).show();
                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                mLoadingDialog.dismiss();
                Toast.makeText(MyAuthorityMemberActivity.this, "获取数据失败，请稍后重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {
                mLoadingDialog.dismiss();
            }
        }, CommonIntgerParameter.USER_MEMBER_ID, sample_id);
    }

    private void deleteBindPermissions(final int removeIndex) {
        mLoadingDialog.show();
        // The request arguments are read from authorityMemberList when this call is made, before
        // the request runs, so removeIndex must be a valid index at that moment.
        APIManager.getApiManagerInstance().deleteBindPermissions(new io.reactivex.Observer<DeleteBindPermissions>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull DeleteBindPermissions deleteBindPermissions) {
                // Example: with three rows and index 1 confirmed, status 200 removes row 1
                // locally, leaving two, and rebuilds the adapter from the list; when the last row
                // goes, the empty view is shown. On any other status nothing is removed.
                if (deleteBindPermissions.getStatus() == 200) {
                    mAuthorityMemberAdapter.clear();
                    authorityMemberList.remove(removeIndex);
                    mAuthorityMemberAdapter.setData(authorityMemberList);
                    mAuthorityMemberAdapter.notifyDataSetChanged();
                    if (authorityMemberList.isEmpty()) {
                        noneRelativeLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    Toast.makeText(MyAuthorityMemberActivity.this, "删除授权用户失败，请稍后重试", Toast.LENGTH_LONG).show();
                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                mLoadingDialog.dismiss();
                Toast.makeText(MyAuthorityMemberActivity.this, "删除授权用户失败，请稍后重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {
                mLoadingDialog.dismiss();
            }
        }, authorityMemberList.get(removeIndex).getMember_id() + "", authorityMemberList.get(removeIndex).getSample_id(),  authorityMemberList.get(removeIndex).getSample_tree_id(), 2);
    }

    /**
     * 下拉的初始化布局
     */
    private void initRefreshLayout() {
        // 无网络时未绑定视图，没有下拉布局
        if (refreshLayout == null) {
            // initView leaves refreshLayout unbound when offline, so setup is skipped rather than
            // dereferencing null.
            return;
        }
        // The spinner's end position is 300 px, unscaled.
        refreshLayout.setProgressViewEndTarget(false, 300);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull makes its own Timer. After 1000 ms it cancels itself and, if the
                // spinner is still running, stops it through post, because a TimerTask runs off
                // the UI thread. The reload below never stops the spinner, so this timer is what
                // ends it.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    refreshLayout.setRefreshing(false);
                                }
                            });
                        }
                    }
                }, 1000);  //1s后如果还在刷新的话，则自动关闭刷新
                getAuthorityMemberList();
            }
        });
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.refresh));
        refreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        // A pull of 30 px is enough to trigger a refresh.
        refreshLayout.setDistanceToTriggerSync(30);     //手指滑动时，处于刷新临界距离
    }
}
