/*
 * Shows a list of LifeCoach.DataBean.LifeCocahBean records as RecyclerView rows, each with name,
 * education, remark and content text plus a rounded icon loaded by Glide. The host supplies the
 * list, the login info and the isShowButton flag through setters, and the inner ItemViewHolder
 * reads all three both when binding and when a click arrives. Tapping a row may record an
 * analytics event, then posts an EventBus message and opens LifeCoachWebViewActivity with that
 * row's URLs and id. Tapping the selector calls the check API and, on status 200, toggles the
 * bean's checked flag and relabels the button.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.CancelLifeCoach;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.CheckLifeCoach;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.LifeCoach;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.find.LifeCoachWebViewActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.utils.view.GlideRoundTransform;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LifeCoachAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Starts empty so getItemCount returns 0 until setLifeCocahBeanList is first called.
     */
    private List<LifeCoach.DataBean.LifeCocahBean> lifeCocahBeanList = new ArrayList<>();

    /**
     * Held for the adapter's whole life and used for Glide, toasts, analytics events and
     * startActivity.
     */
    private Context mContext;

    public LifeCoachAdapter(Context context){
        this.mContext = context;
    }

    /**
     * Stays null until setLoginInfo is called; it is forwarded as the loginInfo extra either way.
     */
    private LoginInfo loginInfo;

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    /**
     * 0, the default, hides the selector in every row, and any other value shows it; it is also
     * forwarded as an intent extra.
     */
    private int isShowButton;

    /**
     * Does not notify the adapter, so rows already bound keep their old visibility until they are
     * bound again.
     */
    public void setIsShowButton(int isShowButton) {
        this.isShowButton = isShowButton;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes made through that
     * reference show up on the next bind; passing null makes getItemCount throw.
     */
    public void setLifeCocahBeanList(List<LifeCoach.DataBean.LifeCocahBean> lifeCocahBeanList) {
        this.lifeCocahBeanList = lifeCocahBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type, so viewType is ignored; the row is inflated without attaching
        // it, since RecyclerView attaches it itself.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_life_coach,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder)holder).bindHolder(position);
    }

    @Override
    public int getItemCount() {
        return lifeCocahBeanList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{

        private RelativeLayout itemLifeCoachAllRl;
        private TextView itemLifeCoachNameTv,itemLifeCoachProfessorTv,itemLifeCoachDescriptionTv,itemLifeCoachFlowerTv,itemLifeCoachSelectorTv;
        private ImageView itemlifeCoachIconIv;

        public ItemViewHolder(View view) {
            super(view);
            itemLifeCoachAllRl = view.findViewById(R.id.item_life_coach_all_rl);
            itemLifeCoachNameTv = view.findViewById(R.id.item_life_coach_name_tv);
            itemLifeCoachProfessorTv = view.findViewById(R.id.item_life_coach_professor_tv);
            itemLifeCoachDescriptionTv = view.findViewById(R.id.item_life_coach_description_tv);
            itemLifeCoachFlowerTv = view.findViewById(R.id.item_life_coach_flower_tv);
            itemLifeCoachSelectorTv = view.findViewById(R.id.item_life_coach_selecter_tv);
            itemlifeCoachIconIv = view.findViewById(R.id.item_life_coach_icon_iv);
        }

        /**
         * The final position is captured by both click listeners and read again at click time.
         * It indexes whatever list is set at that moment.
         */
        public void bindHolder(final int position){
            itemLifeCoachNameTv.setText(lifeCocahBeanList.get(position).getName());
            itemLifeCoachProfessorTv.setText(lifeCocahBeanList.get(position).getEducation_back());
            itemLifeCoachDescriptionTv.setText(lifeCocahBeanList.get(position).getRemark());
            itemLifeCoachFlowerTv.setText(lifeCocahBeanList.get(position).getContent());
            if(isShowButton == 0){
                // INVISIBLE rather than GONE keeps the button's space, so the row layout is the
                // same in both modes.
                itemLifeCoachSelectorTv.setVisibility(View.INVISIBLE);
            } else {
                itemLifeCoachSelectorTv.setVisibility(View.VISIBLE);
            }
            // def_head serves as both placeholder and error image, so the default head shows while
            // loading and when the icon fails.
            Glide.with(mContext)
                    .load(lifeCocahBeanList.get(position).getIcon())
                    .placeholder(R.drawable.def_head).error(R.drawable.def_head).transform(new GlideRoundTransform(mContext))
                    .into(itemlifeCoachIconIv);

            // Both listeners are replaced on every bind, so a recycled holder acts for the
            // position it was last bound to.
            itemLifeCoachAllRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!FastClickUtils.isNotFastClick())
                        return;
                    // Four fixed names each record their own analytics event; any other name
                    // records none, and the row still opens.
                    if("李明".equals(lifeCocahBeanList.get(position).getName())){
                        UmengEventUtils.home_chenchen(mContext);
                    } else if("王芳".equals(lifeCocahBeanList.get(position).getName())){
                        UmengEventUtils.home_jinchunyan(mContext);
                    } else if("赵静".equals(lifeCocahBeanList.get(position).getName())){
                        UmengEventUtils.home_wumei(mContext);
                    } else if("刘洋".equals(lifeCocahBeanList.get(position).getName())){
                        UmengEventUtils.home_zhangdanni(mContext);
                    }

                    // Posted with type 9003 and an empty payload before the activity starts.
                    EventBus.getDefault().post(new EventBusTypeObject<>(9003, ""));
                    Intent intent = new Intent(mContext, LifeCoachWebViewActivity.class);
                    intent.putExtra("loginInfo",loginInfo);
                    intent.putExtra("isShowButton",isShowButton);
                    intent.putExtra("share_url",lifeCocahBeanList.get(position).getShare_url());
                    intent.putExtra("lc_id",lifeCocahBeanList.get(position).getLc_id());
                    intent.putExtra("url",lifeCocahBeanList.get(position).getShow_msg_url());
                    mContext.startActivity(intent);
                }
            });

            // Only the exact string "1" counts as checked; null or any other value shows the blue
            // unselected label.
            if(TextUtils.equals(lifeCocahBeanList.get(position).getChecked(),"1")){
                itemLifeCoachSelectorTv.setText("已选择");
                itemLifeCoachSelectorTv.setBackgroundResource(R.drawable.shape_gray_bg);
            } else {
                itemLifeCoachSelectorTv.setText("选为我的LifeCoach");
                itemLifeCoachSelectorTv.setBackgroundResource(R.drawable.shape_blue_bg);
            }

            itemLifeCoachSelectorTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!FastClickUtils.isNotFastClick())
                        return;
                        // The choice is made from the label text, not the bean, so the analytics
                        // event fires only while the label shows the unselected text.
                        if("选为我的LifeCoach".equals(itemLifeCoachSelectorTv.getText().toString())){
                            UmengEventUtils.home_selectmylifecoach(mContext);
                        }
                    selectLifeCoach(position);
                }
            });
        }


        /**
         * Only status 200 changes state. It flips the tapped item's checked flag and, if this
         * holder still shows that item, updates its label directly, without notifying the adapter. Other statuses show a toast, and
         * errors leave everything unchanged.
         */
        private void selectLifeCoach(final int position){
            // The bean is captured before the request so that the response toggles this same
            // object even if the list is replaced or reordered meanwhile.
            final LifeCoach.DataBean.LifeCocahBean bean = lifeCocahBeanList.get(position);
            // Sends the fixed USER_MEMBER_ID and this bean's lc_id; onSubscribe ignores the
            // Disposable.
            APIManager.getApiManagerInstance().checkLifeCoach(new Observer<CheckLifeCoach>() {

                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull CheckLifeCoach value) {
                    if(value.getStatus() == 200){
                        // Toggles rather than sets: "1" becomes "0", and "0", null or anything
                        // else becomes "1".
                        bean.setChecked(TextUtils.equals(bean.getChecked(),"1") ? "0" : "1");
                        int current = getAdapterPosition();
                        // The bean is already toggled at this point; the label is touched only if
                        // this holder is still bound to that bean, because a recycled holder may
                        // now show another item.
                        if(current == RecyclerView.NO_POSITION || current >= lifeCocahBeanList.size()
                                || lifeCocahBeanList.get(current) != bean){
                            return;
                        }
                        if(TextUtils.equals(bean.getChecked(),"1")){
                            itemLifeCoachSelectorTv.setText("已选择");
                            itemLifeCoachSelectorTv.setBackgroundResource(R.drawable.shape_gray_bg);
                        } else {
                            itemLifeCoachSelectorTv.setText("选为我的LifeCoach");
                            itemLifeCoachSelectorTv.setBackgroundResource(R.drawable.shape_blue_bg);
                        }
                    } else {
                        Toast.makeText(mContext,"订阅失败",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // Logged at debug level only, with no toast shown to the user.
                    android.util.Log.d(TAG, "onError: ----->" + e.toString());
                }

                @Override
                public void onComplete() {

                }
            }, CommonIntgerParameter.USER_MEMBER_ID, bean.getLc_id());
        }

        /**
         * Sends USER_MEMBER_ID, the item's lc_id and a trailing 0; on status 200 it resets only
         * this holder's label to the blue style and leaves the bean's checked flag as it is.
         */
        private void cancelLifeCoach(int position){
            APIManager.getApiManagerInstance().cancelLifeCoach(new Observer<CancelLifeCoach>() {

                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull CancelLifeCoach value) {
                    if(value.getStatus() == 200){
                        Toast.makeText(mContext,"取消成功",Toast.LENGTH_SHORT).show();

                        itemLifeCoachSelectorTv.setText("选为我的LifeCoach");
                        itemLifeCoachSelectorTv.setBackgroundResource(R.drawable.shape_blue_bg);
                    } else {
                        Toast.makeText(mContext,"取消失败",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    android.util.Log.d(TAG, "onError: ----->" + e.toString());
                }

                @Override
                public void onComplete() {

                }
            }, CommonIntgerParameter.USER_MEMBER_ID, lifeCocahBeanList.get(position).getLc_id(),0);
        }

    }

    /**
     * Tag for the Log.d calls in both onError handlers.
     */
    private static final String TAG = "LifeCoachAdapter";
}
