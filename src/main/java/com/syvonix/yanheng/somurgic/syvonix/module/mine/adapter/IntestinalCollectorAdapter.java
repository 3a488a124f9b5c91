/*
 * Shows SampleList.DataBean.ListBean items as rows with an initial-style icon, the name, the
 * sample code, the bind time and a state label. Rows are recycled through the holder kept in the
 * view tag. States 1 to 3 share one text color and state 4 uses another.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.SampleList;
import com.syvonix.yanheng.somurgic.utils.adaptetr.BaseListViewAdapter;

public class IntestinalCollectorAdapter extends BaseListViewAdapter<SampleList.DataBean.ListBean> {
    public IntestinalCollectorAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is passed in. A reused row keeps its old
        // texts until the lines below overwrite them.
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.item_mine_collector, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The icon shows the last character of the name, e.g. "abc" gives "c". An empty or null
        // name leaves the icon empty.
        String name = getItem(position).getName();
        holder.itemCollectorIcon.setText(name == null || name.isEmpty() ? "" : name.substring(name.length() - 1));
        // getItem is called again for each field and returns the item at the same position, the
        // one read for the icon.
        holder.itemCollectorName.setText(getItem(position).getName());
        holder.itemCollectorCode.setText(getItem(position).getSample_sn());
        holder.itemCollectorDate.setText(getItem(position).getBind_time());

        // 1 待回寄  2 回寄入库  3正在检测   4 报告已出
        switch (getItem(position).getState()) {
            case 1:
                holder.itemCollectorResult.setText("待回寄");
                // Colors are ARGB ints with the alpha byte ff, so they are fully opaque. The same
                // value is used for states 1, 2 and 3.
                holder.itemCollectorResult.setTextColor(0xffffa70a);
                break;
            case 2:
                holder.itemCollectorResult.setText("回寄入库");
                holder.itemCollectorResult.setTextColor(0xffffa70a);
                break;
            case 3:
                holder.itemCollectorResult.setText("正在检测");
                holder.itemCollectorResult.setTextColor(0xffffa70a);
                break;
            case 4:
                holder.itemCollectorResult.setText("报告已出");
                // Only state 4 uses this second color, so a finished report stands apart from the
                // pending states.
                holder.itemCollectorResult.setTextColor(0xff0e86ff);
                break;
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.item_collector_RelativeLayout)
        RelativeLayout itemRelativeLayout;
        @BindView(R.id.item_collector_icon)
        AppCompatTextView itemCollectorIcon;
        @BindView(R.id.item_collector_name)
        AppCompatTextView itemCollectorName;
        @BindView(R.id.item_collector_code)
        AppCompatTextView itemCollectorCode;
        @BindView(R.id.item_collector_date)
        AppCompatTextView itemCollectorDate;
        @BindView(R.id.item_collector_result)
        AppCompatTextView itemCollectorResult;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
