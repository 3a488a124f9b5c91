package com.syvonix.yanheng.somurgic.api.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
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
import com.syvonix.yanheng.somurgic.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的报告用户列表（切换文章里看的是谁的报告）；点一项回调并关闭。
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
        private List<FindArticaleSampleBean.MemberSampleListBean> mSampleBeanLists = new ArrayList<>();

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setDialogTitle(String dialogTitles) {
            this.dialogTitles = dialogTitles;
            return this;
        }

        public Builder setSampleBeanList(List<FindArticaleSampleBean.MemberSampleListBean> sampleBeanList) {
            this.mSampleBeanLists = sampleBeanList;
            return this;
        }

        public Builder setOnCommonListDialogClickListener(OnCommonListDialogClickListener onCommonListDialogClickListener) {
            this.onCommonListDialogClickListener = onCommonListDialogClickListener;
            return this;
        }

        public CommonListDialog create() {
            mCommonListDialog = new CommonListDialog(mContext);
            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_list_common, null);
            TextView dialogListCommonTv = (TextView) layout.findViewById(R.id.dialog_list_common_tv);
            RecyclerView dialogListCommonRv = (RecyclerView) layout.findViewById(R.id.dialog_list_common_rv);
            dialogListCommonTv.setText(dialogTitles);
            CommonListDialogAdapter adapter = new CommonListDialogAdapter(mContext, mSampleBeanLists);
            dialogListCommonRv.setLayoutManager(new LinearLayoutManager(mContext));
            dialogListCommonRv.setAdapter(adapter);
            dialogListCommonRv.addItemDecoration(new SpaceItemDecoration(20));
            // From three entries on, the list keeps a fixed height and scrolls.
            if (mSampleBeanLists.size() >= 3) {
                ViewGroup.LayoutParams layoutParams = dialogListCommonRv.getLayoutParams();
                layoutParams.height = 640;
                dialogListCommonRv.setLayoutParams(layoutParams);
            }
            adapter.setOnItemClickListener(new CommonListDialogAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(FindArticaleSampleBean.MemberSampleListBean sampleBean) {
                    if (onCommonListDialogClickListener != null) {
                        onCommonListDialogClickListener.onClick(sampleBean);
                    }
                    mCommonListDialog.dismiss();
                }
            });
            Window window = mCommonListDialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            mCommonListDialog.setContentView(layout);
            return mCommonListDialog;
        }

        public interface OnCommonListDialogClickListener {
            void onClick(FindArticaleSampleBean.MemberSampleListBean bean);
        }
    }

    static class CommonListDialogAdapter extends RecyclerView.Adapter<CommonListDialogAdapter.ItemViewHolder> {

        interface OnItemClickListener {
            void onItemClick(FindArticaleSampleBean.MemberSampleListBean sampleBean);
        }

        private final Context mContext;
        private final List<FindArticaleSampleBean.MemberSampleListBean> sampleBeanList;
        private OnItemClickListener onItemClickListener;

        CommonListDialogAdapter(Context context, List<FindArticaleSampleBean.MemberSampleListBean> list) {
            this.mContext = context;
            this.sampleBeanList = list;
        }

        void setOnItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dialog_list_common, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            final FindArticaleSampleBean.MemberSampleListBean bean = sampleBeanList.get(position);
            holder.itemDialogListCommonTv.setText(bean.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(bean);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return sampleBeanList.size();
        }

        static class ItemViewHolder extends RecyclerView.ViewHolder {
            final AppCompatTextView itemDialogListCommonTv;

            ItemViewHolder(View itemView) {
                super(itemView);
                itemDialogListCommonTv = (AppCompatTextView) itemView.findViewById(R.id.item_dialog_list_common_tv);
            }
        }
    }
}
