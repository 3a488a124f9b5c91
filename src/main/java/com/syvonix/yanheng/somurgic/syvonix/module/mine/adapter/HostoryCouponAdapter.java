/*
 * Binds a list of ObtainCoupon records to coupon cards, picking one of two layouts per row from
 * the record's use_flag. getView always inflates a fresh layout, then fills the card according to
 * getCouponType ("00", "01" or "02"). For unused-layout rows, it greys the card out when
 * getIsExpriry is "1". For used-layout rows, it stamps the card as expired or used. Tapping a
 * card's immediate-use button does something only after setLoginInfo and setActivity have both
 * been called. The tap saves the coupon to shared preferences, opens FillOrderActivity with the
 * coupon as extras, and finishes the hosting voucher activity.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.FillOrderActivity;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.ObtainCoupon;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.InspectionVoucherActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.UseInspectionVoucherActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.adaptetr.BaseListViewAdapter;

/**
 * 检测券公用Adapter
 * 分免费券 01折扣券 02立减券
 *
 */
public class HostoryCouponAdapter extends BaseListViewAdapter<ObtainCoupon> {
    /**
     * 免费
     */
    private final static int FREE = 0;
    /**
     * 已使用
     */
    private final static int USE = 1;
    /**
     * View-type id returned when the position equals datas.size(); together with FREE and USE it
     * fills the 0..2 range that getViewTypeCount declares.
     */
    private final static int FOOT = 2;
    private static final String TAG = "VoucherAdapter";
    /**
     * Position whose selection image is shown in setOnClickListener; it starts at -1, which never
     * matches a position, so the image stays hidden until this is set.
     */
    private int selectItem = -1;
    /**
     * Passed on to FillOrderActivity; while null, the immediate-use click does nothing.
     */
    private LoginInfo loginInfo;
    /**
     * Finished after FillOrderActivity starts; while null, the immediate-use click does nothing.
     */
    private InspectionVoucherActivity activity;
    private UseInspectionVoucherActivity useActivity;


    /**
     * Compared with getCouponType in each string switch of getView and setOnClickListener; a type
     * matching none of these three leaves the card's type-specific fields unbound.
     */
    public static final String COUPON_TYPE_FREE = "00";
    public static final String COUPON_TYPE_DISCOUNT = "01";
    public static final String COUPON_TYPE_AMOUNT = "02";

    private static final int NO_USE = 0;
    private static final int DISCOUNT = 1;
    private static final int AMOUNT = 2;


    public HostoryCouponAdapter(Context context) {
        super(context);
    }

    /**
     * A use_flag of 0 or 1 maps to USE, so both unused and used records get the history layout;
     * any other flag is logged and the base adapter decides the type.
     */
    @Override
    public int getItemViewType(int position) {
        // Position equal to the data size is one past the last record; getItem is not called for
        // it here.
        if (position == datas.size()) {
            return FOOT;
        } else {
        	if(getItem(position).getUse_flag() == 0){
        		return USE;
        	}else if(getItem(position).getUse_flag() == 1){
        		return USE;
        	}else{
        		// The logged flag value helps trace records whose use_flag is neither 0 nor 1.
        		Log.d(TAG, "getItemViewType: "+position+"-----"+getItem(position).getUse_flag());
                return super.getItemViewType(position);
        	}
        	
        }
    }

