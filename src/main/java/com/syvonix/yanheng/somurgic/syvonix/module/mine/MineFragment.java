/*
 * Drives the account tab: when its view is created, on each resume and whenever the tab is shown
 * again, it fires a set of asynchronous APIManager requests, and each Observer's onNext updates
 * bound views or a field when the response status is 200. The static
 * CommonIntgerParameter.USER_MEMBER_ID is shared state read throughout: requests are keyed on it,
 * and a value of 0 sends most taps to the login screen. reportOpen and url_menu are written by
 * response handlers and read later by onViewClicked, so what a tap does depends on which responses
 * have already arrived. Logging out removes the saved credentials, resets the member id and
 * restarts the app at the login screen in a cleared task.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.activity.FunctionActivity;
import com.syvonix.yanheng.somurgic.activity.NetErrorPromptActivity;
import com.syvonix.yanheng.somurgic.api.bean.BaseAuthBean;
import com.syvonix.yanheng.somurgic.api.bean.CheckVersionInfo;
import com.syvonix.yanheng.somurgic.api.bean.HealthBtnVisible;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.MessageCount;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.MineMenu;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.packet.ShowPacketResponse;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.entry.InteGralEntry;
import com.syvonix.yanheng.somurgic.syvonix.module.home.HomePageFragment;
import com.syvonix.yanheng.somurgic.syvonix.module.message.MessageListActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.CustumerServiceActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.InspectionVoucherActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.OrderActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.PersonalInformationActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.ProductInfoActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.RedPacketListActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.TreeCollectorActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.UserSettingActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.MyFAQsActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.AboutOrCallWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam.HealthReportActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam.HealthReportWebViewActivity;
import com.syvonix.yanheng.somurgic.ui.CarCookieUtils;
import com.syvonix.yanheng.somurgic.ui.exchange.ExchangeShopActivity;
import com.syvonix.yanheng.somurgic.ui.integration.IntegrationActivity;
import com.syvonix.yanheng.somurgic.ui.mystar.MystartActivity;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.ShareKnowledgeScheduleActivity;
import com.syvonix.yanheng.somurgic.ui.withdraw.activity.mymoney.MyMoneyActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.SpUtils;
import com.syvonix.yanheng.somurgic.utils.StringUtils;
import com.syvonix.yanheng.somurgic.utils.UserUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.content.AppVersion;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.utils.view.GlideCircleTransform;
import com.syvonix.yanheng.somurgic.visioncheck.CustomVersionDialogActivity;
import com.syvonix.yanheng.somurgic.visioncheck.DemoService;
import com.syvonix.yanheng.somurgic.visioncheck.core.AllenChecker;
import com.syvonix.yanheng.somurgic.visioncheck.core.VersionParams;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "mine" tab. It shows the avatar, title, points, message badge and server-switched rows, and
 * sends row taps to their screens. A USER_MEMBER_ID of 0 in CommonIntgerParameter means logged
 * out; most rows then open SyvonixLoginActivity instead.
 */
public class MineFragment extends BaseFragment {

    private static final String TAG = "MineFragment";
    /**
     * Single instance handed out by getInstance. Because it is static, it outlives any one host
     * activity, and the same object is returned on every later call.
     */
    private static MineFragment mMineFragment;
    /**
     * Taken from App in onCreateView. onResume reads the saved login fields from it and the exit
     * dialog removes them, so both rely on onCreateView having run first. showCustomDialog returns
     * early while it is still null.
     */
    private SharedPreferences sharedPreferences;
    @BindView(R.id.fragment_find_mine_user)
    AppCompatImageView fragmentFindMineUser;
    @BindView(R.id.fragment_find_mine_title)
    AppCompatTextView fragmentFindMineTitle;
    @BindView(R.id.rv_my_invite)
    RelativeLayout rv_my_invite;
    @BindView(R.id.iv_my_inviter_oval)
    ImageView iv_my_inviter_oval;
    @BindView(R.id.fragment_find_mine_collector)
    RelativeLayout fragmentFindMineCollector;

    @BindView(R.id.view_mine_tree)
    RelativeLayout btn_view_mine;

    @BindView(R.id.fragment_find_mine_order)
    RelativeLayout fragmentFindMineOrder;

    @BindView(R.id.fragment_find_mine_inspectionVoucher)
    RelativeLayout fragmentFindMineInspectionVoucher;

    @BindView(R.id.fragment_find_mine_pay)
    RelativeLayout fragmentFindMinePay;

    @BindView(R.id.fragment_find_mine_background)
    RelativeLayout fragmentFindMineBackground;

    @BindView(R.id.fragment_find_mine_setting)
    RelativeLayout fragmentFindMineSetting;

    @BindView(R.id.fragment_find_mine_callPhone)
    RelativeLayout fragmentFindMineCallPhone;

