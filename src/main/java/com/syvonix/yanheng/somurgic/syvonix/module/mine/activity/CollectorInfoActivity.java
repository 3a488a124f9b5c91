/*
 * Loads one sample collector's details from the server and shows them, with the status text and
 * action button set by the sample's state. The request is keyed by the sample_id and tree_id
 * extras and the current member id. getData runs at creation, after any result for request code
 * 1001, and on every SelfEvent, so the screen is rebuilt from a fresh reply after each sub-screen
 * returns. The who extra decides what a tap on the permission row does: it either revokes this
 * user's access or lists the members who were granted access. sample_type "1" hides that row and
 * opens an HPV web report once the report is out.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.DeleteBindPermissions;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.CollectorInfo;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector.MyAuthorityMemberActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.GeneScheduleWebViewActivity;
import com.syvonix.yanheng.somurgic.ui.hpv.HPVReportWebviewActivity;
import com.syvonix.yanheng.somurgic.ui.mailself.SelfEvent;
import com.syvonix.yanheng.somurgic.ui.mailself.SelfMailingActivity;
import com.syvonix.yanheng.somurgic.ui.pdf.RemotePDFActivity;
import com.syvonix.yanheng.somurgic.ui.subscribe.SubscribeReturnActivity;
import com.syvonix.yanheng.somurgic.ui.subscribe.SubscribeSuccessActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.ImageUtils;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.view.CancelDialog;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;
import com.syvonix.yanheng.somurgic.widget.TitleBar;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectorInfoActivity extends BaseActivity {
    @BindView(R.id.view_title)
    TitleBar viewTitle;
    @BindView(R.id.image_headview)
    ImageView imageHeadview;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_relation)
    TextView textRelation;
    @BindView(R.id.text_samplenum)
    TextView textSamplenum;
    @BindView(R.id.text_productname)
    TextView textProductname;
    @BindView(R.id.text_firstname)
    TextView textFirstname;
    @BindView(R.id.text_place)
    TextView textPlace;
    @BindView(R.id.text_sex)
    TextView textSex;
    @BindView(R.id.text_birth)
    TextView textBirth;
    @BindView(R.id.samplestatus_view)
    LinearLayout samplestatus_view;
    @BindView(R.id.promiss_view)
    LinearLayout promiss_view;
    @BindView(R.id.image_promiss)
    ImageView image_promiss;
    @BindView(R.id.text_promiss)
    TextView textPromiss;
    @BindView(R.id.text_samplestatus)
    TextView textSamplestatus;
    @BindView(R.id.root_view)
    LinearLayout root_view;
    @BindView(R.id.btn_report)
    Button btnReport;
    @BindView(R.id.ll_first)
    LinearLayout ll_first;
    @BindView(R.id.ll_add_from)
    LinearLayout ll_add_from;

    /**
     * who is compared only with "shareme" and "ofme". Any other value, including null, makes the
     * permission row do nothing on tap and show the granted-count text.
     */
    private String member_id;
    private String who;
    private String tree_id;
    private String sample_id;
    @BindView(R.id.already_send)
    TextView already_send;
    /**
     * Null until the first reply with status 200. The sample-status click handler and
     * deleteBindPermissions return early while it is null.
     */
    CollectorInfo.DataBean dataBean;
    private LoadingDialog mLoadingDialog;
    /**
     * Holds only the latest getCollectorInfo subscription. Each new subscribe disposes the
     * previous one, and onDestroy disposes whatever is still held.
     */
    private Disposable mCollectorDisposable;
    /**
     * Written only when a reply carries a non-null consent URL. A later reply without one hides
     * the row but leaves the old value here.
     */
    private String pdfUrl;

    @BindView(R.id.ll_see_detail_hpv)
    LinearLayout ll_see_detail_hpv;
    /**
     * Refreshed from every successful reply. The return, HPV report and toGene paths all read it,
     * so before the first load they see null.
     */
    private String sample_sn;

    /**
     * "1" marks an HPV sample. Both isHpv and the report button compare against it.
     */
    private String sample_type;
    @BindView(R.id.ll_minzu)
    LinearLayout ll_minzu;
    @BindView(R.id.text_place_minzu)
    TextView text_place_minzu;
    @BindView(R.id.text_nation)
    TextView textNation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collector_info);

        // Views must be bound before initData, because initData changes their visibility and text.
        // Registering before the first load means a SelfEvent posted during the load already
        // triggers a reload.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();
        initListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register call in onCreate. Disposing stops a pending reply
        // from reaching the callbacks, which write to views and dialogs of the destroyed screen.
        EventBus.getDefault().unregister(this);
        if (mCollectorDisposable != null) {
            mCollectorDisposable.dispose();
        }
    }

    private void initData() {
        viewTitle.setTitleTxt("采集器详情");
        viewTitle.setBackIma(R.drawable.order_fanhui);
        Intent intent = getIntent();
        // Missing extras come back as null. Every later comparison uses TextUtils.equals, which
        // accepts null.
        sample_id = intent.getStringExtra("sample_id");
        tree_id = intent.getStringExtra("tree_id");
        who = intent.getStringExtra("who");
        sample_type = intent.getStringExtra("sample_type");
        // Runs before the data arrives, so the permission row is already hidden for HPV samples
        // while loading.
        isHpv();
        // Stringifies the static member id once, at creation, and every later getData reuses it.
        member_id = CommonIntgerParameter.USER_MEMBER_ID + "";
        mLoadingDialog = new LoadingDialog(this);
        getData();
    }

    @OnClick(R.id.tv_see_detail_xieyi)
    public void intentXieyi() {
        // Passes the consent URL kept from the last reply. Before any reply supplied one, this is
        // null.
        Intent intent = new Intent(this, RemotePDFActivity.class);
        intent.putExtra("pdf_url", pdfUrl);
        startActivity(intent);

    }

    /**
     * 用来判断是不是hpv*/
    public boolean isHpv() {
        // Example: sample_type "1" sets the row to GONE and returns true. Any other value, null
        // included, sets it to VISIBLE and returns false.
        boolean isHpv = TextUtils.equals(sample_type, "1");//默认采集器底部是消息授权的
        promiss_view.setVisibility(isHpv ? View.GONE : View.VISIBLE);
        return promiss_view.getVisibility() == View.GONE ? true : false;
    }

    /**
     * 初始化监听*/
    private void initListener() {

        // 返回点击事件
        viewTitle.setOnTitleClickListener(new TitleBar.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRinghtClick() {
            }
        });

        // 授权点击事件
        promiss_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FastClickUtils.isNotFastClick returning false means the tap came too soon after
                // the previous one, so it is dropped.
                if (!FastClickUtils.isNotFastClick()) {
                    return;
                }
                if (TextUtils.equals("shareme", who)) {
                    // 取消授权
                    CancelDialog dialog = new CancelDialog(CollectorInfoActivity.this);
                    dialog.setContentText("取消授权后，你将无法再查看对方的基因报告");
                    dialog.setRightBtnClickListener(new CancelDialog.onRightBtnClcikListener() {
                        @Override
                        public void onRightBtnClcik() {
                            // The revoke request is sent only after the user confirms with the
                            // dialog's right button. Dismissing the dialog sends nothing.
                            deleteBindPermissions();
                        }
                    });
                    dialog.show();
                } else if (TextUtils.equals("ofme", who)) {
                    // 查看授权人员
                    Intent intent = new Intent();
                    intent.putExtra("sample_tree_id", tree_id);
                    intent.putExtra("sample_id", sample_id);
                    intent.setClass(CollectorInfoActivity.this, MyAuthorityMemberActivity.class);
                    // Using request code 1001 makes onActivityResult reload the details when the
                    // member list closes, whatever result it returns.
                    CollectorInfoActivity.this.startActivityForResult(intent, 1001);
                }
            }
        });

        //样品状态点击事件
        samplestatus_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first successful load are ignored, because both the extra and
                // the URL are built from dataBean's sample number.
                if (!FastClickUtils.isNotFastClick() || dataBean == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(CollectorInfoActivity.this, GeneScheduleWebViewActivity.class);
                // Type 0 together with the sample number tells the web screen which page to load.
                // The URL appends the sample number as a query parameter.
                intent.putExtra("type", 0);
                intent.putExtra("sample_sn", dataBean.getSample_sn());
                intent.putExtra("url", "https://app.example:8444/api/app/toSampleDetil.shtml?sample_sn=" + dataBean.getSample_sn());
                intent.putExtra("sample_sn", dataBean.getSample_sn());
                startActivityForResult(intent, 1001);
            }
        });
    }

    /**
     * 跳转基因组页面*/
    private void toGene() {
        // Shares the tap throttle with the other click handlers, so a double tap on the report
        // button opens only one screen.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(CollectorInfoActivity.this, SyvonixActivity.class);
        startActivity(intent);
        // The event code 2201 is posted with the sample_sn from the last successful load, after
        // SyvonixActivity has been started.
        EventBus.getDefault().post(new EventBusTypeObject<String>(2201, sample_sn));
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageRedEvent(SelfEvent selfEvent) {
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are ignored. Every screen this activity starts for a result
        // uses 1001, so each return reloads the details.
        if (requestCode == 1001) {
            getData();
        }
    }

    /**
     * 网络请求获取采集器详情*/
    private void getData() {
        // Restores the root view first, because an earlier non-200 reply left it INVISIBLE.
        root_view.setVisibility(View.VISIBLE);
        // Offline, only a toast is shown: the loading dialog is never opened and the current view
        // contents stay as they are.
        if (!NetworkState.isNetworkConnected(this)) {
            Toast.makeText(this, "没有网络", Toast.LENGTH_LONG).show();
            return;
        }
        mLoadingDialog.show();
        APIManager.getApiManagerInstance().getCollectorInfo(new Observer<CollectorInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Cancels a request still in flight, so overlapping reloads (for example a
                // SelfEvent arriving during a result reload) deliver only the newest reply.
                if (mCollectorDisposable != null) {
                    mCollectorDisposable.dispose();
                }
                mCollectorDisposable = d;
            }

            @Override
            public void onNext(CollectorInfo collectorInfo) {
                mLoadingDialog.dismiss();
                // Only status 200 fills the screen. Any other status hides the whole content, as
                // handled in the else branch.
                if (collectorInfo.getStatus() == 200) {
                    dataBean = collectorInfo.getData();
                    sample_sn = dataBean.getSample_sn();

                    if (dataBean.getInformed_consent_url() != null) {
                        pdfUrl = dataBean.getInformed_consent_url();
                        ll_see_detail_hpv.setVisibility(View.VISIBLE);
                    } else {
                        ll_see_detail_hpv.setVisibility(View.GONE);
                    }

                    // 民族
                    if (!TextUtils.isEmpty(collectorInfo.getData().getNation()) && collectorInfo.getData().getNation() != null) {
                        text_place_minzu.setText(collectorInfo.getData().getNation());

                    } else {
                        text_place_minzu.setText("—");

                    }

                    // Viewers with who "shareme" see the granted badge. Everyone else sees the
                    // permission count, e.g. 3 gives "已授权3人".
                    if (TextUtils.equals("shareme", who)) {
                        image_promiss.setVisibility(View.VISIBLE);
                        textPromiss.setText("已获得授权");
                    } else {
                        textPromiss.setText("已授权" + dataBean.getPermissions_num() + "人");
                    }

                    ImageUtils.setRoundImage2(CollectorInfoActivity.this, imageHeadview, dataBean.getIcon(), R.drawable.erro_head_view);
                    textName.setText(dataBean.getName());
                    textRelation.setText(dataBean.getRelationship_zh());
                    textSamplenum.setText(dataBean.getSample_sn());
                    textProductname.setText(dataBean.getProduct_name());
                    // Empty or null surname and province fall back to a dash, as the nation does.
                    if (TextUtils.isEmpty(dataBean.getFirst_name())) {
                        textFirstname.setText("—");
                    } else {
                        textFirstname.setText(dataBean.getFirst_name());
                    }
                    if (TextUtils.isEmpty(dataBean.getProvince())) {
                        textPlace.setText("—");
                    } else {
                        textPlace.setText(dataBean.getProvince());
                    }
                    // Only sex code 1 shows male. Every other value, including 0 or an unknown
                    // code, shows female.
                    if (dataBean.getSex() == 1) {
                        textSex.setText("男");
                    } else {
                        textSex.setText("女");
                    }
                    textBirth.setText(dataBean.getBirthday());

                    // States outside 1–4 leave the status text and button as the layout or a
                    // previous reload set them. Cases 2 and 3 do not touch the button at all.
                    switch (dataBean.getState()) {
                        case 1:// 待回寄
                            // 用来判断是否添加已经寄送
                            if (TextUtils.equals("ofme", who)) {
                                btnReport.setVisibility(View.VISIBLE);
                                already_send.setVisibility(View.VISIBLE);
                            } else {
                                btnReport.setVisibility(View.GONE);
                                already_send.setVisibility(View.GONE);
                            }

                            //待回寄
                            if (dataBean.getExpress_state() < 2) {
                                textSamplestatus.setText("待回寄");
                                btnReport.setText(getResources().getString(R.string.subscribe_return));
                                btnReport.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //跳转填写邮寄信息
                                        Intent intent = new Intent(CollectorInfoActivity.this, SubscribeReturnActivity.class);
                                        intent.putExtra("sample_sn", sample_sn);
                                        // The value 2000 marks the booking screen as opened from
                                        // this collector screen. Request 1001 reloads the details
                                        // when it closes.
                                        intent.putExtra("from", 2000);//标记从采集器来的
                                        startActivityForResult(intent, 1001);
                                    }
                                });
                                already_send.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showSendAlreadyDialog(dataBean.getSample_sn());
                                    }
                                });
                            } else {
                                setStatusAlreadySend();
                            }
                            break;
                        case 2: //-- 2-回寄入库

                            //DNA检测中
                            if (dataBean.getExpress_state() == 4) {
                                textSamplestatus.setText("DNA检测中");
                            } else if (dataBean.getExpress_state() == 3) {
                                textSamplestatus.setText("待送检");
                            } else {
                                textSamplestatus.setText("回寄入库");
                            }
                            break;
                        case 3:
                            textSamplestatus.setText("等待审核");
                            break;
                        case 4: //-- 分析完成
                            textSamplestatus.setText("报告已出");
                            // HPV samples open the web report for the current sample number. Other
                            // samples go to the genome screen through toGene.
                            btnReport.setVisibility(View.VISIBLE);
                            btnReport.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (TextUtils.equals("1", sample_type)) {
                                        Intent intent = new Intent();
                                        intent.setClass(CollectorInfoActivity.this, HPVReportWebviewActivity.class);
                                        intent.putExtra("url", "https://app.example/web/app/hpvreport.html?sample_sn=" + sample_sn);
                                        startActivity(intent);
                                    } else {
                                        toGene();
                                    }

                                }
                            });
                            break;

                    }

                } else {
                    // A non-200 status hides the content, and getData makes it visible again on
                    // the next reload.
                    Toast.makeText(CollectorInfoActivity.this, "没有数据", Toast.LENGTH_LONG).show();
                    root_view.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(CollectorInfoActivity.this, "获取数据失败", Toast.LENGTH_LONG).show();

                // The dialog is dismissed on error and also in onNext and onComplete, so it closes
                // on every path that ends the request.
                mLoadingDialog.dismiss();
            }

            @Override
            public void onComplete() {
                mLoadingDialog.dismiss();

            }

        }, sample_id, tree_id, member_id + "");
    }

    /**
     * 跳转自主邮寄页面*/
    private void showSendAlreadyDialog(String sample_sn) {
        // Opens the self-mailing screen with startActivity rather than for a result, so its return
        // does not trigger the 1001 reload.
        Intent intent = new Intent(this, SelfMailingActivity.class);
        intent.putExtra("sample_sn", sample_sn);
        startActivity(intent);
    }

    private void myselfSend(String sample_sn) {
        // The subscription is neither stored nor disposed. On status 200 the UI switches to the
        // returning state; other statuses and errors change nothing.
        APIManager.getApiManagerInstance().myselfSend(new Observer<BaseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<Object> ordersBean) {
                if (ordersBean.getStatus() == 200) {
                    setStatusAlreadySend();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, sample_sn, CommonIntgerParameter.USER_MEMBER_ID);
    }

    /**
     * 将已经寄送的样品转为回寄中*/
    private void setStatusAlreadySend() {
        // Hides the already-sent button and turns the main button into a return-status link that
        // opens the subscribe-success screen with request 1001.
        already_send.setVisibility(View.GONE);
        textSamplestatus.setText("回寄中");
        btnReport.setText(getResources().getString(R.string.check_return_state));
        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CollectorInfoActivity.this, SubscribeSuccessActivity.class);
                intent.putExtra("from", 2000);
                intent.putExtra("sample_sn", dataBean.getSample_sn());
                startActivityForResult(intent, 1001);
            }
        });
    }

    /**
     * 删除授权*/
    private void deleteBindPermissions() {
        // Returns without a request when nothing has loaded yet, because the request needs the
        // sample id from dataBean.
        if (dataBean == null) {
            return;
        }
        mLoadingDialog.show();
        APIManager.getApiManagerInstance().deleteBindPermissions(new Observer<DeleteBindPermissions>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull DeleteBindPermissions deleteBindPermissions) {
                if (deleteBindPermissions.getStatus() == 200) {
                    // Result code 1002 tells the caller the permission was removed before this
                    // screen closes. The dialog is still dismissed after finish is called.
                    setResult(1002);
                    finish();
                } else {
                    Toast.makeText(CollectorInfoActivity.this, "取消授权用户失败，请稍后重试", Toast.LENGTH_LONG).show();
                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                mLoadingDialog.dismiss();
                Toast.makeText(CollectorInfoActivity.this, "取消授权用户失败，请稍后重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {
                mLoadingDialog.dismiss();
            }
        }, CommonIntgerParameter.USER_MEMBER_ID + "", dataBean.getSample_id() + "", tree_id, 1);
    }
}
