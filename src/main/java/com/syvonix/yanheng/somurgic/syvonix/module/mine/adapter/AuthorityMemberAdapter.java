/*
 * Fills a list of authority members, one row per DataBean, with a round avatar, share name, name
 * and sample number, and reports taps on a row's cancel text to a registered listener. setData
 * appends, so replacing the contents means calling clear() first. getView reuses rows through a
 * ButterKnife-bound ViewHolder kept in the row's tag, and it rebinds every field on each call.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.AuthorityMemberList;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.view.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class AuthorityMemberAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * The adapter owns this list and it starts empty, so getCount() is 0 until setData runs.
     */
    private List<AuthorityMemberList.DataBean> mAuthorityMemberList = new ArrayList<>();

    private onItemDeleteListener mOnItemDeleteListener;

    public AuthorityMemberAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends rather than replaces: passing two items when three are held gives five.
     */
    public void setData(List<AuthorityMemberList.DataBean> datas) {
        mAuthorityMemberList.addAll(datas);
    }

    public void clear() {
        mAuthorityMemberList.clear();
    }

    @Override
    public int getCount() {
        return mAuthorityMemberList.size();
    }

    @Override
    public Object getItem(int i) {
        return mAuthorityMemberList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes when an earlier item is removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_my_authority_member, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Both branches load an image, so a reused row never keeps the previous member's avatar;
        // an empty or null icon URL falls back to the local hui_nan drawable, and both images are
        // cropped by GlideCircleTransform.
        if (!TextUtils.isEmpty(mAuthorityMemberList.get(i).getIcon())) {
            Glide.with(mContext).load(mAuthorityMemberList.get(i).getIcon()).transform(new GlideCircleTransform(mContext)).into(holder.headImageView);
        } else {
            Glide.with(mContext).load(R.drawable.hui_nan).transform(new GlideCircleTransform(mContext)).into(holder.headImageView);
        }
        holder.nicknameTv.setText(mAuthorityMemberList.get(i).getShare_name());
        // A null or empty name, and likewise a null or empty sample number, is shown as 无 instead
        // of a blank cell.
        holder.nameTv.setText(TextUtils.isEmpty(mAuthorityMemberList.get(i).getName()) ? "无" : mAuthorityMemberList.get(i).getName());
        holder.numberTv.setText(TextUtils.isEmpty(mAuthorityMemberList.get(i).getSample_sn()) ? "无" : mAuthorityMemberList.get(i).getSample_sn());

        // The listener is set again on every bind, so a reused row's cancel text reports this
        // row's position i and not the one it was first created for.
        holder.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click goes on only when FastClickUtils.isNotFastClick() returns true;
                // setOnItemDeleteClickListener must have been called before the first click, since
                // the listener is used directly.
                if (!FastClickUtils.isNotFastClick()) return;
                mOnItemDeleteListener.onDeleteClick(i);
            }
        });
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.head_imageview_itemmyauthoritymember)
        AppCompatImageView headImageView;

        @BindView(R.id.name_textview_itemmyauthoritymember)
        AppCompatTextView nicknameTv; //昵称
        @BindView(R.id.samplename_textview_itemmyauthoritymember)
        AppCompatTextView nameTv; //姓名
        @BindView(R.id.number_textview_itemmyauthoritymember)
        AppCompatTextView numberTv;//编号
        @BindView(R.id.cancel_textview_itemmyauthoritymember)
        AppCompatTextView cancelTv;//删除权限

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemDeleteClickListener(onItemDeleteListener listener){
        this.mOnItemDeleteListener = listener;
    }

    public interface onItemDeleteListener{
        void onDeleteClick(int i);
    }
}
