package com.syvonix.yanheng.somurgic.ui.orderdetail;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.UseInspectionVoucherActivity;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;

import java.util.ArrayList;

/**
 * What the order screens (SKU sheet, confirm order, fill order) share: the coupon price rule, the
 * coupon choice and the agreement pages.
 */
public final class OrderHelper {

    /** Request code of the coupon choice; UseInspectionVoucherActivity answers 162 (a coupon) or 163 (none). */
    public static final int REQUEST_COUPON = 1;
    public static final int RESULT_COUPON = 162;
    public static final int RESULT_NO_COUPON = 163;

    /**
     * The discount of a coupon on total: "00" makes one piece (unitPrice) free, "01" is a discount
     * in tenths (value "8折" pays 80%), "02" takes value yuan off; never more than total.
     */
    public static int discount(String couponType, String couponValue, int unitPrice, int total) {
        int off = 0;
        if ("00".equals(couponType)) {
            off = unitPrice;
        } else if ("01".equals(couponType)) {
            off = total - (int) Math.round(total * Double.parseDouble(couponValue.replaceAll("[^0-9.]", "")) / 10);
        } else if ("02".equals(couponType)) {
            off = (int) Double.parseDouble(couponValue.replaceAll("[^0-9.]", ""));
        }
        return Math.max(0, Math.min(off, total));
    }

    /**
     * The coupon a screen holds for one product (id 0: none), changed by the coupon choice's answer.
     */
    public static class Coupon {
        public int id;
        public String type;
        public String value;

        public int discount(int unitPrice, int total) {
            return id == 0 ? 0 : OrderHelper.discount(type, value, unitPrice, total);
        }

        /**
         * Takes the coupon choice's answer from onActivityResult and names it in label; false when the
         * result is not the coupon choice's.
         */
        public boolean onResult(int requestCode, int resultCode, Intent data, TextView label) {
            if (requestCode != REQUEST_COUPON || data == null) {
                return false;
            }
            if (resultCode == RESULT_COUPON) {
                id = data.getIntExtra("userYhId", 0);
                type = data.getStringExtra("couponType");
                value = data.getStringExtra("couponValue");
                String title = data.getStringExtra("title");
                label.setText(TextUtils.isEmpty(title) ? "已选优惠券" : Html.fromHtml(title));
            } else if (resultCode == RESULT_NO_COUPON) {
                id = 0;
                label.setText("不使用优惠券");
            }
            return true;
        }

        /** Opens the member's coupons for the product. */
        public void choose(Activity activity, int productId) {
            ArrayList<Integer> productIds = new ArrayList<>();
            productIds.add(productId);
            chooseCoupon(activity, productIds, id == 0 ? -1 : id);
        }
    }

    /**
     * Opens the member's coupons for the products; the choice comes back to onActivityResult.
     */
    public static void chooseCoupon(Activity activity, ArrayList<Integer> productIds, int yhId) {
        Intent intent = new Intent(activity, UseInspectionVoucherActivity.class);
        intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
        intent.putExtra("productid", productIds.isEmpty() ? 0 : productIds.get(0));
        intent.putExtra("userYhId", yhId);
        intent.putIntegerArrayListExtra("orderObtainCouponList", productIds);
        activity.startActivityForResult(intent, REQUEST_COUPON);
    }

    /**
     * Opens the agreement or notice behind one of the order screens' links.
     */
    public static void showTips(Activity activity, View view) {
        String title;
        String url;
        int id = view.getId();
        if (id == R.id.tv_fuwu) {
            title = "服务协议";
            url = "file:///android_asset/negotiate.html";
        } else if (id == R.id.tv_yinsi) {
            title = "隐私声明";
            url = "file:///android_asset/privacyProtocol.html";
        } else if (id == R.id.tv_shuju) {
            title = "数据保护协议";
            url = "file:///android_asset/dataProtocol.html";
        } else if (id == R.id.tv_zhiqing) {
            title = "研究知情同意书";
            url = "file:///android_asset/studyProtocol.html";
        } else if (id == R.id.activity_fillOrder_user_agreement_ll_hpv) {
            title = "样本检测协议";
            url = "file:///android_asset/sampleProtocol.html";
        } else if (id == R.id.activity_fillOrder_seven_days_tv) {
            title = "七天无理由退换货说明";
            url = "file:///android_asset/agreement.html";
        } else if (id == R.id.activity_fillOrder_invoice) {
            title = "发票说明";
            url = "file:///android_asset/agreement.html";
        } else if (id == R.id.activity_fillOrder_user_agreement_ll) {
            title = "用户协议";
            url = "file:///android_asset/agreement.html";
        } else {
            return;
        }
        Intent intent = new Intent(activity, CommentWebviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
