/*
 * Supplies the rows of the sample list shown in AuthorityDialog. Each row shows an avatar, a name,
 * a sample number and a checkbox. The rows read the same list objects the dialog changes when a
 * sample is tapped. Samples whose enable value is nonzero are covered by an overlay and reported
 * as disabled, so they cannot be picked.
 */
package com.syvonix.yanheng.somurgic.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.SelectMySampleList;
import com.syvonix.yanheng.somurgic.utils.view.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class AuthorityDialogAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Holds the adapter's own list, but its elements are the objects the dialog toggles, so a
     * checked state set there shows up here on the next redraw.
     */
    private List<SelectMySampleList.DataBean2> mySampleList = new ArrayList<>();

    public AuthorityDialogAdapter(Context context) {
        mContext = context;
    }

    /**
     * 提供给外部设置数据源
     */
    public void setData(List<SelectMySampleList.DataBean2> data) {
        // Appends without replacing, so callers call clear() first to avoid listing the same
        // samples twice.
        mySampleList.addAll(data);
    }

    /**
     * 清除当前数据源
     */
    public void clear() {
        mySampleList.clear();
    }

    @Override
    public int getCount() {
        return mySampleList.size();
    }

    @Override
    public Object getItem(int position) {
        return mySampleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable id from the data, so the position is used.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 这里使用ViewHolder来优化listview的效率
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, so views are inflated and
        // bound only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_authority, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The overlay is shown for samples whose enable value is nonzero, the same test isEnabled
        // uses to block clicks on them.
        if (mySampleList.get(position).getEnable() != 0) {
            holder.coveringLayout.setVisibility(View.VISIBLE);
        } else {
            holder.coveringLayout.setVisibility(View.GONE);
        }

        // Loads the sample's icon URL when one is present, otherwise a bundled default drawable;
        // both are cut to a circle by GlideCircleTransform.
        if (!TextUtils.isEmpty(mySampleList.get(position).getIcon())) {
            Glide.with(mContext).load(mySampleList.get(position).getIcon()).transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)}).into(holder.headImageView);
        } else {
            Glide.with(mContext).load(R.drawable.hui_nan).transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)}).into(holder.headImageView);
        }
        holder.nicknameTv.setText(mySampleList.get(position).getName());
        holder.numberTv.setText(mySampleList.get(position).getSample_sn());

        // The checkbox only mirrors the bean's checked flag; taps are handled by the list's item
        // click listener in AuthorityDialog.
        holder.checkBox.setChecked(mySampleList.get(position).isChecked());
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false stops the ListView from delivering clicks for this row, so a covered
        // sample can never become the checked one.
        if (mySampleList.get(position).getEnable() != 0) {
            return false;
        }
        return super.isEnabled(position);
    }

    /**
     * Caches the row's views; ButterKnife.bind fills the annotated fields through
     * AuthorityDialogAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.head_imageview_dialogauthority)
        AppCompatImageView headImageView;
        @BindView(R.id.name_textview_dialogauthority)
        AppCompatTextView nicknameTv;
        @BindView(R.id.samplenumber_textview_dialogauthority)
        AppCompatTextView numberTv;
        @BindView(R.id.check_checkbox_dialogauthority)
        CheckBox checkBox;
        @BindView(R.id.covering_linelayout_dialogauthority)
        LinearLayout coveringLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
