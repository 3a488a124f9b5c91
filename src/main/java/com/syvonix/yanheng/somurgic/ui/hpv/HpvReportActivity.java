/*
 * Shows a report screen: a RecyclerView of samples under a person header view, a title, and either
 * a buy button or a placeholder, chosen by an intent extra. init lays out and binds the views,
 * builds the adapter with an empty list and requests the first report. That response fills the
 * adapter and the header. onResume refreshes again, by the header's chosen person id when it is
 * nonzero. Binding a new sample opens the QR scanner when the camera is usable; otherwise it
 * requests camera permission, whose annotated callbacks this activity receives. The back key and
 * the close icon both go through finishThis.
 */
package com.syvonix.yanheng.somurgic.ui.hpv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.BaseSwipeActivity;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.MallProductinfoActivity;
import com.syvonix.yanheng.somurgic.ui.hpv.adapter.HpvParentAdapter;
import com.syvonix.yanheng.somurgic.ui.hpv.entry.FirstHpvEntry;
import com.syvonix.yanheng.somurgic.ui.hpv.entry.SelectHpvEntry;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.camera.CommonUtil;
import com.syvonix.yanheng.somurgic.view.CancelDialog;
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

/**
 * 基因HPV 报告
 */
public class HpvReportActivity extends BaseSwipeActivity {
    private HpvParentAdapter hpvParentAdapter;
    @BindView(R.id.rv_hpv_recyler)
    RecyclerView rv_hpv_recyler;
    private HpvHeadView hpvHeadView;
    @BindView(R.id.tv_hpv_report_title)
    TextView tv_hpv_report_title;
    @BindView(R.id.view_no_buy)
    View view_no_buy;
    @BindView(R.id.button_buy_hpv)
    Button button_buy_hpv;
    private static final int REQUEST_CODE_PERMISSION_MULTI = 200;

    /**
     * Set only by a successful first-report response and used in the buy URL; it stays null until
     * that response arrives.
     */
    private String product_id;
    private String from;
    private String title;
    private String is_show_hpv_buy;

    //表示是否是当前页面
    private boolean isReturn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @OnClick(R.id.icon_finish)
    public void finishThis() {
        // When opened with from "hpvSuc", closing starts SyvonixActivity and does not finish this
        // activity.
        if ("hpvSuc".equals(from)) {
            isReturn = false;
            startActivity(new Intent(this, SyvonixActivity.class));
        } else
            finish();
    }

