/*
 * A bottom-anchored dialog that lists persons to choose from. Builder collects a title, the person
 * list and a selection callback. create inflates the layout, fills a RecyclerView through
 * CommonListDialogAdapter and sizes the window to full width at the bottom. Tapping a row passes
 * that person to the callback and dismisses the dialog. Touching outside the window posts an event
 * of type 3001 before the default touch handling runs.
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
import com.syvonix.yanheng.somurgic.ui.hpv.entry.FirstHpvEntry;
import com.syvonix.yanheng.somurgic.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HpvSelectListDialog extends Dialog {
    public HpvSelectListDialog(Context context) {
        // Every instance uses the custom_dialog style.
        super(context, R.style.custom_dialog);
    }

    /**
     * 点击窗口外部时发送关闭事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is posted before super.onTouchEvent, which still applies the dialog's own
        // outside-touch behaviour.
        if (isOutOfBounds(getContext(), event)) {
            EventBus.getDefault().post(new EventBusTypeObject<>(3001, ""));
        }
        return super.onTouchEvent(event);
    }

    /**
     * Coordinates are relative to the window, and a touch counts as outside only beyond the window
     * touch slop on any side. Example: with slop 16 and width 1080, x = -10 is inside, and x =
     * 1100 is outside because 1100 > 1096.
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


    public static class CommonListDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;

        public CommonListDialogAdapter(Context context) {
            this.mContext = context;
        }

        public interface OnItemClickListener {
            void onItemClick(int position, FirstHpvEntry.DataBean.PersonListBean s);
        }

        private OnItemClickListener onItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * Starts empty so getItemCount returns 0 before any list is set; setSampleBeanList
         * replaces the reference rather than copying it.
         */
        private List<FirstHpvEntry.DataBean.PersonListBean> sampleBeanList = new ArrayList<>();

        public void setSampleBeanList(List<FirstHpvEntry.DataBean.PersonListBean> sampleBeanList) {
            this.sampleBeanList = sampleBeanList;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dialog_list_common, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ((ItemViewHolder) holder).itemDialogListCommonTv.setText(sampleBeanList.get(position).getName());
            // A row bound while no listener is set gets no click handler. create sets the listener
            // before the dialog is shown, so the rows bound on display get one.
            if (onItemClickListener == null) {
                return;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured when the row was bound, so the person passed on
                    // is the one at that index at bind time.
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
    }


    public static class Builder {
        private Context mContext;
        private String dialogTitles;
        /**
         * The empty default lets create run without setSampleBeanList, which shows a list with no
         * rows.
         */
        private List<FirstHpvEntry.DataBean.PersonListBean> mSampleBeanLists = new ArrayList<>();
        private HpvSelectListDialog mCommonListDialog;
        private TextView dialogListCommonTv;
        private RecyclerView dialogListCommonRv;
        private LinearLayoutManager mLinearLayoutManager;
        private CommonListDialogAdapter mCommonListDialogAdapter;

        public Builder(Context context) {
            this.mContext = context;
        }

        public interface OnCommonListDialogClickListener {
            void onClick(FirstHpvEntry.DataBean.PersonListBean sampleBean);
        }

        private OnCommonListDialogClickListener onCommonListDialogClickListener;

        public Builder setDialogTitle(String title) {
            this.dialogTitles = title;
            return this;
        }

        public Builder setSampleBeanList(List<FirstHpvEntry.DataBean.PersonListBean> sampleBeanList) {
            this.mSampleBeanLists = sampleBeanList;
            return this;
        }

        public Builder setOnCommonListDialogClickListener(OnCommonListDialogClickListener onClickListener) {
            this.onCommonListDialogClickListener = onClickListener;
            return this;
        }

        /**
         * Each call builds a new dialog and adapter, replacing the ones held by this builder.
         */
        public HpvSelectListDialog create() {
            mCommonListDialog = new HpvSelectListDialog(mContext);
            final View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_list_common, null);
            dialogListCommonTv = (TextView) layout.findViewById(R.id.dialog_list_common_tv);
            dialogListCommonRv = (RecyclerView) layout.findViewById(R.id.dialog_list_common_rv);

            dialogListCommonTv.setText(dialogTitles);

            mLinearLayoutManager = new LinearLayoutManager(mContext);
            mCommonListDialogAdapter = new CommonListDialogAdapter(mContext);

            mCommonListDialogAdapter.setSampleBeanList(mSampleBeanLists);
            dialogListCommonRv.setLayoutManager(mLinearLayoutManager);
            dialogListCommonRv.setAdapter(mCommonListDialogAdapter);
            dialogListCommonRv.addItemDecoration(new SpaceItemDecoration(20));
            // With three or more persons the list is fixed at 640 pixels high so it scrolls; fewer
            // rows keep the layout's own height.
            if (mSampleBeanLists.size() >= 3) {
                ViewGroup.LayoutParams modalLayoutParams = dialogListCommonRv.getLayoutParams();
                modalLayoutParams.height = 640;
                dialogListCommonRv.setLayoutParams(modalLayoutParams);
            }
            mCommonListDialogAdapter.setOnItemClickListener(new CommonListDialogAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, FirstHpvEntry.DataBean.PersonListBean sampleBean) {
                    // Called without a null check, so setOnCommonListDialogClickListener must be
                    // called before a row is tapped.
                    onCommonListDialogClickListener.onClick(sampleBean);
                    mCommonListDialog.dismiss();
                }
            });


            final Window window = mCommonListDialog.getWindow();
            // Clearing the decor padding and setting MATCH_PARENT width lets the content span the
            // full screen width at the bottom edge.
            window.getDecorView().setPadding(0, 0, 0, 0);
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            mCommonListDialog.setContentView(layout);
            return mCommonListDialog;
        }
    }

}
