/*
 * Shows the member's collectors in a pull-to-refresh list and offers a scan button for binding
 * another one. Views are bound and the fragment registers on the default EventBus in onCreateView.
 * onViewCreated then sets up the adapter, starts the first load and attaches listeners, and
 * onDestroyView undoes the binding and registration. Every load goes through getData, whether
 * triggered by view setup, onResume, a pull gesture, the offline view's retry or a 3000 event, and
 * the response replaces the adapter's whole data set. The scan button opens the QR scanner when
 * the camera is usable and otherwise requests camera permission, whose result arrives in the
 * annotated callbacks.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.CollectorList;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter.CollectorListAdapter;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter.CollectorListAdapter2;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.BindHPVSuccessActivity;
import com.syvonix.yanheng.somurgic.ui.collector.adapter.MyCollectorAdapter;
import com.syvonix.yanheng.somurgic.ui.collector.entry.MyCollectorEntry;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.camera.CommonUtil;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.view.MListview;
import com.syvonix.yanheng.somurgic.view.CancelDialog;
import com.syvonix.yanheng.somurgic.widget.NoNetworkView;
import com.syvonix.yanheng.somurgic.zxing.activity.ScanQRCodeActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TreeCollectorListFragment extends Fragment {

    /**
     * Holds the binding made in onCreateView so onDestroyView can clear the bound fields.
     */
    Unbinder unbinder;

    @BindView(R.id.activity_Logger_No)
    AppCompatTextView activityLoggerNo;
    @BindView(R.id.activity_Logger_ListView)
    RecyclerView rv_my_collector_recyler;
    @BindView(R.id.activity_voucher_LoggerRefreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.list_primiss)
    MListview listView;

    @BindView(R.id.activity_Logger_No_RelativeLayout)
    RelativeLayout no_collector;

    @BindView(R.id.not_network_view)
    NoNetworkView networkView;

    @BindView(R.id.btn_report)
    LinearLayout scanView;

    /**
     * Created in initView and given data only through setNewData in getData's response, so it must
     * exist before the first response arrives.
     */
    private MyCollectorAdapter myCollectorAdapter;

    private List<CollectorList.DataBean.PermissionsSampleListBean> myList = new ArrayList<>();

    private List<CollectorList.DataBean.PermissionsSampleListBean> promisslist = new ArrayList<>();

    private CollectorListAdapter2 promissAdapter;

    private CollectorListAdapter myAdapter;

    private static final int REQUEST_CODE_PERMISSION_MULTI = 200;

    /**
     * Empty list the adapter starts with, before the first response arrives.
     */
    List<MyCollectorEntry.DataBean> arrayList = new ArrayList<MyCollectorEntry.DataBean>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collector_listn, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists. EventBus rejects registering the same subscriber twice, and this pairing avoids
        // that.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first: it creates the adapter that the response writes into and starts
        // the spinner that the response stops.
        initView();
        reFresh();
        initListener();
    }

    public void initView() {
        myCollectorAdapter = new MyCollectorAdapter(R.layout.include_mycollector_head_layout, arrayList);
        rv_my_collector_recyler.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_my_collector_recyler.setAdapter(myCollectorAdapter);
        // Enables pull-to-refresh only when the first visible child's top is at or below the
        // list's top edge. For example, if that child's top is at -40 px the gesture is disabled,
        // and back at 0 it is enabled again. An empty list leaves topPosition at 0, so refresh
        // stays enabled.
        rv_my_collector_recyler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int topPosition = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    topPosition = recyclerView.getChildAt(0).getTop();
                }
                refreshLayout.setEnabled(topPosition >= 0);
            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // The spinner shows from the first load until one of the response callbacks stops it.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);//刷新动画开启
        }
    }

    private void initListener() {
        networkView.setOnClickRefreshListener(new NoNetworkView.OnClickRefreshListener() {
            @Override
            public void onClickRefresh() {
                getData();
            }
        });

        refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getData();
                    }
                });

        scanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the tap when FastClickUtils reports it as too soon after the previous one,
                // so a quick double tap does not start the flow twice.
                if (!FastClickUtils.isNotFastClick()) {
                    return;
                }

                ZhugeUtils.count("APP-我的-我的采集器-BUTTON扫码绑定采集器-计数");

                // A usable camera goes straight to the scanner; otherwise camera permission is
                // requested, and getMultiYes opens the scanner once it is granted.
                if (CommonUtil.isCameraCanUse()) {
                    Intent intent = new Intent(getActivity(), ScanQRCodeActivity.class);
                    intent.putExtra("from", BindHPVSuccessActivity.FROM_BIND_LIST);
                    startActivity(intent);
                } else {
                    requestPermissions();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the list again whenever the fragment returns to the foreground; on first display
        // this follows the load already started from onViewCreated.
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑的时候取消注册
        EventBus.getDefault().unregister(this);
        // Unregistering before unbinding means no event handler runs against the cleared view
        // fields.
        unbinder.unbind();
    }

    public void reFresh() {
        getData();
    }

    private void getData() {
        try {
            // Switches between the online and offline views before the request; the request is
            // still sent when offline.
            setNetworkStatus();
            APIManager.getApiManagerInstance().getCollecNewtList(new Observer<MyCollectorEntry>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull MyCollectorEntry collectorList) {
                            // A response with any other status leaves the list as it was, and
                            // onComplete still stops the spinner.
                            if (collectorList.getStatus() == 200) {
                                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                                    refreshLayout.setRefreshing(false);
                                }
                                try {
                                    no_collector.setVisibility(View.GONE);
                                    // An empty result clears the list, shows the placeholder and
                                    // returns.
                                    if (collectorList.getData().size() == 0) {
                                        myCollectorAdapter.setNewData(collectorList.getData());
                                        no_collector.setVisibility(View.VISIBLE);
                                        return;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Non-empty result: replaces the adapter data, and the placeholder
                                // stays hidden from the step above.
                                myCollectorAdapter.setNewData(collectorList.getData());
                                if (refreshLayout != null) {
                                    refreshLayout.setRefreshing(false);
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // An error only stops the spinner and prints the trace; the previous
                            // list stays on screen.
                            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                                refreshLayout.setRefreshing(false);
                            }
                            e.printStackTrace();

                        }

                        @Override
                        public void onComplete() {
                            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                                refreshLayout.setRefreshing(false);
                            }
                        }
                    },
                    "" + CommonIntgerParameter.USER_MEMBER_ID);
        } catch (Exception exception) {

        }

    }

    private void initRecycler() {

    }


    /**
     * Offline: hides the scan button and list, shows the retry view and stops the spinner. Online:
     * restores the scan button and list and hides the retry view, leaving the spinner untouched.
     */
    private void setNetworkStatus() {
        if (!NetworkState.isNetworkConnected(getActivity())) {
            scanView.setVisibility(View.GONE);
            networkView.setVisibility(View.VISIBLE);
            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.GONE);
            }
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        } else {
            scanView.setVisibility(View.VISIBLE);
            networkView.setVisibility(View.GONE);
            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Request permission.
     */
    private void requestPermissions() {

        // callback(this) delivers results to the methods annotated with this request code. The
        // rationale dialog appears when the permission library asks for an explanation before
        // requesting again.
        AndPermission.with(getActivity().getApplicationContext())
                .permission(Permission.CAMERA)
                .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(getActivity(), rationale).show();
                    }
                })
                .callback(this)
                .start();
    }


    /**
     * Runs on the main thread, so getData may touch views directly. Priority 1 places this handler
     * ahead of default-priority subscribers to the same event.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusTypeObject event) {
        // 3000: collector list needs refreshing
        if (event.getEventBusMsg() == 3000) {
            getData();
        }
    }

    @PermissionYes(REQUEST_CODE_PERMISSION_MULTI)
    public void getMultiYes(@NonNull List<String> grantedPermissions) {
        // On phones flagged isSpecialPhone, the grant alone is not enough: camera use is checked
        // again. If the camera still cannot be used, a dialog showing only the confirm button
        // explains the failure.
        if (CommonUtil.isSpecialPhone) {
            if (CommonUtil.isCameraCanUse()) {
                Intent intent = new Intent(getActivity(), ScanQRCodeActivity.class);
                intent.putExtra("from", BindHPVSuccessActivity.FROM_BIND_LIST);
                startActivity(intent);
            } else {
                CancelDialog cancelDialog = new CancelDialog(getActivity());
                cancelDialog.setLeftBtnVisibility(false);
                cancelDialog.setCancelBtnVisibility(false);
                cancelDialog.setTitleText("提示");
                cancelDialog.setContentText("无法获取摄像头数据，请检查是否已经打开摄像头权限");
                cancelDialog.setRightBtnText("确定");
                cancelDialog.show();
            }
        } else {
            Intent intent = new Intent(getActivity(), ScanQRCodeActivity.class);
            intent.putExtra("from", BindHPVSuccessActivity.FROM_BIND_LIST);
            startActivity(intent);
        }
    }

    @PermissionNo(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiNo(@NonNull List<String> deniedPermissions) {

        // Only a permanent denial gets the dialog that leads to system settings. An ordinary
        // denial does nothing, and the next scan tap asks again.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, REQUEST_CODE_PERMISSION_MULTI)
                    .setTitle("提示")
                    .setMessage(R.string.message_permission_failed)
                    .setPositiveButton("确定")
                    .setNegativeButton("取消", null)
                    .show();
        }
    }


}
