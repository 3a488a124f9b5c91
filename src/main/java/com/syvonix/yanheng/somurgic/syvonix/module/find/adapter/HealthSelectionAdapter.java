/*
 * Supplies ListView rows for LifeCoach message entries, each showing a background image, text,
 * time, a round icon and a name. getView either reuses a recycled row by reading its ViewHolder
 * from the view tag, or inflates item_find_health and binds a new holder. Tapping a row of type 1
 * opens the product info screen with the login info. Any other type opens a web view of the
 * entry's content url and title. setLoginInfo must be called before type 1 taps do anything.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.LifeCoach;
import com.syvonix.yanheng.somurgic.syvonix.module.find.FindWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.ProductInfoActivity;
import com.syvonix.yanheng.somurgic.utils.adaptetr.BaseListViewAdapter;
import com.syvonix.yanheng.somurgic.utils.view.GlideCircleTransform;

public class HealthSelectionAdapter extends BaseListViewAdapter<LifeCoach.DataBean.MessageBean> {
    /**
     * Passed to the product info screen; while it is null, type 1 taps do nothing.
     */
    private LoginInfo loginInfo;

    public HealthSelectionAdapter(Context context) {
        super(context);
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A new row stores its holder as the tag, so later recycled calls skip the ButterKnife
        // lookups.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_health, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final LifeCoach.DataBean.MessageBean messageBean = getItem(position);
        Glide.with(getContext()).load(messageBean.getBack_image()).into(holder.itemFindHealthBackImage);
        holder.itemFindHealthBackContent.setText(messageBean.getContent());
        holder.itemFindHealthBackTime.setText(messageBean.getTime());
        // GlideCircleTransform crops the icon to a circle.
        Glide.with(getContext())
                .load(messageBean.getIcon())
                .transform(new BitmapTransformation[]{new GlideCircleTransform(getContext())})
                .into(holder.itemFindHealthIcon);
        holder.itemFindHealthBackName.setText(messageBean.getName());
        // The listener is replaced on every bind, so it always refers to this position's message.
        holder.itemFindHealthBackLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messageBean.getType()==1){
                    if (loginInfo != null) {
                        Intent intent = new Intent(getContext(), ProductInfoActivity.class);
                        // The new-task flag lets startActivity work when getContext is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("loginInfo", loginInfo);
                        intent.putExtra("url", "https://web.example:8500/2017/app/html/service.html");
                        getContext().startActivity(intent);
                    }
                }else {
                    Intent intent = new Intent(getContext(), FindWebViewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("url", messageBean.getShow_content_url());
                    intent.putExtra("headText", messageBean.getTitle());
                    getContext().startActivity(intent);
                }

            }
        });
        return view;
    }

    /**
     * Fields are package-private so that HealthSelectionAdapter$ViewHolder_ViewBinding can assign
     * them when ButterKnife.bind runs.
     */
    public static class ViewHolder {
        @BindView(R.id.item_find_health_back_image)
        AppCompatImageView itemFindHealthBackImage;
        @BindView(R.id.item_find_health_LinearLayout)
        LinearLayoutCompat itemFindHealthBackLinearLayout;
        @BindView(R.id.item_find_health_back_content)
        AppCompatTextView itemFindHealthBackContent;
        @BindView(R.id.item_find_health_back_time)
        AppCompatTextView itemFindHealthBackTime;
        @BindView(R.id.item_find_health_icon)
        AppCompatImageView itemFindHealthIcon;
        @BindView(R.id.item_find_health_back_name)
        AppCompatTextView itemFindHealthBackName;
        public ViewHolder(View view) { ButterKnife.bind(this, view); }
    }
}
