/*
 * Fills one row of a person list for sample binding from a BindCollectorPersonBean. The
 * BaseQuickAdapter base calls convert for each row it shows, passing the row's holder and its
 * item. convert sets the sex icon, loads the avatar with Glide, and writes the name, relationship,
 * birthday and nation texts. It also copies the item's checked flag into the row's CheckBox.
 */
package com.syvonix.yanheng.somurgic.ui.bindcontroller.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.bean.BindCollectorPersonBean;

import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;

public class BindCollectorAdapter extends BaseQuickAdapter<BindCollectorPersonBean, BaseViewHolder> {

    public BindCollectorAdapter ( int layoutResId, @Nullable List<BindCollectorPersonBean> data ) {
        super (layoutResId, data);
    }

    @Override
    protected void convert ( BaseViewHolder helper, BindCollectorPersonBean item ) {
        ImageView headIv = helper.getView (R.id.bind_collector_head_iv);
        ImageView sexIv = helper.getView (R.id.bind_collector_head_sex);
        TextView ancestralTv = helper.getView (R.id.bind_collector_ancestral_tv);
        CheckBox selectCheckBox = helper.getView (R.id.bind_collector_select_person);
        // Sex 1 shows the male icon, and every other value, including 0, shows the female icon.
        if (item.getSex () == 1) {
            sexIv.setImageResource (R.drawable.bind_collector_man);
        } else {
            sexIv.setImageResource (R.drawable.bind_collector_woman);
        }
        Glide.with (mContext).load (item.getIcon ()).into (headIv);
        helper.setText (R.id.bind_collector_name_tv, item.getName ());
        helper.setText (R.id.bind_collector_relation_tv, item.getRelationship_zh ());
        helper.setText (R.id.bind_collector_birth_tv, "生日：" + item.getBirthday ());
        // Rows are reused, so visibility is set in both branches. Otherwise a row that once hid
        // the nation line could stay hidden for a person who has a nation.
        if (TextUtil.isEmpty (item.getNation ())) {
            ancestralTv.setVisibility (View.GONE);
        } else {
            ancestralTv.setVisibility (View.VISIBLE);
            ancestralTv.setText ("民族：" + item.getNation ());
        }
        selectCheckBox.setChecked (item.isChecked ());
    }
}
