/*
 * The app's main screen after login or visitor entry. It keeps up to five bottom-tab fragments in
 * one FrameLayout. Each switch begins a new FragmentTransaction, resets every tab icon with
 * recoverTag, hides every cached fragment with hideFragment and shows the chosen one, creating it
 * on first use. onCreate sets the start tab, starts several network requests and routes on the
 * "oprateType" extra; later EventBus messages, a channel pop-up WebView and its JavaScript bridge
 * call the same toFragment methods. Static fields expose the current instance, permission flags
 * and a log buffer to other classes.
 */
package com.syvonix.yanheng.somurgic.syvonix;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvonix.localpush.RemindActionService;
import com.syvonix.localpush.entry.PushLocalEntry;
import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.api.bean.BaseAuthBean;
import com.syvonix.yanheng.somurgic.api.bean.GeneSampleBean;
import com.syvonix.yanheng.somurgic.api.bean.JPushBean;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.common.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.entry.RedCircleEntry;
import com.syvonix.yanheng.somurgic.syvonix.entry.UserTypeEntry;
import com.syvonix.yanheng.somurgic.syvonix.module.buy.BuyFragment;
import com.syvonix.yanheng.somurgic.syvonix.module.find.FindArticleFragment;
import com.syvonix.yanheng.somurgic.syvonix.module.find.FindFragment;
import com.syvonix.yanheng.somurgic.syvonix.module.home.HomePageFragment;
import com.syvonix.yanheng.somurgic.syvonix.module.home.web.HomePageWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.MineFragment;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.InspectionVoucherActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.OrderActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.RedPacketListActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector.TreeGeneFragment;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam.HealthExamWebViewActivity;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.MallProductinfoActivity;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.ShopFragment;
import com.syvonix.yanheng.somurgic.ui.gene.fragment.GeneFragment;
import com.syvonix.yanheng.somurgic.ui.home.HomeMineFragment;
import com.syvonix.yanheng.somurgic.ui.home.bean.HomeFirstPage;
import com.syvonix.yanheng.somurgic.ui.hpv.HpvReportActivity;
import com.syvonix.yanheng.somurgic.ui.login.SencondSyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.JpushUtils;
import com.syvonix.yanheng.somurgic.utils.SyvonixUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.SwitchWebIntentUtils;
import com.syvonix.yanheng.somurgic.utils.UserUtils;
import com.syvonix.yanheng.somurgic.utils.WebViewSettingUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.content.AppVersion;
import com.syvonix.yanheng.somurgic.utils.content.FormatDate;
import com.syvonix.yanheng.somurgic.utils.content.SharedPreferencesUtils;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.custom.CustomNewRegisterDialog;
import com.syvonix.yanheng.somurgic.utils.dialog.custom.CustomServerDialog;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.AuthorityDialog;
import com.syvonix.yanheng.somurgic.view.ForceUpdateDialog;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.yuyh.library.imgsel.utils.LogUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves two callbacks: RadioGroup check changes, and the int-based onActivityResult from
 * HomePageFragment. Tab state is the set of cached fragment fields plus the icons on the bottom
 * bar; every switching method must change both together.
 */
public class SyvonixActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener, HomePageFragment.OnActivityResultCallBack {
    /**
     * Static handle used by finishSyvonixActivity so other screens can close this activity without
     * holding a reference; it holds the most recently created instance.
     */
    private static SyvonixActivity mSyvonixActivity;
    private static final String TAG = "SyvonixActivity";
    /**
     * These views are filled by ButterKnife.bind in onCreate, so no method that touches them may
     * run before that call.
     */
    @BindView(R.id.syvonixActivity_main_FrameLayout)
    FrameLayout syvonixActivityMainFrameLayout;
    @BindView(R.id.syvonixActivity_RadioButton_homePage)
    RadioButton syvonixActivityRadioButtonHomePage;
    @BindView(R.id.syvonixActivity_RadioButton_find)
    RadioButton syvonixActivityRadioButtonFind;
    @BindView(R.id.syvonixActivity_RadioButton_gene)
    RadioButton syvonixActivityRadioButtonGene;
    @BindView(R.id.syvonixActivity_RadioButton_mine)
    RadioButton syvonixActivityRadioButtonMine;
    @BindView(R.id.syvonixActivity_main_RadioGroup)
    RadioGroup syvonixActivityMainRadioGroup;
    @BindView(R.id.layout_bottom_first)
    RelativeLayout bottomFirstLayout;
    @BindView(R.id.layout_bottom_second)
    RelativeLayout bottomSecondLayout;
    @BindView(R.id.layout_bottom_third)
    RelativeLayout bottomThirdLayout;
    @BindView(R.id.layout_bottom_forth)
    RelativeLayout bottomForthLayout;
    @BindView(R.id.layout_bottom_fiveth)
    RelativeLayout bottomFivethLayout;
    /**
     * Shared by all switching methods. Each one begins a fresh transaction and stores it here, and
     * hideFragment adds its hide steps to whatever is stored, so hideFragment must only run after
     * beginTransaction in the same method.
     */
    private FragmentTransaction fragmentTransaction;
    @BindView(R.id.iv_bottom_first)
    AppCompatImageView bottomFirstIv;
    @BindView(R.id.iv_bottom_second)
    AppCompatImageView bottomSecondIv;
    @BindView(R.id.iv_bottom_third)
    AppCompatImageView bottomThirdIv;
    @BindView(R.id.iv_bottom_forth)
    AppCompatImageView bottomForthIv;
    @BindView(R.id.iv_bottom_fiveth)
    AppCompatImageView bottomFivethIv;

    /**
     * Of the red dots, only bottomRedOvalSecondIv is switched anywhere in this class, by
     * isShowRedCircle and the ShowRedCricleEvent subscriber.
     */
    @BindView(R.id.iv_bottom_red_oval_first)
    AppCompatImageView bottomRedOvalFirstIv;
    @BindView(R.id.iv_bottom_red_oval_second)
    AppCompatImageView bottomRedOvalSecondIv;
    @BindView(R.id.iv_bottom_red_oval_forth)
    AppCompatImageView bottomRedOvalForthIv;
    @BindView(R.id.iv_bottom_red_oval_fiveth)
    AppCompatImageView bottomRedOvalFivethIv;

    /**
     * Container of the channel pop-up. It starts hidden unless setHomeEvent finds a HomeFirstPage
     * extra and the pop-up has not yet been dismissed.
     */
    @BindView(R.id.home_event_rl)
    RelativeLayout home_event_rl;


    @BindView(R.id.home_event_tv)
    TextView home_event_tv;