    @BindView(R.id.fragment_find_mine_question)
    RelativeLayout fragmentFindMineQuestion;

    @BindView(R.id.fragment_find_mine_exit)
    RelativeLayout fragmentFindMineExit;

    @BindView(R.id.fragment_find_mine_upload)
    RelativeLayout fragmentFindMineUpload;

    @BindView(R.id.fragment_find_mine_FAQs)
    RelativeLayout fragmentfindFAQs;
    @BindView(R.id.fragment_find_mine_healthexam)
    RelativeLayout healthexamRelativeLayout;
    @BindView(R.id.fragment_find_service_news)
    RelativeLayout fragmentfindservicenews;
    @BindView(R.id.fragment_find_mine_news_num)
    AppCompatTextView messagenumberTv;

    @BindView(R.id.fragment_find_mine_news)
    RelativeLayout messageview;
    @BindView(R.id.fragment_find_mine_vip)
    AppCompatImageView vipImg;

    /**
     * Bubble tag shown in onCreateView when SpUtils.getMineBuddle() is true. A logged-in tap on
     * the collector row hides it and stores false, so it also stays hidden when the view is
     * created again.
     */
    @BindView(R.id.imag_tag_click_collector)
    LinearLayout lv_tag_bubble;

    @BindView(R.id.sample_send_num)
    AppCompatTextView sample_send_num;

    /**
     * Menu row that getMenu hides when the server switch is "1". Its tap opens FunctionActivity
     * with url_menu as the "url" extra.
     */
    @BindView(R.id.fragment_find_mine_menu)
    RelativeLayout functionview;
    @BindView(R.id.ll_show_jifen)
    LinearLayout ll_show_jifen;

    /**
     * Assigned only by getMenu, and only when the menu switch is "1". It is null until then, and
     * the menu tap passes whatever value it holds at that moment.
     */
    private String url_menu;

    /**
     * Result code that onActivityResult treats as a finished child screen. Results carrying any
     * other code are ignored.
     */
    private final int RESULT_OK = 161;

