/*
 * Lists the member's past coupons. It requests the full coupon list for the member and product
 * type, decrypts the data field with DesUtil, parses it with Gson and keeps only coupons that are
 * expired or used. The kept coupons replace the adapter's contents and decide whether the
 * empty-state text shows. A non-200 status shows the server message, bad data clears the list with
 * a data error, and a network failure shows a network error and leaves the list as it was.
 */
package com.syvonix.yanheng.somurgic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.CouponList;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.ObtainCoupon;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter.HostoryCouponAdapter;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.utils.encrypt.DesUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 历史优惠券：已过期和已使用的优惠券
 */
public class HostoryCouponActivity extends CommenTitleActivity {

    private HostoryCouponAdapter adapter;
    private TextView noDataTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hostory_coupon;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("历史优惠券");
        ListView listView = findViewById(R.id.hostory_coupon_listview);
        noDataTv = findViewById(R.id.hostory_coupon_no);
        adapter = new HostoryCouponAdapter(this);
        listView.setAdapter(adapter);
        getCouponList();
    }

    private void getCouponList() {
        APIManager.getApiManagerInstance().getCouponList(new Observer<CouponList>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CouponList couponList) {
                // A non-200 status or missing data stops here with the server's message. The list
                // and the empty text stay untouched.
                if (couponList.getStatus() != 200 || couponList.getData() == null) {
                    Toast.makeText(HostoryCouponActivity.this, couponList.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // The data field is encrypted. DesUtil.decrypt with a fixed key yields the
                    // JSON array of coupons. Any failure here or during parsing goes to the catch
                    // below.
                    String decrypt = DesUtil.decrypt(couponList.getData(), "COUPON_DES_KEY_PLACEHOLDER");
                    List<ObtainCoupon> all = new Gson().fromJson(decrypt, new TypeToken<List<ObtainCoupon>>() {
                    }.getType());
                    List<ObtainCoupon> history = new ArrayList<>();
                    for (ObtainCoupon coupon : all) {
                        // A coupon is history if its expiry flag is the string "1" or its use_flag
                        // is 1. For example, an unexpired coupon with use_flag 1 is kept, and an
                        // unexpired coupon with use_flag 0 is dropped.
                        if ("1".equals(coupon.getIsExpriry()) || coupon.getUse_flag() == 1) {
                            history.add(coupon);
                        }
                    }
                    // Clearing first makes a reload replace earlier results instead of appending
                    // to them.
                    adapter.clear();
                    adapter.add(history);
                    // The no-data text shows only when no coupon passed the filter.
                    noDataTv.setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a decrypt or parse error the list is emptied and the no-data text shown,
                    // so old coupons do not stay on screen.
                    adapter.clear();
                    noDataTv.setVisibility(View.VISIBLE);
                    Toast.makeText(HostoryCouponActivity.this, "数据异常，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(HostoryCouponActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        }, CommonIntgerParameter.USER_MEMBER_ID, CommonIntgerParameter.USER_TYPE_PRODUCT_ID);
    }
}
