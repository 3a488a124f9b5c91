/*
 * Form page for creating or editing one member address, with the fields held in a
 * FillOrderInputReceiverFragment added in onCreate. On the first resume the SWITCH extra picks the
 * mode. NEW_ADDRESS reads an optional "memberAddress" extra, while EDITOR_ADDRESS reads
 * "addressinfo" and prefills the fragment. Saving through the title-bar button or back reads the
 * fragment's fields and, if checkReceiverInfo passes, calls the create service in new mode or the
 * update service otherwise. A 200 reply finishes the page, and a successful create also returns
 * the address under "memberAddress" with result code 1.
 */
package com.syvonix.yanheng.somurgic.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.FillOrderInputReceiverFragment;
import com.syvonix.yanheng.somurgic.api.bean.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.OrderDetails;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.ui.address.bean.BaseBeanAddress;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class EditiorAddressActivity extends CommenTitleActivity {

    private FillOrderInputReceiverFragment mFillOrderInputReceiverFragment;

    /**
     * Intent extra key whose int value is NEW_ADDRESS or EDITOR_ADDRESS. getIntentInfo reads it
     * unconditionally, so every caller must supply it.
     */
    public static String SWITCH = "switch";
    public static final int NEW_ADDRESS = 0;
    public static final int EDITOR_ADDRESS = 1;
    /**
     * Fallback city id, used when the fragment's getCityId throws. It is set only in edit mode
     * from the incoming address and otherwise stays 0.
     */
    public int cityId;
    /**
     * Mode taken from the SWITCH extra. Until the first onResume it is 0, which equals
     * NEW_ADDRESS.
     */
    private int type;
    /**
     * Incoming address. In edit mode its id is the target of the update. In new mode it may be
     * null; if present, it is refilled with the saved values and the new id.
     */
    private OrderDetails.MemberAddress memberAddress;
    private boolean intentInfoLoaded;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editior_address;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTitleRight(getResources().getString(R.string.address_save));
        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume only, so the user's edits survive later resumes.
        if (!intentInfoLoaded) {
            intentInfoLoaded = true;
            getIntentInfo();
        }
    }

    /**
     * 初始化详细地址填写的fragment
     */
    public void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        mFillOrderInputReceiverFragment = new FillOrderInputReceiverFragment();
        // The form lives in the fragement_fillorder container, and every field read and check in
        // this class goes through this fragment instance.
        transaction.add(R.id.fragement_fillorder, mFillOrderInputReceiverFragment);
        transaction.show(mFillOrderInputReceiverFragment);
        transaction.commit();
    }

    /**
     * 保存地址
     */
    @OnClick(R.id.tv_comment_right)
    public void saveAddressInfo() {
        // Uses the mode that getIntentInfo stored on the first resume.
        upDdateAddress(type);

    }

    /**
     * 返回时保存地址
     */
    @Override
    public void onBackPressed() {
        // Back submits the form in the current mode instead of running the default back handling.
        // An incomplete form is left unsaved, so back still leaves the page.
        if (!mFillOrderInputReceiverFragment.checkReceiverInfo()) {
            finish();
            return;
        }
        // A complete form is submitted. The page closes only when the server answers 200; on
        // failure it stays open with a toast.
        upDdateAddress(type);
    }

    /**
     * 读取填写的地址数据并提交新建或修改
     */
    public void upDdateAddress(int type) {

        // All values are read up front as finals, so the observer can copy them into memberAddress
        // after the reply.
        final String addressInfo = mFillOrderInputReceiverFragment.getDetailedAddress();
        int cityId;
        // Any exception from getCityId falls back to the field, which holds the incoming address's
        // city in edit mode and 0 otherwise.
        try {
            cityId = mFillOrderInputReceiverFragment.getCityId();
        } catch (Exception e) {
            cityId = this.cityId;
        }
        LogUtils.e("upDdateAddress>>" + cityId);
        // 0 when there is no incoming address; only the update branch sends it.
        int id = 0;
        if (memberAddress != null) {
            id = memberAddress.getId();
        }
        final String mobil = mFillOrderInputReceiverFragment.getPhone();
        final String name = mFillOrderInputReceiverFragment.getName();
        final String cityName = mFillOrderInputReceiverFragment.getCityName();
        final String provinceName = mFillOrderInputReceiverFragment.getProvinceName();
        final int provice = mFillOrderInputReceiverFragment.getProvinceId();
        // The parameter picks the branch, and any value other than NEW_ADDRESS takes the update
        // path.
        switch (type) {
            case NEW_ADDRESS: {
                // checkReceiverInfo guards each branch, so an incomplete form sends nothing.
                if (mFillOrderInputReceiverFragment.checkReceiverInfo()) {
                    APIManager.getApiManagerInstance().newAddressSerVice(
                            new Observer<BaseBeanAddress>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseBeanAddress entrty) {
                                    if (entrty.getStatus() == 200) {
                                        // Without an incoming address nothing is filled in, and
                                        // the result extra below is null.
                                        if (memberAddress != null) {
                                            memberAddress.setName(name);
                                            memberAddress.setMobile(mobil);
                                            memberAddress.setAddress(addressInfo);
                                            memberAddress.setCity_name(cityName);
                                            memberAddress.setProvince_name(provinceName);
                                            // The id returned in the reply replaces the old one,
                                            // so the caller gets the id of the newly created
                                            // address.
                                            memberAddress.setId(entrty.getData());
                                        }

                                        Intent intent = new Intent();
                                        intent.putExtra("memberAddress", memberAddress);
                                        // Code 1 and the "memberAddress" key match what
                                        // AddressManagerActivity uses for its own result.
                                        setResult(1, intent);
                                        finish();
                                    } else {
                                        Toast.makeText(mContext, entrty.getMsg() + "", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Toast.makeText(mContext, e.getMessage() + "", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onComplete() {

                                }
                            }, addressInfo, cityId, CommonIntgerParameter.USER_MEMBER_ID, mobil, name, provice);
                }
            }
            break;
            default: {
                if (mFillOrderInputReceiverFragment.checkReceiverInfo()) {
                    final int finalId = id;
                    APIManager.getApiManagerInstance().upDateAddressService(
                            new Observer<BaseBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseBean baseBean) {
                                    if (baseBean.getStatus() == 200) {
                                        // Edit mode sets no result; the list page picks up the
                                        // change by reloading on resume.
                                        finish();
                                    } else {
                                        Toast.makeText(mContext, baseBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Toast.makeText(mContext, e.getMessage() + "", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onComplete() {

                                }
                            }, addressInfo, cityId, finalId, mobil, name, provice);
                }
            }
            break;
        }
    }

    /**
     * 初始化选中之前的地址，
     */
    public void getIntentInfo() {
        Intent intent = getIntent();
        // Missing extras or a missing SWITCH key fail here. A value that matches neither case
        // leaves the title and memberAddress unset.
        type = (int) intent.getExtras().get(SWITCH);
        switch (type) {
            case NEW_ADDRESS: {
                setTitle(getResources().getString(R.string.address_new));
                memberAddress = (OrderDetails.MemberAddress) intent.getSerializableExtra("memberAddress");
            }
            break;
            case EDITOR_ADDRESS: {
                setTitle(getResources().getString(R.string.address_change));
                memberAddress = (OrderDetails.MemberAddress) intent.getSerializableExtra("addressinfo");
                mFillOrderInputReceiverFragment.setReceiverInfo(memberAddress);
                // Keeps the original city as the fallback that upDdateAddress uses when the
                // fragment cannot give one.
                cityId = memberAddress.getCity();
            }
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back saves the page on key down, in place of the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressed();
            // Returning true consumes the key down. Because the default handler is skipped, the
            // later key up does not call onBackPressed a second time.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
