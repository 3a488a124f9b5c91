/*
 * Drives the gene tab. With no network it shows an error layout whose refresh button asks the host
 * activity to reload; otherwise it shows the report layout. There, getData asks the server which
 * samples the member or guest has, picks the entry at the shared saved index (or the first) and
 * passes its serial to getGeneInfo. That response goes through showItemStatus, which rebuilds the
 * item groups, and setdata, which fills the titles and gene view and can scroll to a module.
 * Static fields and CommonIntgerParameter carry the chosen sample, example sex and logout flag
 * across instances, and EventBus messages, the user dialog and the sex picker re-enter this chain.
 */
package com.syvonix.yanheng.somurgic.ui.gene.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.BindCollectorActivity;
import com.syvonix.yanheng.somurgic.activity.NetErrorPromptActivity;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.IsHaveSample;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.ShowGeneItemRedEvent;
import com.syvonix.yanheng.somurgic.syvonix.module.home.HomePageFragment;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.ProductInfoActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.ngene.geneview.XgeneView;
import com.syvonix.yanheng.somurgic.ui.fragment.GeneFragmentSearchActivity;
import com.syvonix.yanheng.somurgic.ui.gene.activity.GeneGuidActivity;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneAllBean;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneDialogBean;
import com.syvonix.yanheng.somurgic.ui.gene.utils.GeneShowUtils;
import com.syvonix.yanheng.somurgic.ui.home.HomeEventDialog;
import com.syvonix.yanheng.somurgic.ui.hpv.GeneSelectListDialog;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.utils.ScreenUtils;
import com.syvonix.yanheng.somurgic.ui.webview.WebviewXieYiActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.content.AppVersion;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.MyScrollView;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with EventBus from onCreateView until onDestroyView. The host activity must implement
 * HomePageFragment.OnActivityResultCallBack, or onAttach throws.
 */
public class GeneFragment extends BaseFragment implements AdapterView.OnItemClickListener, MyScrollView.OnScrollListener{
    private static final String TAG = "GeneFragment";
    /**
     * 1 selects the male example report and 2 the female one. It is static, so the choice survives
     * a new instance; onHiddenChanged resets it to 1 after logout.
     */
    public static int isManOrWan = 1; //默认男
    /**
     * Custom view that draws the report. setdata gives it the serial, sex, title and data, and
     * getHeadHeight measures it for the scroll offset.
     */
    @BindView(R.id.xgene_view)
    XgeneView xgeneView;
    @BindView(R.id.sv_root)
    MyScrollView sv_root;
    @BindView(R.id.fragment_gene_man)
    AppCompatTextView fragmentGeneMan;
    @BindView(R.id.fragment_gene_bindCollector)
    AppCompatButton fragmentGeneBindCollector;
    @BindView(R.id.fragment_gene_woman)
    AppCompatTextView fragmentGeneWoman;
    @BindView(R.id.fragment_gene_payCollector)
    AppCompatButton fragmentGenePayCollector;

    @BindView(R.id.fragment_gene_RelativeLayout)
    RelativeLayout fragmentGeneRelativeLayout;
    @BindView(R.id.ll_no_xgene)
    View noXgeneView;
    @BindView(R.id.image_to_update_log)
    ImageView image_to_update_log;
    @BindView(R.id.my_gene_guide)
    ImageView my_gene_guide;
    Unbinder unbinder;

    @BindView(R.id.tv_add)
    View tvAdd;

    /**
     * Containers that showItemStatus empties and refills through GeneShowUtils on each report
     * load.
     */
    @BindView(R.id.ll_add_unlock_group)
    LinearLayout mShowItemStautusUnlockGroup;
    @BindView(R.id.ll_add_lock_group)
    LinearLayout mShowItemStautusLockGroup;
    //正常人
    @BindView(R.id.tv_normal_report)
    TextView tvNormal;
    //男女示例报告
    @BindView(R.id.tv_man_women_report)
    TextView tvManWomen;


    /**
     * Overlay holding the male/female radio picker. Tapping the example label shows it; cancel, a
     * tap on the overlay itself or a choice hides it.
     */
    @BindView(R.id.rl_qiehuan_man_women)
    LinearLayout mSwitchManWomen;

    @BindView(R.id.tv_no_xgene)
    TextView tvNoXgene;

    @BindView(R.id.tv_height)
    TextView tv_height;

    @BindView(R.id.tv_height_example)
    TextView tv_height_example;

    //男女
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;


    //标题
    @BindView(R.id.fragment_gene_Title)
    AppCompatTextView fragmentGeneTitle;

    /**
     * Second title whose alpha onScroll switches between 0 and 1.
     */
    @BindView(R.id.fragment_gene_Title_Show)
    AppCompatTextView fragment_gene_Title_Show;

