/*
 * Shows a shop screen: a pull-to-refresh product list whose header holds an image banner, a
 * section title and a horizontal strip of recommended products. onCreate builds the header, the
 * list and the title bar once; onResume then loads the shop data and the cart size every time the
 * screen comes to the front. One server answer fills the main list, the strip, the banner and the
 * title by refilling in place the lists the adapters already hold. Tapping a product opens its
 * detail screen, and the cart icon opens the cart or, with no member id, the login screen.
 */
package com.syvonix.yanheng.somurgic.ui.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.imagepicker.loader.GlideImageLoader;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.ui.company.adapter.CompanyShopAdapter;
import com.syvonix.yanheng.somurgic.ui.company.adapter.CompanyShopHeadAdapter;
import com.syvonix.yanheng.somurgic.ui.company.entry.CompanyShopBean;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.MallProductinfoActivity;
import com.syvonix.yanheng.somurgic.ui.mycar.MyShopCarActivity;
import com.syvonix.yanheng.somurgic.ui.mycar.entry.ShopCarEntry;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.SwipeRefreshUtils;
import com.syvonix.yanheng.somurgic.utils.UserUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CompanyWelfareShopActivity extends BaseActivity {

    @BindView(R.id.im_comment_back)
    ImageView imCommentBack;
    @BindView(R.id.tv_comment_title)
    AppCompatTextView tvCommentTitle;
    @BindView(R.id.im_my_shopcar)
    ImageView imMyShopcar;
    @BindView(R.id.company_welfare_shop_rv)
    RecyclerView companyWelfareShopRv;
    @BindView(R.id.activity_company_shop_sfl)
    SwipeRefreshLayout activityCompanyShopSfl;
    private LinearLayoutManager mLinearLayoutManager;
    private View mHeadView;
    private RecyclerView head_company_shop_rv;
    private  TextView head_company_shop_title ;
    private Banner mBanner;
    private CompanyShopBean mCompanyShopBean;
    /**
     * These three lists are handed once to the adapters or the banner and then only cleared and
     * refilled, never reassigned, so the views keep seeing the same instances.
     */
    private List<CompanyShopBean.YoupinBean> mRecommendList = new ArrayList<>();
    private List<CompanyShopBean.ListBean> mCompanyShopList = new ArrayList<>();
    private List<String> mTitleImgList = new ArrayList<>();
    private CompanyShopAdapter mCompanyShopAdapter;
    private CompanyShopHeadAdapter mCompanyShopHeadAdapter;
    @BindView(R.id.shop_cart_num)
    AppCompatTextView shopCartNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.addActivity(this);
        setContentView(R.layout.activity_company_welfare_shop);
        StatusBarUtils.setFullAndTranslucent(this);
        // Views must be bound before setRvHead and setRvAdapter use them, and setRvHead must run
        // first because setRvAdapter adds mHeadView as the list header.
        ButterKnife.bind(this);
        setRvHead();
        setRvAdapter();
        setTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is loaded here rather than in onCreate, so the first load and every return to this
        // screen both fetch fresh shop data and a fresh cart count.
        initData();
        getMyCarList();
    }

    private void setRvHead() {
        // Inflated with no parent because the adapter attaches it as the list header.
        mHeadView = LayoutInflater.from(this).inflate(R.layout.layout_head_company_shop, null);
        mBanner = (Banner) mHeadView.findViewById(R.id.head_company_shop_banner);
        head_company_shop_title = (TextView) mHeadView.findViewById(R.id.head_company_shop_title);
        head_company_shop_rv = (RecyclerView) mHeadView.findViewById(R.id.head_company_shop_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation turns the recommended products into a sideways-scrolling strip
        // inside the header.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCompanyShopHeadAdapter = new CompanyShopHeadAdapter(R.layout.item_company_shop_head, mRecommendList);
        mCompanyShopHeadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CompanyWelfareShopActivity.this, MallProductinfoActivity.class);
                // The position is used directly as an index into mRecommendList, the list the
                // strip displays.
                intent.putExtra("product_id", String.valueOf(mRecommendList.get(position).getProduct_id()));
                startActivity(intent);
            }
        });
        head_company_shop_rv.setLayoutManager(linearLayoutManager);
        head_company_shop_rv.setAdapter(mCompanyShopHeadAdapter);
    }

    private void setBanner(List<CompanyShopBean.TitleImgBean> title_img) {
        // Cleared first so that a reload replaces the banner images rather than adding to them.
        mTitleImgList.clear();
        for (CompanyShopBean.TitleImgBean titleImgBean : title_img) {
            mTitleImgList.add(titleImgBean.getImg());
        }
        // All options and the image URLs are set before start(), which is called last; auto play
        // is off, so pages change only when swiped.
        mBanner.setBannerStyle(0);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(mTitleImgList);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(false);
        mBanner.start();
    }

    private void setRvAdapter() {
        SwipeRefreshUtils.setDefaultRefresh(this, activityCompanyShopSfl);
        // A pull on the list calls initData again; onNext or onError stops the spinner.
        activityCompanyShopSfl.setEnabled(true);
        activityCompanyShopSfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(this);
        companyWelfareShopRv.setLayoutManager(mLinearLayoutManager);
        mCompanyShopAdapter = new CompanyShopAdapter(R.layout.item_company_shop, mCompanyShopList);
        mCompanyShopAdapter.addHeaderView(mHeadView);
        companyWelfareShopRv.setAdapter(mCompanyShopAdapter);
        mCompanyShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CompanyWelfareShopActivity.this, MallProductinfoActivity.class);
                // The position is used directly as an index into mCompanyShopList, the list this
                // adapter displays.
                intent.putExtra("product_id", String.valueOf(mCompanyShopList.get(position).getProduct_id()));
                startActivity(intent);
            }
        });
        companyWelfareShopRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is allowed only while the top of the first visible child is at
                // or below the list's top edge; after scrolling down 50 px that top is -50, so
                // refresh is disabled and a downward drag scrolls the list. A null list or one
                // with no children counts as 0 and keeps refresh on.
                int topRowVerticalPosition = recyclerView == null || recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                if (topRowVerticalPosition >= 0) {
                    activityCompanyShopSfl.setEnabled(true);
                } else {
                    activityCompanyShopSfl.setEnabled(false);
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void initData() {
        // The request is sent with the user's pay type; the observer stops the refresh spinner
        // whether the answer is a success, a failure status or an error.
        APIManager.getApiManagerInstance().getCompanyShopService(new Observer<BaseBean<CompanyShopBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<CompanyShopBean> companyShopBeanBaseBean) {
                // The refresh indicator stops on every answer. Only status 200 with data refreshes
                // the lists, banner and title; other statuses only show the server message.
                activityCompanyShopSfl.setRefreshing(false);
                if (companyShopBeanBaseBean.getStatus() == 200) {
                    if (companyShopBeanBaseBean.getData() != null) {
                        // Stored before refShop and refRecommend, which read their lists from
                        // mCompanyShopBean.
                        mCompanyShopBean = companyShopBeanBaseBean.getData();
                        refShop();
                        refRecommend();
                        setBanner(companyShopBeanBaseBean.getData().getTitle_img());
                        // The section title is wrapped in dashes, so a title X shows as "- X -".
                        head_company_shop_title.setText("- " + mCompanyShopBean.getYoupin_title() + " -");
                    }
                } else {
                    ToastUtil.showToast(CompanyWelfareShopActivity.this, companyShopBeanBaseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a network error the lists, banner and title keep whatever they showed before.
                activityCompanyShopSfl.setRefreshing(false);
                ToastUtil.showToast(CompanyWelfareShopActivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        }, UserUtils.getUserPayType());
    }

    private void refRecommend() {
        // Refilled in place because mCompanyShopHeadAdapter holds this same list instance;
        // assigning a new list to the field would leave the strip showing the old one.
        mRecommendList.clear();
        mRecommendList.addAll(mCompanyShopBean.getYoupin());
        mCompanyShopHeadAdapter.notifyDataSetChanged();
    }

    private void refShop() {
        mCompanyShopList.clear();
        mCompanyShopList.addAll(mCompanyShopBean.getList());
        mCompanyShopAdapter.notifyDataSetChanged();
    }

    private void setTitle() {
        imCommentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCommentTitle.setText(getResources().getString(R.string.company_shop_title));
    }
    //要显示的购物车列表数据
    public void showCarDataList(ShopCarEntry msg) {
        // The badge shows the number of cart entries, so three entries show "3"; an empty list
        // hides the badge.
        if(msg.getData().size()!=0){
            shopCartNum.setText(""+msg.getData().size());
            shopCartNum.setVisibility(View.VISIBLE);
        }else{
            shopCartNum.setVisibility(View.GONE);
        }
    }
    @OnClick(R.id.im_my_shopcar)
    public void intentToShopCar(View view) {
        // A member id of 0 is treated as not logged in and opens the login screen; the event is
        // counted in both cases.
        if (CommonIntgerParameter.USER_MEMBER_ID == 0){
            startActivity(new Intent(CompanyWelfareShopActivity.this,SyvonixLoginActivity.class));
        }else {
            startActivity(new Intent(CompanyWelfareShopActivity.this, MyShopCarActivity.class));
        }
        ZhugeUtils.count("商城-购物车");
    }
    public void getMyCarList(){
        // Called from onResume with the current member id; only a status of 200 updates the badge,
        // while other statuses and errors leave it as it was.
        APIManager.getApiManagerInstance().getShopCarListService(new Observer<ShopCarEntry>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull ShopCarEntry encryptionBeanBaseBean) {
                if (encryptionBeanBaseBean.getStatus() == 200) {
                    LogUtils.e("encryptOrderList>>");
                    showCarDataList(encryptionBeanBaseBean);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        },CommonIntgerParameter.USER_MEMBER_ID);
    }
}
