/*
 * Shows a family gene tree web page in a WebView inside a pull-to-refresh layout, and links that
 * page to native screens. onViewCreated fills in a default page address if none was set, hides the
 * title bar if asked, sets up the WebView with cookies and two JavaScript bridges, loads the page,
 * reloads it 300 ms later, and then wires the refresh and scroll listeners. The page calls back
 * through the inner bridge class to open detail, login, search, purchase and share screens and to
 * restyle the title bar. A search result comes back through onActivityResult and is pushed into
 * the page as a JavaScript call. Project id, project name and isShort are shared fields that the
 * page or the search screen sets and the share button reads later.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.gene.GeneWebViewCardActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.CollectorInfoActivity;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.MallProductinfoActivity;
import com.syvonix.yanheng.somurgic.ui.gene.activity.GeneShareActivity;
import com.syvonix.yanheng.somurgic.ui.gene.activity.GeneTreeSearchActivity;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.IntentUtils;
import com.syvonix.yanheng.somurgic.utils.SwitchWebIntentUtils;
import com.syvonix.yanheng.somurgic.utils.WebViewSettingUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;
import com.syvonix.yanheng.somurgic.view.ScrollSwipeRefreshLayout;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TreeGeneFragment extends Fragment {
    Unbinder unbinder;

    /**
     * Request code that both starts the search screen and is matched in onActivityResult to
     * recognise its result.
     */
    public static int TO_SEARCH_RESULT = 1111;
    @BindView(R.id.webTree)
    ObservableWebView webTree;
    @BindView(R.id.refreshLayout)
    ScrollSwipeRefreshLayout refreshLayout;
    /**
     * An empty value makes onViewCreated build the default member URL, and onDestroyView clears it
     * to "", so a reused instance falls back to the default unless setmUrl is called before the
     * next view is created.
     */
    private String mUrl;
    private static TreeGeneFragment mTreeGeneFragment;
    /**
     * When true, intiView hides the title bar; it is read only during onViewCreated, so setHide
     * must come before the view is created.
     */
    private boolean isShow;
    private boolean misShared;
    @BindView(R.id.tv_family_title)
    TextView tv_family_title;
    @BindView(R.id.share_btn_me)
    ImageView share_btn_me;
    @BindView(R.id.rv_tree_title)
    RelativeLayout rv_tree_title;
    private int height;
    /**
     * Open state reported by the page through treeIsOpen and handed to the share screen.
     */
    private boolean isShort;

    /**
     * Set by noticePid or by a search result, and read when sharing; stays 0 and null if neither
     * has happened.
     */
    private int mproject_id;
    private String mproject_name;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_genetree, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so each created view registers once and a
        // second register without an unregister is avoided.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Returns one shared instance kept in a static field until it is destroyed, so setmUrl and
     * setHide called on it apply to every screen that uses getInstance.
     */
    public static TreeGeneFragment getInstance() {
        if (mTreeGeneFragment == null) {
            mTreeGeneFragment = new TreeGeneFragment();
        }
        return mTreeGeneFragment;
    }

    public TreeGeneFragment() {
        // Required empty public constructor
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (TextUtils.isEmpty(mUrl)) {
            // The member id is read when the view is created, so a user who is not logged in (id
            // 0) gets member_id=0 in the address.
            mUrl = "https://genetree.example:8500/2017/app15/html/famyliTree.html?member_id="
                    + CommonIntgerParameter.USER_MEMBER_ID;
        }
        JSONObject mine_buy = new JSONObject();
        try {
            mine_buy.put("operat", "mine_buy");    // 我的
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Order matters: the title visibility is set first, then the WebView is configured and
        // loaded, and then listeners are attached to the bound views.
        intiView();
        initView(view);
        initListener();
    }

    @SuppressLint("WrongViewCast")
    private void intiView() {
        if (isShow) {
            rv_tree_title.setVisibility(View.GONE);
        }
    }

    public void setmUrl(String url) {
        mUrl = url;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initListener() {
        // Reloads, stops the spinner at once and disables the pull gesture; the over-scroll
        // callback below re-enables it only when the page is back at the top.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webTree.reload();
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(false);
            }
        });

        webTree.setOnOverScrolledCallback(new ObservableWebView.OnOverScrolledCallback() {
            @Override
            public void onScroll(int l, int t) {
                // t is the vertical scroll offset; only at 0 is pulling allowed to refresh, so a
                // pull in the middle of the page scrolls it instead.
                if (t == 0) {
                    refreshLayout.setRefreshing(false);
                    refreshLayout.setEnabled(true);
                }
                LogUtil.e("setOnOverScrolledCallback>viston>" + t);
            }
        });
    }

    private void initView(View view) {
        WebViewSettingUtils.setWebSetting(webTree, getActivity());
        // Cookies for the page URL are synced before loadUrl so the first request already carries
        // the member id, avatar URL and name.
        CookieUtils.synAllCookies(getActivity(), mUrl, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID), CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
        // Only methods marked @JavascriptInterface on Js2Android can be called by the page, under
        // the name mJsBridge.
        webTree.addJavascriptInterface(new Js2Android(), "mJsBridge");
        webTree.addJavascriptInterface(new ZhugeSDK.ZhugeJS(), "zhugeTracker");
        webTree.loadUrl(mUrl);
        webTree.postDelayed(new Runnable() {
            @Override
            public void run() {
                // onDestroyView may have set webTree to null before this delayed reload runs, so
                // it is checked first.
                if (webTree != null) {
                    webTree.reload();
                }
            }
        }, 300);
    }

    /**
     * Picks a default zoom from screen density: low gets CLOSE, medium gets MEDIUM, and any other
     * density, such as 320 dpi, gets FAR.
     */
    public void setWebZoom(WebSettings settings) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int mDensity = metrics.densityDpi;

        switch (mDensity) {
            case DisplayMetrics.DENSITY_LOW:
                settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
                break;
            default:
                settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared instance goes with its screen, so the next screen's getInstance() builds a new one.
        mTreeGeneFragment = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (webTree != null) {
            // Blanks the page and clears its history, detaches the WebView from its parent and
            // only then destroys it; the null afterwards lets canback and the delayed reload see
            // that it is gone.
            webTree.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webTree.clearHistory();
            ((ViewGroup) webTree.getParent()).removeView(webTree);
            webTree.destroy();
            webTree = null;
        }
        // Unbinding releases the ButterKnife-bound views, and mUrl is reset so the next view
        // starts from the default address.
        unbinder.unbind();
        mUrl = "";
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the search screen counts. A missing project_id gives -1, which
        // skips the page refresh, but both fields are still overwritten.
        if (requestCode == TO_SEARCH_RESULT && resultCode == Activity.RESULT_OK) {
            mproject_id = data.getIntExtra("project_id", -1);
            mproject_name = data.getStringExtra("project_name");
            if (mproject_id != -1) getNewUrl(mproject_id, mproject_name);
        }
    }

    private void getNewUrl(int project_id, String project_name) {
        // escape the name so it stays inside the JavaScript string literal
        String safeName = project_name == null ? null
                : project_name.replace("\\", "\\\\").replace("'", "\\'");
        // For example, id 7 with name O'Neil becomes javascript:refreshData('7','O\'Neil'); a null
        // name is written out as the text null.
        webTree.loadUrl("javascript:refreshData('" + project_id + "','" + safeName + "')");
    }

    /**
     * Reloads the stored address; after onDestroyView the address is "" and the WebView is gone.
     */
    public void reFresh() {
        webTree.loadUrl(mUrl);
    }

    /**
     * The parameter is named show, but true hides the title bar in intiView.
     */
    public void setHide(boolean show) {
        isShow = show;
    }

    /**
     * Android calls these methods on a WebView background thread, not the main thread, so view
     * changes below are posted to the view instead of applied directly.
     */
    public class Js2Android {

        @JavascriptInterface
        public void goDetailPage(String sample_id, String tree_id, String who) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), CollectorInfoActivity.class);
            intent.putExtra("sample_id", sample_id);
            intent.putExtra("tree_id", tree_id);
            intent.putExtra("who", who);
            // Request code 1001 is not TO_SEARCH_RESULT, so onActivityResult takes no action on
            // whatever this screen returns.
            startActivityForResult(intent, 1001);
        }

        @JavascriptInterface
        public void tologin() {
            // The login screen opens only while the member id is 0, the value the code treats as
            // logged out.
            if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
                Intent intentlog = new Intent(getActivity(), SyvonixLoginActivity.class);
                startActivity(intentlog);
            }
        }

        /**
         * 去购买
         */
        @JavascriptInterface
        public void goBuyPage() {
            JSONObject mine_buy = new JSONObject();
            try {
                mine_buy.put("operat", "mine_buy");    // 我的
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Records two analytics counts, then posts a type 500 event that any subscriber for
            // that type acts on.
            ZhugeUtils.countBuy(mine_buy, "APP-我的-家族基因-为他人购买-计数");
            JSONObject mine_business = new JSONObject();
            try {
                mine_business.put("operat", "mine_buy");    // 商城
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeUtils.countBuy(mine_business, "APP-我的-家族基因-商城");
            EventBus.getDefault().post(new EventBusTypeObject<String>(500, "xx"));
        }

        @JavascriptInterface
        public void searchFamily() {
            Intent intent = new Intent(getActivity(), GeneTreeSearchActivity.class);
            startActivityForResult(intent, TO_SEARCH_RESULT);
        }

        @JavascriptInterface
        public void noticePid(String project_id, String project_name) {
            // Both strings must be non-empty; a non-numeric id such as "abc" makes Integer.valueOf
            // throw NumberFormatException.
            if (!TextUtil.isEmpty(project_id) && !TextUtil.isEmpty(project_name)) {
                mproject_id = Integer.valueOf(project_id);
                mproject_name = project_name;
            }
        }

        @JavascriptInterface
        public void goGeneTreeReason(String url, String title) {
            Intent intent = new Intent();
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            intent.setClass(getActivity(), CommentWebviewActivity.class);
            ZhugeUtils.count("我的-家族基因页-引导说明");
            startActivity(intent);
        }

        /**
         * 获取当前基因卡片
         *
         * @param url
         * @param title
         */
        @JavascriptInterface
        public void goGene(String url, String title) {
            LogUtil.e("TreeGene", url + title);

            Intent intent = new Intent(getActivity(), GeneWebViewCardActivity.class);
            // The same title goes into both the headText and gene extras, with the card type fixed
            // at 1.
            intent.putExtra("type", 1);
            intent.putExtra("url", url);
            intent.putExtra("headText", title);
            intent.putExtra("gene", title);
            startActivity(intent);
        }

        /**
         * 跳转商城
         */
        @JavascriptInterface
        public void goToBuy(String detailUrl) {
            LogUtil.e("TreeGene", detailUrl + detailUrl);

            Intent intent = new Intent(getActivity(), MallProductinfoActivity.class);
            intent.putExtra("detailUrl", detailUrl);
            // product_id is read out of detailUrl and passed alongside the full URL.
            String parms = SwitchWebIntentUtils.getStrParms(detailUrl, "product_id");
            intent.putExtra("detailUrl", detailUrl);
            intent.putExtra("product_id", parms);
            startActivity(intent);
        }

        @JavascriptInterface
        public void toBuyUpPackges(String url, String title) {
            // The url and title from the page are ignored; the same upgrade screen opens every
            // time.
            IntentUtils.toUpdataAll(getActivity());
        }

        @JavascriptInterface
        public void treeIsOpen(boolean boole) {
            isShort = boole;
            LogUtil.e("noticePidOpen>>" + isShort);
        }

        /**
         * 隐藏状态栏的背景
         */
        @JavascriptInterface
        public void hideBg() {
            // Posted to the title bar so the colour change runs on the main thread.
            rv_tree_title.post(new Runnable() {
                @Override
                public void run() {
                    rv_tree_title.setBackgroundColor(Color.WHITE);
                }
            });
        }

        /**
         * 添加状态栏的背景
         */
        @JavascriptInterface
        public void addBg() {
            rv_tree_title.post(new Runnable() {
                @Override
                public void run() {
                    // 0x99000000 is black with alpha 0x99 (153 of 255, about 60% opaque).
                    rv_tree_title.setBackgroundColor(0x99000000);
                }
            });
        }

        /**
         * 隐藏分享按钮
         *
         * @param boole
         */
        @JavascriptInterface
        public void hideShare(boolean boole) {
            // The field is written on the bridge thread and read later in the posted runnable, so
            // if two calls arrive close together, both runnables apply the latest value.
            misShared = boole;
            share_btn_me.post(new Runnable() {
                @Override
                public void run() {
                    if (!misShared) {
                        share_btn_me.setVisibility(View.VISIBLE);
                    } else {
                        share_btn_me.setVisibility(View.GONE);
                    }
                }
            });

        }

        @JavascriptInterface
        public void shareFamily() {

        }

    }

    @OnClick(R.id.share_btn_me)
    public void sharedTreeView() {
        // A logged-out user (member id 0) is sent to login and nothing is shared.
        if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
            Intent intent = new Intent(getActivity(), SyvonixLoginActivity.class);
            startActivity(intent);
            return;
        }
        ZhugeUtils.count("家族-分享家族基因");
        Intent intent = new Intent(getActivity(), GeneShareActivity.class);
        // Shares whichever project was set last, by noticePid or a search result.
        intent.putExtra("project_id", mproject_id);
        intent.putExtra("project_name", mproject_name);
        intent.putExtra("isShort", isShort);
        startActivity(intent);
        // The share screen slides in from the bottom, and the current screen has no exit
        // animation.
        getActivity().overridePendingTransition(R.anim.bottom_in, 0);
    }

    /**
     * Returns true when back was used to step back in the page history; false leaves it to the
     * host, including after the WebView has been destroyed.
     */
    public boolean canback() {
        if (webTree != null && webTree.canGoBack()) {
            webTree.goBack();
            return true;
        }
        return false;
    }

    /**
     * Priority 1 delivers this on the main thread ahead of lower-priority subscribers; only
     * message 3000 is handled, by stepping back if possible and then reloading.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusTypeObject unit) {
        if (3000 == unit.getEventBusMsg()) {
            if (webTree != null && webTree.canGoBack()) {
                webTree.goBack();
            }
            webTree.reload();
        }
    }

    public void hideTitleView(){

    }
}
