/*
 * Shows the member's saved addresses in a list, lets the user open one for editing or start a new
 * one, and submits the chosen address. Each resume fetches the list for
 * CommonIntgerParameter.USER_MEMBER_ID. On status 200 it builds a fresh adapter and attaches the
 * item-child click listener, so edits made elsewhere appear on return. The confirm button in the
 * title bar reads the adapter's selection and sets it as the result under "memberAddress" with
 * result code 1. It then sends that address to the update service, and the page closes only when
 * that call answers 200.
 */
package com.syvonix.yanheng.somurgic.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.OrderDetails;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.ui.address.adapter.AddressManagerAdapter;
import com.syvonix.yanheng.somurgic.ui.address.bean.AddressEntrty;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class AddressManagerActivity extends CommenTitleActivity {

    @BindView(R.id.rc_address)
    RecyclerView mAddressRecycler;

    /**
     * Last successful list response. The edit listener indexes its data by adapter position, and
     * this matches because the adapter is built from the same list.
     */
    private AddressEntrty mAddressEntrty;
    /**
     * Null until the first successful load, which is why comfirmSelect and onclickEditor check it.
     * A new adapter replaces it on every successful load.
     */
    private AddressManagerAdapter addressManagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        ButterKnife.bind(this);
    }

    private void initView() {
        setTitle(getResources().getString(R.string.address_my_address));
        setTitleRight(getResources().getString(R.string.confirm));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only in onCreate, refreshes the list after returning from
        // EditiorAddressActivity.
        initAddressAdapter();
    }

    /**
     * 选定地址
     */
    @OnClick(R.id.tv_comment_right)
    public void comfirmSelect() {
        // 地址列表尚未加载成功时不处理
        if (addressManagerAdapter == null) {
            return;
        }
        OrderDetails.MemberAddress memberAddress = addressManagerAdapter.getMemberAddress();
        Intent intent = new Intent();
        intent.putExtra("memberAddress", memberAddress);
        // The result is set before the server call. If the update then fails and the user leaves,
        // the caller still receives this address with code 1.
        setResult(1, intent);
        updateSelect(memberAddress);
    }

    /**
     * 得到地址信息
     */
    public void initAddressAdapter() {
        getAddressListInfo();
    }

    public void getAddressListInfo() {
        APIManager.getApiManagerInstance().getAddressService(
                new Observer<AddressEntrty>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AddressEntrty addressEntrty) {
                        // Any status other than 200 leaves the old list and adapter in place and
                        // shows the server message.
                        if (addressEntrty.getStatus() == 200) {
                            mAddressEntrty = addressEntrty;
                            addressManagerAdapter =
                                    new AddressManagerAdapter(R.layout.item_address_editor, (ArrayList<OrderDetails.MemberAddress>) addressEntrty.getData());
                            mAddressRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                            mAddressRecycler.setAdapter(addressManagerAdapter);
                            // The listener must be attached to each new adapter, since the
                            // previous adapter and its listener are dropped.
                            onclickEditor();
                        } else {
                            Toast.makeText(mContext, addressEntrty.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures only show a toast, and the list stays as it
                        // was.
                        Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    /**
     * 转向新建地址页面
     */
    @OnClick(R.id.tv_new_adress)
    public void intentNewAddress() {
        Intent intent = new Intent(mContext, EditiorAddressActivity.class);
        // Started without a result request; this page's onResume reloads the list when it comes
        // back to the front.
        intent.putExtra(EditiorAddressActivity.SWITCH, EditiorAddressActivity.NEW_ADDRESS);
        mContext.startActivity(intent);
    }

    /**
     * 跳转至修改地址适配器监听
     */
    public void onclickEditor() {
        if (addressManagerAdapter != null) {
            addressManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped row's address is passed in edit mode under "addressinfo", which
                    // is the key the editor reads in that mode.
                    OrderDetails.MemberAddress memberAddress = mAddressEntrty.getData().get(position);
                    Intent intent = new Intent(mContext, EditiorAddressActivity.class);
                    intent.putExtra("addressinfo", memberAddress);
                    intent.putExtra(EditiorAddressActivity.SWITCH, EditiorAddressActivity.EDITOR_ADDRESS);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * 提交选定的地址，成功后关闭页面
     */
    private void updateSelect(OrderDetails.MemberAddress memberAddress) {
        // Sends the chosen address's fields to the update service under its own id. On 200 the
        // activity finishes, returning the result set in comfirmSelect; otherwise it stays open
        // with a toast.
        APIManager.getApiManagerInstance().upDateAddressService(
                new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getStatus() == 200) {
                            finish();
                        } else {
                            Toast.makeText(mContext, baseBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                }, memberAddress.getAddress(), memberAddress.getCity(),
                memberAddress.getId(), memberAddress.getMobile(),
                memberAddress.getName(), memberAddress.getProvince());
    }
}
