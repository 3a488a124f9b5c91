/*
 * Shows one gene result as a scrollable share card: it inflates its own layout, binds the child
 * views, fills them from a list bean and loads two images with Glide. setDataShow must run first,
 * because it stores the bean that showScanCodeIcon and gettitle read. showScanCodeIcon then asks
 * the API manager for a scan code image for the member and bean id. When the reply has status 200,
 * it loads that image into im_scan_code. Failed loads and service errors are only logged or
 * ignored, leaving the images empty.
 */
package com.syvonix.yanheng.somurgic.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.xgene.entry.CreateScanCodeEntry;
import com.syvonix.yanheng.somurgic.ui.xgene.entry.XgeneGridEntry;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@SuppressLint("AppCompatCustomView")
public class XgenePagerSharedView extends ScrollView {
    /**
     * Set only by the one-argument constructor.
     */
    private Context mContext;
    private XgeneGridEntry.DataBean.ListBean mbean;

    @BindView(R.id.im_shared_bg)
    ImageView im_shared_bg;
    @BindView(R.id.im_scan_code)
    ImageView im_scan_code;
    @BindView(R.id.tv_check_name_shared)
    TextView tv_check_name;
    @BindView(R.id.tv_one_name)
    TextView tv_one_name;
    @BindView(R.id.tv_check_result_shared)
    TextView tv_check_result;
    @BindView(R.id.tv_check__detail_result_group_shared)
    TextView tv_check__detail_result_group;
    @BindView(R.id.tv_detail_info_shared)
    TextView tv_detail_info;

    public XgenePagerSharedView(Context context) {
        super(context);
        mContext=context;
        initView(context);
    }

    public XgenePagerSharedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(final Context con){
        // Inflates into this view as parent before binding, since the bound ids live in that
        // inflated layout.
        LayoutInflater.from(con).inflate(R.layout.include_xege_share_result_layout,this);
        ButterKnife.bind(this);
    }
    /**
     * Fills the text views from bean and starts both image loads, so call it on the UI thread
     * after construction.
     */
    public void setDataShow(XgeneGridEntry.DataBean.ListBean bean){
        mbean=bean;
        Glide.with(getContext()).load(bean.getDetail_icon_url())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        LogUtil.e("Glide>>onResourceReady Error");
                        // Returning false lets Glide still run its own error handling for the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        LogUtil.e("Glide>>onResourceReady OK");
                        // Sets the drawable here as well as through into(); returning false then
                        // lets Glide also deliver it to the target.
                        im_shared_bg.setImageDrawable(resource);
                        return false;
                    }
                }).into(im_shared_bg);
        LogUtil.e("xgenePagerSharedView>instantiateItem>3333"+bean.getMain_icon_url());
        tv_one_name.setText(bean.getShow_title());
        tv_check_name.setText(bean.getName());
        tv_check_result.setText(bean.getLevel_title());
        tv_check__detail_result_group.setText(bean.getGene());
        tv_detail_info.setText(bean.getContent());
        showScanCodeIcon();
    }

    /**
     * 显示二维 码
     */
    public  void showScanCodeIcon(){
        APIManager.getApiManagerInstance().getCreateCodeScanService(new Observer<CreateScanCodeEntry>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CreateScanCodeEntry bean) {
                // Any other status leaves the previous scan code image in place.
                if (bean.getStatus()== 200){
                    try {
                        Glide.with(getContext()).load(bean.getData())
                                .listener(new RequestListener<String, GlideDrawable>() {
                                    @Override
                                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                        LogUtil.e("Glide>>onResourceReady Error");
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                        LogUtil.e("Glide>>onResourceReady OK");
                                        im_scan_code.setImageDrawable(resource);
                                        return false;
                                    }
                                }).into(im_scan_code);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID,mbean.getId());
    }
    /**
     * Returns the detail icon URL of the current bean, not a title; valid only after setDataShow.
     */
    public String gettitle(){
        return mbean.getDetail_icon_url();
    }
}
