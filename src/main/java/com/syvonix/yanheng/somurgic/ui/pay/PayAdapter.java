/*
 * Adapts a list of payment types into a single-choice list. For each row, convert sets the
 * checkbox from checkPosition, records the checked row's entry as the current selection, and shows
 * the type's icon and name. Checking a box stores that row's position and posts a full refresh, so
 * the rebind unchecks every other row. Because checkPosition starts at 0, the first row is checked
 * initially, and getPayTypeEntry stays null until that row has been bound.
 */
package com.syvonix.yanheng.somurgic.ui.pay;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.pay.entry.PayTypeEntry;

import java.util.List;

public class PayAdapter extends BaseQuickAdapter<PayTypeEntry,BaseViewHolder> {

    /**
     * Holds the position of the checked row, starting at 0.
     */
    private int checkPosition;
    private PayTypeEntry mPayTypeEntry;

    public PayAdapter(int layoutResId, @Nullable List<PayTypeEntry> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeEntry item) {
        setOnCheckBoxStatus(helper,item);
        Drawable drawable= mContext.getResources().getDrawable(item.getIcon_log());
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to its minimum size first.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        TextView wxPayText=helper.getView(R.id.activity_WXPay_wxInfo);
        wxPayText.setCompoundDrawables(drawable,null,null,null);
        helper.setText(R.id.activity_WXPay_wxInfo,item.getPayName());

    }

    public void setOnCheckBoxStatus(BaseViewHolder helper, PayTypeEntry item){

        CheckBox checkBox=helper.getView(R.id.cb_ischecked);
        // The checked state is set before the new listener is attached, so the listener left from
        // the holder's previous binding is the one that sees this change.
        if (checkPosition!=helper.getPosition()){

            checkBox.setChecked(false);
        }else{

            checkBox.setChecked(true);
            // The selection is recorded during binding, so it follows whichever row was last bound
            // at checkPosition.
            setPayTypeEntry(item);

        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){

                    checkPosition=helper.getPosition();
                    specialUpdate();
                }

            }
        });

    }


    private void specialUpdate() {
        // A new Handler posts to the current thread's looper, which defers the full refresh until
        // after the checkbox callback returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public void setPayTypeEntry(PayTypeEntry mPayTypeEntry) {
        this.mPayTypeEntry=mPayTypeEntry;
    }

    public PayTypeEntry getPayTypeEntry(){
        return mPayTypeEntry;
    }
}