    private  String url;
    private GeneSelectListDialog.Builder dialog;
    /**
     * Index of the chosen sample in isHaveSample. getData resets it to 0, and getSampelData sets
     * it to the entry whose serial matches.
     */
    private int check=0; //默认点击选择第一个
    /**
     * Latest sample list from the server, replaced on each status-200 response and handed to the
     * switch-user dialog.
     */
    private List<IsHaveSample.DataBean.SampleListBean> isHaveSample = new ArrayList<>();
    private String isShowStyleXgene;
    private IsHaveSample mSampleDate;

    private View view;

    private String[] sexArry = new String[]{"男", "女"};

    private static GeneFragment mGeneFragment;
    private boolean isFirst = true;
    private boolean isFresh = true; //是否是被mainactivity 控制的刷新
    private boolean clearHistoryFlag = false;
    /**
     * Serial of the report last loaded by getGeneInfo. It is null until the first load, is sent to
     * the guide, search and update-log screens, and is reloaded by event 1003.
     */
    private String sample_sn;
    private int sex;
    private LoginInfo loginInfo;
    /**
     * String form of the report's isMe flag, written by showItemStatus.
     */
    public static String isGENE;

    /**
     * Title of the shown report, or the picker label after a sex switch. setdata hands it to
     * xgeneView.
     */
    public static String mTitle;
    public static String mTitleShow;

    public static boolean HAS_BUGING;

    /**
     * Set by showItemStatus to whether the shown serial is one of the two example serials.
     */
    public static boolean ISSHOW_SAMPLE;
    public static String SAMPLE_SN;
    /**
     * Host activity, cast in onAttach. The offline refresh button calls it.
     */
    private HomePageFragment.OnActivityResultCallBack resultCallBack;
    /**
     * Returns the same instance after the first call until it is destroyed, so instance fields
     * carry over between uses of the tab.
     */
    public static GeneFragment getInstance() {
        if (mGeneFragment == null) {
            mGeneFragment = new GeneFragment();
        }
        return mGeneFragment;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            //为了实现点击重新加载网络数据，将Fragment与Activity关联起来
            resultCallBack= (HomePageFragment.OnActivityResultCallBack) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException( activity.toString() + " must implementOnActivityResultCallBack");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isFresh = true;
    }

