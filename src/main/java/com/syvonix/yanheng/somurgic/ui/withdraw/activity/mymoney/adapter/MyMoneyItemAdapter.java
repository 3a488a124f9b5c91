/*
 * Hands a list of strings to BaseQuickAdapter, which creates one row from the given layout for
 * each item; convert leaves every row exactly as inflated.
 */
package com.syvonix.yanheng.somurgic.ui.withdraw.activity.mymoney.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class MyMoneyItemAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

    public MyMoneyItemAdapter(int layoutResId, ArrayList<String> arrayList) {
        super(layoutResId, arrayList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
