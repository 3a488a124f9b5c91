/*
 * Shows sample records in the same item_collectlist row as CollectorListAdapter, with the same
 * product and status rules; only the relationship text differs, since records shared with the user
 * get an (已授权) suffix. getView inflates a row or reuses one and keeps a ViewHold with the
 * looked-up views in its tag. display(i) then rewrites every view from the i-th record of the
 * caller's list.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.CollectorList;
import com.syvonix.yanheng.somurgic.utils.ImageUtils;

import java.util.List;

public class CollectorListAdapter2 extends BaseAdapter {
    private Context context;
    private List<CollectorList.DataBean.PermissionsSampleListBean> list;
    private int numMyData;

    public CollectorListAdapter2(Context context, List<CollectorList.DataBean.PermissionsSampleListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is ever requested for it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // A null list gives null, but a position past the end of a non-null list throws
        // IndexOutOfBoundsException.
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHold holder = null;
        if (view == null) {
            // With a null parent, the layout_ attributes on the row's root element are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_collectlist, null);
            holder = new ViewHold();
            holder.bindViews(view);
            view.setTag(holder);
        } else {
            holder = (ViewHold) view.getTag();
        }
        holder.display(i);
        return view;
    }

    private class ViewHold {
        private ImageView mImag_head_collist, mImag_tag_promiss;
        private TextView mTv_name_item, mTv_name_nation, mTv_collector_num, mTv_product_name, mTv_collector_status;

        private void bindViews(View view) {
            // Each findViewById runs once per inflated row; later binds reuse these references
            // from the tag.
            mImag_head_collist = (ImageView) view.findViewById(R.id.imag_head_collist);
            mImag_tag_promiss = (ImageView) view.findViewById(R.id.imag_tag_promiss);
            mTv_name_item = (TextView) view.findViewById(R.id.tv_name_item);
            mTv_name_nation = (TextView) view.findViewById(R.id.tv_name_nation);
            mTv_collector_num = (TextView) view.findViewById(R.id.tv_collector_num);
            mTv_product_name = (TextView) view.findViewById(R.id.tv_product_name);
            mTv_collector_status = (TextView) view.findViewById(R.id.tv_collector_status);
        }

        private void display(int i) {
            ImageUtils.setRoundImage2(context, mImag_head_collist, list.get(i).getIcon(), R.drawable.erro_head_view);
            // Who decides two things together. For "shareme" the relationship gets the (已授权)
            // suffix and the tag image is shown; otherwise the plain relationship is shown and the
            // tag stays hidden. Both branches set the text, so a reused row never keeps a suffix
            // from an earlier record.
            mImag_tag_promiss.setVisibility(View.GONE);
            if (TextUtils.equals("shareme", list.get(i).getWho())) {
                mTv_name_nation.setText(list.get(i).getRelationship_zh() + "(已授权)");
                mImag_tag_promiss.setVisibility(View.VISIBLE);
            } else {
                mTv_name_nation.setText(list.get(i).getRelationship_zh());
            }
            mTv_name_item.setText(list.get(i).getName());
            // The empty-string append makes a String of the sample number whatever its type, so
            // setText treats it as text.
            mTv_collector_num.setText(list.get(i).getSample_sn() + "");
            // Example: suite id 102 becomes "102" and shows 生命教练, 103 shows 生命图志, and 105 clears
            // the label.
            if (TextUtils.equals(list.get(i).getProject_suite_id() + "", "102") || TextUtils.equals(list.get(i).getProject_suite_id() + "", "101")) {
                mTv_product_name.setText("生命教练");
            } else if (TextUtils.equals(list.get(i).getProject_suite_id() + "", "103")) {
                mTv_product_name.setText("生命图志");
            } else {
                mTv_product_name.setText("");
            }
            // The state picks the stage and express_state refines states 1 and 2. For example,
            // state 1 with express_state 3 shows 回寄中, while state 2 shows 待送检 with express_state 3
            // and 回寄入库 with 1. A state outside 1 to 4 matches no case and leaves the status text
            // as it was.
            switch (list.get(i).getState()) {
                case 1:
                    //state 为1时，还在往我们公司进行邮寄（待回寄 ）
                    if (list.get(i).getExpress_state() < 2) {
                        mTv_collector_status.setText("待回寄");
                    } else {
                        mTv_collector_status.setText("回寄中");
                    }
                    break;
                case 2:
                    //当state为2，说明已经发到公司  （回寄入库）
                    if (list.get(i).getExpress_state() == 4) {
                        mTv_collector_status.setText("DNA检测中");
                    } else if (list.get(i).getExpress_state() == 3) {
                        mTv_collector_status.setText("待送检");
                    } else {
                        mTv_collector_status.setText("回寄入库");
                    }
                    break;
                case 3:
                    //当state为3是说明已经生成报告（等待审核）
                    mTv_collector_status.setText("等待审核");
                    break;
                case 4:
                    //当state为4时说明已经审核完成，可以出报告
                    mTv_collector_status.setText("报告已出");
                    break;
            }
        }
    }
}
