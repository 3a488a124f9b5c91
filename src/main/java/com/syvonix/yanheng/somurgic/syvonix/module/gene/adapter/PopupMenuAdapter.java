/*
 * List adapter for a popup menu of sample entries, each shown with its full name and a
 * one-character badge taken from that name. Rows are recycled: a new row gets its views bound once
 * through a ViewHolder kept in the row's tag, and later calls reuse that holder. setPosition
 * records a selected index that getView does not read.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.gene.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.IsHaveSample;
import com.syvonix.yanheng.somurgic.utils.adaptetr.BaseListViewAdapter;

public class PopupMenuAdapter extends BaseListViewAdapter<IsHaveSample.DataBean.SampleListBean>
{
    /**
     * Written only by setPosition; nothing in this adapter reads it.
     */
    private int check;
    
    public PopupMenuAdapter(final Context context)
    {
        super(context);
    }
    
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        final ViewHolder holder;
        // A null convertView means the list has no row to recycle, so a row is inflated and its
        // holder is stored in the tag for later reuse.
        if(convertView == null)
        {
            convertView = getLayoutInflater().inflate(R.layout.item_menu, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }
        
        final IsHaveSample.DataBean.SampleListBean data = getItem(position);
        
        holder.fragmentGeneTitle.setText(data.getName());
        // The two named sample reports get their first character as the badge ("男性示例报告" gives
        // "男"); every other name gets its last character, so the name must be non-empty or the
        // subSequence start index becomes -1.
        if(TextUtils.equals(data.getName(), "男性示例报告") || TextUtils.equals(data.getName(), "女性示例报告"))
            holder.fragmentGeneMan.setText(data.getName().subSequence(0, 1));
        else
            holder.fragmentGeneMan.setText(data.getName().subSequence(data.getName().length() - 1, data.getName().length()));
        // The badge background is reset on every call, so a recycled row always shows the same
        // icon whatever it held before.
        holder.fragmentGeneMan.setBackgroundResource(R.drawable.icon_change_user);
        
        return convertView;
    }
    
    public void setPosition(final int position)
    {
        this.check = position;
    }
    
    static class ViewHolder
    {
        @BindView(R.id.fragment_gene_Title)
        AppCompatTextView fragmentGeneTitle;
        @BindView(R.id.fragment_gene_man)
        AppCompatTextView fragmentGeneMan;
        
        ViewHolder(final View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
