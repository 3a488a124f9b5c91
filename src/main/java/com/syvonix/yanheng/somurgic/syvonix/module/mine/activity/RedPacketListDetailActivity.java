/*
 * Shows one red packet, chosen by the "deckId" intent extra: its name, amount, count,
 * received-versus-total figure and the list of people who received it. It also offers sharing to a
 * WeChat chat or the timeline. getPacketDetail's success callback fills the views, stores the
 * share title, link and description, and sets isCanClick and the share button's colour depending
 * on whether every packet has been claimed. It then starts a thread that loads the share picture
 * into bitmap. The share dialog reads these fields only when a target is picked, and bitmap is
 * null until that thread finishes.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.packet.PacketDetailResponse;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter.RedPacketDetailAdapter;
import com.syvonix.yanheng.somurgic.utils.BitmapUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialog;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialogClick;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包列表详情页面
 */
public class RedPacketListDetailActivity extends BaseActivity {

    private String TAG = "RedPacketListDetailActivity";

    @BindView(R.id.red_packet_return_ll)
    LinearLayoutCompat redPacketReturnLl;
    @BindView(R.id.red_packet_list_detail_name_tv)
    AppCompatTextView redPacketListDetailNameTv;
    @BindView(R.id.red_packet_list_detail_money_tv)
    AppCompatTextView redPacketListDetailMoneyTv;
    @BindView(R.id.red_packet_list_detail_number_tv)
    AppCompatTextView redPacketListDetailNumberTv;
    @BindView(R.id.red_packet_list_detail_surplus_tv)
    AppCompatTextView redPacketListDetailSurplusTv;
    @BindView(R.id.red_packet_list_detail_item_rv)
    RecyclerView redPacketListDetailItemRv;
    @BindView(R.id.red_packet_list_detaile_share_tv)
    AppCompatTextView redPacketListDetaileShareTv;

    private LinearLayoutManager mLinearLayoutManager;
    private RedPacketDetailAdapter mRedPacketDetailAdapter;

    //分享弹框
    private SharedDialog mSharedDialog;
    /**
     * Starts true and is reset by each successful response; when false, a tap on share opens no
     * dialog.
     */
    private boolean isCanClick = true;
    /**
     * WeChat API handle taken from the App singleton and passed to SharedUtils for both share
     * targets.
     */
    private IWXAPI api;
    private String shareTitle;
    private String shareDescription;
    private String shareUrl;
    /**
     * Written by the picture-loading thread and read on the UI thread when a share target is
     * picked; volatile makes the new value visible across those threads.
     */
    private volatile Bitmap bitmap;

    private List<PacketDetailResponse.DataBean.ReceivedInfoBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet_detail_layout);

        StatusBarUtils.setFullAndTranslucent(this);

        ButterKnife.bind(this);

        // Must be set before any share click, since both dialog callbacks pass it to share2Wechat.
        api = App.getApp().getApi();

        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        redPacketListDetailItemRv.setLayoutManager(mLinearLayoutManager);
        redPacketListDetailItemRv.setItemAnimator(new DefaultItemAnimator());
        mRedPacketDetailAdapter = new RedPacketDetailAdapter(this);
        redPacketListDetailItemRv.setAdapter(mRedPacketDetailAdapter);

        getPacketDetail();

    }

    @OnClick({R.id.red_packet_return_ll, R.id.red_packet_list_detaile_share_tv})
    public void onViewClicked(View view) {
        // Taps that FastClickUtils flags as too quick are dropped before the switch.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.red_packet_return_ll:
                finish();
                break;
            case R.id.red_packet_list_detaile_share_tv:
                // A new dialog is built on each tap, and each callback dismisses the dialog after
                // sharing.
                if (isCanClick) {
                    mSharedDialog = new SharedDialog(this, new SharedDialogClick() {
                        @Override
                        public void OnSharedWechat() {
                            //分享给微信好友
                            SharedUtils.share2Wechat(
                                    api,
                                    SendMessageToWX.Req.WXSceneSession,
                                    shareUrl,
                                    shareTitle,
                                    shareDescription,
                                    bitmap);
                            mSharedDialog.dismiss();
                        }

                        @Override
                        public void OnSharedWechatMoments() {
                            //分享到朋友圈
                            SharedUtils.share2Wechat(
                                    api,
                                    SendMessageToWX.Req.WXSceneTimeline,
                                    shareUrl,
                                    shareTitle,
                                    shareDescription,
                                    bitmap);
                            mSharedDialog.dismiss();
                        }
                    });
                    mSharedDialog.showDialog();
                }
                break;
        }
    }

    private void getPacketDetail() {
        // The deckId extra is read when the request is sent; it is the only argument that selects
        // the packet.
        APIManager.getApiManagerInstance().getPacketDetail(new Observer<PacketDetailResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PacketDetailResponse packetDetailResponse) {
                Log.d(TAG, "onNext: " + packetDetailResponse.getStatus());
                if (packetDetailResponse.getStatus() == 200) {

                    // Stored for the share callbacks, which read them later on click.
                    shareUrl = packetDetailResponse.getData().getPacketInfo().getShareUrl();
                    shareTitle = packetDetailResponse.getData().getPacketInfo().getShareTitle();
                    shareDescription = packetDetailResponse.getData().getPacketInfo().getShareDescription();

                    redPacketListDetailNameTv.setText(packetDetailResponse.getData().getPacketInfo().getDeckName());
                    redPacketListDetailMoneyTv.setText(String.format(getResources().getString(R.string.activity_red_packet_money), String.valueOf(packetDetailResponse.getData().getPacketInfo().getAmount())));
                    redPacketListDetailNumberTv.setText(String.format(getResources().getString(R.string.activity_fill_number), String.valueOf(packetDetailResponse.getData().getPacketInfo().getAllCount())));
                    // The format takes two values, received count then total; for example, 3 of 10
                    // claimed fills it with "3" and "10".
                    redPacketListDetailSurplusTv.setText(String.format(getResources().getString(R.string.activity_red_packe_surplus), String.valueOf(packetDetailResponse.getData().getPacketInfo().getReceivedCouponCount()), String.valueOf(packetDetailResponse.getData().getPacketInfo().getAllCount())));

                    //当已领取红包个数等于总红包个数时，分享按钮变为灰色
                    if (packetDetailResponse.getData().getPacketInfo().getAllCount() ==
                            packetDetailResponse.getData().getPacketInfo().getReceivedCouponCount()) {
                        // For example, allCount 10 and receivedCouponCount 10 turn the button grey
                        // and stop the share dialog; any other pair keeps it blue and clickable.
                        redPacketListDetaileShareTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_bg));
                        isCanClick = false;
                    } else {
                        redPacketListDetaileShareTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue_bg));
                        isCanClick = true;
                    }
                    // list starts empty and this screen makes one request, so the adapter receives
                    // exactly the recipients from this response.
                    list.addAll(packetDetailResponse.getData().getReceivedInfo());
                    mRedPacketDetailAdapter.addDatas(list);

                    // The picture is loaded off the UI thread; the response is captured by the
                    // closure, and the result only reaches the share calls through the bitmap
                    // field.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            bitmap = BitmapUtils.returnBitmap(packetDetailResponse.getData().getPacketInfo().getSharePicUrl(), RedPacketListDetailActivity.this);
                        }
                    }).start();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged, so the views keep their layout defaults and isCanClick
                // stays true.
                Log.d(TAG, "onError: ----->" + e.toString());

            }

            @Override
            public void onComplete() {

            }
        }, getIntent().getStringExtra("deckId"));
    }
}
