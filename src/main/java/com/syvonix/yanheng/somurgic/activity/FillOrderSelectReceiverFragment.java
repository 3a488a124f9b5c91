/*
 * Shows the upgradeable samples as a checklist in a RecyclerView. The list mSamples belongs to
 * this fragment and is also handed to SubscribeSelectAdapter. The host fills the list through
 * setUpgradeOrderList, which may run before or after onCreateView. Tapping a row flips that
 * sample's check flag. After every change reportCount counts the checked samples and pushes the
 * number to the hosting activity. getCheckedSamples later turns the checked set into a
 * comma-joined string of sample codes.
 */
package com.syvonix.yanheng.somurgic.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.SubscribeBean;
import com.syvonix.yanheng.somurgic.ui.exchange.detailorder.UpProjectExChagneActivity;
import com.syvonix.yanheng.somurgic.utils.adaptetr.SubscribeSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择要升级的样本：列出可升级的样本，点一行勾选或取消；勾选的数量报给所在的兑换页
 * （type 为 UpProjectExChagneActivity.UPDATE 时）或填写订单页，getCheckedSamples 给出勾选的样本编码。
 */
public class FillOrderSelectReceiverFragment extends Fragment {

    /**
     * The adapter is built on this same instance in onCreateView, so setUpgradeOrderList clears
     * and refills it in place and never assigns a new list.
     */
    private List<SubscribeBean.SamplesBean> mSamples = new ArrayList<>();
    private SubscribeSelectAdapter mAdapter;
    /**
     * Host page kind from setUpgradeOrderList. Only UpProjectExChagneActivity.UPDATE sends the
     * count to the exchange activity. Any other value falls through to FillOrderActivity.
     */
    private int mType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_fillorder_select, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SubscribeSelectAdapter(R.layout.item_fragement_selector_fillorder, mSamples);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles only the tapped sample, then redraws the list and reports the new count
                // right away, so the host's number follows each tap.
                mSamples.get(position).setCheck(!mSamples.get(position).isCheck());
                mAdapter.notifyDataSetChanged();
                reportCount();
            }
        });
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    /**
     * @param samples    可选的样本
     * @param checkedSn  预先勾选的样本编码（空为不勾选）
     * @param type       所在页面，UpProjectExChagneActivity.UPDATE 为积分兑换升级包
     */
    public void setUpgradeOrderList(List<SubscribeBean.SamplesBean> samples, String checkedSn, int type) {
        mType = type;
        mSamples.clear();
        for (SubscribeBean.SamplesBean sample : samples) {
            // Checks only samples whose code equals checkedSn. A null or empty checkedSn unchecks
            // every sample, and if several samples share the code, all of them are checked.
            sample.setCheck(!TextUtils.isEmpty(checkedSn) && checkedSn.equals(sample.getSample_sn()));
            mSamples.add(sample);
        }
        // mAdapter is null until onCreateView runs. The list is still filled here, so the adapter
        // created later starts from it.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        reportCount();
    }

    /** 勾选的样本编码，逗号分隔。 */
    public String getCheckedSamples() {
        List<String> checked = new ArrayList<>();
        for (SubscribeBean.SamplesBean sample : mSamples) {
            if (sample.isCheck()) {
                checked.add(sample.getSample_sn());
            }
        }
        // Codes keep list order. If nothing is checked the result is an empty string. For example,
        // checked samples A1 and B2 give "A1,B2".
        return TextUtils.join(",", checked);
    }

    private void reportCount() {
        int count = 0;
        for (SubscribeBean.SamplesBean sample : mSamples) {
            if (sample.isCheck()) {
                count++;
            }
        }
        // The count goes to UpProjectExChagneActivity only when type is UPDATE and that activity
        // is the host, and otherwise to a FillOrderActivity host. Any other host gets nothing, and
        // so does a detached fragment, whose getActivity() is null.
        if (mType == UpProjectExChagneActivity.UPDATE && getActivity() instanceof UpProjectExChagneActivity) {
            ((UpProjectExChagneActivity) getActivity()).changeNum(count);
        } else if (getActivity() instanceof FillOrderActivity) {
            ((FillOrderActivity) getActivity()).changeNum(count);
        }
    }
}