    @BindView(R.id.home_event_wv)
    WebView home_event_wv;
    /**
     * 首页Fragment
     */
    private FindFragment mFindFragment;
    /**
     * 基因Fragment
     */
    private GeneFragment mGeneFragment;
    /**
     * 我的页面
     */
    private HomeMineFragment mMineFragment;
    /**
     * Like the other cached tab fragments, it is created lazily on the first switch to its tab and
     * then only hidden and shown, so its state survives tab changes.
     */
    private TreeGeneFragment mTreeGeneFragment;

    /**
     * A copy-on-write list lets refreshLogInfo iterate while other threads append entries, with no
     * ConcurrentModificationException.
     */
    public static List<String> logList = new CopyOnWriteArrayList<>();

    /**
     * The fourth tab uses this ShopFragment; mBuyFragment1 is never assigned in this class.
     */
    private ShopFragment geneMallFragment;//商城
    private BuyFragment mBuyFragment1;    //新商城


    /**
     * onActivityResult(5) sets this to 5, after which onKeyDown skips the double-press exit and
     * hands Back to the default handling.
     */
    private int isFinish = 0;
    private boolean isFirst = false;
    /**
     * Comes from the "loginInfo" intent extra in onCreate or onNewIntent, or from the auto-login
     * in onResume. It stays null for visitors until one of these fills it.
     */
    private LoginInfo loginInfo;
    private String isShowArticale;
    private String isShowAnswter;
    private SharedPreferences sharedPreferences;

    /**
     * Filled by getMyAuthBaseInfo on a status-200 reply; memberRole is reset to 0 before each
     * request and again on error.
     */
    public static boolean UCENTER_ENTER_SHOW;
    public static int memberRole;
    public static boolean DISCOVER_ENTER_SHOW;
    public static boolean isVisitor;  // 是否游客
    /**
     * Set in onCreate. getLocalService uses it as the Context for its PendingIntents and for the
     * AlarmManager lookup.
     */
    public static SyvonixActivity syvonixActivity;

    /**
     * Persisted under "showViewEvent" with a default of true. Once the pop-up button has been
     * tapped it is saved as false, so later launches keep the pop-up hidden.
     */
    private boolean showViewEvent;
    private HomeFirstPage homeFirstPage;
    /**
     * One JSON object is reused for every pop-up analytics event. Keys added by one event stay for
     * the next, so an article click after a button click also carries "按钮文案".
     */
    private JSONObject eventObject = new JSONObject();
    private String channel;
    private TextView mLogView = null;

    /**
     * Does nothing if no instance has been created yet.
     */
    public static void finishSyvonixActivity() {
        if (mSyvonixActivity != null) {
            mSyvonixActivity.finish();
        }
    }

    /**
     * Order matters: the layout is set and ButterKnife bound before any view is touched, EventBus
     * is registered before the oprateType branches post events to this activity, and the first
     * transaction is committed before the toFragment methods start their own.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syvonix);
        // CommonIntgerParameter.LOGIN_OUT is a static flag shared with other classes.
        isFirst = true;
        CommonIntgerParameter.LOGIN_OUT = true;
        StatusBarUtils.setFullAndTranslucent(this);
        StatusBarUtils.setDarkStatusIcon(true, this);
        ButterKnife.bind(this);
        sharedPreferences = App.getApp().getSharedPreferences();
        syvonixActivity = this;
        EventBus.getDefault().register(this);
        UMConfigure.setLogEnabled(true); // 打印日志
        UMGameAgent.init(this);
        // This one transaction gathers the start-tab add and show and is committed just after the
        // visitor check.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // SyvonixUtils.isGrouopAorB chooses between two icon sets for the fourth tab; recoverTag
        // and the buy-tab methods make the same choice.
        if (SyvonixUtils.isGrouopAorB()) {
            bottomForthIv.setImageResource(R.drawable.icon_buy_unselect_a);
        } else {
            bottomForthIv.setImageResource(R.drawable.icon_buy_type_unlect_b);
        }
        // Only the exact value "tourist" adds and shows FindFragment. Any other non-empty value
        // adds nothing, so the first commit is empty and the frame stays blank unless an
        // oprateType branch fills it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("tourist"))) {
            // 游客添加
            if (TextUtils.equals("tourist", getIntent().getStringExtra("tourist"))) {
                recoverTag();
                // When the visitor branch runs, mFindFragment is always null in a new instance, so
                // the null check always passes here.
                if (mFindFragment == null) {
                    mFindFragment = FindFragment.getInstance();
                    fragmentTransaction.add(R.id.syvonixActivity_main_FrameLayout, mFindFragment);
                }
                hideFragment();
                fragmentTransaction.show(mFindFragment);
                bottomFirstIv.setImageResource(R.drawable.icon_home_select);
            }

        } else {
            // Without a "tourist" extra, FindFragment is added and shown with no recoverTag call,
            // so the icons keep their layout defaults apart from the fourth tab set above.
            mFindFragment = FindFragment.getInstance();
            fragmentTransaction.add(R.id.syvonixActivity_main_FrameLayout, mFindFragment);
            fragmentTransaction.show(mFindFragment);
        }
        fragmentTransaction.commit();
        // A ClassCastException from a wrong extra type is caught and leaves loginInfo null; a
        // missing extra also gives null.
        try {
            loginInfo = (LoginInfo) getIntent().getSerializableExtra("loginInfo");
        } catch (Exception e) {
            e.printStackTrace();
        }  // 取得首次登陆的用户信息

        // Member id 0 means no logged-in user; local push reminders are only fetched for a real
        // member.
        if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
            getLocalService();
        }//获取本地推送接口


        initZhuge();
        // 这里用来关闭登陆注册页面
        SyvonixLoginActivity.finishLoginActivity();
        SencondSyvonixLoginActivity.finishLoginActivity();

        // This is the instance finishSyvonixActivity closes; it is stored after the login screens
        // have been closed.
        mSyvonixActivity = this;
        if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
            showServiceUpdate();
        }
        // Runs for every launch; the method returns early by itself when BaseFragment holds no
        // login info.
        getMyAuthBaseInfo();
        new ForceUpdateDialog(this);
        // 设置个人别名
        try {
            // With loginInfo null, for example a visitor, the NullPointerException is swallowed by
            // the empty catch and no push alias is set for either service.
            JpushUtils.setAlias(loginInfo.getData().getCompany_user_name() + "");
            MiPushClient.setAlias(this, loginInfo.getData().getCompany_user_name(), loginInfo.getData().getCompany_user_name());
            LogUtil.e("setAlias>>>" + loginInfo.getData().getCompany_user_name());
        } catch (Exception e) {
        }
        // 根据推送类型跳转页面
        if (getIntent().getIntExtra("oprateType", -1) == 0) {
            // Routing on the "oprateType" extra, which defaults to -1 so an intent without it
            // opens nothing extra. Values 0 and 1 both end on the FindFragment tab, 2 the gene tab
            // with the "sample_sn" extra, 3 the shop and 4 the mine tab; 5 to 8 and 21 open other
            // screens.
            toFragmentHome();
        } else if (getIntent().getIntExtra("oprateType", -1) == 1) {
            toFragmentFind();
        } else if (getIntent().getIntExtra("oprateType", -1) == 2) {
            toFragmentGene(getIntent().getStringExtra("sample_sn"), "");
        } else if (getIntent().getIntExtra("oprateType", -1) == 3) {
            toFragmentBuy();
        } else if (getIntent().getIntExtra("oprateType", -1) == 4) {
            toFragmentMine();
        } else if (getIntent().getIntExtra("oprateType", -1) == 5){
            //跳转到代金券页面
            EventBus.getDefault().post(new EventBusTypeObject<>(2203, ""));
            // The 2203 post just before this runs toFragmentMine at once: this activity is
            // registered, and a MAIN-mode subscriber posted to from the main thread is called
            // directly, so the Mine tab is already shown behind the started screen.
            Intent intent = new Intent(this, InspectionVoucherActivity.class);
            intent.putExtra("tab_type", 0);
            intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
            startActivity(intent);
        } else if (getIntent().getIntExtra("oprateType", -1) == 6){
            //跳转到红包列表页面
            EventBus.getDefault().post(new EventBusTypeObject<>(2203, ""));
            Intent intent = new Intent(this, RedPacketListActivity.class);
            // Requires BaseFragment to hold login info with data; no null check is made here.
            intent.putExtra("memberId", BaseFragment.getLoginInfo().getData().getMember_id());
            startActivity(intent);
        } else if (getIntent().getIntExtra("oprateType", -1) == 7){
            //跳转到我的订单页面
            EventBus.getDefault().post(new EventBusTypeObject<>(2203, ""));
            Intent intent = new Intent(this, OrderActivity.class);
            intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
            startActivity(intent);
        } else if (getIntent().getIntExtra("oprateType", -1) == 8) {
            // "jpushdata" is a JSON string parsed with Gson into JPushBean.DataBean, and its
            // article url, title and id are passed on to the article screen.
            String jpushdata = getIntent().getStringExtra("jpushdata");
            if (jpushdata != null) {
                JPushBean.DataBean jPushBean = new Gson().fromJson(jpushdata, JPushBean.DataBean.class);
                Intent intent = new Intent(this, ArticaleDetailWebViewActivity.class);
                intent.putExtra("type", 9);
                intent.putExtra("url", jPushBean.getArticle_url());
                intent.putExtra("headText", jPushBean.getArticle_title());
                intent.putExtra("id", jPushBean.getArticle_id());
                startActivity(intent);
                // The 2202 event carries an empty string, so onMessageEvent stores no flag and
                // only switches to the find tab.
                EventBus.getDefault().post(new EventBusTypeObject<>(2202, ""));
            }
        }else if(getIntent().getIntExtra("oprateType", -1) == 21){
            //跳转到体检页面
            EventBus.getDefault().post(new EventBusTypeObject<>(2203, ""));
            // The "record_id" extra is appended as a query parameter; a missing extra is appended
            // as the text "null".
            HealthExamWebViewActivity.actionHealthExamWebViewActivity(this,"https://yw.company.example/syvonix_app/app/checklist.html?record_id="+getIntent().getStringExtra("record_id"));
        }
        // These calls come after the routing so they act on whichever tab the routing showed;
        // setHomeEvent may then cover it with the pop-up, and intentMallActivity may switch again.
        isShowRedCircle();//查询是否有新报告
        getPhoneMeeeageInfo();//上传手机信息
        showRegisterDiagliog();
        setHomeEvent();//根据渠道显示弹框
        intentMallActivity();
    }

    /**
     * Replays a destination saved earlier in ActivityManager. toIntentType saves its arguments
     * there, so a destination chosen from the pop-up is remembered for later launches.
     */
    public void intentMallActivity() {
        // Only a non-null intent activity in ActivityManager triggers a replay; type and url are
        // read separately from it.
        if (ActivityManager.getIntentActivity() != null) {
            toIntentType(ActivityManager.getIntentType(), ActivityManager.getIntentlUrl());
        }
    }

