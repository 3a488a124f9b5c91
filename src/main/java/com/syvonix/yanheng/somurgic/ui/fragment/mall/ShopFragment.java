/*
 * Runs the mall screen as a pager with two tabs. Page 0 is always the gene mall page, and the
 * around-shop page is added only when `IS_ShOW_ZHOUBIAN` is set; selecting a tab highlights it and
 * reports a page event through `ZhugeUtils`. `onCreateView` works in a fixed order: it inflates
 * and binds the views, registers with EventBus and measures the header, then builds the pages and
 * presenter, then wires the tab listeners. The cart badge is set both by the presenter's
 * `showCarDataList` and by `GeneMallFragment` calling `update`, and user type "B" or member id 0
 * hides it in either path. EventBus events collapse the header as the web content scrolls and
 * toggle the right-side buy button.
 */
package com.syvonix.yanheng.somurgic.ui.fragment.mall;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.udesk.UdeskSDKManager;
import cn.udesk.config.UdeskConfig;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter.GeneTreePagerAdapter;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.event.IsShowBuyEvent;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.event.UpdateWebEvent;
import com.syvonix.yanheng.somurgic.ui.mycar.MyShopCarActivity;
import com.syvonix.yanheng.somurgic.ui.mycar.MyShopCarContract;
import com.syvonix.yanheng.somurgic.ui.mycar.MyShopCarPresenter;
import com.syvonix.yanheng.somurgic.ui.mycar.entry.ShopCarEntry;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.SyvonixUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.widget.BorderViewpage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 商城
 */
public class ShopFragment extends BaseFragment implements View.OnClickListener,MyShopCarContract.View, GeneMallFragment.UpdateCountLister {

    private static final String TAG = "FindFragment";
    /**
     * Shared instance returned by `getInstance`; it stays until `clear()` resets it to null.
     */
    private static ShopFragment mFindFragment;
    @BindView(R.id.tv_gene_left)
    TextView tvGeneText; // 基因产品
    @BindView(R.id.tv_around_shop)
    TextView tvAroundText; // 周边商品
    @BindView(R.id.tv_jiyin)
    TextView tv_jiyin;
    @BindView(R.id.viewpager_find)
    BorderViewpage viewpagerFind;
    @BindView(R.id.article_imageview_find)
    ImageView articleTabImageview;
    @BindView(R.id.faqs_imageview_find)
    ImageView faqsTabImageview;
    @BindView(R.id.ll_gene_shop)
    LinearLayout geneShopLinear;
    @BindView(R.id.ll_around_shop)
    LinearLayout aroundShopLinear;
    @BindView(R.id.ll_show_zhoubian)
    LinearLayout ll_show_zhoubian;
    @BindView(R.id.fragment_gene_messagenumber)
    AppCompatTextView messagenumberTv; // 购物车数量
    @BindView(R.id.im_to_kefu)
    ImageView im_to_kefu;
    @BindView(R.id.tv_shop_slide)
    TextView tv_shop_slide;
    /**
     * Height of `ll_shop_layout` measured once in `setConvertView`; `updateWebScrollviewUI`
     * shrinks the header against this value.
     */
    private int height_dy;
    @BindView(R.id.ll_shop_layout)
    LinearLayout ll_shop_layout;
    @BindView(R.id.ll_title_select)
    RelativeLayout ll_title_select;
    @BindView(R.id.tv_right_buy)
    TextView tv_right_buy;

    @BindView(R.id.im_my_shopcar)
    ImageView im_my_shopcar;//我的购物车

    private GeneTreePagerAdapter adapter;
    private GeneMallFragment mGeneMallFragment;  // 基因商城
    private AroundShopFragment mAroundShopFragment;  // 周边商城
    /**
     * Pages for the pager adapter: index 0 is the gene mall page, and index 1 exists only if the
     * around-shop flag was true when `initFragment` ran.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private View view;
    /**
     * Created in `initFragment`, so the `getMyCarList` call in `onResume` depends on
     * `onCreateView` having run first.
     */
    private MyShopCarPresenter myShopCarPresenter;
    private ValueAnimator va;

    /**
     * 获取单例
     */
    public static ShopFragment getInstance() {
        // Created lazily on the first call; later calls return the same object until `clear()`
        // runs.
        if (mFindFragment == null) {
            mFindFragment = new ShopFragment();
        }
        return mFindFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first, because it binds the views that `initFragment` and `initListener` touch.
        setConvertView(inflater, container);  // 初始化 contranctview
        initFragment(); // 初始化V Fragment
        initListener();
        return view;
    }

