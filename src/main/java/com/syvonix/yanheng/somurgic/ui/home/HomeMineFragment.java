/*
 * Builds the "mine" tab: a RecyclerView whose header holds the user's avatar, name, sign-in button
 * and shortcut links, and whose rows come from groups built by HomeMineController. onCreateView
 * sets up the header views, adapter, placeholder rows, click handlers and scroll listener in that
 * order, then fetches the page data when CommonIntgerParameter.USER_MEMBER_ID is nonzero.
 * refreshData rebuilds the header and the rows from that response. A nonzero member id is the
 * logged-in test used by every click handler, and a zero id sends the user to SyvonixLoginActivity
 * instead. EventBus events reload login info or mark sign-in done, and camera and storage
 * permissions go through AndPermission, whose results arrive at the annotated methods.
 */
package com.syvonix.yanheng.somurgic.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.entrty.ToDoTaskEntry;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.home.HomePageFragment;
import com.syvonix.yanheng.somurgic.syvonix.module.message.MessageListActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.OrderActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.PersonalInformationActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.TreeCollectorActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.UserSettingActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.ExchangeShopActivity;
import com.syvonix.yanheng.somurgic.ui.home.adapter.HomeMineAdapter;
import com.syvonix.yanheng.somurgic.ui.home.bean.HomeMineBeanGroup;
import com.syvonix.yanheng.somurgic.ui.home.bean.HomeMineData;
import com.syvonix.yanheng.somurgic.ui.invitation.InvitationActivity;
import com.syvonix.yanheng.somurgic.ui.mystar.MystartActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.UserUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.camera.CommonUtil;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.utils.view.GlideCircleTransform;
import com.syvonix.yanheng.somurgic.view.CancelDialog;
import com.syvonix.yanheng.somurgic.zxing.activity.ScanQRCodeActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class HomeMineFragment extends BaseFragment {

    /**
     * Read only in onHiddenChanged, where the "des" string is fetched again each time the fragment
     * is shown.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Result code that onActivityResult compares against; a result carrying any other code is not
     * forwarded to resultCallBack.
     */
    private final int RESULT_OK = 161;
    /**
     * The host activity, cast in onAttach; it receives the "isFinish" value from returned results.
     */
    private HomePageFragment.OnActivityResultCallBack resultCallBack;
    private String des;
    /**
     * Header layout inflated in initHeadView. The adapter shows it above the groups, and each
     * header view field below is looked up inside it.
     */
    private View headView;
    private ImageView home_mine_head, home_mine_sex, home_mine_vip;
    private TextView login_or_name, home_mine_no_bind, home_mine_sign, tv_mine_title, home_mine_my_collector,
            home_mine_my_order, home_mine_integral_shop;
    private static HomeMineFragment mHomeMineFragment;
    private HomeMineAdapter mHomeMineAdapter;
    /**
     * The single list handed to the adapter in intiView. initDate and refreshData clear and refill
     * it in place rather than replacing it, so the adapter keeps reading the same object.
     */
    private List<HomeMineBeanGroup> mHomeMineBeanGroupList = new ArrayList<>();
    /**
     * Rebuilt from a new instance in initDate and in each refreshData, so groups do not pile up
     * across refreshes.
     */
    private HomeMineController homeMineController;
    @BindView(R.id.home_mine_rv)
    RecyclerView home_mine_rv;
    @BindView(R.id.tv_comment_left_mess)
    ImageView tv_comment_left_mess;
    @BindView(R.id.tv_message_red)
    TextView tv_message_red;
    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;
    @BindView(R.id.tv_comment_right)
    ImageView tv_comment_right;
    /**
     * Natural height of tv_mine_title, measured once in setRecyclerViewScroll and used as the
     * scroll threshold.
     */
    private int height;
    /**
     * Running sum of negated scroll deltas; it goes negative as the list scrolls down.
     */
    private int totalDy = 0;
    //扫码
    private static final int REQUEST_CODE_PERMISSION_MULTI = 200;
    private LinearLayout ll_invation_friend;
    private ImageView image_invation;
    /**
     * Passed to addSever in refreshData; true only when the response's share_menu is "Y".
     */
    private boolean misInvite = false;
    /**
     * Set from share_invalid only while share_menu is "Y"; otherwise it keeps whatever value it
     * had before.
     */
    private boolean misIsRed = false;
    /**
     * Copied from the last response. sample_count chooses between scanning and the collector list;
     * sample_my_count chooses the bind label.
     */
    private String sample_count, sample_my_count;


    /**
     * 单例
     */
    public static HomeMineFragment getInstance() {
        // A single shared instance is kept in a static field. Later calls return the same
        // fragment, along with its list and flags, until it is destroyed.
        if (mHomeMineFragment == null) {
            mHomeMineFragment = new HomeMineFragment();
        }
        return mHomeMineFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement OnActivityResultCallBack; any other activity fails here with
            // a ClassCastException that names it.
            resultCallBack = (HomePageFragment.OnActivityResultCallBack) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implementOnActivityResultCallBack");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared instance goes with its screen, so the next screen's getInstance() builds a new one.
        mHomeMineFragment = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with register in onCreateView, so events stop once the view is gone and a
        // recreated view can register again without a duplicate registration.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compared with this class's own RESULT_OK, 161. When it matches, the returning activity
        // must supply an intent with extras; isFinish falls back to -1 when the key is absent.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            int isFinish = bundle.getInt("isFinish", -1);
            resultCallBack.onActivityResult(isFinish);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_mine, container, false);
        // Registered before any handler can fire; onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        sharedPreferences = App.getApp().getSharedPreferences();
        // Binding must come before intiView, which sets the layout manager and adapter on the
        // bound home_mine_rv.
        ButterKnife.bind(this, rootView);
        // The header views must exist before intiView attaches the header and before setControl
        // puts listeners on them.
        initHeadView();
        intiView();
        // initDate calls notifyDataSetChanged on the adapter created in intiView, so it must run
        // after it.
        initDate();
        setControl();
        //监听列表滚动事件
        setRecyclerViewScroll();
        return rootView;
    }

    /**
     * 标题栏显示和滑动
     */
    public void setRecyclerViewScroll() {
        // Zero size with UNSPECIFIED lets the title report its natural height before any layout
        // pass.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tv_mine_title.measure(w, h);
        height = tv_mine_title.getMeasuredHeight();
        home_mine_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive while content moves up, so totalDy falls as the user scrolls
                // down. With height 48, scrolls of 30 and 30 give -60, which is below -48, so the
                // title turns opaque; scrolling back 20 gives -40 and hides it again.
                totalDy = totalDy - dy;
                if (totalDy < -height) {
                    tv_comment_title.setAlpha(1);
                } else {
                    tv_comment_title.setAlpha(0);
                }
            }
        });
    }

    /**
     * 监听
     */
    private void setControl() {
        home_mine_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isNotFastClick returns false for a tap too soon after the previous one, and such
                // a tap is dropped.
                if (!FastClickUtils.isNotFastClick()) //避免重复点击
                    return;
                if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
                    toLoginIn();
                } else {
                    toSign();
                }
            }
        });
        //扫码
        tv_comment_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scanning needs a login first; after that, camera availability decides between
                // opening the scanner and asking for CAMERA.
                if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SyvonixLoginActivity.class);
                    startActivity(intent);
                    return;
                }
                if (CommonUtil.isCameraCanUse()) {
                    toSQCode();
                } else {
                    requestPermissions();
                }

            }
        });
        //消息
        tv_comment_left_mess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The intent built above is used only on the logged-out path.
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    MessageListActivity.actionMessageListActivity(getActivity(), "我的-消息中心");
                } else {
                    intent.setClass(getActivity(), SyvonixLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        home_mine_integral_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logged-in path opens MystartActivity through toCollectActivity.
                if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
                    toLoginIn();
                } else {
                    toCollectActivity();
                }
            }
        });
        //订单
        home_mine_my_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both analytics calls run before the login check, so taps by logged-out users are
                // counted too.
                ZhugeUtils.count("APP-我的-我的订单-计数");
                UmengEventUtils.my_order(getActivity());
                if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
                    toLoginIn();
                } else {
                    toOrderActivity();
                }
            }
        });
        //采集器
        home_mine_my_collector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhugeUtils.count("APP-我的-我的采集器-计数");
                UmengEventUtils.my_collector(getActivity());
                // Event 9004 is posted on every tap, whether logged in or not, before routing.
                EventBus.getDefault().post(new EventBusTypeObject<Object>(9004, ""));
                if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
                    toLoginIn();
                } else {
                    toCollectorActivity();
                }
            }
        });
        //好友邀请活动
        image_invation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the collector's count key and Umeng event for the invitation banner.
                ZhugeUtils.count("APP-我的-我的采集器-计数");
                UmengEventUtils.my_collector(getActivity());
                if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
                    toLoginIn();
                } else {
                    toNewInvation();
                }

            }
        });
        //头像
        home_mine_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPersonInformation();
            }
        });
        // The name and the avatar share the same routing through setPersonInformation.
        login_or_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPersonInformation();
            }
        });
    }

    private void toCollectActivity() {
        Intent intent = new Intent(getActivity(), MystartActivity.class);
        getActivity().startActivity(intent);
    }

    private void setPersonInformation() {
        if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
            // Storage permission is checked before the personal information page opens. Without
            // it, a request is made with code 100 and getStorageYes opens the page once granted.
            if (AndPermission.hasPermission(getActivity(), Permission.STORAGE)) {
                toPersonInformationActivity();
            } else {
                // 申请权限。
                AndPermission.with(this).permission(Permission.STORAGE).requestCode(100).rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(getActivity(), rationale).show();
                    }
                }).callback(this).start();
            }
        } else {
            toLoginIn();
        }
    }

    /**
     * Called by AndPermission when request 100 is granted; it opens the same page a user who
     * already held the permission would see.
     */
    @PermissionYes(100)
    private void getStorageYes(@NonNull List<String> grantedPermissions) {
        toPersonInformationActivity();
    }

    /**
     * 个人信息
     */
    private void toPersonInformationActivity() {
        Intent intent = new Intent(getActivity(), PersonalInformationActivity.class);
        //传递登录登录界面信息
        intent.putExtra("loginInfo", getLoginInfo());
        startActivity(intent);
    }

    /**
     * 我的采集器/扫码
     */
    private void toCollectorActivity() {
        // An empty or "0" sample_count means there is no collector yet, so the tap goes to
        // scanning: "0" leads to the camera check and then to the scanner or a CAMERA request,
        // while "3" opens TreeCollectorActivity.
        if (TextUtil.isEmpty(sample_count) || "0".equals(sample_count)) {
            if (CommonUtil.isCameraCanUse()) {
                toSQCode();
            } else {
                requestPermissions();
            }
        } else {
            Intent intent = new Intent(getActivity(), TreeCollectorActivity.class);
            intent.putExtra("loginInfo", getLoginInfo());
            intent.putExtra("tab_type", 1);
            intent.putExtra("title", "我的采集器");
            intent.setClass(getActivity(), TreeCollectorActivity.class);
            // Started for result with code 1001. onActivityResult forwards the isFinish extra when
            // the result code is 161.
            startActivityForResult(intent, 1001);
        }


    }

    /**
     * 好友邀请
     */

    private void toNewInvation() {
        startActivity(new Intent(getActivity(), InvitationActivity.class));
    }


    /**
     * 订单
     */
    private void toOrderActivity() {
        startActivity(new Intent(getActivity(), OrderActivity.class));
    }

    /**
     * 积分商城
     */
    private void toIntegralShopActivity() {
        startActivity(new Intent(getActivity(), ExchangeShopActivity.class));
    }

    /**
     * 用户设置界面
     */
    private void toSettingActivity() {
        startActivity(new Intent(getActivity(), UserSettingActivity.class));
    }

    /**
     * 签到
     */
    private void toSign() {
        // The request carries the member id and the value 1005.
        APIManager.getApiManagerInstance().getTodoTaskService(new Observer<ToDoTaskEntry>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ToDoTaskEntry value) {
                // Success needs status 200 and non-null data. It sets
                // HomePageFragment.IS_READY_SIGN, disables the button, and shows rule_toast, "+",
                // rule_point and 积分, so a rule_point of 5 ends in "+5积分". Any other response shows
                // only the status number, and onError does nothing.
                if (value.getStatus() == 200 && value.getData() != null) {
                    HomePageFragment.IS_READY_SIGN = true;
                    signSuccess();
                    Toast.makeText(getActivity(), value.getData().getRule_toast() + "+" + value.getData().getRule_point() + "积分", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), value.getStatus() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        }, CommonIntgerParameter.USER_MEMBER_ID, 1005);
    }

    private void signSuccess() {
        // Puts the button in its done state and disables it. Called after a successful toSign,
        // from setViewHead when the server reports the user signed, and on event 2206.
        home_mine_sign.setBackgroundResource(R.drawable.round_10_gray_f3f4);
        home_mine_sign.setTextColor(getResources().getColor(R.color.item_title_gray));
        home_mine_sign.setText("已签到");
        home_mine_sign.setEnabled(false);
    }

    /**
     * 未登录，求则登录
     */
    private void toLoginIn() {

        startActivity(new Intent(getActivity(), SyvonixLoginActivity.class));
    }

    /**
     * 网络请求-我的页面信息加载
     */
    private void initNetDate() {
        APIManager.getApiManagerInstance().getMyData(new Observer<BaseBean<HomeMineData>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean<HomeMineData> value) {
                // The response is applied only with status 200 and while the fragment is attached,
                // since refreshData uses the activity and its resources.
                if (value.getStatus() == 200 && getActivity() != null) {
                    refreshData(value.getData());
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
     * 网络数据
     */
    private void refreshData(HomeMineData homeMineData) {
        //登陆信息：名字、头像、会员
        setViewHead(homeMineData);
        //表格信息
        homeMineController = new HomeMineController();

        /**邀请**/
        String share_menu = homeMineData.getActivity().getShare_menu();
        String share_invalid = homeMineData.getActivity().getShare_invalid();
        String message_count = homeMineData.getMessage_count();
        // has_share_link controls the invite banner in the header; its icon URL is loaded with
        // Glide.
        if ("Y".equals(homeMineData.getHas_share_link())) {
            ll_invation_friend.setVisibility(View.VISIBLE);
            Glide.with(image_invation.getContext()).load(homeMineData.getHas_share_icon()).into(image_invation);
        } else {
            ll_invation_friend.setVisibility(View.GONE);
        }
        // share_menu "Y" turns the invite entry on, and share_invalid "Y" then sets its red flag.
        // Both values feed addSever below.
        if ("Y".equals(share_menu)) {
            if ("Y".equals(share_invalid)) {
                misIsRed = true;
            } else {
                misIsRed = false;
            }
            misInvite = true;
        } else {

            misInvite = false;
        }
        // Empty or "0" hides the badge. Otherwise the count is parsed: "150" shows "99+", "7"
        // shows "7", and a non-number such as "x" throws, is caught, and leaves an empty but
        // visible badge.
        if (TextUtil.isEmpty(message_count) || "0".equals(message_count)) {
            tv_message_red.setVisibility(View.GONE);
        } else {
            try {
                int messcount = Integer.valueOf(message_count);
                if (messcount > 99) {
                    tv_message_red.setText("99+");
                } else {
                    tv_message_red.setText(message_count);
                }
            } catch (Exception e) {
                tv_message_red.setText("");
            }

            tv_message_red.setVisibility(View.VISIBLE);
        }
        // Rows are built in this order: the service group with the invite flags, the wallet
        // counts, and then the tool group only when has_answer is "Y".
        homeMineController.addSever(R.drawable.home_mine_invite, R.drawable.home_mine_server, R.drawable.icon_mine_setting, misInvite, misIsRed);
        homeMineController.addWallet(homeMineData.getJf_count(), homeMineData.getCoupon_count(), homeMineData.getHb_count());


        if ("Y".equals(homeMineData.getHas_answer())) {


            homeMineController.addTool(R.drawable.home_mine_invite, R.drawable.home_mine_answer, R.drawable.home_mine_collect, false);
        }


        // Refilled in place so the adapter, which holds this list, sees the new groups on
        // notifyDataSetChanged.
        mHomeMineBeanGroupList.clear();
        mHomeMineBeanGroupList.addAll(homeMineController.getHomeMineBeanGroups());
        mHomeMineAdapter.notifyDataSetChanged();
    }

    private void setViewHead(HomeMineData homeMineData) {
        /**登录信息**/
        setLoginMsg();
        // qd_task.isIs_sign decides the sign button: the done state through signSuccess, or
        // enabled with "签到+" and the rule point, for example "签到+5".
        HomeMineData.QdTaskBean qd_task = homeMineData.getQd_task();
        String vip_icon = homeMineData.getVip_icon();//vip图片链接
        sample_count = homeMineData.getSample_count();
        sample_my_count = homeMineData.getSample_my_count();

        if (qd_task.isIs_sign()) {//已签到
            signSuccess();
        } else {//未签到
            home_mine_sign.setBackgroundResource(R.drawable.round_10_gray);
            home_mine_sign.setTextColor(getResources().getColor(R.color.mine_black));
            home_mine_sign.setText("签到+" + qd_task.getRulePoint());
            home_mine_sign.setEnabled(true);
        }


        // vip_icon decides only whether the badge is visible.
        if (TextUtil.isEmpty(vip_icon)) {//不展示vip
            home_mine_vip.setVisibility(View.GONE);
        } else {
            home_mine_vip.setVisibility(View.VISIBLE);
        }

        // Shown for every applied response. An empty or "0" sample_my_count gets the not-bound
        // icon and text, and any other value gets the bound pair.
        home_mine_no_bind.setVisibility(View.VISIBLE);
        if (TextUtil.isEmpty(sample_my_count) || "0".equals(sample_my_count)) {
            //未完成采集器
            Drawable drawableLeft = getActivity().getResources().getDrawable(
                    R.drawable.home_mine_bind_collector_n);
            home_mine_no_bind.setCompoundDrawablesWithIntrinsicBounds(
                    drawableLeft, null, null, null);
            home_mine_no_bind.setText("未完成采集器绑定");
        } else {
            //已绑定采集器
            Drawable drawableLeft = getActivity().getResources().getDrawable(
                    R.drawable.home_mine_bind_collector_y);
            home_mine_no_bind.setCompoundDrawablesWithIntrinsicBounds(
                    drawableLeft, null, null, null);
            home_mine_no_bind.setText("采集器已绑定");
        }

    }

    private void initHeadView() {
        // Inflated with a null parent because the adapter attaches it as a header later.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_mine_head, null);
        home_mine_head = headView.findViewById(R.id.home_mine_head);
        login_or_name = headView.findViewById(R.id.login_or_name);
        home_mine_no_bind = headView.findViewById(R.id.home_mine_no_bind);
        home_mine_sign = headView.findViewById(R.id.home_mine_sign);
        home_mine_my_collector = headView.findViewById(R.id.home_mine_my_collector);
        home_mine_my_order = headView.findViewById(R.id.home_mine_my_order);
        home_mine_integral_shop = headView.findViewById(R.id.home_mine_integral_shop);
        home_mine_vip = headView.findViewById(R.id.home_mine_vip);
        home_mine_sex = headView.findViewById(R.id.home_mine_sex);
        tv_mine_title = headView.findViewById(R.id.tv_mine_title);
        ll_invation_friend = headView.findViewById(R.id.ll_invation_friend);
        image_invation = headView.findViewById(R.id.image_invation);
    }

    private void intiView() {
        // Logged-out defaults. setViewHead and setLoginMsg overwrite them after a successful
        // fetch.
        home_mine_head.setImageResource(R.drawable.icon_defuser);
        login_or_name.setText("登录/注册");
        home_mine_no_bind.setVisibility(View.GONE);
        home_mine_vip.setVisibility(View.GONE);
        home_mine_sex.setVisibility(View.GONE);
        home_mine_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHomeMineAdapter = new HomeMineAdapter(R.layout.item_fragment_mine, mHomeMineBeanGroupList);
        // Adds the header so it scrolls with the list rows.
        mHomeMineAdapter.addHeaderView(headView);
        home_mine_rv.setAdapter(mHomeMineAdapter);
    }

    /**
     * 重新显示时刷新我的页面信息
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This fires when the fragment is shown or hidden through a transaction, so the page is
        // fetched again each time the tab returns. A logged-out user only gets the invite banner
        // hidden, and the other header views keep their last state.
        if (!hidden) {
            des = sharedPreferences.getString("des", "");
            if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                initNetDate();
            } else {
                ll_invation_friend.setVisibility(View.GONE);
            }
        }
    }


    private void initDate() {
        homeMineController = new HomeMineController();

        // Placeholder rows drawn before any response: services with the invite and red flags off,
        // and wallet icons with no counts.
        homeMineController.addSever(R.drawable.icon_my_invite, R.drawable.home_mine_server, R.drawable.icon_mine_setting, false, false);
        homeMineController.addWalletIcon(R.drawable.home_mine_integral, R.drawable.home_mine_coupon, R.drawable.home_mine_red);
        mHomeMineBeanGroupList.clear();
        mHomeMineBeanGroupList.addAll(homeMineController.getHomeMineBeanGroups());
        mHomeMineAdapter.notifyDataSetChanged();
        // Only a logged-in user triggers the fetch; otherwise the placeholders stay.
        if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
            initNetDate();
        }
    }

    private void getUserLoginInfo() {
        // Sends the current member id as a string.
        APIManager.getApiManagerInstance().getAutoLoginInfo(new Observer<LoginInfo>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull LoginInfo loginInfo) {
                // On status 200 the static CommonIntgerParameter fields take the response's id,
                // icon, name and sex, so later login checks in this class see the new id.
                // UserUtils, setLoginInfo and App.upDateGroup then receive the same data, and the
                // test config must be present for the last call.
                if (loginInfo.getStatus() == 200) {
                    CommonIntgerParameter.USER_MEMBER_ID = loginInfo.getData().getMember_id() == 0 ? 0 : loginInfo.getData().getMember_id();//设置会员ID
                    CommonIntgerParameter.USER_MEMBER_HURL = loginInfo.getData().getIcon();//设置会员头像
                    CommonIntgerParameter.USER_MEMBER_NAME = loginInfo.getData().getName();//设置会员昵称
                    CommonIntgerParameter.USER_MEMBER_SEX = loginInfo.getData().getSex();//设置会员性别

                    UserUtils.updateUserInfo(loginInfo);
                    setLoginInfo(loginInfo);
                    App.upDateGroup(loginInfo.getData().getTestConfig().getTestName(), loginInfo.getData().getTestConfig().getId(), loginInfo.getData().getTestConfig().getProduct_id());
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }, "" + CommonIntgerParameter.USER_MEMBER_ID);
    }

    /**
     * 登录信息：名字、头像、会员
     */
    private void setLoginMsg() {
        // Every field is read through getLoginInfo().getData(). The avatar loads only when the
        // icon URL is non-empty; it is drawn as a circle, with icon_defuser shown on error.
        if (!TextUtils.isEmpty(getLoginInfo().getData().getIcon())) {
            Glide.with(getActivity())
                    .load(getLoginInfo().getData().getIcon()) //图片地址
                    .error(R.drawable.icon_defuser) //加载失败显示默认图片
                    .transform(new GlideCircleTransform(getContext()))
                    .into(home_mine_head);//图片要显示控件
        }
        login_or_name.setText(getLoginInfo().getData().getName());
        //性别
        if (getLoginInfo().getData().getSex() == 1) {
            home_mine_sex.setVisibility(View.VISIBLE);
            home_mine_sex.setImageResource(R.drawable.bind_collector_man);
        } else if (getLoginInfo().getData().getSex() == 2) {
            home_mine_sex.setVisibility(View.VISIBLE);
            home_mine_sex.setImageResource(R.drawable.bind_collector_woman);
        }
    }


    /**
     * Runs on the main thread, so the handlers may touch views. Code 1001 reloads login info, 2206
     * marks sign-in done, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onMessageEvent(EventBusTypeObject mData) {
        switch (mData.getEventBusMsg()) {
            case 1001:
                getUserLoginInfo();
                break;

            case 2206:
                signSuccess();
                break;
        }
    }

    private void requestPermissions() {

        // Built from the application context, with the fragment as the callback, so the results
        // reach getMultiYes or getMultiNo by code 200.
        AndPermission.with(getActivity().getApplicationContext())
                .permission(Permission.CAMERA)
                .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(getActivity(), rationale).show();
                    }
                }).callback(this).start();
    }

    @PermissionYes(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiYes(@NonNull List<String> grantedPermissions) {

        // On phones flagged by CommonUtil.isSpecialPhone, the camera is checked again after the
        // grant. If it still cannot be used, a notice dialog with only a confirm button appears
        // instead of the scanner. Other phones go straight to scanning.
        if (CommonUtil.isSpecialPhone) {
            if (CommonUtil.isCameraCanUse()) {
                toSQCode();
            } else {
                CancelDialog mCancelDialog = new CancelDialog(getActivity());
                mCancelDialog.setLeftBtnVisibility(false);
                mCancelDialog.setCancelBtnVisibility(false);
                mCancelDialog.setTitleText("提示");
                mCancelDialog.setContentText("无法获取摄像头数据，请检查是否已经打开摄像头权限");
                mCancelDialog.setRightBtnText("确定");
                mCancelDialog.show();
            }
        } else {
            toSQCode();
        }


    }

    private void toSQCode() {
        // Event 9007 is posted before the scanner starts, on every path that reaches it.
        EventBus.getDefault().post(new EventBusTypeObject<Object>(9007, ""));
        Intent intent = new Intent(getActivity(), ScanQRCodeActivity.class);
        startActivity(intent);
    }

    @PermissionNo(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiNo(@NonNull List<String> deniedPermissions) {
        // Only a permanent denial opens the settings dialog, with request code 200; an ordinary
        // denial does nothing here.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, REQUEST_CODE_PERMISSION_MULTI)
                    .setTitle("提示")
                    .setMessage(R.string.message_permission_failed)
                    .setPositiveButton("确定")
                    .setNegativeButton("取消", null)
                    .show();
        }
    }
}
