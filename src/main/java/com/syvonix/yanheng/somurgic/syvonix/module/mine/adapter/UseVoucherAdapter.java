/*
 * Renders a list of coupons for choosing one to apply to an order, and returns the choice to the
 * calling screen. getItemViewType sorts rows into an empty placeholder, a footer and coupon rows.
 * getView inflates a layout per type and, for type 0 rows, fills in the product title, background,
 * coupon kind, description and expiry. Rows are greyed through the holder's overlay unless the
 * coupon's product id is in orderObtainCouponList, the coupon is the preselected one, or the
 * cross-product rule in setUsrImg applies. A click on an unexpired row that passes the same checks
 * reaches intentSelect, which posts an ObtainCouponEvent and, when setUseActivity was called,
 * returns the coupon to that activity and finishes it. The setters should run before the list is
 * shown, since getView and the click handler read their fields.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.FillOrderActivity;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.ObtainCoupon;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.UseInspectionVoucherActivity;
import com.syvonix.yanheng.somurgic.ui.orderdetail.event.ObtainCouponEvent;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.StringUtils;
import com.syvonix.yanheng.somurgic.utils.adaptetr.BaseListViewAdapter;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * description：使用优惠劵
 */

public class UseVoucherAdapter extends BaseListViewAdapter<ObtainCoupon> {
    /**
     * Product ids the current order accepts. A row whose product id is missing from it starts
     * greyed, and its click is ignored unless the coupon's id equals userYhId.
     * setOrderObtainCouponList replaces the reference without copying.
     */
    private ArrayList<Integer> orderObtainCouponList=new ArrayList<>();
    /**
     * Id of the coupon already chosen for the order, set through setYh_id. A value of -1 turns off
     * the match in setUsrImg, and the field stays 0 until set.
     */
    private int userYhId;
    /**
     * Both start empty. A non-empty mNoUse stops setUsrImg from marking the chosen coupon as
     * selected.
     */
    private String mCouponName = "", mNoUse = "";
    /**
     * Passed on unchanged as the loginInfo extra of the result intent.
     */
    private LoginInfo loginInfo;
    /**
     * Screen that receives the result. While it is null, intentSelect only posts the event and
     * leaves the screen open.
     */
    private UseInspectionVoucherActivity useActivity;

    public UseVoucherAdapter(Context context) {
        super(context);

    }
    private static final String TAG="UseVoucherAdapter";
    /**
     * FREE and NO_USE are both 0, so the first switch in getView inflates item_coupon_layout for
     * the same rows that the second switch binds as FREE. USE shares the value 1 with DISCOUNT.
     * EMETY marks the placeholder row.
     */
    private static final int FREE=0,DISCOUNT=1,AMOUNT=2,EMETY=3,NO_USE=0,USE=1;
    @Override
    public int getViewTypeCount() {
        LogUtils.e(TAG + ">>111>getViewTypeCount");
        return 3;
    }

    /**
     * Product of the current order. setUsrImg reads it for the rule that product 8 accepts product
     * 1 coupons and product 9 accepts product 3 coupons. It defaults to 1.
     */
    private int productid=1;

    @Override
    public int getCount() {
        LogUtils.e(TAG + ">getCount 2222>>"+(datas!=null? datas.size() : 0));
        // A null list reports one row so the EMETY placeholder can show. An empty list reports
        // zero rows.
        return datas!=null? datas.size() :1;
    }

    @Override
    public int getItemViewType(int position) {
        LogUtils.e(TAG + " 3333>getItemViewType");
        // Checked first, so the later getItem call never runs against a null or empty list.
        if(datas==null||datas.size()==0){
            return EMETY;
        }
        if (position == datas.size()) {
            return FOOT;
        }
        // Coupons with use_flag 0 get type 0. Every other coupon takes whatever type the base
        // adapter gives.
        if (getItem(position).getUse_flag() == 0) {
            return FREE;
        }

        return super.getItemViewType(position);
    }