    /**
     * 初始化布局
     *
     * @param layoutInflater
     * @param container
     */
    private void setConvertView(LayoutInflater layoutInflater, ViewGroup container) {
        view = layoutInflater.inflate(R.layout.fragment_shop, container, false);
        ButterKnife.bind(this, view);
        // Paired with `unregister` in `onDestroyView`; EventBus rejects a second register of the
        // same subscriber, so the two calls must stay balanced across view recreation.
        EventBus.getDefault().register(this);
        // `UNSPECIFIED` specs let the header measure to its full content height before any layout
        // pass has run.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        ll_shop_layout.measure(w, h);
        height_dy = ll_shop_layout.getMeasuredHeight();
        addViewData();
    }

    private void addViewData() {
        // Groups A and B get "buy" labels; every other user loses the cart icon and badge and gets
        // "learn about product" labels.
        if (SyvonixUtils.isGrouopAorB()) {
            tv_shop_slide.setText("购买");
            tv_jiyin.setText("购买");
        } else {
            messagenumberTv.setVisibility(View.GONE);
            im_my_shopcar.setVisibility(View.GONE);
            tv_shop_slide.setText("了解产品");
            tv_jiyin.setText("了解产品");
        }
        // Member id 0 means no logged-in member, the same test `intentToShopCar` uses to send
        // users to login, so the badge stays hidden.
        if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
            messagenumberTv.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is static, so it is read again on each resume to update the title row.
        isShowZouBian();
        // The result comes back through `showCarDataList`.
        myShopCarPresenter.getMyCarList();
    }

