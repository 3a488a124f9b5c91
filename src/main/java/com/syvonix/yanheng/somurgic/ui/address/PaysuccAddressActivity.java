/*
 * Collects a shipping address and an optional count after a payment, then submits both for the
 * order and opens PaySuccess. onCreate adds the receiver-input fragment, binds the views and reads
 * the intent extras. It then starts the fetch in getPayOrderSuccessStatus, whose reply sets
 * memberAddress, numMax and integral and chooses between the saved-address card and the input
 * fragment. The switch and the minus/plus buttons change the count shown in
 * activityFillOrderBuyNum2, which is capped at numMax. submitAddressAndChildren sends either the
 * saved address id or the fragment's fields; onActivityResult can replace memberAddress with an
 * address picked in AddressManagerActivity.
 */
package com.syvonix.yanheng.somurgic.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.BaseSwipeActivity;
import com.syvonix.yanheng.somurgic.activity.FillOrderInputReceiverFragment;
import com.syvonix.yanheng.somurgic.activity.OrderinfoActivity;
import com.syvonix.yanheng.somurgic.api.bean.OrderDetails;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.pay.PaySuccess;
import com.syvonix.yanheng.somurgic.ui.pay.entry.PayQijianEetry;
import com.syvonix.yanheng.somurgic.ui.pay.entry.PaySuccessAddressEntry;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class PaysuccAddressActivity extends BaseSwipeActivity {
    public static final int NEW_ADDRESS = 0;
    /**
     * Request code passed by switchAddress and matched in onActivityResult.
     */
    public static final int EDITOR_ADDRESS = 1;
    @BindView(R.id.tv_comment_white_title)
    TextView textView;
    /**
     * Fallback city for submit when the fragment's getCityId throws.
     */
    public int cityId;
    @BindView(R.id.im_comment_back)
    ImageView im_comment_back;
    @BindView(R.id.tv_desription)
    TextView tv_desription;
    @BindView(R.id.tv_desription_content)
    TextView tv_desription_content;
    @BindView(R.id.ll_has_address)
    LinearLayout ll_has_address;
    @BindView(R.id.tv_address_name)
    TextView tv_address_name;
    @BindView(R.id.tv_address_phone)
    TextView tv_address_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_address_d)
    TextView tv_address_d;
    @BindView(R.id.child_switch_fillorder)
    Switch childSwitch;
    @BindView(R.id.childnum_layout_fillorder)
    RelativeLayout childNumLayout;
    @BindView(R.id.fragement_fillorder)
    FrameLayout fragement_fillorder;
    /**
     * Created in initFragment; supplies the receiver fields on submit whenever memberAddress is
     * null.
     */
    private FillOrderInputReceiverFragment mFillOrderInputReceiverFragment;
    @BindView(R.id.activity_fillOrder_buyNum2)
    TextView activityFillOrderBuyNum2;
    @BindView(R.id.rv_shizi)
    RelativeLayout rv_shizi;
    @BindView(R.id.ll_has_children)
    LinearLayout ll_has_children;
    /**
     * Null means the user must type an address into the fragment; non-null means submit sends only
     * this address's id.
     */
    private OrderDetails.MemberAddress memberAddress;
    private String name;
    private String mobile;
    private String address;
    private int city;
    private String cityName;
    private int province;
    private String provinceName;
    private int childrenCount;
    /**
     * Only assigned from a saved address; it stays null on the fragment-input path, so nothing
     * sets it on that path.
     */
    private Integer id;
    private Context mContext;
    /**
     * Upper bound for the count that the plus button allows; stays 1 until the server reply
     * replaces it.
     */
    private int numMax=1;
    /**
     * Server-supplied value forwarded to PaySuccess under the "price" extra key.
     */
    private int integral=0;
    private String mCode_order;
    private int buyCount=1;
    private String desription;
    private int price;
    private String from_type_activity;
    public static String SWITCH="switch";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paysucc_address);
        mContext=this;
        initFragment();
        StatusBarUtils.setFullAndTranslucent(this);
        StatusBarUtils.setDarkStatusIcon(true,this);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because it writes to textView and childSwitch, which
        // are null before binding.
        getIntnetData();
        ActivityManager.addActivity(this);
    }

    /**
     * Places the receiver-input fragment in fragement_fillorder; initAddress later hides that
     * container when a saved address exists.
     */
    public void  initFragment(){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mFillOrderInputReceiverFragment = new FillOrderInputReceiverFragment();
        fragmentTransaction.add(R.id.fragement_fillorder, mFillOrderInputReceiverFragment);
        fragmentTransaction.show(mFillOrderInputReceiverFragment);
        fragmentTransaction.commit();
    }

    /**
     * The listener keeps childrenCount in step with the switch, as 1 or 0.
     * submitAddressAndChildren reads childSwitch.isChecked() itself, not this field.
     */
    public void  switchCount(){
        if (childSwitch != null) {
            childSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        childNumLayout.setVisibility(View.VISIBLE);
                        childrenCount=1;
                    } else {
                        childNumLayout.setVisibility(View.GONE);
                        childrenCount=0;
                    }
                }
            });
        }
    }


    public void  getIntnetData(){
        Intent intent=getIntent();
        String code_order=intent.getStringExtra("code_order");
        String code_order_succ=intent.getStringExtra("code_order_success");
        from_type_activity = intent.getStringExtra("from_type_activity");
        price=intent.getIntExtra("price",0);
        // The title is hidden only when the caller passes "code_order_info_address" as
        // code_order_success; any other value, including none, shows it.
        if("code_order_info_address".equals(code_order_succ))
        textView.setVisibility(View.GONE);
        else
        textView.setVisibility(View.VISIBLE);
        textView.setText("支付成功！");
        mCode_order=code_order;
        // The reply arrives asynchronously, so numMax, integral and memberAddress keep their
        // defaults until it does.
        getPayOrderSuccessStatus(code_order);
        switchCount();
        JSONObject jsonObject = new JSONObject();
        try {
            // The from_type_activity extra becomes the source property of the analytics event; a
            // put failure only logs the stack trace, and the event is still sent.
            jsonObject.put("来源", from_type_activity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeUtils.EventCount(jsonObject,"支付成功跳转填写收货地址页");
    }

    /**
     * The card text is read from the memberAddress field, not the parameter; the only shown caller
     * assigns the field first and then passes that same object.
     */
    public void initAddress(OrderDetails.MemberAddress memberAddress) {
        if (memberAddress!=null) {
            fragement_fillorder.setVisibility(View.GONE);
            ll_has_address.setVisibility(View.VISIBLE);
            tv_address_name.setText(this.memberAddress.getName());
            tv_address_phone.setText(this.memberAddress.getMobile());
            // Parts are joined with no separator: province "A", city "B" and detail "12 Road" give
            // "AB12 Road".
            tv_address.setText(this.memberAddress.getProvince_name() + this.memberAddress.getCity_name() + this.memberAddress.getAddress());
        }else {
            fragement_fillorder.setVisibility(View.VISIBLE);
            ll_has_address.setVisibility(View.GONE);
        }
    }

    /**
     * Minus never goes below 1: at 1, 1-1 is 0, which is not > 0, so the text is unchanged. Plus
     * stops at numMax: with numMax 3 and the count at 3, 4 > 3 shows the toast.
     */
    @OnClick({R.id.activity_fillOrder_minus2,R.id.activity_fillOrder_Add2})
    public void isChildrenCount(View view) {
        // Records the count before this click changes it; the text must hold a plain integer or
        // parsing throws.
        buyCount = Integer.valueOf(activityFillOrderBuyNum2.getText().toString());
        switch (view.getId()) {
            case R.id.activity_fillOrder_minus2:
                Integer num = Integer.valueOf(activityFillOrderBuyNum2.getText().toString());
                if (num - 1 > 0)
                    activityFillOrderBuyNum2.setText("" + (num - 1));
                break;
            case R.id.activity_fillOrder_Add2:
                Integer num2 = Integer.valueOf(activityFillOrderBuyNum2.getText().toString());
                if (num2 + 1 <= numMax)
                    activityFillOrderBuyNum2.setText("" + (num2 + 1));
                else
                    Toast.makeText(mContext, "选择个数不能超过 当前购买数量", Toast.LENGTH_SHORT).show();
                break;
        }
    }
    @OnClick(R.id.ll_has_address)
    public void switchAddress(){
        Intent intent = new Intent(this, AddressManagerActivity.class);
        startActivityForResult(intent, EDITOR_ADDRESS);
    }

    /**
     * Only status 200 updates the screen. Other statuses are dropped without notice; errors show a toast.
     * Until it succeeds, numMax stays 1 and integral stays 0.
     */
    public void getPayOrderSuccessStatus(String code_order){
       APIManager.getApiManagerInstance().getPaySuccessAddressService(new Observer<PaySuccessAddressEntry>() {
           @Override
           public void onSubscribe(Disposable d) {

           }

           @Override
           public void onNext(PaySuccessAddressEntry paySuccessAddressEntry) {
               if (paySuccessAddressEntry.getStatus()==200) {
                   // The fragment receives the address as well, even when initAddress then hides
                   // its container.
                   memberAddress = paySuccessAddressEntry.getData().getAddress();
                   mFillOrderInputReceiverFragment.setReceiverInfo(memberAddress);
                   initAddress(memberAddress);
                   desription = paySuccessAddressEntry.getData().getUp_to_pro_desription();
                   // The count ceiling and integral are taken from the same reply, so both change
                   // together.
                   numMax=paySuccessAddressEntry.getData().getChildziInfo().getMaxNum();
                   integral = paySuccessAddressEntry.getData().getChildziInfo().getIntegral();

                   // A non-empty description switches the screen to its collector-shipping layout.
                   initDesriptionView(desription);
               }
           }

           @Override
           public void onError(Throwable e) {
               Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
           }

           @Override
           public void onComplete() {

           }
       },code_order, CommonIntgerParameter.USER_MEMBER_ID);
    }
    public void initDesriptionView(String desriptionView){
        // TextUtils.isEmpty already treats null as empty; for null or "" the layout is left as it
        // was.
        if(desriptionView!=null&&!TextUtils.isEmpty(desriptionView)) {
            textView.setVisibility(View.VISIBLE);
            tv_desription.setVisibility(View.VISIBLE);
            tv_desription.setText("将为你邮寄采集器");
            tv_desription_content.setVisibility(View.VISIBLE);
            tv_desription_content.setText(desriptionView);
            // Hides the child-count section, tv_address_d and the back icon, so only the address
            // part and the description remain.
            ll_has_children.setVisibility(View.GONE);
            tv_address_d.setVisibility(View.GONE);
            im_comment_back.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_submit_address)
    public void submitAddressAndChildren(){
        LogUtil.e("submitAddressAndChildren>>");
        int buyCount = Integer.valueOf(activityFillOrderBuyNum2.getText().toString());
        if (!childSwitch.isChecked())
            buyCount = 0;

        if (memberAddress==null) {
            address = mFillOrderInputReceiverFragment.getDetailedAddress();
            try {
                // Any exception from the fragment's city lookup falls back to the cityId field.
                city = mFillOrderInputReceiverFragment.getCityId();
            }catch (Exception e){
                city=cityId;
            }
            mobile = mFillOrderInputReceiverFragment.getPhone();
            name = mFillOrderInputReceiverFragment.getName();
            cityName = mFillOrderInputReceiverFragment.getCityName();
            provinceName = mFillOrderInputReceiverFragment.getProvinceName();
            province = mFillOrderInputReceiverFragment.getProvinceId();
        }else{
            // Only the id is taken here; name, mobile, province and city keep whatever values they
            // already had, which start as null or 0.
            id = memberAddress.getId();
        }
        // Sends the request only when a saved address exists or the fragment's checkReceiverInfo
        // passes; otherwise the click does nothing here.
        if (memberAddress != null || mFillOrderInputReceiverFragment.checkReceiverInfo()) {
            LogUtil.e("submitAddressAndChildren>222>");
            APIManager.getApiManagerInstance().submitAddressService(new Observer<PayQijianEetry>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(PayQijianEetry payQijianEetry) {
                    // Only status 200 moves on; any other status leaves the user on this screen
                    // with no message.
                    if (payQijianEetry.getStatus()==200){
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("来源", from_type_activity);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeUtils.EventCount(jsonObject,"支付成功跳转填写收货地址页-点击确认按钮");
                        Intent intent= new Intent(mContext, PaySuccess.class);
                        // The intent key is "price", but the value is integral, not the price
                        // extra read in getIntnetData.
                        intent.putExtra("price",integral);
                        intent.putExtra("order_code",mCode_order);
                        mContext.startActivity(intent);
                        // Finishing means Back from PaySuccess does not return to this form.
                        PaysuccAddressActivity.this.finish();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The screen stays open, so the user can press submit again.
                    Toast.makeText(mContext, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {

                }
            },CommonIntgerParameter.USER_MEMBER_ID,name,mobile,province,provinceName,city,id,cityName,address,buyCount,mCode_order);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes EDITOR_ADDRESS (1) and 2 are both accepted. The chosen address replaces
        // memberAddress, so its id is the one sent on submit.
        if ((requestCode == EDITOR_ADDRESS || requestCode == 2) && data != null) {
            // The address list must return the chosen address as a Serializable extra named
            // "memberAddress"; any other result leaves the screen unchanged.
            OrderDetails.MemberAddress selectedAddress = (OrderDetails.MemberAddress) data.getSerializableExtra("memberAddress");
            if (selectedAddress != null) {
                tv_address_name.setText(selectedAddress.getName());
                tv_address_phone.setText(selectedAddress.getMobile());
                tv_address.setText(selectedAddress.getProvince_name() + selectedAddress.getCity_name() + selectedAddress.getAddress());
                city=selectedAddress.getCity();
                memberAddress = selectedAddress;
            }
        }
    }
    @OnClick(R.id.im_comment_back)
    public void finishThis(){
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes every activity ActivityManager tracks, then opens the order detail screen with
        // type 8 and this order's code.
        ActivityManager.finishAll();
        Intent intent2=new Intent(this, OrderinfoActivity.class);
        intent2.putExtra("type",8);
        intent2.putExtra("order_code",mCode_order);
        startActivity(intent2);
        finish();
    }
}