    /**
     * View type for the position just past the last coupon. The row is bound through FootViewhold.
     */
    private static final int FOOT = 2;

    public void setProductid(int productid) {
        this.productid = productid;
    }

    public void setOrderObtainCouponList(ArrayList<Integer> orderObtainCouponList) {
        this.orderObtainCouponList = orderObtainCouponList;
    }

    public void setCouponName(String couponName) {
        mCouponName = couponName;
    }

    public void setCouponNoUse(String noUse) {
        this.mNoUse = noUse;
    }

    /**
     * Inflates a fresh layout on every call instead of reusing convertView. A second switch on the
     * same type then binds the row. Holders are stored as view tags so the bind step can fetch
     * them back.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LogUtils.e(TAG + ">getView");
        ObtainCoupon dataBean = getItem(position);
        ViewHolder viewHolder = null;
        UseViewHolder useViewHolder = null;

        int type = getItemViewType(position);
        switch (type) {
            case NO_USE:
                LogUtils.e(TAG + ">0");
                convertView = getLayoutInflater().inflate(R.layout.item_coupon_layout, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
                break;
            case USE:
                LogUtils.e(TAG + ">0");

                convertView = getLayoutInflater().inflate(R.layout.item_use_coupon_layout, parent, false);

                useViewHolder = new UseViewHolder(convertView);
                convertView.setTag(useViewHolder);
                break;
            case EMETY:
                LogUtils.e(TAG + ">3");

                convertView = getLayoutInflater().inflate(R.layout.item_null, parent, false);

                NullViewHolder nullViewHolder = new NullViewHolder(convertView);
                convertView.setTag(nullViewHolder);
                break;


        }

        switch (type) {
            case FREE:
                viewHolder = (ViewHolder) convertView.getTag();
                // Names that contain the family-pack marker have the trademark sign removed from
                // the title.
                if (dataBean.getProductName().contains("家庭装")) {
                    viewHolder.titleView.setText(dataBean.getProductName().replaceAll("™", ""));
                } else {
                    viewHolder.titleView.setText(dataBean.getProductName());
                }
                // Hidden by default. Only product ids 8 and 9 show it again, with a split heading.
                viewHolder.uptitleView.setVisibility(View.GONE);
                // A row starts greyed when its product id is empty or absent from the order's
                // list. Integer.valueOf needs a numeric id here. setUsrImg may lift the grey
                // later.
                if(!TextUtils.isEmpty(dataBean.getProductId())) {
                    if (!orderObtainCouponList.contains(Integer.valueOf(dataBean.getProductId()))) {
                        viewHolder.setClickState();
                    }
                }else {
                    viewHolder.setClickState();
                }
                // Background by product: 3 and 9 get red, 1 and 8 get blue, 10 gets its own
                // drawable, and any other id gets a default image. The free-coupon case below
                // replaces this background.
                if (StringUtils.isEquals(dataBean.getProductId(), "3")|| StringUtils.isEquals(dataBean.getProductId(), "9")) {
                    viewHolder.titltBg.setImageResource(R.drawable.bg_conpon_red);
                    if (StringUtils.isEquals(dataBean.getProductId(), "9")) {
                        String uptitle = dataBean.getProductName();
                        // Splits the name after its fourth character. A 10-character name gives a
                        // 4-character upper heading and a 6-character title. Names shorter than
                        // four characters make substring throw.
                        String updata = uptitle.substring(0, 4);
                        String title = uptitle.substring(4, uptitle.length());
                        viewHolder.uptitleView.setVisibility(View.VISIBLE);
                        viewHolder.uptitleView.setText(updata);
                        if (dataBean.getProductName().contains("家庭装")) {
                            viewHolder.titleView.setText(title.replaceAll("™", ""));
                        } else {
                            viewHolder.titleView.setText(title);
                        }
                    }
                } else if (StringUtils.isEquals(dataBean.getProductId(), "1")|| StringUtils.isEquals(dataBean.getProductId(), "8")) {
                    viewHolder.titltBg.setImageResource(R.drawable.bg_coupon_blue);
                    if (StringUtils.isEquals(dataBean.getProductId(), "8")) {
                        String uptitle = dataBean.getProductName();
                        String updata = uptitle.substring(0, 4);
                        String title = uptitle.substring(4, uptitle.length());
                        viewHolder.uptitleView.setVisibility(View.VISIBLE);
                        viewHolder.uptitleView.setText(updata);
                        if (dataBean.getProductName().contains("家庭装")) {
                            viewHolder.titleView.setText(title.replaceAll("™", ""));
                        } else {
                            viewHolder.titleView.setText(title);
                        }                    }
                } else if(StringUtils.isEquals(dataBean.getProductId(), "10")){
                    viewHolder.titltBg.setImageResource(R.drawable.zy_youhuijuan);
                }else{
                    viewHolder.titltBg.setImageResource(R.mipmap.icon_zhoubaian);
                }

                // The coupon kind decides the big number and its label. Kind 00 shows a fixed free
                // label with no currency sign, 01 shows the coupon value without the sign, and 02
                // shows the value with the sign.
                switch (getItem(position).getCouponType()) {
                    case "00":
                        setUsrImg(dataBean, viewHolder);
                        viewHolder.rmbFlag.setVisibility(View.VISIBLE);
                        dataBean.getPrice();
                        viewHolder.numView.setText("免费");
                        viewHolder.typeView.setText("免费券");
                        // Replaces the product background chosen above, so every free coupon
                        // shares one background.
                        viewHolder.titltBg.setImageResource(R.mipmap.free_background);
                        viewHolder.rmbFlag.setVisibility(View.GONE);
                        viewHolder.itemCouponTitle0.setText(dataBean.getCouponName());
                        try {
                            // Only a description of exactly two lines fills both info fields; any
                            // other line count leaves their text untouched. Failures here, such as
                            // a null description, are caught so the row still binds.
                            String[] jean = dataBean.getDesc().split("\n");
                            if (jean.length == 2) {
                                viewHolder.itemCouponInfo1.setText(jean[0]);
                                viewHolder.itemCouponInfo2.setText(jean[1]);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Runs even when the description step failed, so every coupon row gets
                            // its click handler and expiry text. The expiry loses its last seven
                            // characters, so a 19-character value shows its first 12. Values
                            // shorter than seven characters make substring throw.
                            setOnClickListener(dataBean, viewHolder, position);
                            viewHolder.itemCouponTime.setText("有效期至：" + dataBean.getExpiry_time().substring(0, dataBean.getExpiry_time().length() - 7));

                        }
                        break;
                    case "01":
                        setUsrImg(dataBean, viewHolder);
                        viewHolder.rmbFlag.setVisibility(View.GONE);
                        // The discount value is shown exactly as stored, with the currency sign
                        // hidden.
                        viewHolder.numView.setText(dataBean.getCouponValue());
                        viewHolder.typeView.setText("打折券");
                        viewHolder.itemCouponTitle0.setText(dataBean.getCouponName());
                        try {
                            String[] jean = dataBean.getDesc().split("\n");
                            if (jean.length == 2) {
                                viewHolder.itemCouponInfo1.setText(jean[0]);
                                viewHolder.itemCouponInfo2.setText(jean[1]);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            setOnClickListener(dataBean, viewHolder, position);
                            viewHolder.itemCouponTime.setText("有效期至：" + dataBean.getExpiry_time().substring(0, dataBean.getExpiry_time().length() - 7));
                        }

                        break;
                    case "02":
                        setUsrImg(dataBean, viewHolder);
                        viewHolder.rmbFlag.setVisibility(View.VISIBLE);
                        // The amount value is shown with the currency sign visible.
                        viewHolder.numView.setText(dataBean.getCouponValue());
                        viewHolder.typeView.setText("立减券");
                        viewHolder.itemCouponTitle0.setText(dataBean.getCouponName());
                        try {
                            String[] jean = dataBean.getDesc().split("\n");
                            if (jean.length == 2) {
                                viewHolder.itemCouponInfo1.setText(jean[0]);
                                viewHolder.itemCouponInfo2.setText(jean[1]);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            setOnClickListener(dataBean, viewHolder, position);
                            viewHolder.itemCouponTime.setText("有效期至：" + dataBean.getExpiry_time().substring(0, dataBean.getExpiry_time().length() - 7));
                        }
                        break;

                }
                break;

            case FOOT:
                // Attaches the footer's click listener each time the footer row is bound.
                FootViewhold holder3 = (FootViewhold) convertView.getTag();
                holder3.initView(convertView);
                break;
        }
        return convertView;
    }

    // 标记当前已选中的优惠券，并根据商品恢复可点击状态
    private void setUsrImg(ObtainCoupon dataBean, ViewHolder viewHolder) {

        // A value of -1 means no coupon is preselected. On a match the row gets the selected image
        // and loses its grey overlay, unless mNoUse is set.
        if (userYhId != -1) {
            LogUtils.e("userYhId>>" + userYhId + "dataBean.getId()>>" + dataBean.getId());
            if (userYhId == dataBean.getId()) {
                if (TextUtils.isEmpty(mNoUse)) {
                    viewHolder.itemCouponImg.setImageResource(R.drawable.yixuanze);
                    viewHolder.setClickStateTrue();
                }
            }
        }
        // An order for product 8 also accepts product 1 coupons, and product 9 accepts product 3.
        // This only changes how the row looks. Clicking still requires the product id to be in
        // orderObtainCouponList. A row with an empty product id stays greyed. parseInt throws if
        // the product id is not numeric.
        if (TextUtils.isEmpty(dataBean.getProductId())) {
            return;
        }
        if (this.productid == 8 && Integer.parseInt(dataBean.getProductId()) == 1) {
            viewHolder.setClickStateTrue();
        } else if (this.productid == 9 && Integer.parseInt(dataBean.getProductId()) == 3) {
            viewHolder.setClickStateTrue();
        }
    }

    /*
     * 点击未过期且可用的优惠券时选中
     * @param dataBean
     * @param viewHolder
     * @param position*/
    private void setOnClickListener(final ObtainCoupon dataBean, final ViewHolder viewHolder, final int position) {
        viewHolder.itemCouponLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Drops taps that FastClickUtils judges to come too quickly after the previous
                // one.
                if (!FastClickUtils.isNotFastClick()) {
                    return;
                }
                int pos = -1;
                // Only an isExpriry value of "0" allows selection. For "1" or any other value, pos
                // is not 0 and the tap does nothing.
                switch (getItem(position).getIsExpriry()) {
                    case "0":
                        pos = 0;
                        break;
                    case "1":
                        pos = 1;
                        break;
                }
                if (pos == 0) {
                    LogUtils.e("dataBean.getProductId()>>" + dataBean.getProductId() + "productid>>" + productid);
                    // An empty product id can't be checked against the order, so the user gets an
                    // error toast instead.
                    if (TextUtils.isEmpty(dataBean.getProductId())) {
                        Toast.makeText(getContext(), "优惠券类型错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Uses the same rule that greys rows in getView: the product must be in the
                    // order's list, or this must be the coupon already chosen.
                    if (orderObtainCouponList.contains(Integer.parseInt(dataBean.getProductId())) || UseVoucherAdapter.this.userYhId ==dataBean.getId()) {
                        intentSelect(dataBean, viewHolder);
                    }
                }
            }
        });
    }


    /**
     * Marks the row as selected and clears the stored coupon keys, then broadcasts the choice with
     * ObtainCouponEvent. With a use activity set, it also saves the id under "id" in preferences
     * and sends the coupon back as result 162 before finishing that activity.
     */
    public void intentSelect(ObtainCoupon dataBean, ViewHolder viewHolder) {
        viewHolder.itemCouponImg.setImageResource(R.drawable.yixuanze);
        // The previous selection's type, value and id are removed before the new choice is
        // broadcast, so listeners never see stale keys.
        App.getApp().getSharedPreferences().edit().remove("couponType").remove("couponValue").remove("yh_id").apply();
        EventBus.getDefault().post(new ObtainCouponEvent(dataBean));
        if (useActivity != null) {
            App.getApp().getSharedPreferences().edit().putInt("id", dataBean.getId()).apply();

            Intent intent = new Intent(getContext(), FillOrderActivity.class);
            intent.putExtra("id", dataBean.getId());
            // The title is HTML: the coupon name, then the value inside a big font tag whose color
            // depends on the kind, then a fixed suffix. For name A, value 5 and kind 02 it reads
            // A, then 5 in the 02 color, then the suffix. Kinds other than 00, 01 and 02 add no
            // title extra.
            switch (dataBean.getCouponType()) {
                case COUPON_TYPE_FREE:
                    intent.putExtra("title", dataBean.getCouponName() + "<font color='#09D3B8'><big>" + dataBean.getCouponValue() + "</big></font>优惠券");
                    break;
                case COUPON_TYPE_DISCOUNT:
                    intent.putExtra("title", dataBean.getCouponName() + "<font color='#2B93F8'><big>" + dataBean.getCouponValue() + "</big></font>优惠券");
                    break;
                case COUPON_TYPE_AMOUNT:
                    intent.putExtra("title", dataBean.getCouponName() + "<font color='#FF7070'><big>" + dataBean.getCouponValue() + "</big></font>优惠券");
                    break;
            }
            intent.putExtra("loginInfo", loginInfo);
            intent.putExtra("couponType", dataBean.getCouponType());
            intent.putExtra("couponValue", dataBean.getCouponValue());
            intent.putExtra("amount", dataBean.getAmount());
            intent.putExtra("userYhId", dataBean.getId());
            intent.putExtra("nouse", "");

            // The intent travels with result code 162, and finish closes the screen so the caller
            // receives it.
            useActivity.setResult(162, intent);
            useActivity.finish();
        }
    }

    /**
     * Coupon kind codes as returned by getCouponType. They match the string cases used in getView.
     */
    private static final String COUPON_TYPE_FREE = "00", COUPON_TYPE_DISCOUNT = "01", COUPON_TYPE_AMOUNT = "02";

    public void setLoginInfo(LoginInfo loginInfo) {

        this.loginInfo = loginInfo;
    }

    public void setUseActivity(UseInspectionVoucherActivity mUseActivity) {
        this.useActivity = mUseActivity;
    }

    /**
     * Sets the preselected coupon id, or -1 for none. Call it before the list is bound, since
     * setUsrImg and the click check both read it.
     */
    public void setYh_id(int userYhId) {
        this.userYhId = userYhId;
        Log.d(TAG, "onViewClicked: " + userYhId);
    }

    /**
     * Tag for the placeholder row. It holds only the item view.
     */
    public class NullViewHolder extends RecyclerView.ViewHolder {

        public NullViewHolder(View itemView) {
            super(itemView);
        }

        public void bindHolder() {
        }
    }

    /**
     * Looks up the views of item_use_coupon_layout for type-1 rows.
     */
    class UseViewHolder{
        AppCompatTextView itemCouponTitle0, itemCouponTitle1, itemCouponTitle2, itemCouponInfo1, itemCouponInfo2, itemCouponTime;
        AppCompatImageView itemCouponImgUse;
        RelativeLayout itemCouponLinearLayout;
        ImageView  titltBg;
        TextView titleView, numView, typeView;
        UseViewHolder(View itemView){
            initview(itemView);
        }
        private void initview(View itemView) {
            itemCouponTitle0 = itemView.findViewById(R.id.item_coupon_Title_0);
            itemCouponTitle1 = (AppCompatTextView) itemView.findViewById(R.id.item_coupon_Title_1);
            itemCouponTitle2 = (AppCompatTextView) itemView.findViewById(R.id.item_coupon_Title_2);
            itemCouponInfo1 = (AppCompatTextView) itemView.findViewById(R.id.item_coupon_info_1);
            itemCouponInfo2 = (AppCompatTextView) itemView.findViewById(R.id.item_coupon_info_2);
            itemCouponTime = (AppCompatTextView) itemView.findViewById(R.id.item_coupon_time);
            itemCouponImgUse=itemView.findViewById(R.id.item_coupon_imgUse);
            itemCouponLinearLayout = itemView.findViewById(R.id.item_coupon_LinearLayout);
            titltBg = itemView.findViewById(R.id.conpon_bg_type);
            titleView = (TextView) itemView.findViewById(R.id.conpon_title);
            numView = (TextView) itemView.findViewById(R.id.conpon_type_num);
            typeView = (TextView) itemView.findViewById(R.id.conpon_type_name);
        }
    }


    /**
     * Views of one coupon row in item_coupon_layout, plus the lv overlay that shows whether the
     * row can be chosen.
     */
    class ViewHolder {

        AppCompatTextView itemCouponTitle0, itemCouponTitle1, itemCouponTitle2, itemCouponInfo1, itemCouponInfo2, itemCouponImmediateUse, itemCouponTime;
        AppCompatImageView itemCouponImg;
        RelativeLayout itemCouponLinearLayout;
        ImageView  titltBg;
        TextView titleView, numView, typeView;
        TextView rmbFlag;
        LinearLayout lv;
        TextView uptitleView;

        ViewHolder(View itemView){
            initView(itemView);
        }
        private void initView(View view) {
            itemCouponTitle0 = (AppCompatTextView) view.findViewById(R.id.item_coupon_Title_0);
            itemCouponTitle1 = (AppCompatTextView) view.findViewById(R.id.item_coupon_Title_1);
            itemCouponTitle2 = (AppCompatTextView) view.findViewById(R.id.item_coupon_Title_2);
            itemCouponInfo1 = (AppCompatTextView) view.findViewById(R.id.item_coupon_info_1);
            itemCouponInfo2 = (AppCompatTextView) view.findViewById(R.id.item_coupon_info_2);
            rmbFlag=(TextView) view.findViewById(R.id.flag_rmb);
            itemCouponImg = (AppCompatImageView) view.findViewById(R.id.item_coupon_img);
            itemCouponImmediateUse =  (AppCompatTextView) view.findViewById(R.id.item_coupon_immediateUse);
            itemCouponTime = (AppCompatTextView) view.findViewById(R.id.item_coupon_time);
            itemCouponLinearLayout = (RelativeLayout)view.findViewById(R.id.item_coupon_LinearLayout);
            titltBg =(ImageView) view.findViewById(R.id.conpon_bg_type);
            titleView = (TextView) view.findViewById(R.id.conpon_title);
            numView = (TextView) view.findViewById(R.id.conpon_type_num);
            typeView = (TextView) view.findViewById(R.id.conpon_type_name);
            lv = (LinearLayout) view.findViewById(R.id.root_click_statue);
            uptitleView = (TextView) view.findViewById(R.id.conpon_title_update);
        }
        /**
         * Greys the row with a gray overlay at 40 percent opacity.
         */
        private void setClickState() {
            lv.setAlpha(0.4f);
            lv.setBackgroundColor(Color.GRAY);
        }


        /**
         * Makes the overlay fully transparent so the row looks selectable. The white background
         * can't be seen at alpha 0.
         */
        private void setClickStateTrue() {
            lv.setAlpha(0f);
            lv.setBackgroundColor(Color.WHITE);
        }
    }


 /**
  * Footer helper that finds the history link in the footer view and gives it a click listener.
  */
 public class FootViewhold {
     void initView(View view){
         TextView mMore = (TextView) view.findViewById(R.id.check_hostory);
         mMore.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {

             }
         });
     }

 }
}