    public void isShowZouBian() {
        // Both branches hide `tv_jiyin`; only the tab row follows the flag.
        // `updateWebScrollviewUI` can show `tv_jiyin` again later.
        if (CommonIntgerParameter.IS_ShOW_ZHOUBIAN) {
            tv_jiyin.setVisibility(View.GONE);
            ll_title_select.setVisibility(View.VISIBLE);
        } else {
            tv_jiyin.setVisibility(View.GONE);
            ll_title_select.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化V Fragment
     */
    private void initFragment() {
        // Emptied so that a second `onCreateView` on the same instance does not append duplicate
        // pages.
        if (fragments.size() > 0) {
            fragments.clear();
        }
        mGeneMallFragment = new GeneMallFragment(); // 基因商城
        mAroundShopFragment = new AroundShopFragment(); // 周边商城
        myShopCarPresenter = new MyShopCarPresenter(this);
        fragments.add(mGeneMallFragment);
        // The flag is read only here, so later changes to it affect the tab row through
        // `isShowZouBian` but not the page list.
        if (CommonIntgerParameter.IS_ShOW_ZHOUBIAN) {
            fragments.add(mAroundShopFragment);
        }
        // Lets the gene page push cart counts into this fragment's badge through `update`.
        mGeneMallFragment.setUpdateCountListener(this);
        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new GeneTreePagerAdapter(getChildFragmentManager(), fragments);
        viewpagerFind.setAdapter(adapter);
        // The tab is highlighted by hand because setting the initial item does not go through
        // `onPageSelected` here.
        setViewpagerCollector(0);
        viewpagerFind.setCurrentItem(0);
        if (CommonIntgerParameter.IS_ShOW_KEFU) {
            im_to_kefu.setVisibility(View.VISIBLE);
        } else {
            im_to_kefu.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_right_buy)
    public void rightBuy() {
        // The buy button belongs to this fragment, but the purchase is carried out by the gene
        // page.
        mGeneMallFragment.toMallSkuBuy();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the fragment becomes visible again, so the gene page re-shows its web
        // view.
        if (!hidden) {
            mGeneMallFragment.showWebView();
        }
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        viewpagerFind.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // 设置ViewPager的采集点,依次来显示不同页面
                setViewpagerCollector(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        geneShopLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops the tap when `FastClickUtils` reports it as a fast repeat.
                if (!FastClickUtils.isNotFastClick()) {
                    return;
                }
                setViewpagerCollector(0);
                viewpagerFind.setCurrentItem(0);
            }
        });

        aroundShopLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewpagerCollector(1);
                viewpagerFind.setCurrentItem(1);
            }
        });

    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void updateWebScrollviewUI(UpdateWebEvent o) {
        // Example: with `height_dy` 120 and `scrollY` 50, the distance is 130 − 50 = 80, so the
        // header is 80 px tall. At `scrollY` 140 it is −10, so the header collapses to 0 and
        // `tv_jiyin` appears. The extra 10 delays full collapse by 10 px.
        int heightDistance = (height_dy + 10) - o.scrollY;
        int margin;
        if (heightDistance <= 0) {
            tv_jiyin.setVisibility(View.VISIBLE);
            margin = 0;
        } else {
            tv_jiyin.setVisibility(View.GONE);
            margin = heightDistance;
        }
        // Changing the height in the layout params has no effect until `requestLayout` is called.
        ll_shop_layout.getLayoutParams().height = margin;
        ll_shop_layout.requestLayout();
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void isShowRightBuy(IsShowBuyEvent isShowBuyEvent) {
        // The buy button follows the event, while the cart icon follows user type "A" regardless
        // of the event content.
        if (isShowBuyEvent.isShowBuy) {
            tv_right_buy.setVisibility(View.VISIBLE);
        } else {
            tv_right_buy.setVisibility(View.GONE);
        }

        if ("A".equals(CommonIntgerParameter.USER_TYPE)) {
            im_my_shopcar.setVisibility(View.VISIBLE);
        } else {
            im_my_shopcar.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
    }

    private void setViewpagerCollector(int position) {
        // Both tabs are reset first, so only the selected one ends up highlighted; `0xFF2692FF` is
        // an opaque ARGB colour.
        tvGeneText.setTextColor(getResources().getColor(R.color.dimgray));
        tvAroundText.setTextColor(getResources().getColor(R.color.dimgray));
        articleTabImageview.setVisibility(View.GONE);
        faqsTabImageview.setVisibility(View.GONE);
        switch (position) {
            case 0:
                tvGeneText.setTextColor(0xFF2692FF);
                articleTabImageview.setVisibility(View.VISIBLE);
                JSONObject object = new JSONObject();
                // `JSONObject.put` declares `JSONException`, so the catch is needed even for a
                // plain string pair.
                try {
                    object.put("事件", "商城-基因产品");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(object, "【页面】基因产品页");
                break;
            case 1:
                tvAroundText.setTextColor(0xFF2692FF);
                faqsTabImageview.setVisibility(View.VISIBLE);
                ZhugeUtils.count("【页面】周边商品页");
                break;
            // Any other position leaves both tabs unhighlighted.
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    /**
     * The next `getInstance` call then builds a new fragment.
     */
    public static void clear() {
        mFindFragment = null;
    }

    @Override
    public void showCarDataList(ShopCarEntry carEntry) {
        // The badge shows the number of cart entries. The user-type and member-id checks below run
        // afterwards, so they override this result.
        if (carEntry.getData().size() != 0) {
            messagenumberTv.setText("" + carEntry.getData().size());
            messagenumberTv.setVisibility(View.VISIBLE);
        } else {
            messagenumberTv.setVisibility(View.GONE);
        }
        if ("B".equals(CommonIntgerParameter.USER_TYPE)) {
            messagenumberTv.setVisibility(View.GONE);
        }
        if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
            messagenumberTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshList() {

    }

    @Override
    public void showCarDataListFail() {

    }


    @OnClick(R.id.im_to_kefu)
    public void intentKefu() {
        initUsdesk();
    }


    public void initUsdesk() {
        // Example: member id 42 gives the token "member_id42", which is used both in the user info
        // and as the chat token.
        String sdkToken = "member_id" + CommonIntgerParameter.USER_MEMBER_ID;
        Map<String, String> paramMaps = new HashMap<>();
        paramMaps.put("sdk_token", sdkToken);
        UdeskConfig.Builder builder = new UdeskConfig.Builder();
        // Any exception while reading the login info is caught, which leaves only `sdk_token` in
        // the params.
        try {
            paramMaps.put("nick_name", BaseFragment.getLoginInfo().getData().getNickname());
            paramMaps.put("cellphone", BaseFragment.getLoginInfo().getData().getMobile());
            builder.setCustomerUrl(BaseFragment.getLoginInfo().getData().getIcon());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //（设置用户信息）
        builder.setDefualtUserInfo(paramMaps);
        builder.setAgentId("72951", false);//关联客服
        // Opens the chat from the host activity using the built config and the same token.
        UdeskSDKManager.getInstance().entryChat(getActivity(), builder.build(), sdkToken);
    }

    @Override
    public void update(int number) {
        // Example: `number` 3 with user type "A" and member id 7 shows "3"; the same count with
        // user type "B" hides the badge. The text is set even when the badge is hidden.
        if (number>0){
            messagenumberTv.setVisibility(View.VISIBLE);
        }else{
            messagenumberTv.setVisibility(View.GONE);
        }
        messagenumberTv.setText("" + number);
        if ("B".equals(CommonIntgerParameter.USER_TYPE)) {
            messagenumberTv.setVisibility(View.GONE);
        }
        if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
            messagenumberTv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.im_my_shopcar)
    public void intentToShopCar(View view) {
        // Without a logged-in member the user is sent to login instead, and the cart screen is not
        // opened.
        if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
            Intent intent = new Intent(getContext(), SyvonixLoginActivity.class);
            getContext().startActivity(intent);
            return;
        }
        Intent intent = new Intent(getContext(), MyShopCarActivity.class);
        getActivity().startActivity(intent);
    }
}