    /**
     * Host activity, cast once in onAttach. onActivityResult forwards the child screen's isFinish
     * value to it.
     */
    private HomePageFragment.OnActivityResultCallBack resultCallBack;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static MineFragment getInstance() {
        if (mMineFragment == null) {
            mMineFragment = new MineFragment();
        }
        return mMineFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails at attach time, and the exception is rethrown with a message naming the
        // required interface. A host that does not implement it therefore never reaches
        // onActivityResult.
        try {
            resultCallBack = (HomePageFragment.OnActivityResultCallBack) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implementOnActivityResultCallBack");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself.
        View mView = inflater.inflate(R.layout.fragment_mine, container, false);
        // This registration pairs with the unregister in onDestroyView, so each created view
        // registers exactly once. EventBus throws if the same subscriber registers twice without
        // unregistering in between.
        EventBus.getDefault().register(this);
        sharedPreferences = App.getApp().getSharedPreferences();
        // Binding has to come before getMenu and the other requests, because their callbacks write
        // into the bound views.
        ButterKnife.bind(this, mView);

        getMenu();

        // 获取消息接口
        getMessageCount();

        // 检测健康体检是否开通
        checkHealthBtnVisible();

        //获取authbaseinfo
        getMyAuthBaseInfo();
        if (SpUtils.getMineBuddle()) {
            lv_tag_bubble.setVisibility(View.VISIBLE);
        } else {
            lv_tag_bubble.setVisibility(View.GONE);
        }
        // Avatar rule: the server icon URL is loaded when present, with the default drawable as
        // the error image. The default drawable is used when the icon is empty or no login info is
        // held. Both are cropped round by GlideCircleTransform. setLoginMsg repeats the same
        // choice after a profile refresh.
        if (null != getLoginInfo() && null != getLoginInfo().getData()) {
            if (!TextUtils.isEmpty(getLoginInfo().getData().getIcon())) {
                Glide.with(getActivity()).load(getLoginInfo().getData().getIcon()).error(R.drawable.icon_defuser).transform(new GlideCircleTransform(getContext())).into(fragmentFindMineUser);
            } else {
                Glide.with(getActivity()).load(R.drawable.icon_defuser).transform(new GlideCircleTransform(getContext())).into(fragmentFindMineUser);

            }
        } else {
            Glide.with(getActivity()).load(R.drawable.icon_defuser).transform(new GlideCircleTransform(getContext())).into(fragmentFindMineUser);
        }
        // Title rule: the member name is shown when set. If the name is empty, the numeric id from
        // CommonIntgerParameter is shown, so id 1234 displays "1234". When member_id is 0 or no
        // login info is held, the login/register prompt is shown instead.
        if (null != getLoginInfo() && null != getLoginInfo().getData()) {
            if (getLoginInfo().getData().getMember_id() != 0) {
                if (!TextUtils.isEmpty(getLoginInfo().getData().getName())) {
                    fragmentFindMineTitle.setText(getLoginInfo().getData().getName());
                } else {
                    fragmentFindMineTitle.setText(CommonIntgerParameter.USER_MEMBER_ID + "");
                }
            } else {
                fragmentFindMineTitle.setText("登录/注册");
            }
        } else {
            fragmentFindMineTitle.setText("登录/注册");
        }

        // Points are requested last. The response fills tv_my_integration only for a logged-in
        // member.
        getIntegral();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered together with the view, so events stop reaching a fragment whose bound
        // views are gone. onCreateView registers again if the view is recreated.
        EventBus.getDefault().unregister(this);
    }

    @BindView(R.id.fragment_mine_red_pacekt_tv)
    TextView tvFragmentMineRedPacket;
    @BindView(R.id.fragment_mine_red_pacekt_layout)
    LinearLayout redpackageLayout;
    @BindView(R.id.tv_my_integration)
    TextView tv_my_integration;
    @BindView(R.id.fragment_mine_score_earn)
    AppCompatTextView scoreEarn;
    @BindView(R.id.fragment_mine_score_text)
    AppCompatTextView scoreText;
    @BindView(R.id.fragment_mine_score_use)
    AppCompatTextView scoreUse;

    /**
     * 调取是否显示红包
     */
    private void getIsShowPacketIcon() {
        // The request is keyed on the current member id. Only status 200 together with data 1
        // changes anything: the red packet text and its layout then become VISIBLE. Any other
        // response, or an error that is only logged, leaves their current visibility as it was.
        APIManager.getApiManagerInstance().getIsShowPacketIcon(new Observer<ShowPacketResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull ShowPacketResponse response) {
                //  如果红包弹窗服务器开关是打开的那么红包icon是能继续使用
                if (response.getStatus() == 200) {
                    if (response.getData() == 1) {
                        tvFragmentMineRedPacket.setVisibility(response.getData() == 1 ?
                                View.VISIBLE : View.GONE);
                        redpackageLayout.setVisibility(response.getData() == 1 ? View.VISIBLE
                                : View.GONE);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "onError: ----->" + e.toString());
            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    /**
     * Saved login fields, refreshed from sharedPreferences on each onResume. des decides whether
     * onResume asks the server for fresh login info, and member_id is the key getUserLoginInfo
     * sends. All four are null until the first onResume.
     */
    private String phone;
    private String password;
    private String member_id;
    private String des;

    /**
     * Last points total received by getIntegral. It is stored even when a logged-out state keeps
     * the label from being updated.
     */
    private int mTotal;

    /**
     * Fetches login info for the member_id string read by the last onResume; before the first
     * onResume that value is null. Called from onResume when des is non-empty and from
     * onMessageEvent on event 1001.
     */
    private void getUserLoginInfo() {
        APIManager.getApiManagerInstance().getAutoLoginInfo(new Observer<LoginInfo>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull LoginInfo loginInfo) {
                if (loginInfo.getStatus() == 200) {
                    // Order matters here. The shared static profile fields are written first, then
                    // the info is saved through UserUtils, then the base-class bean is replaced.
                    // setLoginMsg must run after setLoginInfo because it reads getLoginInfo to
                    // draw the avatar and title. The group update at the end reads getTestConfig
                    // from the same response.
                    CommonIntgerParameter.USER_MEMBER_ID = loginInfo.getData().getMember_id() == 0 ? 0 : loginInfo.getData().getMember_id();
                    CommonIntgerParameter.USER_MEMBER_HURL = loginInfo.getData().getIcon();
                    CommonIntgerParameter.USER_MEMBER_NAME = loginInfo.getData().getName();
                    CommonIntgerParameter.USER_MEMBER_SEX = loginInfo.getData().getSex();
                    //保存信息信息
                    UserUtils.updateUserInfo(loginInfo);
                    //更新基类中的bean
                    setLoginInfo(loginInfo);
                    //刷新页面
                    setLoginMsg();
                    // 更新分组
                    App.upDateGroup(loginInfo.getData().getTestConfig().getTestName(), loginInfo.getData().getTestConfig().getId(), loginInfo.getData().getTestConfig().getProduct_id());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "onError: ----->" + e.toString());
            }

            @Override
            public void onComplete() {

            }
        }, member_id);
    }

    /**
     * Redraws the avatar and title from the current getLoginInfo, using the same rules as
     * onCreateView. It therefore shows the bean that getUserLoginInfo has just set.
     */
    private void setLoginMsg() {

        if (null != getLoginInfo() && null != getLoginInfo().getData()) {
            if (!TextUtils.isEmpty(getLoginInfo().getData().getIcon())) {
                Glide.with(getActivity())
                        .load(getLoginInfo().getData().getIcon())
                        .error(R.drawable.icon_defuser).transform(new GlideCircleTransform(getContext()))
                        .into(fragmentFindMineUser);
            } else {
                Glide.with(getActivity()).load(R.drawable.icon_defuser).transform(new GlideCircleTransform(getContext())).into(fragmentFindMineUser);

            }
        } else {
            Glide.with(getActivity()).load(R.drawable.icon_defuser).transform(new GlideCircleTransform(getContext())).into(fragmentFindMineUser);
        }

        if (null != getLoginInfo() && null != getLoginInfo().getData()) {
            if (getLoginInfo().getData().getMember_id() != 0) {
                if (!(TextUtils.isEmpty(getLoginInfo().getData().getName()))) {
                    fragmentFindMineTitle.setText(getLoginInfo().getData().getName());
                } else {
                    fragmentFindMineTitle.setText(CommonIntgerParameter.USER_MEMBER_ID + "");
                }

            } else {
                fragmentFindMineTitle.setText("登录/注册");
            }
        } else {
            fragmentFindMineTitle.setText("登录/注册");
        }
    }

    /**
     * Public, so other code can refresh the points. On status 200 it stores the total in mTotal
     * and, only when the member id is non-zero, shows it with the 积分 suffix: 350 becomes "350积分".
     * Errors are dropped and the label keeps its last text.
     */
    public void getIntegral() {
        APIManager.getApiManagerInstance().getIntegralService(new Observer<InteGralEntry>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(InteGralEntry inteGralEntry) {
                if (inteGralEntry.getStatus() == 200) {
                    mTotal = inteGralEntry.getData();
                    if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                        tv_my_integration.setText(mTotal + "积分");
                    }

                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    /**
     * Handles every row on the page. Logged-out taps on member rows go to SyvonixLoginActivity; the
     * menu, points, red packet, setting, contact, question, upgrade and service rows skip the
     * member check.
     */
    @OnClick({R.id.fragment_find_mine_user, R.id.fragment_find_mine_title, R.id.fragment_mine_score_text, R.id.fragment_mine_score_earn, R.id.fragment_mine_score_use, R.id.fragment_mine_red_pacekt_tv, R.id.view_my_money, R.id.view_mine_integration, R.id.view_mine_tree, R.id.rv_my_invite, R.id.fragment_find_mine_collector, R.id.fragment_find_mine_order, R.id.fragment_find_mine_inspectionVoucher, R.id.fragment_find_mine_setting, R.id.fragment_find_mine_callPhone, R.id.fragment_find_mine_healthexam, R.id.fragment_find_mine_exit, R.id.fragment_find_mine_upload, R.id.fragment_find_mine_question, R.id.fragment_find_mine_FAQs, R.id.fragment_find_mine_news, R.id.fragment_find_service_news, R.id.fragment_find_mine_start, R.id.fragment_find_mine_menu, R.id.fragment_find_mine_pay})
    public void onViewClicked(View view) {
        // Drops taps that FastClickUtils reports as too quick, before any intent is built or any
        // analytics event is recorded.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        // One JSON object and one Intent are shared by all branches. Each branch sets on this
        // intent only the class, extras and flags it needs.
        JSONObject json = new JSONObject();
        Intent intent = new Intent();
        switch (view.getId()) {
            // The count event is recorded only for a logged-in member here. The favourites branch
            // below counts before its login check instead.
            case R.id.fragment_find_mine_FAQs:
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    ZhugeUtils.count("我的-我的问答");
                    MyFAQsActivity.actionMyFAQsActivity(getActivity(), SyvonixActivity.memberRole);
                } else {
                    intent.setClass(getActivity(), SyvonixLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.fragment_find_mine_start:
                ZhugeUtils.count("我的-我的收藏");
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    startActivity(new Intent(getActivity(), MystartActivity.class));
                } else {
                    intent.setClass(getActivity(), SyvonixLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.fragment_find_mine_menu:
                intent.setClass(getActivity(), FunctionActivity.class);
                intent.putExtra("url", url_menu);
                startActivity(intent);
                break;
            case R.id.fragment_find_mine_user://用户头像
            case R.id.fragment_find_mine_title:


                // The profile screen needs storage permission. If it is missing, AndPermission
                // asks for it with request code 200, shows a rationale dialog when asked to, and
                // uses this fragment as the callback target. That branch does not open the profile
                // screen.
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    if (AndPermission.hasPermission(getActivity(), Permission.STORAGE)) {
                        intent.putExtra("loginInfo", getLoginInfo());
                        intent.setClass(getActivity(), PersonalInformationActivity.class);
                        startActivity(intent);
                    } else {
                        AndPermission.with(this).permission(Permission.STORAGE)
                                .requestCode(200)
                                .rationale(new RationaleListener() {
                                    @Override
                                    public void showRequestPermissionRationale(int i, Rationale rationale) {
                                        AndPermission.rationaleDialog(getActivity(), rationale).show();
                                    }
                                })
                                .callback(this).start();
                    }
                } else {
                    intent.setClass(getActivity(), SyvonixLoginActivity.class);
                    startActivity(intent);
                }
                break;

            // Syncs the member id, avatar URL and name into cookies for the points-detail page
            // before the web view loads it, so the page sees the current member. This row has no
            // login check, so a logged-out user syncs id 0.
            case R.id.fragment_mine_score_text: // 积分明细页面入口
                ZhugeUtils.count("我的-" + "我的-积分明细");
                Intent intent1 = new Intent(getContext(), CommentWebviewActivity.class);
                intent1.putExtra("title", "积分明细");
                String urljifen = "https://web.example/mobile_app/app/inteDetail.html";
                CarCookieUtils.synAllCookies(getContext(),
                        urljifen,
                        String.valueOf(CommonIntgerParameter.USER_MEMBER_ID),
                        CommonIntgerParameter.USER_MEMBER_HURL,
                        CommonIntgerParameter.USER_MEMBER_NAME);
                intent1.putExtra("url", urljifen);
                startActivity(intent1);
                break;
            // Opens the earn screen first and then records a page event whose source property
            // names this entry. A JSONException only drops that property; the event is still sent.
            case R.id.fragment_mine_score_earn: // 赚积分页面入口
                ZhugeUtils.count("我的-赚积分");
                startActivity(new Intent(getContext(), IntegrationActivity.class));
                try {
                    json.put("来源", "我的-赚积分");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(json, "【页面】赚积分");
                break;
            case R.id.fragment_mine_score_use: // 花积分页面入口
                ZhugeUtils.count("我的-" + "我的-花积分");
                startActivity(new Intent(getContext(), ExchangeShopActivity.class));
                break;
            // Posts event 9009 and opens the red packet list. The member id it passes comes from
            // the login bean, not from USER_MEMBER_ID, and this branch has no login check.
            case R.id.fragment_mine_red_pacekt_tv://点击红包
                ZhugeUtils.count("我的-发红包");
                UmengEventUtils.my_redpacket(getActivity());
                EventBus.getDefault().post(new EventBusTypeObject(9009, ""));
                intent.setClass(getActivity(), RedPacketListActivity.class);
                intent.putExtra("memberId", getLoginInfo().getData().getMember_id());
                startActivity(intent);
                break;
            case R.id.view_my_money: //我的钱包页面
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    startActivity(new Intent(getActivity(), MyMoneyActivity.class));
                } else {
                    intent.setClass(getActivity(), SyvonixLoginActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.view_mine_integration:

                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    startActivity(new Intent(getActivity(), ExchangeShopActivity.class));
                } else {
                    intent.setClass(getActivity(), SyvonixLoginActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.rv_my_invite://邀请亲友
                ZhugeUtils.count("我的-我的邀请");
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    intent.setClass(getActivity(), ShareKnowledgeScheduleActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent.setClass(getActivity(), SyvonixLoginActivity.class);
                    startActivity(intent);
                }
                break;


            // Sets the tree-tab source field on ZhugeUtils before counting and posts event 9004.
            // When logged in, it opens TreeCollectorActivity with request code 1001 so
            // onActivityResult can forward the outcome to the host.
            case R.id.view_mine_tree:
                ZhugeUtils.treeTabPre = "APP-我的-家族基因";
                ZhugeUtils.count("APP-我的-家族基因-计数");
                EventBus.getDefault().post(new EventBusTypeObject(9004, ""));
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    intent.putExtra("loginInfo", getLoginInfo());
                    intent.putExtra("title", "家族基因");
                    intent.setClass(getActivity(), TreeCollectorActivity.class);
                    startActivityForResult(intent, 1001);
                } else {
                    intent.setClass(getActivity(), SyvonixLoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Opens the same screen as the tree row, but with tab_type 1 and a different title.
            // Opening it also clears the bubble flag in SpUtils and hides the bubble at once.
            case R.id.fragment_find_mine_collector:
                ZhugeUtils.count("APP-我的-我的采集器-计数");
                UmengEventUtils.my_collector(getActivity());
                EventBus.getDefault().post(new EventBusTypeObject(9004, ""));
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    SpUtils.setMineBuddle(false);
                    lv_tag_bubble.setVisibility(View.GONE);
                    intent.putExtra("loginInfo", getLoginInfo());
                    intent.putExtra("tab_type", 1);
                    intent.putExtra("title", "我的采集器");
                    intent.setClass(getActivity(), TreeCollectorActivity.class);
                    startActivityForResult(intent, 1001);
                } else {
                    intent.setClass(getActivity(), SyvonixLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.fragment_find_mine_order:
                ZhugeUtils.count("APP-我的-我的订单-计数");
                UmengEventUtils.my_order(getActivity());
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    intent.putExtra("loginInfo", getLoginInfo());
                    intent.setClass(getActivity(), OrderActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), SyvonixLoginActivity.class);
                    startActivity(intent);
                }
                break;
            // reportOpen, set by checkHealthBtnVisible, chooses between the web report for this
            // member id and the native report screen. It is false until a response reports OPEN.
            case R.id.fragment_find_mine_healthexam://点击体检报告
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    if (reportOpen) {
                        HealthReportWebViewActivity.actionHealthReportWebViewActivity(getActivity(), "https://web.example/mobile_app/app/healthReport.html?member_id=" + CommonIntgerParameter.USER_MEMBER_ID);
                    } else {
                        HealthReportActivity.actionHealthReportActivity(getActivity());
                    }
                } else {
                    intent.setClass(getActivity(), SyvonixLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.fragment_find_mine_inspectionVoucher:
                ZhugeUtils.count("APP-我的-我的优惠券-计数");
                UmengEventUtils.my_inspectionvoucher(getActivity());
                // Posts event 9005 before the login check, so the event is sent for logged-out
                // taps too. tab_type 0 is passed to the voucher screen.
                EventBus.getDefault().post(new EventBusTypeObject(9005, ""));
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    intent.putExtra("tab_type", 0);
                    intent.putExtra("loginInfo", getLoginInfo());
                    intent.setClass(getActivity(), InspectionVoucherActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), SyvonixLoginActivity.class);
                    startActivity(intent);
                }
                break;
            // When logged out, the login screen is opened with NEW_TASK and CLEAR_TASK. These
            // flags clear the task's existing activities, including this fragment's host, so
            // pressing back does not return here.
            case R.id.fragment_find_mine_pay:
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    intent.putExtra("loginInfo", getLoginInfo());
                    intent.putExtra("url", "https://web.example:8500/2017/app/html/service.html");
                    intent.setClass(getActivity(), ProductInfoActivity.class);
                    startActivity(intent);

                } else {
                    intent.setClass(getActivity(), SyvonixLoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                break;
            // The contact row and the question row both check connectivity first and open
            // NetErrorPromptActivity when offline. When online, each passes its own urlflag value
            // along with the URL.
            case R.id.fragment_find_mine_callPhone:
                ZhugeUtils.count("APP-我的-联系我们-计数");
                UmengEventUtils.my_callphone(getActivity());
                if (NetworkState.isNetworkConnected(getActivity())) {
                    intent.setClass(getActivity(), AboutOrCallWebViewActivity.class);
                    intent.putExtra("urlflag", "aboutme");
                    intent.putExtra("url", "https://web.example:8500/2017/app15/html/aboutMe.html");
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), NetErrorPromptActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.fragment_find_mine_setting:
                ZhugeUtils.count("APP-我的-设置-计数");
                UmengEventUtils.my_setting(getActivity());
                intent.setClass(getActivity(), UserSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_find_mine_upload:
                // The version check runs without a login check.
                checkVersion();
                break;
            case R.id.fragment_find_mine_question:
                UmengEventUtils.my_question(getActivity());
                if (NetworkState.isNetworkConnected(getActivity())) {
                    intent.setClass(getActivity(), AboutOrCallWebViewActivity.class);
                    intent.putExtra("urlflag", "problem");
                    intent.putExtra("url", "http://support.example/hc_mobile/category/42779");
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), NetErrorPromptActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.fragment_find_mine_exit:
                // Passes the exit row itself so that showCustomDialog's id check succeeds.
                showCustomDialog(fragmentFindMineExit);
                break;
            case R.id.fragment_find_mine_news:
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    MessageListActivity.actionMessageListActivity(getActivity(), "我的-消息中心");
                } else {
                    intent.setClass(getActivity(), SyvonixLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.fragment_find_service_news:
                ZhugeUtils.count("APP-我的-客户服务-计数");
                intent.setClass(getActivity(), CustumerServiceActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * Switching tabs with show/hide does not call onResume, so this method refreshes the badge,
     * points, health switches and role each time the tab becomes visible. Hiding returns
     * immediately.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            return;
        }
        if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
            ll_show_jifen.setVisibility(View.GONE);
        } else {
            ll_show_jifen.setVisibility(View.GONE);
        }

        ZhugeUtils.count("【页面】我的");
        // 请求消息接口
        getMessageCount();

        // 获取积分接口
        getIntegral();

        //检测体检报告是否开通
        checkHealthBtnVisible();

        //获取authbaseinfo
        getMyAuthBaseInfo();
    }

    /**
     * Written only by checkHealthBtnVisible. It starts false, so the health row opens the native
     * report until the server reports OPEN.
     */
    private boolean reportOpen = false;

    /**
     * Reloads the saved login fields. When logged out, it shows the login prompt and hides the
     * exit row. When logged in with a non-empty des, it refreshes the profile from the server.
     * Unlike onHiddenChanged, it also fetches the red packet switch and the sample count.
     */
    @Override
    public void onResume() {
        super.onResume();
        initSampleSendNum();
        phone = sharedPreferences.getString("phone", "");
        password = sharedPreferences.getString("password", "");
        des = sharedPreferences.getString("des", "");
        member_id = sharedPreferences.getString("member_id", "");
        if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
            fragmentFindMineTitle.setText("登录/注册");
            fragmentFindMineExit.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(des)) {
                getUserLoginInfo();
            }
        }

        // 获取是否显示红包图标
        getIsShowPacketIcon();

        // 获取消息接口
        getMessageCount();

        // 获取积分接口
        getIntegral();

        //检测体检报告是否开通
        checkHealthBtnVisible();

        //获取authbaseinfo
        getMyAuthBaseInfo();
    }


    /**
     * On status 200, shows the server's string unchanged in sample_send_num. Failures leave the
     * previous text.
     */
    private void initSampleSendNum() {
        APIManager.getApiManagerInstance().getSendSampleNumService(new Observer<BaseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<String> result) {
                if (result.getStatus() == 200) {
                    sample_send_num.setText(result.getData());

                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only result code 161 is forwarded. The child's isFinish extra, or -1 when the key is absent,
     * goes to the host through resultCallBack. A result with this code is expected to carry an
     * extras bundle, because getExtras is read directly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Bundle b = data.getExtras();
            int isFinish = b.getInt("isFinish", -1);
            resultCallBack.onActivityResult(isFinish);
        }
    }

    /**
     * Acts only for the exit row and only once sharedPreferences is loaded. Confirming removes the
     * saved phone, password, des, username and member_id, sets USER_MEMBER_ID to 0, deletes two
     * images from external storage, and restarts at the login screen in a cleared task. Cancel
     * only closes the dialog.
     */
    private void showCustomDialog(View view) {
        if (view.getId() != R.id.fragment_find_mine_exit || sharedPreferences == null) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setIcon(R.mipmap.icon)
                .setTitle(R.string.app_name)
                .setMessage("确定要退出吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.remove("phone");
                        editor.remove("password");
                        editor.remove("des");
                        editor.remove("username");
                        editor.remove("member_id");
                        // apply updates the in-memory preferences immediately and writes to disk
                        // in the background, so later reads in this process already see the keys
                        // gone.
                        editor.apply();
                        CommonIntgerParameter.USER_MEMBER_ID = 0;
                        deleteFile(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "nan_new.png");
                        deleteFile(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "nv_new.png");
                        Intent intent = new Intent(getActivity(), SyvonixLoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }

                }).create();
        // The dialog's buttons exist only after show, so the colour changes must follow it;
        // getButton returns null before then.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.button_blue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.button_blue));

    }

    /**
     * 删除单个文件
     *
     * @param filePath$Name 要删除的文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String filePath$Name) {
        // Returns true only when the path names an existing regular file that File.delete removed.
        // A missing path or a directory returns false without deleting anything. Each outcome is
        // logged under TAG.
        File file = new File(filePath$Name);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Log.d(TAG, "deleteFile: 删除单个文件" + filePath$Name + "成功！");
                return true;
            } else {
                Log.d(TAG, "deleteFile: 删除单个文件" + filePath$Name + "失败！");
                return false;
            }
        } else {
            Log.d(TAG, "deleteFile: 删除单个文件失败：" + filePath$Name + "不存在！");
            return false;
        }
    }

    /**
     * 检查版本更新
     */
    private void checkVersion() {
        // Sends 0 and the installed version name. On status 200 with is_update 1, it stops any
        // running DemoService, sets the dialog activity's force-update flag and index, and then
        // starts AllenChecker with forced re-download. Any other is_update value does nothing. A
        // non-200 status shows the server's message as a toast.
        APIManager.getApiManagerInstance().checkVersion(new Observer<CheckVersionInfo>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull CheckVersionInfo checkVersionInfo) {

                if (checkVersionInfo.getStatus() == 200) {

                    if (checkVersionInfo.getData().getIs_update() == 1) {
                        VersionParams.Builder builder = new VersionParams.Builder()
                                .setRequestUrl("http://www.baidu.com")
                                .setService(DemoService.class)
                                .setForceRedownload(true)
                                .setCustomDownloadActivityClass(CustomVersionDialogActivity.class);

                        getActivity().stopService(new Intent(getActivity(), DemoService.class));
                        CustomVersionDialogActivity.isForceUpdate = true;
                        CustomVersionDialogActivity.customVersionDialogIndex = 2;
                        AllenChecker.startVersionCheck(getActivity(), builder.build());
                    }

                } else {
                    Toast.makeText(getActivity(), checkVersionInfo.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "onError: ----->" + e.toString());
            }

            @Override
            public void onComplete() {

            }
        }, 0, AppVersion.getAppVersionName(getActivity()));
    }

    /**
     * Asks for the menu switch with the argument "1". When on_off equals "1", it hides the menu
     * row and keeps its URL for the tap. Any other value leaves the row as laid out and url_menu
     * unchanged.
     */
    private void getMenu() {

        APIManager.getApiManagerInstance().getMineMenu(new Observer<MineMenu>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MineMenu mineMenu) {
                if (mineMenu.getStatus() == 200) {
                    if (StringUtils.isEquals(mineMenu.getData().getOn_off(), "1")) {
                        functionview.setVisibility(View.GONE);//先关闭
                        url_menu = mineMenu.getData().getUrl();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, "1");

    }


    /**
     * Runs on the main thread, which getUserLoginInfo's view updates need. Priority 1 places it
     * ahead of default-priority subscribers on the same posting thread. Only event 1001 is
     * handled; the 9004, 9005 and 9009 events that this class posts fall through.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusTypeObject msgEvent) {
        if (msgEvent.getEventBusMsg() == 1001) {
            getUserLoginInfo();
        }
    }

    /**
     * 调取消息接口
     */

    private void getMessageCount() {
        // A count of 0 hides the badge. A count from 1 to 99 shows the number, and anything above
        // 99 shows "99+", so 150 displays "99+". The request is keyed on USER_MEMBER_ID, so it
        // also runs with 0 when logged out.
        APIManager.getApiManagerInstance().getMessageCount(new Observer<MessageCount>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull MessageCount messageCount) {
                if (messageCount.getStatus() == 200) {

                    if (messageCount.getData() == 0) {
                        messagenumberTv.setVisibility(View.GONE);
                    } else {
                        messagenumberTv.setVisibility(View.VISIBLE);
                    }
                    if (messageCount.getData() > 99) {
                        messagenumberTv.setText("99+");
                    } else {
                        messagenumberTv.setText(messageCount.getData() + "");
                    }
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    /**
     * 调取检测体检按钮
     */
    private void checkHealthBtnVisible() {
        // Each flag equal to "Y" shows its row; anything else, including null, hides it, because
        // the literal is the receiver of equals. share_invalid controls only the small oval marker
        // on the invite row. report_state "OPEN" sets reportOpen. A non-200 status changes
        // nothing.
        APIManager.getApiManagerInstance().checkHealthBtnVisible(new Observer<HealthBtnVisible>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull HealthBtnVisible btnVisible) {
                if (btnVisible.getStatus() == 200) {

                    if ("Y".equals(btnVisible.getData().getShow_menu())) {
                        healthexamRelativeLayout.setVisibility(View.VISIBLE);
                    } else {
                        healthexamRelativeLayout.setVisibility(View.GONE);
                    }
                    if ("Y".equals(btnVisible.getData().getShare_menu())) {
                        rv_my_invite.setVisibility(View.VISIBLE);
                    } else {
                        rv_my_invite.setVisibility(View.GONE);
                    }
                    if ("Y".equals(btnVisible.getData().getShare_invalid())) {
                        iv_my_inviter_oval.setVisibility(View.VISIBLE);
                    } else {
                        iv_my_inviter_oval.setVisibility(View.GONE);
                    }
                    if ("OPEN".equals(btnVisible.getData().getReport_state())) {
                        reportOpen = true;
                    } else {
                        reportOpen = false;
                    }
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    /**
     * 获取authinfo
     */
    private void getMyAuthBaseInfo() {
        // Skipped when no login info is held, since the token comes from it. On success, role 1 or
        // 2 shows the VIP badge and any other role hides it.
        if (getLoginInfo() != null && getLoginInfo().getData() != null) {
            APIManager.getApiManagerInstance().getMyAuthBaseInfo(new Observer<BaseAuthBean>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull BaseAuthBean authBean) {

                    if (authBean.getStatus() == 200) {
                        // The role is kept in the static SyvonixActivity.memberRole, which the FAQs
                        // branch of onViewClicked passes on. It stays at its previous value until
                        // this call succeeds.
                        SyvonixActivity.memberRole = authBean.getData().getMember_role();
                        if (SyvonixActivity.memberRole == 1 || SyvonixActivity.memberRole == 2) {
                            vipImg.setVisibility(View.VISIBLE);
                        } else {
                            vipImg.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            }, getLoginInfo().getData().getToken());
        }
    }
}
