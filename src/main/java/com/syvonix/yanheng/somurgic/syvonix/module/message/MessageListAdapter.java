/*
 * Shows the user's message list in a RecyclerView and opens a different screen for each message
 * type when a row is tapped. Pages of messages are appended to one backing list; the adapter
 * always reports one more row than it holds, and that extra row becomes an empty-state view, a
 * footer or a blank row depending on the list size and the last-page flag. Tapping a row sends a
 * read request to the server. If the message was unread, the tap also marks it read locally and
 * notifies the host through the refresh callback. It then picks a destination from the message's
 * type id, parsing the target_id JSON where needed, and records an analytics event labelled with
 * the type.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.message;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.MessageList;
import com.syvonix.yanheng.somurgic.api.bean.MessageRead;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.message.bean.InteractionEntry;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.CollectorInfoActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.InspectionVoucherActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.OrderActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.RedPacketListActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.AnswerWebviewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.ExchangeHistoryProductActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.entry.MessExChangeEntry;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext = null;
    /**
     * Backing rows in display order; the adapter only appends to it or clears it, so positions
     * 0..size-1 are real messages and position size is the extra trailing row.
     */
    private List<MessageList.Details> messagelist = new ArrayList<>();
    /**
     * Chooses what the trailing row shows when messages exist: false gives the footer, true gives
     * a blank row.
     */
    private boolean isLastPage = false;
    /**
     * Host callback told when an unread message is first opened; it must be set before any unread
     * row is tapped, since the click handler calls it without a check.
     */
    private RefreshMessageListView refreshMessageListView;

    public MessageListAdapter(Context _context) {
        mContext = _context;
    }

    /**
     * Appends rather than replaces, so callers that reload from scratch must call clear() first;
     * otherwise pages are duplicated.
     */
    public void setMessageList(List<MessageList.Details> _messagelist) {
        messagelist.addAll(_messagelist);
        notifyDataSetChanged();
    }

    public void setRefreshMessageListView(RefreshMessageListView _refreshMessageListView) {
        this.refreshMessageListView = _refreshMessageListView;
    }

    public void clear() {
        // Redraws everything after emptying, so the single remaining row switches to the
        // empty-state view.
        if (messagelist != null) {
            messagelist.clear();
            notifyDataSetChanged();
        }
    }

    public void setLastPage(boolean _isLastPage) {
        // Does not notify the RecyclerView, so the trailing row only changes type the next time it
        // is rebound, for example after setMessageList or addItem.
        isLastPage = _isLastPage;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type ints are ITEM_TYPE ordinals, so getItemViewType and this method must agree on
        // the same enum order.
        if (viewType == ITEM_TYPE.MESSAGE_NULL.ordinal()) {
            return new NoMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomessage, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_FOOT.ordinal()) {
            return new FootViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false));
        } else if (viewType == ITEM_TYPE.NORMAL.ordinal()) {
            // NORMAL is passed so the holder looks up its child views; other types have no such
            // children.
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_messagelist, parent, false), viewType);
        } else {
            // Reached for ITEM_NULL, the trailing row once the last page is loaded.
            return new NullViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_null, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only message rows and the footer are bound; the empty-state and blank rows show their
        // inflated layout unchanged.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.bindHolder(position);
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            footViewHolder.bindHolder();
        }
    }


    @Override
    public int getItemCount() {
        // Always one extra row: the empty-state view when the list is empty, otherwise the
        // trailing footer or blank row.
        return messagelist.size()  + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 messages, positions 0-2 are NORMAL and position 3 is ITEM_FOOT, or
        // ITEM_NULL if isLastPage is true; with 0 messages the single position 0 is MESSAGE_NULL.
        if (messagelist.size() == 0) {
            return ITEM_TYPE.MESSAGE_NULL.ordinal();
        } else {
            if (position == messagelist.size()) {
                if (!isLastPage) {
                    return ITEM_TYPE.ITEM_FOOT.ordinal();
                } else {
                    return ITEM_TYPE.ITEM_NULL.ordinal();
                }
            }
        }
        return ITEM_TYPE.NORMAL.ordinal();
    }

    public void addItem(List<MessageList.Details> messageList) {
        // Same append-and-redraw behaviour as setMessageList.
        messagelist.addAll(messageList);
        notifyDataSetChanged();
    }




    /**
     * Holder for one message row; it binds icon, unread marker, type name, title and arrow, and
     * installs the click handler that routes by type.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayoutCompat mainview;
        private AppCompatImageView icon;
        private AppCompatTextView isRedTx;
        private AppCompatTextView titleTv;
        private AppCompatTextView contentTv;
        private AppCompatImageView goImg;

        public ItemViewHolder(View view, int type) {
            super(view);
            // Views are looked up only for NORMAL rows; the fields stay null for any other type.
            if (type == ITEM_TYPE.NORMAL.ordinal()) {
                mainview = (LinearLayoutCompat) view.findViewById(R.id.mainview_item_messagelistview);
                icon = (AppCompatImageView) view.findViewById(R.id.icon_imageview_item_messagelist);
                isRedTx = (AppCompatTextView) view.findViewById(R.id.isred_textview_item_messagelist);
                titleTv = (AppCompatTextView) view.findViewById(R.id.title_textview_item_messagelist);
                contentTv = (AppCompatTextView) view.findViewById(R.id.content_textview_item_messagelist);
                goImg = (AppCompatImageView) view.findViewById(R.id.go_imageview_item_messagelist);
            }

        }

        public void bindHolder(final int position) {
            // The position and the Details object are captured as finals for the click listener
            // created below.
            final MessageList.Details messagedetails = messagelist.get(position);
            // An empty or null icon URL falls back to the bundled default image, so a recycled row
            // never keeps the previous message's icon.
            if (!TextUtils.isEmpty(messagedetails.getIcon())) {
                Glide.with(mContext)
                        .load(messagedetails.getIcon())
                        .fitCenter()
                        .into(icon);
            } else {
                Glide.with(mContext)
                        .load(R.drawable.ic_default_image)
                        .fitCenter()
                        .into(icon);
            }

            // is_read 0 means unread and shows the marker; any other value hides it.
            if (messagedetails.getIs_read() == 0) {
                isRedTx.setVisibility(View.VISIBLE);
            } else {
                isRedTx.setVisibility(View.GONE);
            }
            titleTv.setText(messagedetails.getType_name());
            contentTv.setText(messagedetails.getTitle());
            // The arrow hint is hidden for type ids 1, 14, 15, 16 and 20. Types 1, 14, 15 and 16
            // open no screen in the switch below, and type 20 has no case there.
            if (messagedetails.getType_id() != 1 && messagedetails.getType_id() != 14 && messagedetails.getType_id() != 15 && messagedetails.getType_id() != 16 && messagedetails.getType_id() != 20) {
                goImg.setVisibility(View.VISIBLE);
            } else {
                goImg.setVisibility(View.GONE);
            }

            mainview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Repeated taps within the throttle window are ignored, so one tap cannot
                    // start the same screen twice.
                    if (!FastClickUtils.isNotFastClick()) {
                        return;
                    }
                    // The read request is sent on every tap, including for messages already read.
                    readMessage(messagedetails.getId());
                    // Local bookkeeping and the click statistic happen only on the first open of
                    // an unread message.
                    if(messagedetails.getIs_read()==0)
                    {
                        //判断是否是未读消息，进行消息的点击数统计
                        ZhugeUtils.count("home_message_click");
                        // Both the model and the visible marker are updated, so the row stays read
                        // when it is recycled and rebound.
                        messagelist.get(position).setIs_read(1);
                        isRedTx.setVisibility(View.GONE);
                        refreshMessageListView.readMessage();
                    }

                    Intent intent = new Intent();
                    final Gson gson = new Gson();
                    // Collects the message-type label sent with the analytics event after the
                    // switch.
                    JSONObject countjson=new JSONObject();
                    // The try is needed because JSONObject.put declares a checked JSONException.
                    // Any exception in a branch, such as a JSON parse failure or a null field,
                    // skips the rest of that branch and the analytics call.
                    try {
                        LogUtils.e("viston mainview>getType_id>"+ messagedetails.getType_id());
                        // Types 2-13 open app screens directly, 17-19 and 21-23 open the answer
                        // web page, and 24 opens exchange history. Types 1 and 14-16 only record
                        // the label. Any other id records an empty label.
                        switch (messagedetails.getType_id()) {
                            case 1:
                                //系统通知
                                countjson.put("消息类型","系统通知");

                                break;
                            case 2:
                                //报告开放
                                intent.setClass(mContext, SyvonixActivity.class);
                                mContext.startActivity(intent);
                                countjson.put("消息类型","报告开放");
                                // Opens the main activity, then posts event 2201 with the raw
                                // target_id so a subscriber can show the matching report.
                                EventBus.getDefault().post(new EventBusTypeObject<>(2201, messagedetails.getTarget_id()));

                                break;
                            case 3:
                                //评论
                                countjson.put("消息类型","评论");
                                // target_id holds a JSON string, not a plain id; it is parsed into
                                // the article fields used below.
                                final MessageList.ToFindParams params = gson.fromJson(messagedetails.getTarget_id(), MessageList.ToFindParams.class);
                                intent.setClass(mContext, ArticaleDetailWebViewActivity.class);
                                intent.putExtra("type", 9);
                                String articale_url = params.getArticle_url();
                                // Only the query part of article_url, from '?' to the end, is kept
                                // and appended to the fixed page address. For example,
                                // "…/detail?id=5" yields the fixed address followed by "?id=5".
                                // With no '?', indexOf returns -1, substring throws, and the catch
                                // below ends the tap handling.
                                intent.putExtra("url", "https://app.example/app/artdetail.html" + articale_url.substring(articale_url.indexOf("?"), articale_url.length()));
                                LogUtils.e("消息的url>>" +params.getArticle_url() );
                                intent.putExtra("headText", params.getArticle_title());
                                intent.putExtra("id", params.getArticle_id());
                                mContext.startActivity(intent);
                                // Posts event 2202 with an empty payload after opening the
                                // article; the like branch below does the same.
                                EventBus.getDefault().post(new EventBusTypeObject<>(2202, ""));
                                break;
                            case 4:
                                //红包/优惠券
                                countjson.put("消息类型","红包/优惠券");
                                // tab_type 0 selects the first tab of the voucher screen; types 4,
                                // 9 and 11 all open it this way.
                                intent.putExtra("tab_type", 0);
                                intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                                intent.setClass(mContext, InspectionVoucherActivity.class);
                                mContext.startActivity(intent);
                                break;
                            case 5:
                                //订单提醒
                                countjson.put("消息类型","订单提醒");
                                intent.setClass(mContext, OrderActivity.class);
                                intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                                mContext.startActivity(intent);
                                break;
                            case 6:
                                //报告授权(别人授权给我)
                                countjson.put("消息类型","报告授权(别人授权给我)");
                                final MessageList.ToReportParams paramstoReportParams = gson.fromJson(messagedetails.getTarget_id(), MessageList.ToReportParams.class);
                                intent.setClass(mContext, CollectorInfoActivity.class);
                                // The "" + concatenation turns the parsed ids into String extras
                                // whatever their field type.
                                intent.putExtra("sample_id", "" + paramstoReportParams.getSample_id());
                                intent.putExtra("tree_id", "" + paramstoReportParams.getTree_id());
                                // "shareme" marks a report someone shared with the user; type 8
                                // opens the same screen with "ofme".
                                intent.putExtra("who", "shareme");
                                mContext.startActivity(intent);
                                break;
                            case 7:
                                //点赞
                                countjson.put("消息类型","点赞");
                                final MessageList.ToFindParams paramstoFindParams = gson.fromJson(messagedetails.getTarget_id(), MessageList.ToFindParams.class);
                                intent.setClass(mContext, ArticaleDetailWebViewActivity.class);
                                intent.putExtra("type", 9);
                                String allurl = paramstoFindParams.getArticle_url();
                                intent.putExtra("url", "https://app.example/app/artdetail.html" + allurl.substring(allurl.indexOf("?"), allurl.length()));
                                intent.putExtra("headText", paramstoFindParams.getArticle_title());
                                intent.putExtra("id", paramstoFindParams.getArticle_id());
                                mContext.startActivity(intent);
                                EventBus.getDefault().post(new EventBusTypeObject<>(2202, ""));
                                break;
                            case 8:
                                //报告授权(我授权给别人)
                                countjson.put("消息类型","报告授权(我授权给别人)");
                                final MessageList.ToReportParams paramssendReport = gson.fromJson(messagedetails.getTarget_id(), MessageList.ToReportParams.class);
                                intent.setClass(mContext, CollectorInfoActivity.class);
                                intent.putExtra("sample_id", "" + paramssendReport.getSample_id());
                                intent.putExtra("tree_id", "" + paramssendReport.getTree_id());
                                intent.putExtra("who", "ofme");
                                mContext.startActivity(intent);
                                break;
                            case 9:
                                //红包/优惠券
                                countjson.put("消息类型","红包/优惠券");
                                intent.putExtra("tab_type", 0);
                                intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                                intent.setClass(mContext, InspectionVoucherActivity.class);
                                mContext.startActivity(intent);
                                break;
                            case 10:
                                //订单提醒(未支付)
                                countjson.put("消息类型","订单提醒（未支付）");
                                intent.setClass(mContext, OrderActivity.class);
                                intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                                mContext.startActivity(intent);
                                break;
                            case 11:
                                //优惠券
                                countjson.put("消息类型","优惠券");
                                intent.putExtra("tab_type", 0);
                                intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                                intent.setClass(mContext, InspectionVoucherActivity.class);
                                mContext.startActivity(intent);
                                break;
                            case 12:
                                //红包
                                countjson.put("消息类型","红包");
                                intent.setClass(mContext, RedPacketListActivity.class);
                                // Requires a logged-in session, since the member id is read
                                // through getLoginInfo().getData().
                                intent.putExtra("memberId", BaseFragment.getLoginInfo().getData().getMember_id());
                                mContext.startActivity(intent);
                                break;
                            case 13:
                                //红包
                                countjson.put("消息类型","红包");
                                intent.setClass(mContext, RedPacketListActivity.class);
                                intent.putExtra("memberId", BaseFragment.getLoginInfo().getData().getMember_id());
                                mContext.startActivity(intent);
                                break;
                            // Types 14-16 are status notices with no destination; only the label
                            // is recorded.
                            case 14:
                                countjson.put("消息类型","认证反馈  很抱歉，您的专业答主认证未审核通过");
                                break;
                            case 15:
                                countjson.put("消息类型","您的专业答主认证审核通过");
                                break;
                            case 16:
                                countjson.put("消息类型","问答互动  很抱歉，你的提问不符合《水母基因APP问答板块管理规范》");
                                break;
                            // Types 17, 18, 19, 21, 22 and 23 all open the answer web page through
                            // intentToCommentActivity; they differ only in the recorded label.
                            case 22:
                                countjson.put("消息类型","点赞评论  用户回复了您的回答");
                                intentToCommentActivity(gson, messagedetails);
                                break;
                            case 18:
                                countjson.put("消息类型","问答互动  恭喜你，你的问题已经被水母基因选为精选优质问题");
                                intentToCommentActivity(gson, messagedetails);
                                break;
                            case 17:
                                countjson.put("消息类型","问答互动  专业答主回答了你的问题，快去看看吧");
                                intentToCommentActivity(gson, messagedetails);
                                break;
                            case 19:
                                countjson.put("消息类型","问答互动  用户关注了你的问题");
                                LogUtils.d("viston>>"+ messagedetails.getTarget_id());
                                intentToCommentActivity(gson, messagedetails);
                                break;
                            case 21:
                                countjson.put("消息类型","点赞评论  用户赞了您的回答，快去看看吧");
                                intentToCommentActivity(gson, messagedetails);
                                break;
                            case 23:
                                countjson.put("消息类型","你关注的问题有了新的回答，快去看看吧");
                                intentToCommentActivity(gson, messagedetails);
                                break;
                            case 24:
                                // Here navigation runs before the label is added, so a parse
                                // failure in intentHistoryExChangetActivity leaves the label unset
                                // and skips the event.
                                intentHistoryExChangetActivity(gson,messagedetails);
                                countjson.put("消息类型","历史兑换详情");
                                break;
                        }
                        //消息中心-消息点击
                        ZhugeUtils.EventCount(countjson,"消息中心-消息点击");
                    }catch (Exception e)
                    {
                        // Failures are only printed; the tap then has no further effect, and the
                        // read state already set above is kept.
                        e.printStackTrace();
                    }

                }
            });

        }

    }


    /**
     * 跳转到评论页面
     *
     * @param gson
     * @param messagedetails
     */
    public void intentToCommentActivity(Gson gson, MessageList.Details messagedetails) {
        LogUtil.e("Gson gson>>" + messagedetails.getTarget_id());
        // target_id is parsed as JSON into an entry whose redirect_url is the page the answer
        // screen loads.
        InteractionEntry interactionEntry = gson.fromJson(messagedetails.getTarget_id(), InteractionEntry.class);
        AnswerWebviewActivity.actionAnswerWebviewActivity(mContext, interactionEntry.getRedirect_url());
    }
    //跳转到历史兑换列表
    public void intentHistoryExChangetActivity(Gson gson, MessageList.Details messagedetails) {
        // target_id carries the show type and exchange id the history screen needs as extras.
        MessExChangeEntry pushBean = gson.fromJson(messagedetails.getTarget_id(),MessExChangeEntry.class);
        Intent intent = new Intent();
        intent.putExtra("show_type",pushBean.getShow_type());
        intent.putExtra("exchange_id",pushBean.getExchange_id());
        intent.setClass(mContext, ExchangeHistoryProductActivity.class);
        mContext.startActivity(intent);
    }

    public class NoMessageViewHolder extends RecyclerView.ViewHolder {

        public NoMessageViewHolder(View view) {
            super(view);
        }

        /**
         * The empty-state layout needs no data, so binding does nothing.
         */
        public void bindHolder() {

        }

    }

    public class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View view) {
            super(view);
        }

        /**
         * The footer only shows its inflated layout; loading more pages is driven outside this
         * adapter.
         */
        public void bindHolder() {
        }
    }

    public class NullViewHolder extends RecyclerView.ViewHolder {
        public NullViewHolder(View itemView) {
            super(itemView);
        }

        public void bindHolder() {
        }
    }

    /**
     * Ordinals serve as view-type ints, so reordering these constants changes those values in both
     * onCreateViewHolder and getItemViewType together.
     */
    public enum ITEM_TYPE {
        MESSAGE_NULL,
        ITEM_FOOT,
        NORMAL,
        ITEM_NULL
    }

    /**
     * Implemented by the host; readMessage is called after an unread message is opened, and
     * setBtnUsable takes a flag to enable or disable a host button.
     */
    public interface RefreshMessageListView {
        void readMessage();
        void setBtnUsable(boolean isusable);
    }

    private void readMessage(int message_id)
    {
        // The request runs asynchronously. Its result does not change the list, which the click
        // handler has already updated locally.
        APIManager.getApiManagerInstance().redMessage(new Observer<MessageRead>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull MessageRead messageRead) {
                // The status is read but not used, so a failed read on the server leaves the local
                // read state unchanged.
                messageRead.getStatus();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Network errors are only printed; the row stays marked read on this device.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        },message_id);

    }

}
