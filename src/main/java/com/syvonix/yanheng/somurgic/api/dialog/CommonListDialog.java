/*
 * Bottom-anchored picker over a member's samples. Builder gathers a title, a list and an optional
 * listener; create() inflates dialog_list_common, fills its RecyclerView through
 * GeneSelectListDialog.CommonListDialogAdapter, then pins the window full-width at the bottom. A
 * tap hands the matching item from the Builder's own list to the listener and dismisses the
 * dialog.
 */
package com.syvonix.yanheng.somurgic.api.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.FindArticaleSampleBean;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.IsHaveSample;
import com.syvonix.yanheng.somurgic.ui.hpv.GeneSelectListDialog;
import com.syvonix.yanheng.somurgic.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的报告用户列表（切换文章里看的是谁的报告）；点一项回调并关闭。列表用 GeneSelectListDialog 的 adapter。
 */
public class CommonListDialog extends Dialog {

    public CommonListDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    public static class Builder {
        private Context mContext;
        private CommonListDialog mCommonListDialog;
        private OnCommonListDialogClickListener onCommonListDialogClickListener;
        private String dialogTitles;
        /**
         * Starts empty, so create() works without setSampleBeanList; passing null there makes
         * create() throw a NullPointerException when it copies the list.
         */
        private List<FindArticaleSampleBean.MemberSampleListBean> mSampleBeanLists = new ArrayList<>();

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setDialogTitle(String dialogTitles) {
            this.dialogTitles = dialogTitles;
            return this;
        }

        public Builder setSampleBeanList(List<FindArticaleSampleBean.MemberSampleListBean> sampleBeanList) {
            // Stores the caller's list itself; the click handler later reads from it by position,
            // so changing it after create() changes what a tap returns.
            this.mSampleBeanLists = sampleBeanList;
            return this;
        }

        public Builder setOnCommonListDialogClickListener(OnCommonListDialogClickListener onCommonListDialogClickListener) {
            this.onCommonListDialogClickListener = onCommonListDialogClickListener;
            return this;
        }

        public CommonListDialog create() {
            // Each call makes a fresh dialog; the field keeps it so the click handler below can
            // dismiss it.
            mCommonListDialog = new CommonListDialog(mContext);
            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_list_common, null);
            TextView dialogListCommonTv = (TextView) layout.findViewById(R.id.dialog_list_common_tv);
            RecyclerView dialogListCommonRv = (RecyclerView) layout.findViewById(R.id.dialog_list_common_rv);
            dialogListCommonTv.setText(dialogTitles);
            GeneSelectListDialog.CommonListDialogAdapter adapter = new GeneSelectListDialog.CommonListDialogAdapter(mContext);
            // This copy compiles only because MemberSampleListBean is a subtype of
            // IsHaveSample.DataBean.SampleListBean; it keeps the order, so adapter positions index
            // mSampleBeanLists directly.
            adapter.setSampleBeanList(new ArrayList<IsHaveSample.DataBean.SampleListBean>(mSampleBeanLists));
            dialogListCommonRv.setLayoutManager(new LinearLayoutManager(mContext));
            dialogListCommonRv.setAdapter(adapter);
            dialogListCommonRv.addItemDecoration(new SpaceItemDecoration(20));
            // From three entries on, the list keeps a fixed height and scrolls.
            if (mSampleBeanLists.size() >= 3) {
                ViewGroup.LayoutParams layoutParams = dialogListCommonRv.getLayoutParams();
                // 640 is in pixels, so the visible height depends on screen density; with fewer
                // than three entries the inflated height is kept.
                layoutParams.height = 640;
                dialogListCommonRv.setLayoutParams(layoutParams);
            }
            adapter.setOnItemClickListener(new GeneSelectListDialog.CommonListDialogAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, IsHaveSample.DataBean.SampleListBean sampleBean) {
                    if (onCommonListDialogClickListener != null) {
                        // Indexes the Builder's list instead of using sampleBean, which gives the
                        // listener the MemberSampleListBean type; the dialog closes even when no
                        // listener is set.
                        onCommonListDialogClickListener.onClick(mSampleBeanLists.get(position));
                    }
                    mCommonListDialog.dismiss();
                }
            });
            Window window = mCommonListDialog.getWindow();
            // Zero decor padding lets the MATCH_PARENT width set below reach both screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // Bottom gravity with WRAP_CONTENT height keeps the window anchored to the lower edge
            // and sized to its content.
            window.setGravity(Gravity.BOTTOM);
            mCommonListDialog.setContentView(layout);
            return mCommonListDialog;
        }

        public interface OnCommonListDialogClickListener {
            void onClick(FindArticaleSampleBean.MemberSampleListBean bean);
        }
    }
}