    /**
     * 根据渠道加载弹框
     */
    @SuppressLint("JavascriptInterface")
    private void setHomeEvent() {
        // SharedPreferencesUtils.get returns an Object, cast here to boolean; true is the default
        // when nothing has been saved.
        showViewEvent = (boolean) SharedPreferencesUtils.get(this, "showViewEvent", true);
        // With no "homeFirstPage" extra the pop-up is simply hidden; nothing else in this method
        // runs.
        homeFirstPage = (HomeFirstPage) getIntent().getSerializableExtra("homeFirstPage");
        channel = App.getApp().getChannel();
        if (TextUtils.isEmpty(channel)) {
            // An empty channel becomes "syvonix", so the analytics events always carry a channel
            // name.
            channel = "syvonix";//给一个默认值
        }
        if (homeFirstPage != null) {
            if (showViewEvent) {
                String url = homeFirstPage.getUrl();
                home_event_rl.setVisibility(View.VISIBLE);
                try {
                    eventObject.put("渠道名称", channel);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The pop-up view event is counted each time it is shown, not once per install,
                // until the button tap saves showViewEvent as false.
                ZhugeUtils.EventCount(eventObject, "【页面】渠道弹出页");
                home_event_tv.setText(homeFirstPage.getContent());
                WebViewSettingUtils.setWebSetting(home_event_wv,this);//设置加载webview的属性
                // Cookies for the member id, avatar url and name are synced for this url before
                // loadUrl, so the first request already carries them.
                CookieUtils.synAllCookies(this, url, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID), CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);//设置cookie
                // The client only logs each link.
                home_event_wv.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        LogUtils.e("viston>url>>" + url);
                        // Returning false lets the pop-up WebView load every link itself instead
                        // of handing it to another app.
                        return false;
                    }
                });
                // The page reaches Java through the name "mJsBridge"; only methods marked
                // @JavascriptInterface on JavaScriptObject, here guideLinkJump, can be called.
                home_event_wv.addJavascriptInterface(new JavaScriptObject(this), "mJsBridge");//js可以调用java本地方法
                home_event_wv.loadUrl(url);
                // Each tap records the channel and current button text, saves the dismissed state
                // before navigating, then both counts the event locally and reports it through
                // SwitchWebIntentUtils with the pop-up's type and target.
                home_event_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            eventObject.put("渠道名称", channel);
                            eventObject.put("按钮文案", home_event_tv.getText().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeUtils.EventCount(eventObject, "渠道弹出页-按钮点击");
                        // Saving false here is what stops setHomeEvent from showing the pop-up on
                        // later launches.
                        showViewEvent = false;
                        SharedPreferencesUtils.put(SyvonixActivity.this, "showViewEvent", showViewEvent);
                        // toIntentType hides the pop-up container, so the tab or screen it opens
                        // is visible.
                        toIntentType(homeFirstPage.getType(), homeFirstPage.getUrl_content());
                        SwitchWebIntentUtils.onclickButtonInfo(1, CommonIntgerParameter.USER_MEMBER_ID, "渠道弹框页按钮点击", home_event_tv.getText().toString(), channel, null, null, TalkingDataAppCpa.getDeviceId(SyvonixActivity.this), "android", homeFirstPage.getType(), homeFirstPage.getUrl_content());
                    }
                });

            } else {
                home_event_rl.setVisibility(View.GONE);
            }
        } else {
            home_event_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a string type code to a destination after hiding the pop-up and saving the pair in
     * ActivityManager. Example: type "4" switches to the shop tab, "6" with a product url opens
     * MallProductinfoActivity with it as "detailUrl". "0", "1" and unknown codes only hide and
     * save.
     */
    private void toIntentType(String type, String url_content) {
        home_event_rl.setVisibility(View.GONE);
        // Saved first, so intentMallActivity can replay the destination even when the case below
        // does nothing.
        ActivityManager.setIntentTypeAndUrl(type, url_content);
        // The type must not be null, because a switch on a String throws NullPointerException for
        // null.
        switch (type) {
            case "0":

                break;
            case "1":

                break;
            case "2":
                toFragmentFind();
                break;
            case "3":
                // The sample number comes from this activity's own launch intent, not from
                // url_content, and may be null.
                toFragmentGene(getIntent().getStringExtra("sample_sn"), "");
                break;
            case "4":
                toFragmentBuy();
                break;
            case "5":
                // Both screen cases mark the start with "from_qudao", so the opened page can tell
                // it was reached from the channel pop-up.
                Intent intent1 = new Intent(this, HomePageWebViewActivity.class);
                intent1.putExtra("url", url_content);
                intent1.putExtra("from_qudao", "from_qudao");
                startActivity(intent1);
                break;
            case "6":
                Intent intent2 = new Intent(this, MallProductinfoActivity.class);
                intent2.putExtra("detailUrl", url_content);
                intent2.putExtra("from_qudao", "from_qudao");
                startActivity(intent2);
                break;
            default:

                break;
        }
    }

    /**
     * Builds a new CustomNewRegisterDialog and calls showDialog on every onCreate; any decision
     * not to show belongs to the dialog class.
     */
    public void showRegisterDiagliog() {
        CustomNewRegisterDialog dialog = new CustomNewRegisterDialog(this);
        dialog.showDialog();
    }
    /**
     * 上传手机的信息
     * id ，品牌，手机型号，系统版本号，app版本号，是否开启通知
     */
    public void getPhoneMeeeageInfo() {
        // Sent only for a logged-in member. Example: brand "BrandX" and model "M1" give phoneName
        // "BrandX/M1", and release "9" gives version_platform "android/9".
        if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
            //手机制造商
            String brand = Build.BRAND;
            //手机型号
            String model = Build.MODEL;
            // Brand and model are joined with "/" into one field, and the platform and OS release
            // are joined the same way below.
            String phoneName = brand + "/" + model;
            LogUtils.d("phoneName>>" + phoneName);
            //TalkingData deviceid
            String device_id = TalkingDataAppCpa.getDeviceId(this);
            String platform = "android";
            //系统版本
            String version_num = Build.VERSION.RELEASE;
            String version_platform = platform + "/" + version_num;
            String app_version = AppVersion.getAppVersionName(this);//app版本号
            // "Y" only when SyvonixUtils reports notifications enabled, otherwise "N".
            String isNoti = "N";
            if (SyvonixUtils.isNotificationEnabled(this)) {
                //通知是开启的
                isNoti = "Y";
            }//是否开启推送通知 Y/N
            String finalIsNoti = isNoti;
            // All four callbacks are empty, so the result is ignored and a failed upload is
            // silent.
            APIManager.getApiManagerInstance().uploadPhoneInfoService(new Observer<UserTypeEntry>() {
                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull UserTypeEntry userTypeEntry) {

                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            }, device_id, CommonIntgerParameter.USER_MEMBER_ID, phoneName, version_platform, app_version, finalIsNoti);
        }
    }


    /**
     * Any ShowRedEvent re-queries the server for the second tab's red dot, just as onCreate does.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageRedEvent(ShowRedEvent showRedEvent) {
        isShowRedCircle();
    }

    /**
     * Overloads the method above by event type, and EventBus dispatches on the parameter type.
     * Only the exact string "new" shows the dot; anything else, null included, hides it.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageRedEvent(ShowRedCricleEvent showRedCricleEvent) {
        if ("new".equals(showRedCricleEvent.is_new)) {
            bottomRedOvalSecondIv.setVisibility(View.VISIBLE);
        } else {
            bottomRedOvalSecondIv.setVisibility(View.GONE);
        }
    }

    /**
     * 请求判断是否有红点
     */
    public void isShowRedCircle() {
        // A visitor, member id 0, never has a red dot, so no request is sent.
        if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
            bottomRedOvalSecondIv.setVisibility(View.GONE);
        } else {
            APIManager.getApiManagerInstance().isShowRedCircleService(new Observer<RedCircleEntry>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(RedCircleEntry redCircleEntry) {
                    // Only a status-200 reply changes the dot; other statuses leave it as it was.
                    if (redCircleEntry.getStatus() == 200) {
                        if (redCircleEntry.getData().getProject_state().equals("new")) {
                            bottomRedOvalSecondIv.setVisibility(View.VISIBLE);
                        } else {
                            bottomRedOvalSecondIv.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Network errors are shown to the user as a short toast of the exception text.
                    Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {

                }
            }, CommonIntgerParameter.USER_MEMBER_ID);
        }

    }


    /**
     * 查詢服务器状态是否正常
     */
    public void showServiceUpdate() {
        // Shows CustomServerDialog only when the reply has status 200 and data true; errors and
        // other replies show nothing.
        APIManager.getApiManagerInstance().getServiceUpdate(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // isData() is the boolean payload of BaseBean.
                if (baseBean.getStatus() == 200) {
                    if (baseBean.isData() == true) {
                        CustomServerDialog customServerDialog = new CustomServerDialog(SyvonixActivity.this);
                        customServerDialog.showDialog();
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
     * init ZhugeSDK
     */
    private void initZhuge() {
        // ZhugeSDK identify runs only for logged-in members; openDebug at the end runs on every
        // launch.
        if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
            String accountId = CommonIntgerParameter.USER_MEMBER_ID + "";   //埋点使用ID
            // A local object, separate from the eventObject field, so these profile properties do
            // not mix with pop-up events.
            JSONObject eventObject = new JSONObject();
            String phone = sharedPreferences.getString("phone", "");
            // The length check keeps both substrings in range. Example: "12345678901" gives
            // "123*****901". A four-digit value such as "1234" gives "123*****234", with the kept
            // parts overlapping.
            if (!TextUtils.isEmpty(phone) && phone.length() > 3) {
                try {
                    eventObject.put("userinfo_mobile", phone.substring(0, 3) + "*****" + phone.substring(phone.length() - 3, phone.length()));
                    eventObject.put("userinfo_name", phone.substring(0, 3) + "*****" + phone.substring(phone.length() - 3, phone.length()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Sex 1 maps to "男" and 2 to "女"; any other value leaves the property out.
            if (CommonIntgerParameter.USER_MEMBER_SEX == 1) {
                try {
                    eventObject.put("userinfo_sex", "男");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (CommonIntgerParameter.USER_MEMBER_SEX == 2) {
                try {
                    eventObject.put("userinfo_sex", "女");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getData().getBirthday())) {
                try {
                    eventObject.put("userinfo_birthday", loginInfo.getData().getBirthday());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Sample_id 1 marks a sample user and 0 a non-sample user; other values or a null
            // loginInfo add no segment property.
            if (loginInfo != null && loginInfo.getData().getSample_id() == 1) {
                try {
                    eventObject.put("用户分群属性", "样本用户");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (loginInfo != null && loginInfo.getData().getSample_id() == 0) {
                try {
                    eventObject.put("用户分群属性", "非样本用户");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The member id string is the account id; the JSON may be empty if no optional
            // property applied.
            ZhugeSDK.getInstance().identify(getApplicationContext(), accountId, eventObject);
        }
        ZhugeSDK.getInstance().openDebug();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // The Umeng onResume here pairs with onPause below, so each visit to this activity is
        // timed.
        super.onResume();
        MobclickAgent.onResume(this);
        // The authority dialog is shown again on each resume while its static list is null or
        // empty.
        if (AuthorityDialog.authorityDialogList == null || AuthorityDialog.authorityDialogList.size() == 0) {
            AuthorityDialog.showAuthorityDialog(this);
        }
        isFirst = false;
        SharedPreferences sharedPreferences = App.getApp().getSharedPreferences();
        String phone = sharedPreferences.getString("phone", "");
        String password = sharedPreferences.getString("password", "");
        String des = sharedPreferences.getString("des", "");
        String member_id = sharedPreferences.getString("member_id", "");
        // Auto-login runs only when no login info was passed in or fetched before and a member_id
        // is stored. It runs on every resume until a status-200 reply fills loginInfo.
        if (loginInfo == null) {
            if (!TextUtils.isEmpty(member_id)) {
                APIManager.getApiManagerInstance().getAutoLoginInfo(new Observer<LoginInfo>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull LoginInfo info) {
                        // On success the static CommonIntgerParameter user fields, the stored user
                        // info and the A/B test group are updated before loginInfo is set.
                        if (info.getStatus() == 200) {
                            CommonIntgerParameter.USER_MEMBER_ID = info.getData().getMember_id() == 0 ? 0 : info.getData().getMember_id();
                            CommonIntgerParameter.USER_MEMBER_HURL = info.getData().getIcon();
                            CommonIntgerParameter.USER_MEMBER_NAME = info.getData().getName();
                            CommonIntgerParameter.USER_MEMBER_SEX = info.getData().getSex();
                            UserUtils.updateUserInfo(info);
                            // Requires getTestConfig() to be non-null in a status-200 reply.
                            App.upDateGroup(info.getData().getTestConfig().getTestName(), info.getData().getTestConfig().getId(), info.getData().getTestConfig().getProduct_id());
                            loginInfo = info;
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
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the register call in onCreate; without it EventBus would keep
        // delivering events to the destroyed activity.
        super.onDestroy();
        FindFragment.clear();
        EventBus.getDefault().unregister(this);
    }

    private void setStatusOther() {


    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Unlike the bottom-tab methods, this replaces the frame's contents with a brand-new
        // fragment on each check, so no fragment state carries over. An unmatched id commits an
        // empty transaction.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (checkedId) {
            case R.id.syvonixActivity_RadioButton_homePage:
                fragmentTransaction.replace(R.id.syvonixActivity_main_FrameLayout, new HomePageFragment());
                break;
            case R.id.syvonixActivity_RadioButton_find:
                fragmentTransaction.replace(R.id.syvonixActivity_main_FrameLayout, new FindFragment());
                break;
            case R.id.syvonixActivity_RadioButton_gene:
                fragmentTransaction.replace(R.id.syvonixActivity_main_FrameLayout, new GeneFragment());
                break;
            case R.id.syvonixActivity_RadioButton_mine:
                fragmentTransaction.replace(R.id.syvonixActivity_main_FrameLayout, new MineFragment());
                break;
            default:
                break;
        }
        fragmentTransaction.commit();
    }

    /**
     * Returns the same loginInfo field, null when none is known.
     */
    public LoginInfo getLoginInfo() {
        if (loginInfo != null) {
            return loginInfo;
        } else {
            return null;
        }
    }

    /**
     * Time of the last Back press that showed the exit toast; 0 until the first press.
     */
    private long firstTime = 0;
    //判断一次点击与两次点击之间的差值为多少，来判断逻辑
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double-press exit. Example: Back at 10000 ms with firstTime 0 gives a gap above 2000, so
        // the toast shows, firstTime becomes 10000 and the key is consumed; Back again at 11500
        // gives a gap of 1500, so App.setRunning(false) and System.exit(0) end the process.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isFinish != 5) {
                long secondTime = System.currentTimeMillis();
                if ((secondTime - firstTime) > (2 * 1000)) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;//更新firstTime
                    return true;
                } else {
                    App.setRunning(false);
                    System.exit(0);//退出
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called by HomePageFragment with a tab index. Cases 0 to 3 put a new fragment in the frame
     * and mark an icon; case 1 marks the second tab with the home icon. Case 5 only stores the
     * value to turn off double-press exit; other values commit an empty transaction after all
     * icons are reset.
     */
    @Override
    public void onActivityResult(int isFinish) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        recoverTag();
        switch (isFinish) {
            case 0:
                fragmentTransaction.replace(R.id.syvonixActivity_main_FrameLayout, new HomePageFragment());
                bottomFirstIv.setImageResource(R.drawable.icon_home_select);
                break;
            case 1:
                fragmentTransaction.replace(R.id.syvonixActivity_main_FrameLayout, new FindArticleFragment());
                bottomSecondIv.setImageResource(R.drawable.icon_home_select);
                break;
            case 2:
                fragmentTransaction.replace(R.id.syvonixActivity_main_FrameLayout, new TreeGeneFragment());
                bottomThirdIv.setImageResource(R.drawable.icon_family_select);
                break;
            case 3:
                fragmentTransaction.replace(R.id.syvonixActivity_main_FrameLayout, new BuyFragment());
                bottomForthIv.setImageResource(R.drawable.icon_shop_select);
                break;
            // Storing 5 changes only Back handling; the fragment shown stays the same.
            case 5:
                this.isFinish = isFinish;
                break;
        }
        fragmentTransaction.commit();
    }

    /**
     * Each tab tap resets all icons, then either reuses or lazily adds that tab's cached fragment,
     * hides every cached fragment, shows the chosen one and commits, then marks its icon.
     */
    @OnClick({R.id.layout_bottom_first, R.id.layout_bottom_second, R.id.layout_bottom_third, R.id.layout_bottom_forth, R.id.layout_bottom_fiveth})
    public void onViewClicked(View view) {
        // Taps that FastClickUtils counts as too quick are dropped before any dialog or
        // transaction starts.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        // The authority dialog is shown on every accepted tab tap, whatever the state of its list.
        AuthorityDialog.showAuthorityDialog(this);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        recoverTag();
        switch (view.getId()) {
            case R.id.layout_bottom_first:
                ZhugeUtils.count("APP-首页-计数");
                // The fragment is added before hideFragment, so it is hidden and then shown in the
                // same transaction. Steps run in order, so it ends visible.
                if (mFindFragment == null) {
                    mFindFragment = FindFragment.getInstance();
                    fragmentTransaction.add(R.id.syvonixActivity_main_FrameLayout, mFindFragment);
                }
                hideFragment();
                fragmentTransaction.show(mFindFragment).commit();
                bottomFirstIv.setImageResource(R.drawable.icon_home_select);
                break;
            case R.id.layout_bottom_second:
                ZhugeUtils.count("APP-基因-计数");
                if (mGeneFragment == null) {
                    mGeneFragment = GeneFragment.getInstance();
                    fragmentTransaction.add(R.id.syvonixActivity_main_FrameLayout, mGeneFragment);
                }
                hideFragment();
                fragmentTransaction.show(mGeneFragment).commit();
                bottomSecondIv.setImageResource(R.drawable.icon_gene_select);
                break;
            case R.id.layout_bottom_third:
                ZhugeUtils.count("APP-家族树-计数");
                UmengEventUtils.gene_tab(this);
                if (mTreeGeneFragment == null) {
                    mTreeGeneFragment = TreeGeneFragment.getInstance();
                    fragmentTransaction.add(R.id.syvonixActivity_main_FrameLayout, mTreeGeneFragment);
                }
                hideFragment();
                fragmentTransaction.show(mTreeGeneFragment).commit();
                bottomThirdIv.setImageResource(R.drawable.icon_family_select);
                break;
            case R.id.layout_bottom_forth:
                ZhugeUtils.count("APP-商城-计数");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("用户分组", CommonIntgerParameter.USER_TYPE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(jsonObject, "进入商城tab");
                // The fourth tab also records the user group from CommonIntgerParameter.USER_TYPE
                // with the entry event.
                if (geneMallFragment == null) {
                    geneMallFragment = new ShopFragment();
                    fragmentTransaction.add(R.id.syvonixActivity_main_FrameLayout, geneMallFragment);
                }
                hideFragment();
                fragmentTransaction.show(geneMallFragment).commit();
                // The selected icon follows the same A/B group as the unselected one set in
                // recoverTag.
                if (SyvonixUtils.isGrouopAorB()) {
                    bottomForthIv.setImageResource(R.drawable.icon_buy_select_a);
                } else {
                    bottomForthIv.setImageResource(R.drawable.icon_buy_select_b);
                }
                break;
            case R.id.layout_bottom_fiveth:
                ZhugeUtils.count("APP-我的-计数");
                if (mMineFragment == null) {
                    mMineFragment = HomeMineFragment.getInstance();
                    fragmentTransaction.add(R.id.syvonixActivity_main_FrameLayout, mMineFragment);
                }
                hideFragment();
                fragmentTransaction.show(mMineFragment).commit();
                bottomFivethIv.setImageResource(R.drawable.icon_mine_select);
                break;
            default:
                break;
        }
    }

    //首页-我的,设置全白沉浸
    private void setStatusMine() {
        StatusBarUtils.setColor(SyvonixActivity.this, getResources().getColor(R.color.color_white));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 隐藏BottomTab下Fragment
     */
    private void hideFragment() {
        // Only adds hide steps to the current transaction and never commits. It hides every
        // non-null cached fragment, including the one the caller is about to show; the caller's
        // later show step wins because steps run in order.
        if (mFindFragment != null) {
            fragmentTransaction.hide(mFindFragment);
        }
        if (mGeneFragment != null) {
            fragmentTransaction.hide(mGeneFragment);
        }
        if (mTreeGeneFragment != null) {
            fragmentTransaction.hide(mTreeGeneFragment);
        }
        if (geneMallFragment != null) {
            fragmentTransaction.hide(geneMallFragment);
        }
        if (mMineFragment != null) {
            fragmentTransaction.hide(mMineFragment);
        }
    }

    /**
     * Only the name "BuyFragment" switches to the shop tab. Any other name still resets all icons
     * and commits an empty transaction, leaving no tab marked.
     */
    public void transformFragment(String fragmentName) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        recoverTag();
        // A null name throws NullPointerException here.
        if (fragmentName.equals("BuyFragment")) {
            if (geneMallFragment == null) {
                geneMallFragment = new ShopFragment();
                fragmentTransaction.add(R.id.syvonixActivity_main_FrameLayout, geneMallFragment);
            }
            hideFragment();
            fragmentTransaction.show(geneMallFragment);
            if (SyvonixUtils.isGrouopAorB()) {
                bottomForthIv.setImageResource(R.drawable.icon_buy_select_a);
            } else {
                bottomForthIv.setImageResource(R.drawable.icon_buy_select_b);
            }
        }
        fragmentTransaction.commit();
    }

    /**
     * commitAllowingStateLoss lets this run from EventBus or intent handling after the state has
     * been saved without an IllegalStateException, at the cost that the change may be lost if the
     * activity is restored.
     */
    public void toFragmentHome() {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        recoverTag();
        if (mFindFragment == null) {
            mFindFragment = FindFragment.getInstance();
            fragmentTransaction.add(R.id.syvonixActivity_main_FrameLayout, mFindFragment);
        }
        hideFragment();
        fragmentTransaction.show(mFindFragment);
        bottomFirstIv.setImageResource(R.drawable.icon_home_select);
        // Shows the same FindFragment and first-tab icon as toFragmentFind.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Same steps and result as toFragmentHome; both serve as entry points for oprateType 1 and
     * EventBus 2202.
     */
    public void toFragmentFind() {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        recoverTag();
        if (mFindFragment == null) {
            mFindFragment = FindFragment.getInstance();
            fragmentTransaction.add(R.id.syvonixActivity_main_FrameLayout, mFindFragment);
        }
        hideFragment();
        fragmentTransaction.show(mFindFragment);
        bottomFirstIv.setImageResource(R.drawable.icon_home_select);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void toFragmentBuy() {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        recoverTag();
        if (geneMallFragment == null) {
            geneMallFragment = new ShopFragment();
            fragmentTransaction.add(R.id.syvonixActivity_main_FrameLayout, geneMallFragment);
        }
        hideFragment();
        fragmentTransaction.show(geneMallFragment);
        if (SyvonixUtils.isGrouopAorB()) {
            bottomForthIv.setImageResource(R.drawable.icon_buy_select_a);
        } else {
            bottomForthIv.setImageResource(R.drawable.icon_buy_select_b);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Reached from EventBus code 600 and commits with state loss allowed, like the other
     * toFragment methods.
     */
    public void toFragmentFamily() {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        recoverTag();
        if (mTreeGeneFragment == null) {
            // Created with the constructor here but with TreeGeneFragment.getInstance in
            // onViewClicked; either way the result is cached in mTreeGeneFragment.
            mTreeGeneFragment = new TreeGeneFragment();
            fragmentTransaction.add(R.id.syvonixActivity_main_FrameLayout, mTreeGeneFragment);
        }
        hideFragment();
        fragmentTransaction.show(mTreeGeneFragment);
        bottomThirdIv.setImageResource(R.drawable.icon_family_select);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void toFragmentMine() {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        recoverTag();
        LogUtils.e("activity_order_back>toFragmentMine>");
        if (mMineFragment == null) {
            mMineFragment = HomeMineFragment.getInstance();
            fragmentTransaction.add(R.id.syvonixActivity_main_FrameLayout, mMineFragment);
            LogUtils.e("activity_order_back>mMineFragment == null>");
        }
        hideFragment();
        fragmentTransaction.show(mMineFragment);
        bottomFivethIv.setImageResource(R.drawable.icon_mine_select);
        fragmentTransaction.commitAllowingStateLoss();
        LogUtils.e("activity_order_back>commitAllowingStateLoss == null>");
    }

    /**
     * Selects the gene tab and hands the sample number and code to GeneFragment. Either may be
     * null or empty, for example code is always "" from the oprateType and String-event paths.
     */
    public void toFragmentGene(String sample_sn, String code) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        recoverTag();
        if (mGeneFragment == null) {
            mGeneFragment = GeneFragment.getInstance();
            fragmentTransaction.add(R.id.syvonixActivity_main_FrameLayout, mGeneFragment);
        }
        // Called before the transaction commits, so a newly created GeneFragment gets the values
        // before it is attached.
        mGeneFragment.setIsHaveSampleForCollectorIn(sample_sn, code);
        hideFragment();
        fragmentTransaction.show(mGeneFragment);
        bottomSecondIv.setImageResource(R.drawable.icon_gene_select);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 重新设置底部TAB的颜色
     */
    private void recoverTag() {
        // Resets all five tab icons to unselected, with the fourth following the A/B group; the
        // red dots are left as they are.
        LogUtils.e("activity_order_back>recoverTag>");
        bottomFirstIv.setImageResource(R.drawable.icon_home_unselect);
        bottomSecondIv.setImageResource(R.drawable.icon_gene_unselect);
        bottomThirdIv.setImageResource(R.drawable.icon_family_unselect);
        if (SyvonixUtils.isGrouopAorB()) {
            bottomForthIv.setImageResource(R.drawable.icon_buy_unselect_a);
        } else {
            bottomForthIv.setImageResource(R.drawable.icon_buy_type_unlect_b);
        }
        bottomFivethIv.setImageResource(R.drawable.icon_mine_unselect);
    }

    /**
     * 使用EventBus全局切换Fragment
     *
     * @param event
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusTypeObject event) {
        // Global switch for EventBusTypeObject codes. Navigation codes return early or break after
        // a tab switch; the 9000 to 9015 codes only record Umeng events, except 9013 and 9015
        // which also switch tabs. Unknown codes are ignored.
        switch (event.getEventBusMsg()) {
            case 500: //跳转到购买分支
                toFragmentBuy();
                return;
            case 600: //跳转到家庭树
                toFragmentFamily();
                return;
            case 2204: //跳转到首页
                toFragmentHome();
                return;
            case 2205:
                toFragmentGene((String) event.getObject(), "");
                // The Handler is created on the main thread, since this subscriber runs in MAIN
                // mode, so HpvReportActivity starts on the main thread 500 ms after the gene tab
                // is shown.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //跳转到HPV报告页面
                        Intent intent = new Intent(getApplicationContext(), HpvReportActivity.class);
                        startActivity(intent);
                    }
                }, 500);
                return;
            case 2201: //跳转到我的基因分支
                // The object may be a GeneSampleBean, giving sample number and code, or a plain
                // String sample number; any other type throws ClassCastException.
                if (event.getObject() instanceof GeneSampleBean) {
                    toFragmentGene(((GeneSampleBean) event.getObject()).getSmaple_sn(), ((GeneSampleBean) event.getObject()).getCode());
                } else {
                    toFragmentGene((String) event.getObject(), "");
                }
                break;
            case 2202:
                // The object must be a String. "articale" and "anwster" set the matching field;
                // any other text only switches tabs.
                String jpushType = (String) event.getObject();

                if (!TextUtils.isEmpty(jpushType)) {
                    if ("articale".equals(jpushType)) {
                        isShowArticale = (String) event.getObject();
                    } else if ("anwster".equals(jpushType)) {
                        isShowAnswter = (String) event.getObject();
                    }
                }
                toFragmentFind();
                break;
            case 2203: // 跳转我的
                toFragmentMine();
                break;
            case 8000:
                recoverTag();
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // The object must be an Integer; values other than 0 or 1 commit with no change.
                // The other tab fragments are hidden, not removed, so they can be shown again
                // later.
                switch ((int) event.getObject()) {
                    case 0:
                        hideFragment();
                        // Both cases show FindFragment, so it must already exist; case 1 marks the
                        // second tab with the home icon.
                        fragmentTransaction.show(mFindFragment);
                        bottomFirstIv.setImageResource(R.drawable.icon_home_select);
                        break;
                    case 1:
                        hideFragment();
                        fragmentTransaction.show(mFindFragment);
                        bottomSecondIv.setImageResource(R.drawable.icon_home_select);
                        break;
                }
                fragmentTransaction.commit();
                break;
            // Codes 9000 to 9012 and 9014 only record an analytics event; no tab changes.
            case 9000:
                //发现 点击头条文章
                UmengEventUtils.main_article_click(this);
                break;
            case 9001:
                //发现 点击不感兴趣
                UmengEventUtils.main_unlike(this);
                break;
            case 9002:
                //发现 点击不感兴趣 下拉选项
                UmengEventUtils.main_unlike_subitem(this);
                break;
            case 9003:
                //点击生活教练
                UmengEventUtils.lc_click(this);
                break;
            case 9004:
                //首页点击我的
                UmengEventUtils.mydev(this);
                break;
            case 9005:
                UmengEventUtils.home_examine(this);
                break;
            case 9006:
                UmengEventUtils.home_dev(this);
                break;
            case 9007:
                UmengEventUtils.dev_tie(this);
                break;
            case 9008:
                //购买页面
                UmengEventUtils.buydev(this);
                break;
            case 9009:
                //红包
                UmengEventUtils.icon_red_packet(this);
                break;
            case 9014:
                //生活教练 点击开通生活教练
                UmengEventUtils.to_lifecoach(this);
                break;
            // Listed out of numeric order; switch order has no effect on matching.
            case 9013:
                //去购买页面
                toFragmentBuy();
                UmengEventUtils.buy(this);
                break;

            case 9012:
                //了解生活教练
                UmengEventUtils.home_understand_lc(this);
                break;
            case 9015:
                //跳转到首页
                toFragmentHome();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair requestCode 1001 and resultCode 1001 is handled, and then data must be
        // non-null.
        if (requestCode == 1001 && resultCode == 1001) {
            String collector_code = data.getStringExtra("sample_sn");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // getIntent() still returns the launch intent, so onCreate's routing is not rerun. A new
        // intent with no "loginInfo" extra sets loginInfo to null, and the onResume that follows
        // may then auto-login again.
        try {
            loginInfo = (LoginInfo) intent.getSerializableExtra("loginInfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查询当前用户的权限信息
    private void getMyAuthBaseInfo() {
        // Reset first, so a visitor or failed request leaves memberRole at 0. The two boolean
        // flags keep their earlier values when the method returns early.
        memberRole = 0;
        if (BaseFragment.getLoginInfo() == null || BaseFragment.getLoginInfo().getData() == null) {
            return;
        }
        // The request is keyed by the login token held in BaseFragment, not by this activity's
        // loginInfo.
        APIManager.getApiManagerInstance().getMyAuthBaseInfo(new Observer<BaseAuthBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseAuthBean userTypeEntry) {
                if (userTypeEntry.getStatus() == 200) {
                    memberRole = userTypeEntry.getData().getMember_role();
                    DISCOVER_ENTER_SHOW = userTypeEntry.getData().isDiscover_enter_show();
                    UCENTER_ENTER_SHOW = userTypeEntry.getData().isUcenter_enter_show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                memberRole = 0;
            }

            @Override
            public void onComplete() {

            }
        }, BaseFragment.getLoginInfo().getData().getToken());

    }

    /**
     * Joins every buffered entry, each followed by a blank line, and logs the result. Example:
     * ["a", "b"] logs "AllLog>>a\n\nb\n\n"; an empty list logs only "AllLog>>".
     */
    public static void refreshLogInfo() {
        String Log = "";
        for (String message : logList) {
            Log = Log + message + "\n\n";
        }
        LogUtil.e("AllLog>>" + Log);
    }

    /**
     * Turns the server's list of local pushes into exact alarms that start RemindActionService at
     * each entry's push time.
     */
    public void getLocalService() {
        APIManager.getApiManagerInstance().getLocalService(new Observer<PushLocalEntry>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PushLocalEntry pushLocalEntry) {
                try {
                    List<PushLocalEntry.DataBean> dataBeens = pushLocalEntry.getData();
                    for (int i = 0; i < dataBeens.size(); i++) {
                        // date2TimeStamp gives a seconds value as a string, multiplied by 1000 to
                        // get the milliseconds AlarmManager expects. Example: "1000" becomes
                        // 1000000 ms.
                        long time = Long.valueOf(FormatDate.date2TimeStamp(dataBeens.get(i).getPush_time())) * 1000;
                        long now_time = System.currentTimeMillis();
                        LogUtil.e(">111>>time>>" + time + "now_time<<" + now_time + "<<data.size()>>" + dataBeens.size());
                        // Entries whose time has already passed are skipped, so no alarm fires at
                        // once for a past push.
                        if (now_time <= time) {
                            Intent intent = new Intent(syvonixActivity, RemindActionService.class);
                            intent.putExtra("id", dataBeens.get(i).getArticle_id());
                            intent.putExtra("code", i);
                            intent.putExtra("contentText", dataBeens.get(i).getPush_msg());
                            intent.putExtra("url", dataBeens.get(i).getLink_url());
                            intent.putExtra("type", dataBeens.get(i).getType());
                            // The list index i is used as the request code, so each entry gets its
                            // own PendingIntent. FLAG_UPDATE_CURRENT means a later fetch replaces
                            // the extras of the alarm at the same index instead of adding a
                            // duplicate.
                            PendingIntent pi = PendingIntent.getService(syvonixActivity, i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            AlarmManager manager = (AlarmManager) (syvonixActivity.getSystemService(ALARM_SERVICE));
                            manager.set(AlarmManager.RTC_WAKEUP, time, pi);
                        }
                    }
                } catch (Exception e) {
                    // Any exception, for example a null list or an unparsable time, stops the
                    // loop; alarms already set for earlier entries stay scheduled.
                    LogUtil.e(">111>>time>>" + e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e("Throwable>>" + e.toString());
            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    /**
     * 供网页js调用的本地方法
     */
    private class JavaScriptObject {
        /**
         * The constructor argument is ignored; methods reach the outer activity's fields through
         * the inner-class link.
         */
        public JavaScriptObject(SyvonixActivity syvonixActivity) {

        }

        @JavascriptInterface
        public void guideLinkJump(String url) {//跳转到文章连接
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        eventObject.put("渠道名称", channel);
                        // When the page has no title, the fixed text "示例基因" is recorded instead.
                        eventObject.put("文章标题", TextUtil.isEmpty(home_event_wv.getTitle()) ? "示例基因" : home_event_wv.getTitle());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeUtils.EventCount(eventObject, "渠道弹出页-文章点击");
                    // The article opens in CommentWebviewActivity with an empty title, and the
                    // click is reported through SwitchWebIntentUtils with type 2 before the screen
                    // starts.
                    Intent intent = new Intent(SyvonixActivity.this, CommentWebviewActivity.class);
                    intent.putExtra("title", "");
                    intent.putExtra("url", url);
                    SwitchWebIntentUtils.onclickButtonInfo(2, CommonIntgerParameter.USER_MEMBER_ID, "渠道弹框页H5点击", null, channel, null, null, TalkingDataAppCpa.getDeviceId(SyvonixActivity.this), "android", null, url);
                    startActivity(intent);
                }
            });

        }

    }
}
