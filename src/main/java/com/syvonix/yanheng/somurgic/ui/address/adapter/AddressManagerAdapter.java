/*
 * Shows member addresses as list rows with one checkbox that works as a single choice. The row
 * whose position equals checkPosition is checked and its item is stored as the selected address,
 * and every other row is unchecked. Checking a box records that row's position and posts a full
 * refresh, so the next binding pass clears the old box and stores the new row's address. Callers
 * read the result from getMemberAddress. Taps on the edit view are passed on as child clicks to
 * the adapter's click listener.
 */
package com.syvonix.yanheng.somurgic.ui.address.adapter;

import android.os.Handler;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.OrderDetails;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.OrderList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 地址列表
 */

public class AddressManagerAdapter extends BaseQuickAdapter<OrderDetails.MemberAddress, BaseViewHolder> {

    private Map<Integer, Boolean> isCheckMap = new HashMap<>();
    private ArrayList mDataList;
    /**
     * Position of the chosen row. It starts at 0, so the first row is checked by default until the
     * user picks another one.
     */
    private int checkPosition;
    private Map<Integer, OrderList> isSelectMap = new HashMap<>();
    /**
     * Set only while the checked row is being bound. It stays null until that row has been bound
     * at least once.
     */
    private OrderDetails.MemberAddress memberAddress;

    public AddressManagerAdapter(int layoutResId, ArrayList data) {
        super(layoutResId, data);
        mDataList = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderDetails.MemberAddress item) {

        setOnCheckBoxStatus(helper, item);
        // Registers the edit view as a child-click target, so taps reach whoever set the adapter's
        // child click listener.
        onclickEditor(helper);
        helper.setText(R.id.tv_address_name, item.getName());
        helper.setText(R.id.tv_address_phone, item.getMobile());
        // Province, city and street are joined with no separator, so "A" + "B" + "C" shows as
        // "ABC".
        helper.setText(R.id.tv_address, item.getProvince_name() + item.getCity_name() + item.getAddress());//地址
    }

    /**
     * 编辑点击
     *
     * @param helper
     */
    public void onclickEditor(BaseViewHolder helper) {
        helper.addOnClickListener(R.id.tv_editor);
    }

    public void setOnCheckBoxStatus(final BaseViewHolder helper, OrderDetails.MemberAddress item) {
        CheckBox checkBox = helper.getView(R.id.cb_ischecked);
        // Each bind sets the box from checkPosition and does not keep the old state, because
        // recycled row views would otherwise show another row's check mark.
        if (checkPosition != helper.getPosition()) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
            setIsMemberAddress(item);
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking is ignored, so once a row is chosen, the only way to change the
                // choice is to check a different row.
                if (isChecked) {
                    checkPosition = helper.getPosition();
                    specialUpdate();
                }
            }
        });
    }

    public void setIsMemberAddress(OrderDetails.MemberAddress selectAddress) {
        memberAddress = selectAddress;
    }

    public OrderDetails.MemberAddress getMemberAddress() {
        return memberAddress;
    }

    private void specialUpdate() {
        // The refresh is posted to run after the checked-change callback returns, instead of
        // rebinding the list from inside that callback.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }
}
