/*
 * Shows a centred, modal dialog listing promotion items fetched from the server. initView or
 * initData issues the request. On a 200 status the handler loads the title image with Glide,
 * appends one BindQijianYouhuiItemView per returned item to ll_group_items and then shows the
 * dialog itself. The close view dismisses it, and the see-all view starts
 * CompanyWelfareShopActivity while the dialog stays open.
 */
package com.syvonix.yanheng.somurgic.utils.dialog.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.syvonix.entry.DialogQijianYouhuiEntry;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.view.BindQijianYouhuiItemView;
import com.syvonix.yanheng.somurgic.ui.company.CompanyWelfareShopActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CustomQijiangDialog {
    @BindView(R.id.ll_group_items)
    LinearLayout ll_group_items;

    @BindView(R.id.im_dialog_title)
    ImageView imageView;

    private Context mContext;
    private Dialog mCustomDialog;

    public CustomQijiangDialog(Context context) {
        this.mContext = context;

        mCustomDialog = new Dialog(mContext, R.style.customs_dialog);
        View view = View.inflate(mContext, R.layout.dialog_qijianwang_youhui, null);
        mCustomDialog.setContentView(view);
        // Must run after inflation and before initData, because the response handler writes to
        // imageView and ll_group_items.
        ButterKnife.bind(this, view);

        Window window = mCustomDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // The window takes 90% of each display dimension, truncated to int: a 720 x 1281 display
        // yields 648 x 1152.
        p.height = (int) (d.getHeight() * 0.9);
        p.width = (int) (d.getWidth() * 0.9);
        window.setAttributes(p);

        mCustomDialog.setCanceledOnTouchOutside(false);
        // Returning true consumes every key, including Back, and outside touches are ignored, so
        // the dialog closes only through dimissDialog.
        mCustomDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                return true;
            }
        });

    }

    public void initView() {
        initData();
    }

    @OnClick(R.id.im_dismiss)
    public void dimissDialog() {
        mCustomDialog.dismiss();
    }


    public void initData() {

        APIManager.getApiManagerInstance().getBindeDialogService(new Observer<DialogQijianYouhuiEntry>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DialogQijianYouhuiEntry dialogQijianYouhuiEntry) {
                // Responses that arrive after the host Activity is finishing or destroyed are
                // ignored, so no image is loaded and no dialog is shown for a window that is going
                // away.
                if (mContext instanceof Activity && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed())) {
                    return;
                }
                if (dialogQijianYouhuiEntry.getStatus() == 200) {

                    String img = dialogQijianYouhuiEntry.getData().getTitle().getImg();
                    Glide.with(mContext)
                            .load(img)
                            .into(imageView);


                    List<DialogQijianYouhuiEntry.DataBean.TanKuangBean> list = dialogQijianYouhuiEntry.getData().getTanKuang();
                    setData(list);
                    // The dialog is shown only after the image and rows are in place. Any other
                    // status toasts a fixed message and leaves it hidden, as does a failed
                    // request.
                    showDialog();
                } else {
                    ToastUtil.showToast(mContext, "服务器异常");
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, 1);

    }

    /**
     * Rows are appended in list order to whatever ll_group_items already holds; an empty list adds
     * nothing.
     */
    public void setData(List<DialogQijianYouhuiEntry.DataBean.TanKuangBean> list){
        for (DialogQijianYouhuiEntry.DataBean.TanKuangBean bean : list) {
            BindQijianYouhuiItemView view = new BindQijianYouhuiItemView(mContext);
            view.setData(bean);
            ll_group_items.addView(view);
        }
    }

    @OnClick(R.id.tv_see_all)
    public void toSeeAll(){
        Intent intent = new Intent(mContext, CompanyWelfareShopActivity.class);
        mContext.startActivity(intent);
    }


    /**
     * Shows the dialog immediately without loading data; initData calls this once the content is
     * ready.
     */
    public Dialog showDialog() {
        mCustomDialog.show();
        return mCustomDialog;
    }

}