    public void init() {
        setContentView(R.layout.activity_hpv_report);
        StatusBarUtils.setFullAndTranslucent(this);
        StatusBarUtils.setDarkStatusIcon(true,this);
        // Must follow setContentView so the @BindView ids resolve inside the inflated layout.
        ButterKnife.bind(this);
        List<SelectHpvEntry.DataBean.SamplesBean> samplesBeen = new ArrayList<>();
        //这里发起网络请求
        getFirstHpvInfoServiceData();
        // The adapter starts empty; setNewData in the response replaces the list.
        hpvParentAdapter = new HpvParentAdapter(R.layout.item_hpv_recycler_layout, samplesBeen);
        rv_hpv_recyler.setLayoutManager(new LinearLayoutManager(this));
        rv_hpv_recyler.setAdapter(hpvParentAdapter);
        //添加头部视图
        hpvHeadView = new HpvHeadView(this);
        // The header is attached before any data exists; the response later hands it the person
        // data, the adapter and the person list.
        hpvParentAdapter.addHeaderView(hpvHeadView);
        //读取页面来源、标题和是否显示购买
        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getStringExtra("from");
        }
        title = intent.getStringExtra("title");
        is_show_hpv_buy = intent.getStringExtra("is_show_hpv_buy");
        // Only the exact string "Y" shows the buy button; null or any other value shows
        // view_no_buy instead.
        if ("Y".equals(is_show_hpv_buy)) {//显示
            view_no_buy.setVisibility(View.GONE);
            button_buy_hpv.setVisibility(View.VISIBLE);
        } else {
            view_no_buy.setVisibility(View.VISIBLE);
            button_buy_hpv.setVisibility(View.GONE);
        }
        tv_hpv_report_title.setText(title);
        ZhugeUtils.count("【页面】基因-HPV页");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A person id of 0 fetches the default first report; any other id reloads that person's
        // report each time the screen returns to the foreground.
        if (hpvHeadView.getPersonId() != 0)
            hpvHeadView.getSelectHpvInfoServiceData(CommonIntgerParameter.USER_MEMBER_ID, hpvHeadView.getPersonId());
        else
            getFirstHpvInfoServiceData();
    }

    public void getFirstHpvInfoServiceData() {
        //这里去处理网络请求
        APIManager.getApiManagerInstance().getFirstHpvInfoService(new Observer<FirstHpvEntry>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(FirstHpvEntry entry) {
                // Only status 200 updates the views; other statuses are dropped silently, while
                // failures reaching onError show a toast.
                if (entry.getStatus() == 200) {
                    product_id = entry.getData().getProduct_id();
                    hpvParentAdapter.setNewData(entry.getData().getDetails().getSamples());
                    hpvHeadView.initDataView(entry.getData().getDetails().getPerson());
                    // The header receives the same adapter the list uses, so a person chosen in
                    // the header can refresh the list below it.
                    hpvHeadView.setHpvParentAdapterUpdate(hpvParentAdapter);
                    hpvHeadView.selectSample(entry.getData().getPersonList());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(getApplicationContext(), "网络异常");
            }

            @Override
            public void onComplete() {
            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    @OnClick(R.id.tv_hpv_bind)
    public void bindNewSampleHpv() {
        // FastClickUtils gates repeated taps so one burst of taps opens the scanner once.
        if (FastClickUtils.isNotFastClick()) {
            ZhugeUtils.count("基因-HPV页-绑定新样本");
            //跳转到 扫描页面  检查权限
            if (CommonUtil.isCameraCanUse()) {
                EventBus.getDefault().post(new EventBusTypeObject<>(9007, ""));
                Intent intent = new Intent(this, ScanQRCodeActivity.class);
                startActivity(intent);
            } else {
                requestPermissions();
            }
        }
    }


    /**
     * @description 请求相机权限
     */
    private void requestPermissions() {
        // callback(this) makes AndPermission deliver results to the annotated methods below. The
        // rationale dialog is shown on this activity rather than on the application context that
        // starts the request.
        AndPermission.with(getApplicationContext())
                .permission(Permission.CAMERA)
                .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .rationale(new RationaleListener() {
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(HpvReportActivity.this, rationale).show();
                    }
                })
                .callback(this)
                .start();
    }

    @PermissionYes(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiYes(@NonNull List<String> grantPermissions) {
        // On phones flagged by CommonUtil.isSpecialPhone, the grant alone is not enough: the
        // camera is probed again, and a dialog is shown if it still fails. On other phones the
        // grant opens the scanner directly.
        if (CommonUtil.isSpecialPhone) {
            //检查相机能否正常获取到，如果不能则提示信息然后返回
            if (CommonUtil.isCameraCanUse()) {
                EventBus.getDefault().post(new EventBusTypeObject<>(9007, ""));
                Intent intent = new Intent(HpvReportActivity.this, ScanQRCodeActivity.class);
                startActivity(intent);
            } else {
                CancelDialog cancelDialog = new CancelDialog(HpvReportActivity.this);
                cancelDialog.setLeftBtnVisibility(false);
                cancelDialog.setCancelBtnVisibility(false);
                cancelDialog.setTitleText("提示");
                cancelDialog.setContentText("无法获取摄像头数据，请检查是否已经打开摄像头权限");
                cancelDialog.setRightBtnText("确定");
                cancelDialog.show();
            }
        } else {
            EventBus.getDefault().post(new EventBusTypeObject<>(9007, ""));
            Intent intent = new Intent(HpvReportActivity.this, ScanQRCodeActivity.class);
            startActivity(intent);
        }
    }

    @PermissionNo(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiNo(@NonNull List<String> deniedPermissions) {
        // Only a permanently denied permission leads to the settings dialog; an ordinary denial
        // does nothing.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, REQUEST_CODE_PERMISSION_MULTI)
                    .setTitle("提示")
                    .setMessage(R.string.message_permission_failed)
                    .setPositiveButton("确定")
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /**
     * 这里是去购买产品详情
     */
    @OnClick(R.id.button_buy_hpv)
    public void buyHPvProduct() {
        if (FastClickUtils.isNotFastClick()) {
            ZhugeUtils.count("基因-HPV页-立即购买");
            // product_id is concatenated as it stands, so before the first report loads the URL
            // ends with the text null.
            startActivity(new Intent(HpvReportActivity.this, MallProductinfoActivity.class).putExtra("detailUrl", "https://mall.example/app/gdetail.html?product_id=" + product_id));
        }
    }


    /**
     * 手机返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through finishThis, so the "hpvSuc" case opens SyvonixActivity instead of
        // finishing. super is not called for this key, which bypasses the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishThis();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-to-close is turned off, so leaving by gesture is not offered; the close icon and
        // the back key both use finishThis.
        return false;
    }
}
