/*
 * Binds each sample record into a row showing its name, product, sample code and a checkbox; the
 * box's state comes from the item's isCheck on every bind.
 */
package com.syvonix.yanheng.somurgic.utils.adaptetr;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.SubscribeBean;

import java.util.List;

/**
 * 可勾选的样本列表（预约回寄、兑换升级包时选样本）：受检人、产品、样本编码和勾选框。
 */
public class SubscribeSelectAdapter extends BaseQuickAdapter<SubscribeBean.SamplesBean, BaseViewHolder> {

    /**
     * layoutResId must contain the four view ids used in convert, or binding fails on the missing
     * views.
     */
    public SubscribeSelectAdapter(int layoutResId, @Nullable List<SubscribeBean.SamplesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeBean.SamplesBean item) {
        helper.setText(R.id.item_select_sample_name, item.getName());
        helper.setText(R.id.item_select_sample_product, item.getProduct_name());
        // The code is prefixed with a fixed label, so an empty sample_sn still shows the label
        // alone.
        helper.setText(R.id.item_select_sample_sn, "样本编码：" + item.getSample_sn());
        CheckBox checkBox = helper.getView(R.id.item_select_sample_cb);
        // Set on every bind because rows are reused; without it a reused row would show the
        // previous item's tick. Nothing here writes the box's state back to the item.
        checkBox.setChecked(item.isCheck());
    }
}
