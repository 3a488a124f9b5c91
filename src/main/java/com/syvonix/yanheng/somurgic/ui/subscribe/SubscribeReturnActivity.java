/*
 * Screen for booking a courier pickup to send samples back. onCreate first requests the samples,
 * the user's sender address and the receiving address. It then builds a day/time picker from
 * SendTimeController, adds a header with the address block and a footer with receiver details and
 * the time field, and attaches both around the sample list. ma_id and datetime hold the sender
 * address id and the chosen pickup time, and submit sends them with sample_sn only when both are
 * set. Status 200 opens the success screen and closes this one; any other status or an error shows
 * the failure dialog.
 */
package com.syvonix.yanheng.somurgic.ui.subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.BaseAddressActivity;
import com.syvonix.yanheng.somurgic.api.bean.OrderDetails;
import com.syvonix.yanheng.somurgic.api.bean.SendTimeDay;
import com.syvonix.yanheng.somurgic.api.bean.SendTimeDetail;
import com.syvonix.yanheng.somurgic.api.bean.SubscribeBean;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.SendTimeController;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.adaptetr.SubscribeSelectAdapter;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.view.CancelDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubscribeReturnActivity extends BaseAddressActivity {
    /**
     * Request code for the address-binding screen. When that screen returns RESULT_OK,
     * onActivityResult reloads everything through initData.
     */
    public static int BINDSUCCESS = 1001;
    @BindView(R.id.subscribe_return_rv)
    RecyclerView subscribeReturnRv;
    private OptionsPickerView pvOptions;
    private LinearLayoutManager mLinearLayoutManager;
    private SubscribeSelectAdapter mSubscribeSelectAdapter;
    private List<SubscribeBean.SamplesBean> mSamplesBeanList = new ArrayList<>();
    private View mHeadView;
    private View mFootView;
    @BindView(R.id.subscribe_return_tv)
    TextView subscribeReturnTv;
    /**
     * Id of the chosen sender address as text, set from the server's address or from
     * setAddressData. While it is null or empty, checkEmpty blocks submission.
     */
    private String ma_id;
    private String sample_sn;
    private int from;


    private TextView company_person;
    /**
     * 收件人电话
     */
    private TextView company_mobile;
    /**
     * 收件单位
     */
    private TextView company_unit;
    /**
     * 回寄地址
     */
    private TextView company_address;

    /**
     * 选择的上门取件时间
     */
    private long datetime;

    /**
     * Failure dialog with only a confirm button, created in setFootView and shown on a non-200
     * status or on an error.
     */
    private CancelDialog cancelDialog;
    /**
     * 选择的时间
     */
    private TextView foot_select_time;

    /**
     * Picker columns: the days, and at the same index each day's time slots. The two lists must
     * stay index-aligned because the picker reads slot lists by day index.
     */
    private List<SendTimeDay> sendTimeDayList = new ArrayList<>();
    private List<List<SendTimeDetail>> sendTimeDetailList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The request started here is answered through updateList and the footer text views, which
        // exist only after setFootView and setRvAdapter below have run.
        initData();
        // The time lists must be filled before initPickerView, which hands them to the picker.
        initTimeDate();
        initView();
        // Header and footer are inflated before setRvAdapter because it attaches both to the
        // adapter.
        setHeadView();
        setFootView();
        initPickerView();
        setRvAdapter();
        setControl();
        ZhugeUtils.count("【页面】预约回寄页");
    }

    private void initTimeDate() {
        sendTimeDayList = SendTimeController.makeTimeList();
        // Slot lists are appended in day order, so sendTimeDetailList at index i always holds the
        // slots of sendTimeDayList at index i.
        for (SendTimeDay temp : sendTimeDayList) {
            sendTimeDetailList.add(temp.getSendTimeDetailList());
        }
    }


    private void setControl() {
        subscribeReturnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When checkEmpty returns true it has already shown a toast, so the click just
                // stops.
                if (checkEmpty()) return;
                APIManager
                        .getApiManagerInstance()
                        .uploadSubscribeService(new Observer<BaseBean<String>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseBean<String> value) {
                                LogUtil.e("ljc", value.getStatus());
                                // On success, event code 3000 with an empty payload is posted to
                                // other EventBus subscribers before this screen leaves.
                                if (value.getStatus() == 200) {
                                    EventBus
                                            .getDefault()
                                            .post(new EventBusTypeObject<String>(3000, ""));

                                    Intent intent = new Intent(SubscribeReturnActivity.this, SubscribeSuccessActivity.class);
                                    String mail_no = value.getData();
                                    // The returned data is passed as mail_no only when it is
                                    // non-empty, so the success screen may receive no mail_no
                                    // extra at all.
                                    if (!TextUtils.isEmpty(mail_no)) intent.putExtra("mail_no", mail_no);
                                    intent.putExtra("sample_sn", sample_sn);
                                    intent.putExtra("from", from);
                                    startActivity(intent);
                                    // RESULT_OK tells the caller that the booking went through
                                    // before finish closes this screen.
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    ZhugeUtils.count("预约回寄页-预约失败（弹框)");
                                    cancelDialog.show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any error from the request ends in the same failure dialog as a
                                // non-200 status.
                                cancelDialog.show();
                            }

                            @Override
                            public void onComplete() {

                            }
                        }, datetime, ma_id, sample_sn, CommonIntgerParameter.USER_MEMBER_ID);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZhugeUtils.count("预约回寄页-返回");
    }

    /**
     * Returns true, after a toast, when something required is missing. The sender address id is
     * checked first, then the pickup time, where 0 means nothing was picked. Example: with an
     * address set but no time chosen, datetime is 0, so the pickup-time toast appears and submit
     * stops.
     */
    private boolean checkEmpty() {
        if (TextUtils.isEmpty(ma_id)) {
            ToastUtil.showToast(this, "请完善寄件人信息");
            return true;
        }
        if (datetime == 0) {
            ToastUtil.showToast(this, "请选择上门取件时间");
            return true;
        }
        return false;

    }

    private void initPickerView() {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";

                // Only the first two indices matter because two lists were set. The day label is
                // dropped when it equals 今天; otherwise it is prefixed. For example, options1 = 2
                // and options2 = 1 shows the third day's label followed by that day's second slot
                // text.
                if ("今天".equals(sendTimeDayList.get(options1).getPickerViewText()))
                    tx = sendTimeDetailList.get(options1).get(options2).getPickerViewText();
                else
                    tx = sendTimeDayList.get(options1).getPickerViewText() + sendTimeDetailList.get(options1).get(options2).getPickerViewText();


                foot_select_time.setText(tx);

                // The stored timestamp comes from the slot alone; the day index only selects which
                // slot list is read.
                datetime = sendTimeDetailList.get(options1).get(options2).getTimeLong();

            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择上门取件时间")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setContentTextSize(18)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)
                .build();

        // Two lists make a two-column picker whose second column follows the selected day.
        pvOptions.setPicker(sendTimeDayList, sendTimeDetailList);

    }

    private void initData() {
        // from defaults to 0 when the intent lacks it. The request uses the current member id and
        // this sample, and it is re-run after an address is bound.
        sample_sn = getIntent().getStringExtra("sample_sn");
        from = getIntent().getIntExtra("from", 0);
        APIManager
                .getApiManagerInstance()
                .getSubscribeService(new Observer<BaseBean<SubscribeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<SubscribeBean> value) {
                        // A status of 200 refreshes the sample list, the sender address and the
                        // receiving address from one response. Any other status only shows the
                        // server message.
                        if (value.getStatus() == 200) {
                            SubscribeBean data = value.getData();
                            updateList(data.getSamples());
                            updateAddress(data.getMember_address());
                            updateSyvonixAddress(data.getReceiver_name(), data.getReceiver_mobile(), data.getD_company(), data.getReceiver_address());
                        } else {
                            ToastUtil.showToast(SubscribeReturnActivity.this, value.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(SubscribeReturnActivity.this, "加载失败，请检查网络后重试");
                    }
                }, CommonIntgerParameter.USER_MEMBER_ID, sample_sn);
    }

    private void updateSyvonixAddress(String receiver_name, String receiver_mobile, String company, String receiver_address) {
        company_person.setText("收件人：" + receiver_name);
        company_mobile.setText("收件人电话：" + receiver_mobile);
        company_unit.setText("收件单位：" + company);
        company_address.setText("回寄地址：" + receiver_address);
    }

    private void updateAddress(OrderDetails.MemberAddress member_address) {
        // With no address, the add-address prompt replaces the address block and ma_id keeps its
        // earlier value, so on a first load it stays null and submission is blocked.
        if (member_address == null) {
            tv_new_adress.setVisibility(View.VISIBLE);
            rv_content.setVisibility(View.GONE);
            setAddressOther();
        } else {
            tv_new_adress.setVisibility(View.GONE);
            rv_content.setVisibility(View.VISIBLE);
            // The numeric id becomes text; for example, id 57 gives "57".
            ma_id = member_address.getId() + "";
            setAddressView(member_address);
        }
    }

    private void updateList(List<SubscribeBean.SamplesBean> samples) {
        // Clearing first keeps repeated loads from stacking duplicates. The adapter holds this
        // same list object, so notifying it is enough; samples must be non-null because addAll
        // rejects null.
        mSamplesBeanList.clear();
        mSamplesBeanList.addAll(samples);
        mSubscribeSelectAdapter.notifyDataSetChanged();
    }


    private void setRvAdapter() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        subscribeReturnRv.setLayoutManager(mLinearLayoutManager);
        mSubscribeSelectAdapter = new SubscribeSelectAdapter(R.layout.item_fragement_selector_fillorder, mSamplesBeanList);
        mSubscribeSelectAdapter.setHeaderView(mHeadView);
        mSubscribeSelectAdapter.setFooterView(mFootView);
        subscribeReturnRv.setAdapter(mSubscribeSelectAdapter);
        mSubscribeSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // FastClickUtils drops rapid repeat taps. An accepted tap flips the sample's check
                // flag and redraws the list.
                if (FastClickUtils.isNotFastClick()) {
                    mSamplesBeanList.get(position).setCheck(!mSamplesBeanList.get(position).isCheck());
                    mSubscribeSelectAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void setFootView() {
        // Inflated with no parent because the adapter places it as its footer.
        mFootView = LayoutInflater.from(this).inflate(R.layout.layout_foot_subscribe_return, null);
        company_person = mFootView.findViewById(R.id.company_person);
        company_mobile = mFootView.findViewById(R.id.company_mobile);
        company_unit = mFootView.findViewById(R.id.company_unit);
        company_address = mFootView.findViewById(R.id.company_address);

        foot_select_time = mFootView.findViewById(R.id.foot_select_time);

        foot_select_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvOptions.show();
            }
        });
        // The failure dialog is built here, before any submit callback can show it.
        cancelDialog = new CancelDialog(this);
        cancelDialog.setTitleText("预约失败");
        cancelDialog.setContentText("抱歉，未能预约成功。推荐您自行联系其他快递公司或前往附近的快递网点进行回寄。");
        cancelDialog.setRightBtnText("确定");
        cancelDialog.setLeftBtnVisibility(false);
    }

    private void setHeadView() {
        mHeadView = LayoutInflater.from(this).inflate(R.layout.layout_head_subscribe_return, null);
        // initAddressView fills the header's address block; updateAddress later toggles its views.
        initAddressView(LinePosition.TOP, mHeadView);
    }

    private void initView() {
        setTitle(getResources().getString(R.string.subscribe_return));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_return;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    /**
     * Called with the newly chosen address id, which replaces ma_id; the text argument is not
     * used.
     */
    @Override
    public void setAddressData(String s, int id) {
        ma_id = id + "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from request BINDSUCCESS refetches the data; other results are
        // ignored.
        if (resultCode == RESULT_OK) {

            if (requestCode == BINDSUCCESS) {
                initData();
            }
        }
    }

    @Override
    protected void setAddressOther() {
        // Greys the address area; updateAddress calls this when no sender address is on file.
        rv_user_address.setBackgroundColor(getResources().getColor(R.color.super_gray_light));
    }
}
