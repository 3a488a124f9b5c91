/*
 * Shows the user's sample collectors on the home page as RecyclerView cards. Each card has a
 * title, a sample number, a progress image and a product-type icon, and while the sample awaits
 * return it also offers actions to book a return or declare the sample already sent. setmList
 * replaces the whole list and redraws it. onBindViewHolder passes the position to
 * ItemViewHolder.bindViewHolder, which reads that item and sets the views from its state and
 * express state. The already-sent action goes through a confirmation CancelDialog and then the
 * myselfSend API call. On status 200 the card switches to the returned look without reloading the
 * list.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.HomePageBean;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.utils.IntentUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.view.CancelDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomePageCollectorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 采集器列表
     */
    private List<HomePageBean.SampleBean> sampleBeanList = new ArrayList<>();

    /**
     * Used for inflation, string resources, the dialog and the screen-opening intents.
     */
    private Context mContext;

    public HomePageCollectorAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list object itself and redraws every card. Passing null makes the next
     * getItemCount call throw.
     */
    public void setmList(List<HomePageBean.SampleBean> sampleBeanList) {
        this.sampleBeanList = sampleBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored and every holder is an
        // ItemViewHolder.
        RecyclerView.ViewHolder holder = null;
        holder = new ItemViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_home_page_collector, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder instances.
        HomePageCollectorAdapter.ItemViewHolder viewHolder = (HomePageCollectorAdapter.ItemViewHolder) holder;
        viewHolder.bindViewHolder(position);
    }

    @Override
    public int getItemCount() {
        return sampleBeanList.size();
    }

    /**
     * It is an inner class, not a static one, so it reads the adapter's sampleBeanList and
     * mContext directly.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView itemHomePageBindCollectorTitleTv;
        private AppCompatTextView itemHomePageBindCollectorNumberTv;
        private AppCompatTextView itemHomePageBindCollectorDNAtestTv;
        private AppCompatImageView itemHomePageBindCollectorProgessIv;
        private AppCompatImageView itemHomePageTypeIv;
        // 样本处理（如查看回寄状态，预约回寄，我已自行回寄）
        private LinearLayout sample_dispose_ll;
        private AppCompatTextView sample_dispose_tv, already_send;

        public ItemViewHolder(final View view) {
            super(view);
            itemHomePageBindCollectorTitleTv = (AppCompatTextView) view.findViewById(R.id.item_home_page_bind_collector_title_tv);
            itemHomePageBindCollectorNumberTv = (AppCompatTextView) view.findViewById(R.id.item_home_page_bind_collector_number_tv);
            itemHomePageBindCollectorDNAtestTv = (AppCompatTextView) view.findViewById(R.id.textview_item_home_page_collector_DNAtest);
            itemHomePageBindCollectorProgessIv = (AppCompatImageView) view.findViewById(R.id.item_home_page_bind_collector_progess_iv);
            sample_dispose_ll = (LinearLayout) view.findViewById(R.id.sample_dispose_ll);
            sample_dispose_tv = (AppCompatTextView) view.findViewById(R.id.sample_dispose_tv);
            already_send = (AppCompatTextView) view.findViewById(R.id.already_send);
            // The underline flag is added to the existing paint flags.
            already_send.getPaint().setFlags(already_send.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);//下划线
            itemHomePageTypeIv = (AppCompatImageView) view.findViewById(R.id.item_home_page_type);

        }

        public void bindViewHolder(final int position) {

            // The title and number come from format strings with the item's name and sample number
            // put into them.
            itemHomePageBindCollectorTitleTv.setText(String.format(mContext.getResources().getString(R.string.item_collector_progress_title), sampleBeanList.get(position).getName()));
            itemHomePageBindCollectorNumberTv.setText(String.format(mContext.getResources().getString(R.string.item_collector_progress_number), sampleBeanList.get(position).getSample_sn()));
            // The DNA text and the already-sent link are reset on every bind, because a holder
            // reused from a card in another state may have changed them.
            itemHomePageBindCollectorDNAtestTv.setText("DNA检测");
            already_send.setVisibility(View.GONE);
            // In state 1, an express state below 2 (for example 0 or 1) offers both booking and
            // the already-sent link. An express state of 2 or more is shown as already returned.
            if (sampleBeanList.get(position).getState() == 1) {//待回寄
                if (sampleBeanList.get(position).getExpress_state() < 2) {
                    sample_dispose_tv.setText(mContext.getResources().getString(R.string.subscribe_return));
                    sample_dispose_ll.setVisibility(View.VISIBLE);
                    //预约回寄
                    sample_dispose_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ZhugeUtils.count("首页-预约回寄");
                            IntentUtils.toSubscribeReturnActivity(mContext, sampleBeanList.get(position).getSample_sn());
                        }
                    });
                    already_send.setVisibility(View.VISIBLE);
                    already_send.setOnClickListener(new View.OnClickListener() {//我已自行回寄
                        @Override
                        public void onClick(View v) {
                            ZhugeUtils.count("首页-我已自行回寄");
                            showSendAlreadyDialog(position, sampleBeanList.get(position).getSample_sn());
                        }
                    });
                    itemHomePageBindCollectorProgessIv.setImageResource(R.drawable.progress1_2);
                } else setStatusAlreadySend(position);
            } else if (sampleBeanList.get(position).getState() == 2) {
                sample_dispose_ll.setVisibility(View.GONE);
                if (sampleBeanList.get(position).getExpress_state() == 4) {
                    itemHomePageBindCollectorProgessIv.setImageResource(R.drawable.progress3);
                    itemHomePageBindCollectorDNAtestTv.setText("DNA检测中...");
                } else itemHomePageBindCollectorProgessIv.setImageResource(R.drawable.progress2);
            } else if (sampleBeanList.get(position).getState() == 3) {
                sample_dispose_ll.setVisibility(View.GONE);
                itemHomePageBindCollectorProgessIv.setImageResource(R.drawable.progress3_4);
            } else if (sampleBeanList.get(position).getState() == 4) {
                sample_dispose_ll.setVisibility(View.GONE);
                itemHomePageBindCollectorProgessIv.setImageResource(R.drawable.progress4);
            }
            // The icon is made visible again before the checks, since a reused holder may have
            // hidden it.
            itemHomePageTypeIv.setVisibility(View.VISIBLE);
            // project_suite_id is cast to Double and compared after unboxing. A null id hides the
            // icon, 103 picks type image 2, 101 or 102 picks type image 1, and any other id leaves
            // the icon visible with its previous image.
            if (sampleBeanList.get(position).getProject_suite_id() == null)
                itemHomePageTypeIv.setVisibility(View.GONE);
            else {
                if (((Double) sampleBeanList.get(position).getProject_suite_id()) == 103)
                    itemHomePageTypeIv.setImageResource(R.drawable.icon_home_page_bind_collector_type_2);
                else if (((Double) sampleBeanList.get(position).getProject_suite_id()) == 101 ||
                        ((Double) sampleBeanList.get(position).getProject_suite_id()) == 102)
                    itemHomePageTypeIv.setImageResource(R.drawable.icon_home_page_bind_collector_type_1);
            }
        }

        //已回寄状态下
        private void setStatusAlreadySend(final int position) {
            // Shared by binding (state 1 with express state of 2 or more) and by a successful
            // myselfSend. It replaces the booking listener with one that opens the success screen,
            // passing an empty string and the sample number.
            sample_dispose_ll.setVisibility(View.VISIBLE);
            sample_dispose_tv.setText(mContext.getResources().getString(R.string.check_return_state));
            sample_dispose_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZhugeUtils.count("首页-查看回寄状态");
                    IntentUtils.toSubscribeSuccessActivity(mContext, "", sampleBeanList.get(position).getSample_sn());
                }
            });
            itemHomePageBindCollectorProgessIv.setImageResource(R.drawable.progress2);
            already_send.setVisibility(View.GONE);
        }

        //确认我已自行回寄
        private void showSendAlreadyDialog(final int position, final String sampleSN) {
            // The confirm button is the left one and it triggers myselfSend. The right button gets
            // only its text here.
            CancelDialog hintDialog = new CancelDialog(mContext);
            hintDialog.setTitleText("确认回寄");
            hintDialog.setContentText("请确认您已通过其他方式回寄了样本～");
            hintDialog.setLeftBtnText("是的");
            hintDialog.setLeftBtnClickListener(new CancelDialog.onLeftBtnClcikListener() {
                @Override
                public void onLeftBtnClcik() {
                    myselfSend(position, sampleSN);
                }
            });
            hintDialog.setRightBtnText("还没有");
            hintDialog.show();
        }

        /**
         * 我已自行回寄
         */
        private void myselfSend(final int position, final String sampleSN) {
            // The observer reacts only in onNext, and only to status 200, so a failed request or
            // any other status leaves the card unchanged. A success changes just this holder's
            // views and not sampleBeanList, so a later rebind rebuilds the card from the unchanged
            // item data. The call passes the sample number and
            // CommonIntgerParameter.USER_MEMBER_ID along with the observer.
            APIManager.getApiManagerInstance().myselfSend(new Observer<BaseBean<Object>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseBean<Object> baseBean) {
                    if (baseBean.getStatus() == 200) {
                        setStatusAlreadySend(position);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            }, sampleSN, CommonIntgerParameter.USER_MEMBER_ID);
        }
    }
}