    /**
     * Reloads from scratch: it restores position from the saved index, rereads login state and
     * runs getData through the empty-serial branch of setIsHaveSampleForCollectorIn.
     */
    public void setRefresh() {
        getPosition();
        loginInfo = getLoginInfo();
        setIsHaveSampleForCollectorIn(null, "");
    }
    /**
     * A SAVE_GENE_POSITION of -1 means nothing is saved and maps to index 0. For example, a saved
     * 2 gives position 2.
     */
    private void getPosition() {
        if(CommonIntgerParameter.SAVE_GENE_POSITION==-1){
            position=0;
        }else{
            position=CommonIntgerParameter.SAVE_GENE_POSITION;
        }
    }
    /**
     * Written by getPosition and by getSampelData when a serial is matched.
     */
    private int position;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        }
        if (CommonIntgerParameter.LOGIN_OUT==true) {
            loginInfo = getLoginInfo();
            setIsHaveSampleForCollectorIn(null, "");
            CommonIntgerParameter.LOGIN_OUT=false;
            isManOrWan = 1;
            if(tvManWomen!=null){
                tvManWomen.setText("男性示例报告");
            }
        }
        isFresh = true;
        isShowGeneGuideDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The layout is chosen only at creation. Offline, ButterKnife is not bound to this
        // fragment, so unbinder stays null and the report fields stay unset.
        if (NetworkState.isNetworkConnected(getActivity())) {
            setConvertView(inflater, container);
        } else {
            view = inflater.inflate(R.layout.network_err_layout, container, false);
            NetErrorViewHolder holder = new NetErrorViewHolder(view);
            holder.fragmentNewWorkTitle.setText("基因");
            // Html.fromHtml renders the font tag so the settings phrase shows coloured. Tapping
            // anywhere on this text opens the network prompt screen.
            holder.fragmentBaseNetWorkError.setText(Html.fromHtml("网络丢失！可能是您的<font color='#0E86FF'>网络设置</font>未开启"));

            holder.fragmentBaseNetWorkError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent =new Intent();
                    intent.setClass(getActivity(),NetErrorPromptActivity.class);
                    startActivity(intent);
                }
            });
            holder.fragmentBaseRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that come too soon after the last one are dropped, so the host reload
                    // is not triggered twice.
                    if(!FastClickUtils.isNotFastClick()) {
                        return;
                    }
                    // Hands the reload to the host activity with code 2. This fragment does not
                    // rebuild its own view here.
                    resultCallBack.onActivityResult(2);
                }
            });

        }
        return view;
    }

    /**
     * Binds the error layout's title, message and refresh button through ButterKnife when
     * constructed.
     */
    static class NetErrorViewHolder {
        @BindView(R.id.fragment_newWork_Title)
        AppCompatTextView fragmentNewWorkTitle;
        @BindView(R.id.fragment_base_NetWorkError)
        AppCompatTextView fragmentBaseNetWorkError;

        @BindView(R.id.fragment_base_Refresh)
        AppCompatButton fragmentBaseRefresh;

        NetErrorViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    //判断是否弹基因页面的弹框
    public void isShowGeneGuideDialog(){
        if(CommonIntgerParameter.USER_MEMBER_ID!=0){
            // Only a member with a non-zero id is asked. The dialog shows only on status 200 with
            // a non-empty sample serial, and errors are ignored.
            APIManager.getApiManagerInstance().getGeneGuideDialiogService(new Observer<GeneDialogBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(GeneDialogBean dialog_bean) {
                    if (dialog_bean.getStatus() == 200 && dialog_bean.getData() != null && dialog_bean.getData().getSample_sn() != null && !TextUtils.isEmpty(dialog_bean.getData().getSample_sn())) {
                        new HomeEventDialog.builder(getActivity()).geneReportCreate(dialog_bean.getData().getOpen_report_dialog_url(),dialog_bean.getData().getSample_sn()).show();

                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            },CommonIntgerParameter.USER_MEMBER_ID);

        }else if(image_to_update_log!=null){
            image_to_update_log.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.image_to_update_log)
    public void intentToUpdateLog(){
        Intent intent  = new Intent(getActivity(), WebviewXieYiActivity.class);
        intent.putExtra("url","https://gene.example/app/appLog.html");
        // The serial is null here if no report has loaded yet.
        intent.putExtra("sample_sn",sample_sn);
        intent.putExtra("title",getResources().getString(R.string.product_update_log));
        ZhugeUtils.count("基因-更新日志");
        startActivity(intent);
    }

    /**
     * The order matters: views must be bound before initMyGeneImage and the data load touch them,
     * and position is restored before the load.
     */
    private void setConvertView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_gene_islock_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        loginInfo = getLoginInfo();
        initMyGeneImage();
        getPosition();
        setIsHaveSampleForCollectorIn(null, "");
        sv_root.setOnScrollListener(this);
    }

    public void initMyGeneImage(){
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) my_gene_guide.getLayoutParams();
        //使图片的高度为屏幕宽度的1/6.29
        double temp = ScreenUtils.getScreenWidth(getActivity())/6.29;
        linearParams.height = (int) temp;
        Glide.with(getActivity()).load(R.drawable.icon_gene_guide)
                .centerCrop().into(my_gene_guide);
        my_gene_guide.setLayoutParams(linearParams);
    }

    @OnClick({R.id.my_gene_guide})
    public void intentToGuideActivity(){
        ZhugeUtils.count("基因-点击基因数据指南");
        Intent geneGuidIntent  = new Intent(getActivity(), GeneGuidActivity.class);
        geneGuidIntent.putExtra("sample_sn",sample_sn);
        startActivity(geneGuidIntent);
        getActivity().overridePendingTransition(R.anim.bottom_in,0);
    }

    @OnClick({R.id.rv_to_search})
    public void intentGeneSearchResult(){
        Intent intent  = new Intent(getActivity(), GeneFragmentSearchActivity.class);
        intent.putExtra("gene_from","gene_from");
        intent.putExtra("sample_sn",sample_sn);
        startActivity(intent);
    }
    /**
     *
     * 获取数据
     */
    private void getData() {
        // Both branches send USER_MEMBER_ID, reset check to 0 and end by loading one report
        // through getGeneInfo or by leaving the screen as it was. Errors are only logged, so the
        // previous report stays visible.
        ZhugeUtils.count("【页面】基因");
        /**
         * 判断是否登录
         */
        if(loginInfo!=null){
            check=0;
            Log.e("wwwww","登录用户获取数据");
            APIManager.getApiManagerInstance().isHaveSample(new Observer<IsHaveSample>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull IsHaveSample isHaveSample) {
                    // On status 200 the member branch stores the response, hides the bind and buy
                    // buttons and the layout around them, and then chooses which sample to show.
                    isFirst = true;
                    if (isHaveSample.getStatus() == 200) {
                        mSampleDate = isHaveSample;
                        isShowStyleXgene = isHaveSample.getData().getSample_title();
                        Log.e("wwwww","isShowStyleXgene>>"+CommonIntgerParameter.SAVE_GENE_POSITION);
                        GeneFragment.this.isHaveSample = isHaveSample.getData().getSample_list();
                            try {
                                fragmentGeneBindCollector.setVisibility(View.GONE);
                                fragmentGenePayCollector.setVisibility(View.GONE);
                                fragmentGeneRelativeLayout.setVisibility(View.GONE);
                                // A saved index other than -1 selects that entry. For an example
                                // report the switcher shows its first character, the saved index
                                // becomes 1 for the female one or -1 otherwise, and no report is
                                // fetched. For a real sample the switcher shows the last character
                                // of its name and its report loads.
                                if(CommonIntgerParameter.SAVE_GENE_POSITION!=-1){
                                    if (TextUtils.equals(GeneFragment.this.isHaveSample.get(CommonIntgerParameter.SAVE_GENE_POSITION).getName(), "男性示例报告") || TextUtils.equals(GeneFragment.this.isHaveSample.get(CommonIntgerParameter.SAVE_GENE_POSITION).getName(), "女性示例报告")){
                                        fragmentGeneMan.setText(GeneFragment.this.isHaveSample.get(CommonIntgerParameter.SAVE_GENE_POSITION).getName().substring(0, 1));
                                        if("女".equals(fragmentGeneMan.getText().toString())){
                                            CommonIntgerParameter.SAVE_GENE_POSITION=1;
                                        }else{
                                            CommonIntgerParameter.SAVE_GENE_POSITION=-1;
                                        }
                                    }else{
                                        // For example, a name ending in "B" puts "B" on the
                                        // switcher.
                                        fragmentGeneMan.setText(GeneFragment.this.isHaveSample.get(CommonIntgerParameter.SAVE_GENE_POSITION).getName().substring(GeneFragment.this.isHaveSample.get(CommonIntgerParameter.SAVE_GENE_POSITION).getName().length() - 1, GeneFragment.this.isHaveSample.get(CommonIntgerParameter.SAVE_GENE_POSITION).getName().length()));
                                        getGeneInfo(GeneFragment.this.isHaveSample.get(CommonIntgerParameter.SAVE_GENE_POSITION).getSample_sn());
                                    }
                                }else{
                                    // With no saved index the first entry is used and its report
                                    // is fetched. The title shows "基因" when the name contains
                                    // "示例", and the name itself otherwise.
                                    if (TextUtils.equals(GeneFragment.this.isHaveSample.get(0).getName(), "男性示例报告") || TextUtils.equals(GeneFragment.this.isHaveSample.get(0).getName(), "女性示例报告")){
                                        fragmentGeneMan.setText(isHaveSample.getData().getSample_list().get(0).getName().substring(0, 1));
                                        if("女".equals(fragmentGeneMan.getText().toString())){
                                            CommonIntgerParameter.SAVE_GENE_POSITION=1;
                                        }else{
                                            CommonIntgerParameter.SAVE_GENE_POSITION=-1;
                                        }
                                    }else{
                                        fragmentGeneMan.setText(isHaveSample.getData().getSample_list().get(0).getName().substring(isHaveSample.getData().getSample_list().get(0).getName().length() - 1, isHaveSample.getData().getSample_list().get(0).getName().length()));
                                    }
                                    Log.e("wwwww","获取详情");
                                    getGeneInfo(isHaveSample.getData().getSample_list().get(0).getSample_sn());

                                    if(isHaveSample.getData().getSample_list().get(0).getName().contains("示例")){
                                        fragmentGeneTitle.setText("基因");
                                    }else{
                                        fragmentGeneTitle.setText(isHaveSample.getData().getSample_list().get(0).getName());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("wwwww","异常 "+e.toString());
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
        }else{
            // The guest branch fetches the first sample's report whatever is_have_sample holds.
            // Both sub-branches set the switcher and saved index the same way; only the positive
            // one also sets the title, and only a value of 0 hides the bind and buy buttons.
            Log.e("wwwww","游客进入");
            check=0;
            APIManager.getApiManagerInstance().isHaveSample(new Observer<IsHaveSample>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull IsHaveSample isHaveSample) {
                    Log.e("wwwww","游客进入："+isHaveSample.getStatus());
                        if (isHaveSample.getStatus() == 200) {
                                GeneFragment.this.isHaveSample = isHaveSample.getData().getSample_list();
                                isShowStyleXgene = isHaveSample.getData().getSample_title();
                                /**
                                 * 有样本 结果status==200
                                 */
                                if (isHaveSample.getData().getIs_have_sample() > 0) {
                                    Log.e("wwwww","游客进入------1");
                                    getGeneInfo(isHaveSample.getData().getSample_list().get(0).getSample_sn());
                                    if (TextUtils.equals(GeneFragment.this.isHaveSample.get(0).getName(), "男性示例报告") || TextUtils.equals(GeneFragment.this.isHaveSample.get(0).getName(), "女性示例报告")) {
                                        fragmentGeneMan.setText(isHaveSample.getData().getSample_list().get(0).getName().substring(0, 1));
                                    } else {
                                        fragmentGeneMan.setText(isHaveSample.getData().getSample_list().get(0).getName().substring(isHaveSample.getData().getSample_list().get(0).getName().length() - 1, isHaveSample.getData().getSample_list().get(0).getName().length()));
                                    }
                                    fragmentGeneTitle.setText(isHaveSample.getData().getSample_list().get(0).getName());
                                    // "女" stores saved index 1 and anything else -1, so a later
                                    // member load with a saved index reads entry 1.
                                    if ("女".equals(fragmentGeneMan.getText().toString())) {
                                        CommonIntgerParameter.SAVE_GENE_POSITION = 1;
                                    } else {
                                        CommonIntgerParameter.SAVE_GENE_POSITION = -1;
                                    }
                                } else {
                                    Log.e("wwwww","游客进入------2");
                                    getGeneInfo(isHaveSample.getData().getSample_list().get(0).getSample_sn());
                                    if (TextUtils.equals(GeneFragment.this.isHaveSample.get(0).getName(), "男性示例报告") || TextUtils.equals(GeneFragment.this.isHaveSample.get(0).getName(), "女性示例报告")) {
                                        fragmentGeneMan.setText(isHaveSample.getData().getSample_list().get(0).getName().substring(0, 1));
                                    } else {
                                        fragmentGeneMan.setText(isHaveSample.getData().getSample_list().get(0).getName().substring(isHaveSample.getData().getSample_list().get(0).getName().length() - 1, isHaveSample.getData().getSample_list().get(0).getName().length()));
                                    }
                                    if ("女".equals(fragmentGeneMan.getText().toString())) {
                                        CommonIntgerParameter.SAVE_GENE_POSITION = 1;
                                    } else {
                                        CommonIntgerParameter.SAVE_GENE_POSITION = -1;
                                    }
                                }

                                /**
                                 * 0 无样本
                                 */
                                if (isHaveSample.getData().getIs_have_sample() == 0) {
                                    fragmentGeneBindCollector.setVisibility(View.GONE);
                                    fragmentGenePayCollector.setVisibility(View.GONE);
                                    fragmentGeneRelativeLayout.setVisibility(View.GONE);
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
    }

    /**
     * 接收消息后立即更新 UI
     *
     * @param messageEvent
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)  //设置优先级
    public void onMessageRedEvent(ShowGeneItemRedEvent messageEvent) {
        /**
         *  区别是登录用户还是游客，区分判断的条件不一样
         */
        getData();
    }

    /**
     * 拿到数据对View 填充
     */
    private void setdata(GeneAllBean form, String code) {
        // Fills the heading, title and switcher from the report name. A null or empty name makes
        // substring throw inside this try, which shows a toast while the rest of the method still
        // runs.
        try {
            tvNormal.setText(form.getData().getName() + " 的基因检测报告");
            fragmentGeneTitle.setText(form.getData().getName());
            // mTitle is read back from the view, so xgeneView below gets exactly the shown text.
            mTitle = fragmentGeneTitle.getText().toString();
            fragmentGeneMan.setText((form.getData().getName().substring(form.getData().getName().length() - 1)));
        } catch (Exception e) {
            ToastUtil.showToast(getActivity(), "用户名不能为空");
            e.printStackTrace();
        }

        // A non-empty module code schedules a scroll to that module before the gene view receives
        // the new data.
        if (!TextUtil.isEmpty(code)) {
            setScrollCode( form,  code);
        }

        xgeneView.setSample_snAndSex(sample_sn, sex,mTitle);

        xgeneView.setDataShow(form);

        xgeneView.setVisibility(View.VISIBLE);
    }

    /**
     * ScrollView 跳指定位置
     *
     * @param bean
     * @param code
     */
    private void setScrollCode(GeneAllBean bean, String code) {
        // The offset is the measured header, plus each shown unit's height plus 24, plus the
        // heights of hidden units before the one whose code matches. For example, a header of 300
        // and two shown units of 100 give 548; hidden units of 80 and 90 before the match make it
        // 718. With no match, every hidden height is added.
        GeneAllBean.DataBean data = bean.getData();
        List<GeneAllBean.DataBean.ShowBean> show_units = data.getShow();
        List<GeneAllBean.DataBean.HideBean> hide_units = data.getHide();

        int total_height = getHeadHeight();
        for(int i = 0; i < show_units.size(); i++) {
            total_height += show_units.get(i).getVal().getHeight() + 24;
        }
        for(int i = 0; i < hide_units.size(); i++) {
            GeneAllBean.DataBean.HideBean item_unit = hide_units.get(i);
            if (code.equals(item_unit.getVal().getCode())) {
                break;
            } else {
                total_height += item_unit.getVal().getHeight();
            }
        }
        scrollPosition(total_height);
    }

    private void scrollPosition(final int total_height) {
        // Waits one second, then scrolls on the main thread, giving the gene view time to lay out
        // the data it was just given.
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        sv_root.scrollTo(0, total_height);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Measures xgeneView with unconstrained specs to get its natural height, then adds 50dp
     * converted to pixels.
     */
    private int getHeadHeight() {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        xgeneView.measure(w, h);
        return xgeneView.getMeasuredHeight() + com.syvonix.yanheng.somurgic.utils.view.ScreenUtils.dp2px(getActivity(), 50);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared instance goes with its screen, so the next screen's getInstance() builds a new one.
        mGeneFragment = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        view = null;
    }

    @OnClick({R.id.fragment_gene_man, R.id.fragment_gene_bindCollector, R.id.fragment_gene_payCollector})
    public void onViewClicked(View view) {
        if(!FastClickUtils.isNotFastClick())
            return;
        switch (view.getId()) {
            case R.id.fragment_gene_man:
                /**
                 * 弹出 点击左上下方 切换用户框
                 */
                showDialog(isHaveSample);
                break;
            /**
             * 绑定采集器
             */
            case R.id.fragment_gene_bindCollector:
                EventBus.getDefault().post(new EventBusTypeObject<String>(9008, ""));
                /**
                 * 判断是否登录
                 */
                if (getLoginInfo() != null) {
                    Intent loginIntent = new Intent(getActivity(), BindCollectorActivity.class);
                    loginIntent.putExtra("loginInfo", getLoginInfo());
                    startActivity(loginIntent);
                } else {
                    /**
                     *否则进入登录
                     */
                    Intent loginIntent = new Intent(getActivity(), SyvonixLoginActivity.class);
                    startActivity(loginIntent);
                }
                break;
            /**
             * 购买/补充报告
             */
            case R.id.fragment_gene_payCollector:
                EventBus.getDefault().post(new EventBusTypeObject<String>(9007, ""));
                /**
                 * 判断是否登录
                 */
                if (getLoginInfo() != null) {
                    Intent productInfo = new Intent(getActivity(), ProductInfoActivity.class);
                    productInfo.putExtra("url", "https://gene.example:8500/2017/app/html/service.html");
                    productInfo.putExtra("loginInfo", getLoginInfo());
                    startActivity(productInfo);
                } else {
                    /**
                     *否则进入登录
                     */
                    Intent loginIntent = new Intent(getActivity(), SyvonixLoginActivity.class);
                    startActivity(loginIntent);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 从采集器绑定界面进入 或者 顶部点击切换用户
     *
     * @param sampleSn
     * @param code
     */
    public void setIsHaveSampleForCollectorIn(String sampleSn, String code) {
        // The scroll is wrapped because sv_root is null when the report layout was not bound. An
        // empty or null serial reloads through getData; otherwise isFresh is cleared and
        // getSampelData selects that serial and scrolls to code.
        try {
            sv_root.scrollTo(0,0);
        }catch (Exception e){

        }
        if (TextUtils.isEmpty(sampleSn)) {
            getData();
        } else {
            isFresh = false;
            getSampelData(sampleSn, code);
        }
    }

    /**
     * 点击左上下方 切换用户对话框
     *
     * @param sampleList
     */
    public void showDialog(List<IsHaveSample.DataBean.SampleListBean> sampleList) {

        // Lists the current samples. Picking one sets the switcher to the last character of its
        // name, or "null" if that fails, and loads its report without touching the saved index or
        // title.
        dialog = new GeneSelectListDialog.Builder(getActivity());

        ZhugeUtils.count("基因-HPV页-切换用户");

        dialog.setDialogTitle("更换报告用户")
                .setSampleBeanList(sampleList)
                .setOnCommonListDialogClickListener(new GeneSelectListDialog.Builder.OnCommonListDialogClickListener() {
                    @Override
                    public void onClick(IsHaveSample.DataBean.SampleListBean sampleBean) {
                        try {
                            fragmentGeneMan.setText(sampleBean.getName().substring(sampleBean.getName().length() - 1));
                        }catch (Exception e){
                            fragmentGeneMan.setText("null");
                        }
                        getGeneInfo(sampleBean.getSample_sn());
                    }
                })
                .create().show();


    }

    /**
     * 顶部点击切换用户
     *
     * @param sample_sn
     * @param code
     */
    private void getSampelData(String sample_sn, String code) {
        // Fetches the list again and looks for the entry with the given serial. A match records
        // its index in check, position and SAVE_GENE_POSITION, builds url with the app version,
        // sets switcher and title, and loads the report scrolled to code. Without a match nothing
        // is loaded.
        APIManager.getApiManagerInstance().isHaveSample(new Observer<IsHaveSample>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull IsHaveSample isHaveSample) {
                isFirst = true;
                if (isHaveSample.getStatus() == 200) {
                    mSampleDate = isHaveSample;
                    GeneFragment.this.isHaveSample = isHaveSample.getData().getSample_list();
                    try {
                        fragmentGeneBindCollector.setVisibility(View.GONE);
                        fragmentGenePayCollector.setVisibility(View.GONE);
                        fragmentGeneRelativeLayout.setVisibility(View.GONE);
                        if (GeneFragment.this.isHaveSample != null && GeneFragment.this.isHaveSample.size() > 0) {
                            for (int j1 = 0; j1 < GeneFragment.this.isHaveSample.size(); j1++) {
                                if (TextUtils.equals(sample_sn, GeneFragment.this.isHaveSample.get(j1).getSample_sn())) {
                                    check = j1;
                                    position = j1;
                                    url = GeneFragment.this.isHaveSample.get(check).getSample_url_new() + "&appVersion=" + AppVersion.getAppVersionName(getActivity());
                                    CommonIntgerParameter.SAVE_GENE_POSITION = check;
                                    fragmentGeneMan.setText(GeneFragment.this.isHaveSample.get(check).getName().substring(GeneFragment.this.isHaveSample.get(check).getName().length() - 1, GeneFragment.this.isHaveSample.get(check).getName().length()));
                                    fragmentGeneTitle.setText(GeneFragment.this.isHaveSample.get(check).getName());
                                    getGeneInfo(GeneFragment.this.isHaveSample.get(check).getSample_sn(), code);
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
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


    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)  //设置优先级
    public void onMessageEvent(EventBusTypeObject messageEvent) {
        // Codes 1001 and 1002 carry a serial String as payload and load that report; 1003 reloads
        // the current sample_sn. Any other code is ignored here, including the 9007 and 9008 this
        // class posts itself.
        switch (messageEvent.getEventBusMsg()) {
            /**
             * 收集器绑定成功
             */
            case 1001:
                getGeneInfo((String) messageEvent.getObject());
                break;
            /**
             * 补充报告
             */
            case 1002:
                getGeneInfo((String) messageEvent.getObject());
                break;
            case 1003:
                getGeneInfo(sample_sn);
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Toast.makeText(getActivity(), "" + position, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onScroll(MyScrollView scrollView, int x, int y, int oldX, int oldY) {
        if(oldY > 125){
            fragment_gene_Title_Show.setAlpha(1);
        }else{
            fragment_gene_Title_Show.setAlpha(0);
        }
    }

    /**
     * @param code
     */
    private void getGeneInfo(String code) {
        // Loads one report by serial. The two-argument form below does the same but passes a
        // module code on to setdata for scrolling and does not log errors.
        APIManager.getApiManagerInstance().getGeneInfo(new Observer<GeneAllBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GeneAllBean bean) {

                if (bean.getStatus() == 200) {
                    LogUtil.e("GeneAllBean>>111");
                    // showItemStatus runs before sample_sn and sex are updated. setdata, however,
                    // reads the new values and hands them to xgeneView.
                    showItemStatus(bean);


                    sample_sn = bean.getData().getSample_sn();
                    sex = bean.getData().getSex();
                    setdata(bean, "");

                    if (1 == bean.getData().getIs_pro()) {
                        image_to_update_log.setVisibility(View.VISIBLE);
                    } else {
                        image_to_update_log.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtil.e("post>>throwable"+throwable.toString());

            }

            @Override
            public void onComplete() {

            }
        }, code, CommonIntgerParameter.USER_MEMBER_ID);
    }
    /**
     * @param code,module
     */
    private void getGeneInfo(String code, String module) {
        APIManager.getApiManagerInstance().getGeneInfo(new Observer<GeneAllBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GeneAllBean bean) {
                if (bean.getStatus() == 200) {
                    LogUtil.e("GeneAllBean>>222");
                    showItemStatus(bean);


                    sample_sn = bean.getData().getSample_sn();
                    sex = bean.getData().getSex();
                    setdata(bean, module);

                    if (1 == bean.getData().getIs_pro()) {
                        image_to_update_log.setVisibility(View.VISIBLE);
                    } else {
                        image_to_update_log.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        }, code, CommonIntgerParameter.USER_MEMBER_ID);
    }

    /**
     * 根据性别判断显示信息
     */

    public void showItemStatus(GeneAllBean bean) {
        // Serials "230" and "231" count as example reports: the title becomes "基因" and the
        // switcher hides, while any other serial shows it. The item groups are then cleared and
        // rebuilt, and locked items are added only when the gene string is null or empty.
        isGENE = bean.getData().isMe() + "";
        String gene = bean.getData().getGene();
        tvNormal.setText(bean.getData().getName()+"的基因检测报告");
        boolean isSample = true;
        String sampleSn9 = null;
        if(bean!=null){
            sampleSn9=bean.getData().getSample_sn();
            // The radio buttons and the example label are synced to isManOrWan on every load.
            if(isManOrWan==1){
                ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
                tvManWomen.setText("男性示例报告");
            }else{
                ((RadioButton) mRadioGroup.getChildAt(1)).setChecked(true);
                tvManWomen.setText("女性示例报告");
            }
            // These are the same two serials that switchRadio requests for the male and female
            // examples.
            String collector = "230";
            String collector2 = "231";
            if (sampleSn9.equals(collector)|| sampleSn9.equals(collector2)) {
                isSample = true;
                fragmentGeneTitle.setText("基因");
                fragmentGeneMan.setVisibility(View.GONE);
            } else {
                isSample = false;
                fragmentGeneMan.setVisibility(View.VISIBLE);
            }
        }
        viewReportUserStatus(isSample);

        mShowItemStautusUnlockGroup.removeAllViews();
        mShowItemStautusLockGroup.removeAllViews();
        ISSHOW_SAMPLE = isSample;

        GeneShowUtils gid = new GeneShowUtils(false,  bean, mShowItemStautusUnlockGroup, mShowItemStautusLockGroup);
        if(gene == null || TextUtil.isEmpty(gene)) {
            gid.showLockItem(getActivity());
        }
        gid.showUnLockItem(getActivity());

        ZhugeUtils.count("【页面】基因");

        /**
         * 控制ScrollView 显示到顶
         */
        sv_root.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the scroll to the top runs after the rebuilt groups have been laid
                // out.
                sv_root.fullScroll(View.FOCUS_UP);
            }
        });
        // "Y" loads the server's banner into the guide image and hides both height rows. Otherwise
        // the banner hides and the example row shows, overriding what viewReportUserStatus set for
        // tv_height.
        if("Y".equals(bean.getData().getIs_display_open_report())){
            Glide.with(getActivity()).load(bean.getData().getOpen_report_backgroud_url()).into(my_gene_guide);
            my_gene_guide.setVisibility(View.VISIBLE);
            tv_height.setVisibility(View.GONE);
            tv_height_example.setVisibility(View.GONE);
        }else{
            my_gene_guide.setVisibility(View.GONE);
            tv_height_example.setVisibility(View.VISIBLE);
            if(tvManWomen.getText().toString().contains("示例报告")){
                tv_height.setVisibility(View.GONE);
            }else {
                tv_height.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * 控制 VIew 是否显示
     */
    public void viewReportUserStatus(boolean isSample) {
        // Example reports show the sex label and hide the personal heading and the height row;
        // real reports do the reverse.
        if (isSample) {
            tvNormal.setVisibility(View.GONE);
            tvManWomen.setVisibility(View.VISIBLE);
            tv_height.setVisibility(View.GONE);
        } else {
            tvNormal.setVisibility(View.VISIBLE);
            tv_height.setVisibility(View.VISIBLE);
            tvManWomen.setVisibility(View.GONE);
        }
    }
    /**
     * tv_man_women_report
     * 男女切换
     */
    public void switchRadio() {
        // The checked state is set before this call's listener is installed. Each call replaces
        // the previous listener.
        if(isManOrWan==1){
            ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
            tvManWomen.setText("男性示例报告");
        }else{
            ((RadioButton) mRadioGroup.getChildAt(1)).setChecked(true);
            tvManWomen.setText("女性示例报告");
        }
        /**
         * 设置女性/男性点击模块
         */
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A label containing "男" sets isManOrWan to 1 and requests serial "230"; anything
                // else sets 2 and "231". The picker closes and the title resets before the load.
                RadioButton radioButton = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
                String mSex ="";
                tvManWomen.setText(radioButton.getText().toString());
                mSwitchManWomen.setVisibility(View.GONE);
                LogUtils.e(" radioGroup.positon" + checkedId);
                if (radioButton.getText().toString().contains("男")) {
                    isManOrWan = 1;
                    mSex = "230";
                } else {
                    isManOrWan = 2;
                    mSex = "231";
                }
                mTitle = radioButton.getText().toString();
                fragmentGeneTitle.setText("基因");
                getGeneInfo(mSex);

            }
        });

    }

    @OnClick(R.id.tv_man_women_report)
    public void setSwitchManWomen() {
        // Opens the picker and re-syncs it. dissMiss and dissMissTouch close it without changing
        // the selection.
        mSwitchManWomen.setVisibility(View.VISIBLE);
        switchRadio();
    }
    /**
     * 弹出框
     * <p>
     * 更换报告
     */
    @OnClick(R.id.tv_cancel_man)
    public void dissMiss() {
        mSwitchManWomen.setVisibility(View.GONE);
    }

    /**
     * 弹出框
     * <p>
     * 更换报告
     */
    @OnClick(R.id.rl_qiehuan_man_women)
    public void dissMissTouch() {
        mSwitchManWomen.setVisibility(View.GONE);
    }


}
