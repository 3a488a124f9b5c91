/*
 * Fills the rows of an order list from OrderList items, reusing each row's ViewHolder through the
 * view tag. getView fills in the time, image, name, quantity, total and order code. It then picks
 * the status text and which action buttons show, from order_state and, for state 0, from
 * show_state. The cancel button asks for confirmation and calls APIManager.cancelOrder. On success
 * it notifies the listener registered with setDataSetChangedListener and marks the row closed. The
 * pay button stores the order code in CommonStringParameter and opens PayActivity with the order's
 * details.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.CancelOrder;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.OrderList;
import com.syvonix.yanheng.somurgic.api.common.CommonStringParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.utils.adaptetr.BaseListViewAdapter;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.wxapi.PayActivity;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;

public class OrderAdapter extends BaseListViewAdapter<OrderList> {

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a fresh row is inflated and bound once, and later calls reuse the
        // holder kept in its tag, so every view set below must be set again for each item.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_order_data, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderList dataBean = getItem(position);
        // Drops the last two characters of the creation time, so "ab12" shows as "ab"; a null or
        // one-character value throws here.
        holder.itemOrderTime.setText(dataBean.getOrder_create_time().substring(0, dataBean.getOrder_create_time().length() - 2));
        Log.d("ContentValues", "getView: " + dataBean.getIcon());
        Glide.with(getContext()).load(dataBean.getIcon()).into(holder.itemOrderImg);
        holder.itemOrderContent.setText(dataBean.getProduct_name());
        holder.itemOrderCount.setText("x" + dataBean.getBuy_num());
        if (dataBean.getPay_price() == 0) {
            holder.itemOrderTotalMoney.setText("合计：¥0.00");
        } else {
            // The "#.00" pattern leaves no leading zero, so 0.5 formats as ".50" and becomes
            // "0.50", while 12.3 gives "12.30". A negative price such as -0.5 gives "-.50", which
            // is replaced with "¥0.00".
            String s = new DecimalFormat("#.00").format(dataBean.getPay_price());
            if (s.startsWith(".")) {
                s = "0" + s;
            } else if (s.contains("-")) {
                s = "¥0.00";
            }
            holder.itemOrderTotalMoney.setText("合计：" + s);
        }
        holder.itemOrderCode.setText("订单编号：" + dataBean.getOrder_code());
        // Only order_state 0 consults show_state. Show_state 0 means awaiting payment, with both
        // buttons shown; 1 to 3 all show success, with both buttons gone. Order_states 1 and 2
        // show the order as closed, with the buttons hidden but still taking space.
        if (dataBean.getOrder_state() == 0) {
            switch (dataBean.getShow_state()) {
                case 0:
                    holder.itemOrderInfo.setText("待付款");
                    holder.itemOrderInfo.setTextColor(0xFFFF4040);
                    holder.itemOrderCancel.setVisibility(View.VISIBLE);
                    holder.itemOrderCancel.setText("取消订单");
                    holder.itemOrderGoPay.setVisibility(View.VISIBLE);
                    // The anonymous listeners below need a final reference to this row's holder.
                    final ViewHolder viewHolder = holder;
                    // Opens a confirm dialog; only its positive button sends the cancel request
                    // for this row's order code.
                    holder.itemOrderCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UmengEventUtils.my_ordercancel(getContext());
                            new android.support.v7.app.AlertDialog.Builder(getContext()).setIcon(R.mipmap.icon).setTitle(R.string.app_name)
                                    .setMessage("确定要取消订单吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    APIManager.getApiManagerInstance().cancelOrder(new Observer<CancelOrder>() {
                                        @Override
                                        public void onSubscribe(@NonNull Disposable d) {
                                        }

                                        @Override
                                        public void onNext(@NonNull CancelOrder res) {
                                            Log.d("ContentValues", "onNext: " + res.getStatus() + res.getStatus() + "-----" + dataBean.getOrder_code());
                                            if (res.getStatus() == 200) {
                                                // The toast and the in-place row update happen only
                                                // while a listener is registered, so without one a
                                                // successful cancel shows nothing.
                                                if (dataSetChangedListener != null) {
                                                    dataSetChangedListener.onNotifyDataSetChangedListener(true);
                                                    Toast.makeText(getContext(), "取消订单成功", Toast.LENGTH_SHORT).show();
                                                    // The reply may arrive after this row has been
                                                    // recycled for another order; comparing the
                                                    // displayed order code means only a row still
                                                    // showing this order is marked closed.
                                                    if (("订单编号：" + dataBean.getOrder_code()).equals(viewHolder.itemOrderCode.getText().toString())) {
                                                        viewHolder.itemOrderCancel.setVisibility(View.INVISIBLE);
                                                        viewHolder.itemOrderGoPay.setVisibility(View.INVISIBLE);
                                                        viewHolder.itemOrderInfo.setText("交易关闭");
                                                        viewHolder.itemOrderInfo.setTextColor(0xFFA2A2A2);
                                                    }
                                                }
                                            } else {
                                                // A status other than 200 shows the server's
                                                // message; getMsg must not return null here.
                                                Toast.makeText(getContext(), res.getMsg().toString(), Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onError(@NonNull Throwable e) {
                                            // Reached when the request itself fails, as opposed to
                                            // a cancel the server rejects with a status code.
                                            Toast.makeText(getContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                                            Log.d("ContentValues", "onError: ----->" + e.toString());
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    },dataBean.getOrder_code(), 1);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();
                        }
                    });
                    break;
                case 1:
                    holder.itemOrderInfo.setText("交易成功");
                    holder.itemOrderInfo.setTextColor(0xFFA2A2A2);
                    holder.itemOrderGoPay.setVisibility(View.GONE);
                    holder.itemOrderCancel.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.itemOrderInfo.setText("交易成功");
                    holder.itemOrderInfo.setTextColor(0xFFA2A2A2);
                    holder.itemOrderGoPay.setVisibility(View.GONE);
                    holder.itemOrderCancel.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.itemOrderInfo.setText("交易成功");
                    holder.itemOrderInfo.setTextColor(0xFFA2A2A2);
                    holder.itemOrderGoPay.setVisibility(View.GONE);
                    holder.itemOrderCancel.setVisibility(View.GONE);
                    break;
            }
        } else if (dataBean.getOrder_state() == 1) {
            // INVISIBLE keeps the buttons' space in the layout, unlike the GONE used for
            // successful orders.
            holder.itemOrderCancel.setVisibility(View.INVISIBLE);
            holder.itemOrderGoPay.setVisibility(View.INVISIBLE);
            holder.itemOrderInfo.setText("交易关闭");
            holder.itemOrderInfo.setTextColor(0xFFA2A2A2);
        } else if (dataBean.getOrder_state() == 2) {
            holder.itemOrderCancel.setVisibility(View.INVISIBLE);
            holder.itemOrderGoPay.setVisibility(View.INVISIBLE);
            holder.itemOrderInfo.setText("交易关闭");
            holder.itemOrderInfo.setTextColor(0xFFA2A2A2);
        }
        // The pay listener is set on every row whatever its state, replacing the one left by a
        // recycled row; it has effect only while the button is visible.
        holder.itemOrderGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去支付
                CommonStringParameter.PAY_ORDER_CODE = dataBean.getOrder_code();

                Intent intent = new Intent(getContext(), PayActivity.class);
                intent.putExtra("order_code", dataBean.getOrder_code());
                // Sends the price in hundredths as a whole number: 19.9 times 100 may come out as
                // 1989.999…, rounding makes it 1990, and the pattern prints it with no decimals.
                intent.putExtra("totalPrice", new DecimalFormat("#######.##").format((double) Math.round((double) (dataBean.getPay_price() * 100))));
                intent.putExtra("product_id", dataBean.getProduct_id());
                intent.putExtra("product_name", dataBean.getProduct_name());
                intent.putExtra("product_desc", dataBean.getProduct_content());
                intent.putExtra("product_img", dataBean.getIcon());
                getContext().startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Callback through which the adapter reports a successful cancel; this adapter always passes
     * true.
     */
    public interface OnNotifyDataSetChangedListener {
        void onNotifyDataSetChangedListener(boolean isFinish);
    }

    /**
     * Optional; null until set, and checked before each use.
     */
    private OnNotifyDataSetChangedListener dataSetChangedListener;

    public void setDataSetChangedListener(OnNotifyDataSetChangedListener dataSetChangedListener) {
        this.dataSetChangedListener = dataSetChangedListener;
    }

    /**
     * Holds one row's child views, filled by ButterKnife.bind in the constructor using the ids in
     * the annotations.
     */
    static class ViewHolder {
        @BindView(R.id.item_order_time)
        AppCompatTextView itemOrderTime;
        @BindView(R.id.item_order_info)
        AppCompatTextView itemOrderInfo;
        @BindView(R.id.item_order_img)
        AppCompatImageView itemOrderImg;
        @BindView(R.id.item_order_content)
        AppCompatTextView itemOrderContent;
        @BindView(R.id.item_order_count)
        AppCompatTextView itemOrderCount;
        @BindView(R.id.item_order_totalMoney)
        AppCompatTextView itemOrderTotalMoney;
        @BindView(R.id.item_order_code)
        AppCompatTextView itemOrderCode;
        @BindView(R.id.item_order_cancel)
        AppCompatTextView itemOrderCancel;
        @BindView(R.id.item_order_goPay)
        AppCompatTextView itemOrderGoPay;
        @BindView(R.id.item_order_exchange)
        AppCompatTextView itemOrderExchange;
        RelativeLayout itemOrderRelativeLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
