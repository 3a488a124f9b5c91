/*
 * Shows a bottom-anchored list dialog of sample entries and hands the tapped entry back to a
 * caller. Builder collects a title, the sample list and a click listener. Its create() inflates
 * the layout, wires a CommonListDialogAdapter to a RecyclerView and sizes the window. The adapter
 * forwards a row tap to the builder, which calls the caller's listener and then dismisses the
 * dialog. Separately, the dialog posts an EventBus event of type 3001 whenever a touch lands
 * outside its window, so other code can react to an outside tap.
 */
package com.syvonix.yanheng.somurgic.ui.hpv;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.IsHaveSample;
import com.syvonix.yanheng.somurgic.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：基因检测的选择列表 dialog
 */
public class GeneSelectListDialog extends Dialog {

    public GeneSelectListDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isOutOfBounds(getContext(), event)) {
            EventBus.getDefault().post(new EventBusTypeObject<String>(3001, ""));
        }
        return super.onTouchEvent(event);
    }

    /**
     * Treats a touch as outside only when it lies beyond the window edges plus the scaled window
     * touch slop. For example, with slop 16 and a decor width of 1080, x = 1090 still counts as
     * inside, while x = 1100 (above 1096) or x = -20 (below -16) counts as outside.
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    public static class Builder {
        private Context mContext;
        private LinearLayoutManager mLinearLayoutManager;
        private CommonListDialogAdapter mCommonListDialogAdapter;
        private RecyclerView dialogListCommonRv;
        private TextView dialogListCommonTv;
        private GeneSelectListDialog mCommonListDialog;
        private OnCommonListDialogClickListener onCommonListDialogClickListener;
        private String dialogTitles;
        /**
         * Starts as an empty list so create() can call size() even when setSampleBeanList was
         * never used; passing null to that setter would replace it, so callers must pass a list.
         */
        private List<IsHaveSample.DataBean.SampleListBean> mSampleBeanLists = new ArrayList<>();

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setDialogTitle(String dialogTitles) {
            this.dialogTitles = dialogTitles;
            return this;
        }

        public Builder setSampleBeanList(List<IsHaveSample.DataBean.SampleListBean> sampleBeanList) {
            this.mSampleBeanLists = sampleBeanList;
            return this;
        }


        public Builder setOnCommonListDialogClickListener(OnCommonListDialogClickListener onCommonListDialogClickListener) {
            this.onCommonListDialogClickListener = onCommonListDialogClickListener;
            return this;
        }

        /**
         * Must be called after the setters, since it reads the title, list and listener at this
         * point. Each call builds a new dialog and adapter and overwrites mCommonListDialog.
         */
        public GeneSelectListDialog create() {
            mCommonListDialog = new GeneSelectListDialog(mContext);
            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_list_common, null);

            dialogListCommonTv = (TextView) layout.findViewById(R.id.dialog_list_common_tv);
            dialogListCommonRv = (RecyclerView) layout.findViewById(R.id.dialog_list_common_rv);
            dialogListCommonTv.setText(dialogTitles);
            mLinearLayoutManager = new LinearLayoutManager(mContext);
            mCommonListDialogAdapter = new CommonListDialogAdapter(mContext);
            mCommonListDialogAdapter.setSampleBeanList(mSampleBeanLists);
            dialogListCommonRv.setLayoutManager(mLinearLayoutManager);
            dialogListCommonRv.setAdapter(mCommonListDialogAdapter);
            dialogListCommonRv.addItemDecoration(new SpaceItemDecoration(20));

            // With three or more entries the list is capped at a fixed 640 pixels so it scrolls
            // inside the dialog; with fewer entries it keeps the layout's own height.
            if (mSampleBeanLists.size() >= 3) {
                ViewGroup.LayoutParams layoutParams = dialogListCommonRv.getLayoutParams();
                layoutParams.height = 640;
                dialogListCommonRv.setLayoutParams(layoutParams);
            }

            mCommonListDialogAdapter.setOnItemClickListener(new CommonListDialogAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, IsHaveSample.DataBean.SampleListBean sampleBean) {
                    // The caller's listener runs before dismiss, so
                    // setOnCommonListDialogClickListener must have been called before any row is
                    // tapped.
                    onCommonListDialogClickListener.onClick(sampleBean);
                    mCommonListDialog.dismiss();
                }
            });
            Window window = mCommonListDialog.getWindow();
            // Clearing the decor padding and setting MATCH_PARENT width with bottom gravity makes
            // the dialog span the full screen width and sit against the bottom edge, with its
            // height following the content.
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
            void onClick(IsHaveSample.DataBean.SampleListBean sampleBean);
        }
    }


    public static class CommonListDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<IsHaveSample.DataBean.SampleListBean> sampleBeanList = new ArrayList<>();
        private OnItemClickListener onItemClickListener;

        public CommonListDialogAdapter(Context mContext) {
            this.mContext = mContext;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * Keeps the given list by reference and redraws all rows; later changes the caller makes
         * to that list show only after another notify.
         */
        public void setSampleBeanList(List<IsHaveSample.DataBean.SampleListBean> sampleBeanList) {
            this.sampleBeanList = sampleBeanList;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dialog_list_common,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ((ItemViewHolder) holder).itemDialogListCommonTv.setText(sampleBeanList.get(position).getName());
            // Without a listener the row only shows its name and gets no click handler. create()
            // sets the listener before the RecyclerView binds any rows, so rows shown by that
            // dialog are clickable.
            if (onItemClickListener == null) {
                return;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, so the entry passed back is
                    // whatever sits at that index in the list when the tap happens.
                    onItemClickListener.onItemClick(position, sampleBeanList.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            return sampleBeanList.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            private AppCompatTextView itemDialogListCommonTv;

            public ItemViewHolder(View itemView) {
                super(itemView);
                itemDialogListCommonTv = (AppCompatTextView) itemView.findViewById(R.id.item_dialog_list_common_tv);

            }
        }

        public interface OnItemClickListener {
            void onItemClick(int position, IsHaveSample.DataBean.SampleListBean sampleBean);
        }
    }


}