    /**
     * Must be greater than every value getItemViewType can return (FREE 0, USE 1, FOOT 2), or the
     * list view cannot pool the row views by type.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested.
        return datas != null ? datas.size() : 0;
    }

    /**
     * Fills a row in two passes: first it inflates the layout and creates the holder for the row
     * type, then it binds the fields by coupon type. For the FOOT type, neither switch matches, so
     * the passed-in convertView is returned untouched.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ObtainCoupon bean = getItem(position);
        ViewHolder viewHolder = null;
        UseViewHolder useHolder = null;
        int type = getItemViewType(position);
        // convertView is replaced on every call rather than reused, so each holder is always
        // freshly bound to a new layout and no state carries over between rows.
        switch (type) {
            case FREE:
                convertView = getLayoutInflater().inflate(R.layout.item_coupon_layout, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
                break;
            case USE:
                convertView = getLayoutInflater().inflate(R.layout.item_hostory_coupon_layout, parent, false);
                useHolder = new UseViewHolder(convertView);
                convertView.setTag(useHolder);
                break;
        }
        switch (type) {
            case FREE:
                // A switch on a String throws NullPointerException when getCouponType returns
                // null.
                switch (getItem(position).getCouponType()) {
                    case COUPON_TYPE_FREE:
                        viewHolder.titltBg.setImageResource(R.drawable.bg_conpon_red);
                        //处理商品名称
                        if(bean.getProductName().contains("家庭装")){
                        	// Product names containing "家庭装" have every "™" removed before
                        	// display; other names are shown exactly as stored.
                        	String sName=bean.getProductName().replaceAll("™","");
                        	viewHolder.titleView.setText(sName);
                        }else{
                        	viewHolder.titleView.setText(bean.getProductName());
                        }
                        viewHolder.rmbFlag.setVisibility(View.VISIBLE);
                        viewHolder.numView.setText("免费");
                        viewHolder.typeView.setText("免费券");
                        viewHolder.itemCouponTitle0.setText(bean.getCouponName());
                        try {
                            // The description fills the two info lines only when it splits into
                            // exactly two parts on "\n"; one line or three lines leave both fields
                            // at their layout defaults. A null description throws, and the throw
                            // is caught here.
                            String[] split = bean.getDesc().split("\n");
                            if (split.length == 2) {
                                viewHolder.itemCouponInfo1.setText(split[0]);
                                viewHolder.itemCouponInfo2.setText(split[1]);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The click listener and the expiry date are set in finally, so they
                            // are applied even when the description could not be parsed.
                            setOnClickListener(bean, viewHolder, position);
                            // Drops the last 7 characters of the expiry string; for example, a
                            // 19-character value keeps its first 12. A value shorter than 7
                            // characters throws from the finally block and escapes getView.
                            viewHolder.itemCouponTime.setText("有效期至：" + bean.getExpiry_time().substring(0, bean.getExpiry_time().length() - 7));
                        }
                        break;
                    case COUPON_TYPE_DISCOUNT:
                        viewHolder.titltBg.setImageResource(R.drawable.bg_coupon_blue);
                        //处理商品名称
                        if(bean.getProductName().contains("家庭装")){
                        	String sName=bean.getProductName().replaceAll("™","");
                        	viewHolder.titleView.setText(sName);
                        }else{
                        	viewHolder.titleView.setText(bean.getProductName());
                        }
                        viewHolder.rmbFlag.setVisibility(View.GONE);
                        // Discount cards show the raw coupon value with the currency mark hidden,
                        // while free and amount cards keep the mark visible.
                        viewHolder.numView.setText(bean.getCouponValue());
                        viewHolder.typeView.setText("打折券");
                        viewHolder.itemCouponTitle0.setText(bean.getCouponName());
                        try {
                            String[] split = bean.getDesc().split("\n");
                            if (split.length == 2) {
                                viewHolder.itemCouponInfo1.setText(split[0]);
                                viewHolder.itemCouponInfo2.setText(split[1]);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            setOnClickListener(bean, viewHolder, position);
                            viewHolder.itemCouponTime.setText("有效期至：" + bean.getExpiry_time().substring(0, bean.getExpiry_time().length() - 7));
                        }
                        break;
                    // Amount coupons share the discount coupons' blue background but label the
                    // card "立减券".
                    case COUPON_TYPE_AMOUNT:
                        viewHolder.titltBg.setImageResource(R.drawable.bg_coupon_blue);
                        //处理商品名称
                        if(bean.getProductName().contains("家庭装")){
                        	String sName=bean.getProductName().replaceAll("™","");
                        	viewHolder.titleView.setText(sName);
                        }else{
                        	viewHolder.titleView.setText(bean.getProductName());
                        }
                        viewHolder.rmbFlag.setVisibility(View.VISIBLE);
                        viewHolder.numView.setText(bean.getCouponValue());
                        viewHolder.typeView.setText("立减券");
                        try {
                            String[] split = bean.getDesc().split("\n");
                            if (split.length == 2) {
                                viewHolder.itemCouponInfo1.setText(split[0]);
                                viewHolder.itemCouponInfo2.setText(split[1]);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            viewHolder.itemCouponTime.setText("有效期至：" + bean.getExpiry_time().substring(0, bean.getExpiry_time().length() - 7));
                        }
                        break;
                }
                // Only "1" marks a coupon as expired; "0" and any other string map to values that
                // the following switch ignores. A null value throws in the string switch.
                String expirys = getItem(position).getIsExpriry();
                int expiry = -1;
                switch (expirys) {
                    case "0":
                        expiry = 0;
                        break;
                    case "1":
                        expiry = 1;
                        break;
                }
                // An expired card overrides the coloured background set above with grey, shows the
                // expired stamp, greys the three title lines, removes the time padding and hides
                // the immediate-use button. Its click listener stays attached, but the hidden
                // button cannot be tapped.
                switch (expiry) {
                    case 1:
                        viewHolder.titltBg.setImageResource(R.drawable.bg_conpun_gray);
                        viewHolder.itemCouponImg.setVisibility(View.VISIBLE);
                        viewHolder.itemCouponImg.setImageResource(R.drawable.yiguoqi);
                        viewHolder.itemCouponTitle0.setTextColor(getContext().getResources().getColor(R.color.item_title_gray));
                        viewHolder.itemCouponTitle1.setTextColor(getContext().getResources().getColor(R.color.item_title_gray));
                        viewHolder.itemCouponTitle2.setTextColor(getContext().getResources().getColor(R.color.item_title_gray));
                        viewHolder.itemCouponTime.setPadding(0, 0, 0, 0);
                        viewHolder.itemCouponImmediateUse.setVisibility(View.GONE);
                        viewHolder.itemCouponTitle2.setText(bean.getCouponName());
                        break;
                    default:
                        break;
                }
                break;
            case USE:
                // Every card in the history layout gets the grey background and no click listener,
                // so these rows are for display only.
                switch (getItem(position).getCouponType()) {
                    case COUPON_TYPE_FREE:
                        // The expired stamp is set first and the used stamp second, so a coupon
                        // that is both expired and used shows as used. A coupon that is neither
                        // keeps the layout's default image.
                        if (TextUtils.equals(bean.getIsExpriry(), "1")) {
                        	useHolder.itemCouponImgUse.setImageResource(R.drawable.yiguoqi);
                        }
                        if (bean.getUse_flag()==1) {
                        	useHolder.itemCouponImgUse.setImageResource(R.drawable.yishiyong);
                        }
                        
                        useHolder.titltBg.setImageResource(R.drawable.bg_conpun_gray);
                        //处理商品名称
                        if(bean.getProductName().contains("家庭装")){
                        	String sName=bean.getProductName().replaceAll("™","");
                        	useHolder.titleView.setText(sName);
                        }else{
                        	useHolder.titleView.setText(bean.getProductName());
                        }
                        useHolder.numView.setText("免费");
                        useHolder.typeView.setText("免费券");
                        useHolder.itemCouponTitle2.setText(bean.getCouponName());
                        try {
                            String[] split = bean.getDesc().split("\n");
                            if (split.length == 2) {
                            	useHolder.itemCouponInfo1.setText(split[0]);
                            	useHolder.itemCouponInfo2.setText(split[1]);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                        	useHolder.itemCouponTime.setText("有效期至：" + bean.getExpiry_time().substring(0, bean.getExpiry_time().length() - 7));
                        }

                        break;
                    case COUPON_TYPE_DISCOUNT:
                    	if (TextUtils.equals(bean.getIsExpriry(), "1")) {
                    		useHolder.itemCouponImgUse.setImageResource(R.drawable.yiguoqi);
                        }
                    	if (bean.getUse_flag()==1) {
                    		useHolder.itemCouponImgUse.setImageResource(R.drawable.yishiyong);
                        }
                    	useHolder.titltBg.setImageResource(R.drawable.bg_conpun_gray);
                        //处理商品名称
                        if(bean.getProductName().contains("家庭装")){
                        	String sName=bean.getProductName().replaceAll("™","");
                        	useHolder.titleView.setText(sName);
                        }else{
                        	useHolder.titleView.setText(bean.getProductName());
                        }
                        useHolder.numView.setText(bean.getCouponValue());
                        useHolder.typeView.setText("打折券");
                        useHolder.itemCouponTitle2.setText(bean.getCouponName());
                        try {
                            String[] split = bean.getDesc().split("\n");
                            if (split.length == 2) {
                            	useHolder.itemCouponInfo1.setText(split[0]);
                            	useHolder.itemCouponInfo2.setText(split[1]);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                        	useHolder.itemCouponTime.setText("有效期至：" + bean.getExpiry_time().substring(0, bean.getExpiry_time().length() - 7));
                        }
                        break;
                    case COUPON_TYPE_AMOUNT:
                    	if (TextUtils.equals(bean.getIsExpriry(), "1")) {
                    		useHolder.itemCouponImgUse.setImageResource(R.drawable.yiguoqi);
                        }
                    	if (bean.getUse_flag()==1) {
                    		useHolder.itemCouponImgUse.setImageResource(R.drawable.yishiyong);
                        }
                    	useHolder.titltBg.setImageResource(R.drawable.bg_conpun_gray);
                        //处理商品名称
                        if(bean.getProductName().contains("家庭装")){
                        	String sName=bean.getProductName().replaceAll("™","");
                        	useHolder.titleView.setText(sName);
                        }else{
                        	useHolder.titleView.setText(bean.getProductName());
                        }
                        useHolder.numView.setText(bean.getCouponValue());
                        useHolder.typeView.setText("立减券");
                        useHolder.itemCouponTitle2.setText(bean.getCouponName());
                        try {
                            String[] split = bean.getDesc().split("\n");
                            if (split.length == 2) {
                            	useHolder.itemCouponInfo1.setText(split[0]);
                            	useHolder.itemCouponInfo2.setText(split[1]);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                        	useHolder.itemCouponTime.setText("有效期至：" + bean.getExpiry_time().substring(0, bean.getExpiry_time().length() - 7));
                        }
                        break;
                }
                break;

        }
        return convertView;
    }

    /**
     * Wires the immediate-use button of a free or discount card. The same call also shows or hides
     * the row's selection image according to selectItem.
     */
    private void setOnClickListener(final ObtainCoupon dataBean, ViewHolder holder, final int position) {
        Log.d(TAG, "setOnClickListener: " + position);
        holder.itemCouponImmediateUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps within FastClickUtils' interval are dropped, so one tap cannot
                // open FillOrderActivity twice.
                if (!FastClickUtils.isNotFastClick()) {
                    return;
                }
                // Stores couponType, couponValue and yh_id in one editor. Each put follows the
                // remove of the same key, so the new values are what apply() writes,
                // asynchronously.
                if (loginInfo != null && activity != null) {
                    //保存所有检测券信息
                    App.getApp().getSharedPreferences().edit()
                            .remove("couponType")
                            .remove("couponValue")
                            .remove("yh_id")
                            .putString("couponType", dataBean.getCouponType())
                            .putString("couponValue", dataBean.getCouponValue())
                            .putInt("yh_id", dataBean.getId())
                            .apply();
                    // FillOrderActivity receives the same coupon data as extras, alongside the
                    // copy saved in preferences.
                    Intent intent = new Intent(getContext(), FillOrderActivity.class);

                    // Always 1 on this path.
                    intent.putExtra("type", 1);
                    // userTitle is an HTML fragment with the coupon value enlarged and coloured
                    // per coupon type; an unmatched type leaves this extra unset.
                    switch (dataBean.getCouponType()) {
                        case COUPON_TYPE_FREE:
                            intent.putExtra("userTitle", "示例品牌<font color='#09D3B8'><big>" + dataBean.getCouponValue() + "</big></font>优惠券");
                            break;
                        case COUPON_TYPE_DISCOUNT:
                            intent.putExtra("userTitle", "示例品牌<font color='#2B93F8'><big>" + dataBean.getCouponValue() + "</big></font>优惠券");
                            break;
                        case COUPON_TYPE_AMOUNT:
                            intent.putExtra("userTitle", "示例品牌<font color='#FF7070'><big>" + dataBean.getCouponValue() + "</big></font>优惠券");
                            break;

                    }

                    intent.putExtra("loginInfo", loginInfo);
                    intent.putExtra("userCouponType", dataBean.getCouponType());
                    intent.putExtra("userCouponValue", dataBean.getCouponValue());
                    intent.putExtra("userYhId", dataBean.getId());
                    // The order screen is started from the adapter's context before the voucher
                    // activity finishes, so the user lands on the order form, not back on the
                    // coupon list.
                    getContext().startActivity(intent);
                    activity.finish();
                }
            }
        });

        // The selection image is visible only on the row whose position equals selectItem; every
        // other row hides it explicitly, because freshly inflated layouts would otherwise show
        // their default.
        if (selectItem != -1 && selectItem == position) {
            holder.itemCouponImg.setVisibility(View.VISIBLE);
        } else {
            holder.itemCouponImg.setVisibility(View.GONE);
        }

    }

    /**
     * Must be called, along with setActivity, before the immediate-use buttons respond.
     */
    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }


    /**
     * The given activity is finished after a coupon is chosen.
     */
    public void setActivity(InspectionVoucherActivity activity) {
        this.activity = activity;
    }

    /**
     * Holds the views of item_coupon_layout, used for FREE-type rows. The fields are looked up
     * once, when getView inflates the layout.
     */
    class ViewHolder {
        AppCompatTextView itemCouponTitle0;
        AppCompatTextView itemCouponTitle1;
        AppCompatTextView itemCouponTitle2;
        AppCompatTextView itemCouponInfo1;
        AppCompatTextView itemCouponInfo2;
        AppCompatImageView itemCouponImg;
        AppCompatTextView itemCouponImmediateUse;
        AppCompatTextView itemCouponTime;
        RelativeLayout itemCouponLinearLayout;

        ImageView titltBg;
        TextView titleView;
        TextView rmbFlag;
        TextView numView;
        TextView typeView;


        ViewHolder(View view) {
            initView(view);
        }

        /**
         * An id missing from the inflated layout leaves its field null, and any later setText on
         * that field throws.
         */
        private void initView(View view) {
            itemCouponTitle0 = (AppCompatTextView) view.findViewById(R.id.item_coupon_Title_0);
            itemCouponTitle1 = (AppCompatTextView) view.findViewById(R.id.item_coupon_Title_1);
            itemCouponTitle2 = (AppCompatTextView) view.findViewById(R.id.item_coupon_Title_2);
            itemCouponInfo1 = (AppCompatTextView) view.findViewById(R.id.item_coupon_info_1);
            itemCouponInfo2 = (AppCompatTextView) view.findViewById(R.id.item_coupon_info_2);
            rmbFlag = (TextView) view.findViewById(R.id.flag_rmb);
            itemCouponImg = (AppCompatImageView) view.findViewById(R.id.item_coupon_img);
            itemCouponImmediateUse = (AppCompatTextView) view.findViewById(R.id.item_coupon_immediateUse);
            itemCouponTime = (AppCompatTextView) view.findViewById(R.id.item_coupon_time);
            itemCouponLinearLayout = (RelativeLayout) view.findViewById(R.id.item_coupon_LinearLayout);
            titltBg = (ImageView) view.findViewById(R.id.conpon_bg_type);
            titleView = (TextView) view.findViewById(R.id.conpon_title);
            numView = (TextView) view.findViewById(R.id.conpon_type_num);
            typeView = (TextView) view.findViewById(R.id.conpon_type_name);

        }
    }

    /**
     * Holds the views of item_hostory_coupon_layout, used for USE-type rows. In place of the
     * immediate-use button and the selection image, it has the itemCouponImgUse stamp, which shows
     * a coupon as expired or used.
     */
    class UseViewHolder {
        AppCompatTextView itemCouponTitle0;
        AppCompatTextView itemCouponTitle1;
        AppCompatTextView itemCouponTitle2;
        AppCompatTextView itemCouponInfo1;
        AppCompatTextView itemCouponInfo2;
        AppCompatTextView itemCouponTime;
        AppCompatImageView itemCouponImgUse;
        RelativeLayout itemCouponLinearLayout;

        ImageView titltBg;
        TextView titleView;
        TextView numView;
        TextView typeView;


        UseViewHolder(View view) {
            initview(view);
        }

        /**
         * Reads the same ids as ViewHolder, except that it looks up item_coupon_imgUse where
         * ViewHolder looks up item_coupon_img and item_coupon_immediateUse, and it does not look
         * up flag_rmb.
         */
        private void initview(View view) {
            itemCouponTitle0 = (AppCompatTextView) view.findViewById(R.id.item_coupon_Title_0);
            itemCouponTitle1 = (AppCompatTextView) view.findViewById(R.id.item_coupon_Title_1);
            itemCouponTitle2 = (AppCompatTextView) view.findViewById(R.id.item_coupon_Title_2);
            itemCouponInfo1 = (AppCompatTextView) view.findViewById(R.id.item_coupon_info_1);
            itemCouponInfo2 = (AppCompatTextView) view.findViewById(R.id.item_coupon_info_2);
            itemCouponTime = (AppCompatTextView) view.findViewById(R.id.item_coupon_time);
            itemCouponImgUse = (AppCompatImageView) view.findViewById(R.id.item_coupon_imgUse);
            itemCouponLinearLayout = (RelativeLayout) view.findViewById(R.id.item_coupon_LinearLayout);
            titltBg = (ImageView) view.findViewById(R.id.conpon_bg_type);
            titleView = (TextView) view.findViewById(R.id.conpon_title);
            numView = (TextView) view.findViewById(R.id.conpon_type_num);
            typeView = (TextView) view.findViewById(R.id.conpon_type_name);

        }
    }
}
