/*
 * Lists a user's red packets in a RecyclerView. Position 0 is a fixed header slot, followed by one
 * row per packet and then one trailing slot. The trailing slot shows a loading footer or a blank
 * view, depending on whether the last page was reached, or it becomes a single empty-state slot
 * when no packets are loaded. Callers feed pages through addDatas and setLastPage, and each row
 * can open the packet's detail screen by deck id or start a share. A share loads the picture on a
 * worker thread, stores the share fields on the adapter and signals a Handler, which shows a
 * dialog whose two buttons send the stored content to a WeChat chat or to moments.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.packet.PacketListResponse;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.RedPacketListDetailActivity;
import com.syvonix.yanheng.somurgic.utils.BitmapUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialog;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialogClick;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RedPacketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes; TYPE_HEADER is also compared directly against the adapter position, so its
     * value 0 must stay equal to the header's position.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_NULLVIEW = 3;
    public static final int TYPE_NO_REDPACKET = 4;
    private String TAG = "RedPacketAdapter";
    private View mHeaderView;
    private Context mContext;
    private List<PacketListResponse.DataBean.ListBean> list = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private boolean isLastPage = false;
    private SharedDialog mSharedDialog;
    private int position;
    /**
     * Written by the share worker thread before it signals the handler, and read later by the
     * dialog callbacks; each share overwrites the previous values.
     */
    private String shareUrl, shareTitle, shareDesc;
    private Bitmap bitmap;
    private IWXAPI api;

    public RedPacketAdapter(Context context) {
        this.mContext = context;
        // WeChat API handle taken from the application object and passed to both share calls in
        // the dialog.
        api = App.getApp().getApi();
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // The header occupies position 0 and shifts every data row down by one, hence the insert
        // notification at 0.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Appends a page rather than replacing rows, so call clearDatas first to reload from scratch;
     * the whole list is refreshed because the trailing slot moves as well.
     */
    public void addDatas(List<PacketListResponse.DataBean.ListBean> appDetailBeen) {
        list.addAll(appDetailBeen);
        Log.d(TAG, "addDatas: " + list.size());
        notifyDataSetChanged();
    }

    public void clearDatas() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; the trailing slot switches between loading and blank views on the next
     * bind, since no change is notified here.
     */
    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always reported as the header type, even when no header view is set.
        if (position == TYPE_HEADER) {
            return TYPE_HEADER;
        } else if (list.size() == 0) {
            return TYPE_NO_REDPACKET;
        } else if (position == list.size() + 1) {
            if (!isLastPage) {
                return TYPE_FOOTER;
            } else {
                return TYPE_NULLVIEW;
            }
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header view is reused as is; without one, a header-typed position falls through to
        // the normal row layout, and its bind returns early.
        if (mHeaderView != null && viewType == TYPE_HEADER)
            return new Holder(mHeaderView);
        if (viewType == TYPE_FOOTER) {
            View v =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(v);
        } else if (viewType == TYPE_NULLVIEW) {
            View v =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_null, parent, false);
            return new FootViewHolder(v);
        } else if (viewType == TYPE_NO_REDPACKET) {
            View v =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_null, parent, false);
            return new FootViewHolder(v);
        }
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.activity_red_packet_item, parent, false);
        return new Holder(v);
    }

    class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View view) {
            super(view);
        }
    }

    public class NullViewHolder extends RecyclerView.ViewHolder {

        public NullViewHolder(View view) {
            super(view);

        }

        public void bindHolder() {
        }
    }

    public class NoRedPacketViewHolder extends RecyclerView.ViewHolder {

        public NoRedPacketViewHolder(View view) {
            super(view);
        }
        public void bindHolder() {
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // Shifts past the slot at 0 to index the data list, so position 1 maps to list index 0.
        final int pos = position - 1;
        // Only data rows reach this branch; footer, blank and empty-state holders get no binding.
        if (holder instanceof Holder) {
            Holder holder1 = (Holder) holder;
            holder1.itemRedPacketListNameTv.setText(list.get(pos).getDeckName());
            holder1.itemRedPacketListMoneyTv.setText(String.format(mContext.getResources().getString(R.string.activity_red_packet_money), String.valueOf(list.get(pos).getAmount())));
            holder1.itemRedPacketListNumberTv.setText(String.format(mContext.getResources().getString(R.string.activity_fill_number), String.valueOf(list.get(pos).getAllCount())));
            holder1.itemRedPacketListSurplusTv.setText(String.format(mContext.getResources().getString(R.string.activity_red_packet_surplus_all), String.valueOf(list.get(pos).getReceivedCouponCount()), String.valueOf(list.get(pos).getAllCount())));
            // Gray share button when every coupon has been received, blue while some remain,
            // matching the check in the share click.
            if (list.get(pos).getAllCount() == list.get(pos).getReceivedCouponCount())
                ((Holder) holder).itemRedPacketListShareTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_gray_bg));
            else {
                ((Holder) holder).itemRedPacketListShareTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_blue_bg));
            }
            holder1.itemRedPacketListToDetailTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops repeated taps that FastClickUtils treats as too quick.
                    if (!FastClickUtils.isNotFastClick()) {
                        return;
                    }
                    UmengEventUtils.my_redpacketdetails(mContext);
                    // Posts event code 9010 before opening the detail screen; the icon listener
                    // below does the same without the analytics call.
                    EventBus.getDefault()
                            .post(new EventBusTypeObject<>(9010, ""));
                    Intent intent = new Intent(mContext, RedPacketListDetailActivity.class);
                    // The detail screen receives the packet's deck id under the key deckId.
                    intent.putExtra("deckId", list.get(pos).getDeckId());
                    mContext.startActivity(intent);
                }
            });
            holder1.itemRedPacketListToDetailIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.isNotFastClick()) {
                        return;
                    }
                    EventBus.getDefault()
                            .post(new EventBusTypeObject<>(9010, ""));
                    Intent intent = new Intent(mContext, RedPacketListDetailActivity.class);
                    intent.putExtra("deckId", list.get(pos).getDeckId());
                    mContext.startActivity(intent);
                }
            });
            holder1.itemRedPacketListShareTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.isNotFastClick()) {
                        return;
                    }
                    // Sharing is only possible while coupons are left
                    if (list.get(pos).getAllCount() != list.get(pos).getReceivedCouponCount()) {
                        UmengEventUtils.my_shareredpacket(mContext);
                        final PacketListResponse.DataBean.ListBean item = list.get(pos);
                        // The picture is fetched off the calling thread, and the fields are
                        // assigned before the message is sent so the handler sees the finished
                        // values.
                        new Thread(
                                new Runnable() {
                                    public void run() {
                                        shareUrl = item.getShareUrl();
                                        shareTitle = item.getShareTitle();
                                        shareDesc = item.getShareDescription();
                                        bitmap = BitmapUtils.returnBitmap(item.getSharePicUrl(), mContext);
                                        handler.sendEmptyMessage(1);
                                    }
                                })
                                .start();
                    }
                }
            });
        }
    }

    /**
     * Created while the adapter is constructed, so messages run on the Looper of the constructing
     * thread, where the dialog is then shown.
     */
    private Handler handler =
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1) {
                        // Event 9011 is posted even when the dialog is then skipped because the
                        // hosting activity is finishing.
                        EventBus.getDefault()
                                .post(new EventBusTypeObject<>(9011, ""));
                        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                            return;
                        }
                        // A new dialog is built for each share; each button sends the last stored
                        // fields to a chat or to moments and then dismisses the dialog.
                        mSharedDialog =
                                new SharedDialog(
                                        mContext,
                                        new SharedDialogClick() {
                                            @Override
                                            public void OnSharedWechat() {
                                                SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneSession, shareUrl, shareTitle, shareDesc, bitmap);
                                                mSharedDialog.dismiss();
                                            }

                                            @Override
                                            public void OnSharedWechatMoments() {
                                                SharedUtils.share2Wechat(
                                                        api, SendMessageToWX.Req.WXSceneTimeline, shareUrl, shareTitle, shareDesc, bitmap);
                                                mSharedDialog.dismiss();
                                            }
                                        });
                        mSharedDialog.showDialog();
                    }
                }
            };

    /**
     * Converts a layout position to a data index, subtracting 1 only when a header view is set.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, blank or empty-state view, plus one more for the header
        // when it is set.
        return mHeaderView == null ? list.size() + 1 : list.size() + 2;
    }

    class Holder extends RecyclerView.ViewHolder {
        private AppCompatTextView itemRedPacketListNameTv, itemRedPacketListMoneyTv,
                itemRedPacketListNumberTv, itemRedPacketListToDetailTv, itemRedPacketListShareTv, itemRedPacketListSurplusTv;
        private AppCompatImageView itemRedPacketListToDetailIv;

        public Holder(View view) {
            super(view);
            // The header view holds none of the row widgets, so lookups are skipped for it and the
            // fields stay null.
            if (view == mHeaderView)
                return;
            itemRedPacketListNameTv = view.findViewById(R.id.red_packet_list_name_tv);
            itemRedPacketListMoneyTv = view.findViewById(R.id.red_packet_list_money_tv);
            itemRedPacketListNumberTv = view.findViewById(R.id.red_packet_list_number_tv);
            itemRedPacketListToDetailTv = view.findViewById(R.id.red_packet_list_todetail_tv);
            itemRedPacketListShareTv = view.findViewById(R.id.red_packet_list_share_tv);
            itemRedPacketListSurplusTv = view.findViewById(R.id.item_packet_list_surplus_tv);
            itemRedPacketListToDetailIv = view.findViewById(R.id.red_packet_list_todetail_iv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String str);
    }

}
