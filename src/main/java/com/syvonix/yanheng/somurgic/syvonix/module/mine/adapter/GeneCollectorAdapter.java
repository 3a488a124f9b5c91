/*
 * Builds each row of a list of bound sample records, showing a one-character badge, the name, the
 * sample code, the bind date, an optional product line and a coloured status label. getView
 * inflates item_mine_collector only when no recycled row is given, and stores a ButterKnife-bound
 * ViewHolder in that row's tag. On reuse it takes the holder back from the tag, so every field
 * must be set again for the new item. Item data comes from getItem of BaseListViewAdapter.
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

public class GeneCollectorAdapter extends BaseListViewAdapter<SampleList.DataBean.ListBean> {

    public GeneCollectorAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh row; otherwise the tag set at inflation time holds the
        // matching ViewHolder.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_mine_collector, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();
        final SampleList.DataBean.ListBean itemData = getItem(position);
        // The badge shows only the last character of the name; for a three-character name,
        // length() - 1 is 2, so the third character is shown. A null or empty name skips
        // substring, because on an empty string length() - 1 would be -1 and substring would
        // throw.
        if (itemData.getName() != null && itemData.getName().length() > 0) {
            holder.itemCollectorIcon.setText(itemData.getName().substring(itemData.getName()
                    .length() - 1));
            holder.itemCollectorName.setText(itemData.getName());
        } else {
            holder.itemCollectorIcon.setText(itemData.getName());
            holder.itemCollectorName.setText(itemData.getName());
        }
        // Visibility is reset first because a recycled row may have hidden this line for an
        // earlier item. Suite ids 101 and 102 share one product label, 103 gets another, and any
        // other id hides the line.
        holder.itemCollectorDefinition.setVisibility(View.VISIBLE);
        if (itemData.getProject_suite_id() == 102 || itemData.getProject_suite_id() == 101) {
            holder.itemCollectorDefinition.setText("商品名称：生命教练");
        } else if (itemData.getProject_suite_id() == 103) {
            holder.itemCollectorDefinition.setText("商品名称：生命图志");
        } else holder.itemCollectorDefinition.setVisibility(View.GONE);
        // Code and bind date are joined onto fixed prefixes as they are, so a null value appears
        // as the text "null".
        holder.itemCollectorCode.setText("编码：" + itemData.getSample_sn());
        holder.itemCollectorDate.setText("绑定日期：" + itemData.getBind_time());
        // States 1 to 4 map to: awaiting return, received or in DNA testing, awaiting review, and
        // report ready. Only state 4 uses a different colour. State 2 splits on express state: 4
        // gives the in-testing label, and any other value gives the received label. No other state
        // has a case, so the label keeps its previous text and colour.
        switch (itemData.getState()) {
            case 1:
                holder.itemCollectorResult.setText("待回寄");
                holder.itemCollectorResult.setTextColor(0xffffa70a);
                break;
            case 2:
                if (itemData.getExpress_state() == 4) {
                    holder.itemCollectorResult.setText("DNA检测中");
                    holder.itemCollectorResult.setTextColor(0xffffa70a);
                } else {
                    holder.itemCollectorResult.setText("回寄入库");
                    holder.itemCollectorResult.setTextColor(0xffffa70a);
                }
                break;
            case 3:
                holder.itemCollectorResult.setText("等待审核");
                holder.itemCollectorResult.setTextColor(0xffffa70a);
                break;
            case 4:
                holder.itemCollectorResult.setText("报告已出");
                holder.itemCollectorResult.setTextColor(0xff0e86ff);
                break;
        }
        return convertView;
    }

    /**
     * Its fields are set by ButterKnife.bind in the constructor. They stay attached to the row
     * view for as long as that view is recycled.
     */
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
        @BindView(R.id.item_collector_definition)
        AppCompatTextView itemCollectorDefinition;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
