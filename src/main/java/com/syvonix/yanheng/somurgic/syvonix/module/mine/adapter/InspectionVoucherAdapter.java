/*
 * Shows ObtainCoupon items as list rows. A recycled row's holder is reused through the view tag.
 * Each row shows an icon, a name and an expiry line. The coupon type can replace the title and
 * icon background. The use flag decides whether the button is active. The active button opens
 * AddressActivity with the coupon id and the login info. setLoginInfo must supply non-null login
 * info first, or taps do nothing.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.ObtainCoupon;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.AddressActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.adaptetr.BaseListViewAdapter;

public class InspectionVoucherAdapter extends BaseListViewAdapter<ObtainCoupon> {
    /**
     * Null until setLoginInfo is called. While it is null, tapping "use now" starts nothing.
     */
    private LoginInfo loginInfo;

    public InspectionVoucherAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to reuse. Otherwise the holder stored
        // in the tag is reused, so every field below must be set again for the new item.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_voucher_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ObtainCoupon dataBean = getItem(position);
        // Glide sets the image content, while the switch below sets the view's background. For
        // types 0 and 1 both can show at once.
        Glide.with(getContext()).load(dataBean.getIcon()).into(holder.itemVoucherIcon);
        holder.itemVoucherTime.setText("有效期： " + dataBean.getExpiry_time());
        holder.itemVoucherTitle.setText(dataBean.getName());

        // Types 0 and 1 overwrite the name set above with fixed titles. Any other type keeps the
        // name and clears the background with resource 0, so a recycled row does not keep a
        // previous type's drawable.
        switch (dataBean.getCoupon_type_id()) {
            case 0:
                holder.itemVoucherTitle.setText("肠道菌群检测");
                holder.itemVoucherIcon.setBackgroundResource(R.drawable.changdao);
                break;
            case 1:
                holder.itemVoucherTitle.setText("免费基因检测");
                holder.itemVoucherIcon.setBackgroundResource(R.drawable.jiyintu);
                break;
            default:
                holder.itemVoucherIcon.setBackgroundResource(0);
                break;
        }

        switch (dataBean.getUse_flag()) {
            case 0:
                holder.itemVoucherButton.setText("立即使用");
                holder.itemVoucherButton.setTextColor(Color.WHITE);
                holder.itemVoucherButton.setBackgroundResource(R.drawable.shape_exchange);
                holder.itemVoucherButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps that FastClickUtils.isNotFastClick rejects return early and start
                        // no screen.
                        if (!FastClickUtils.isNotFastClick())
                            return;

                        if (loginInfo != null) {
                            Intent intent = new Intent(getContext(), AddressActivity.class);
                            // dataBean is final and captured by the listener, so the tap sends the
                            // id of the item bound in this call, not of whatever the row shows
                            // later.
                            intent.putExtra("yh_id", dataBean.getId());
                            intent.putExtra("loginInfo", loginInfo);
                            getContext().startActivity(intent);
                        }
                    }
                });
                break;
            case 1:
                holder.itemVoucherButton.setText("已使用");
                holder.itemVoucherButton.setTextColor(-4013374);
                holder.itemVoucherButton.setBackgroundResource(R.drawable.shape_voucher);
                // The listener is cleared because a recycled row may still hold the one set for an
                // unused coupon. Without this, a used coupon would still open the address screen.
                holder.itemVoucherButton.setOnClickListener(null);
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_voucher_icon)
        AppCompatImageView itemVoucherIcon;
        @BindView(R.id.item_voucher_title)
        AppCompatTextView itemVoucherTitle;
        @BindView(R.id.item_voucher_time)
        AppCompatTextView itemVoucherTime;
        @BindView(R.id.item_voucher_button)
        AppCompatButton itemVoucherButton;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }
}
