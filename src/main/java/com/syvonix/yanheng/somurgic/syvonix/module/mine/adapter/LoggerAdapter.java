/*
 * Shows SampleList.DataBean groups as rows, each with a name and a nested CustomListView of the
 * group's samples through a GeneCollectorAdapter. Tapping a nested sample opens
 * CollectorInfoActivity with type 0 and a url whose sample_sn parameter is that sample's code. A
 * group with a null or empty list gets no nested adapter or listener.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.SampleList;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.CollectorInfoActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.adaptetr.BaseListViewAdapter;
import com.syvonix.yanheng.somurgic.utils.view.CustomListView;

public class LoggerAdapter extends BaseListViewAdapter<SampleList.DataBean> {

    public LoggerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated only when none is recycled. A reused row keeps the nested adapter and
        // listener from its previous group unless the branches below replace or clear them.
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.item_collector_layout, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final SampleList.DataBean dataBean = getItem(position);
        holder.activityLoggerGeneTextView.setText(getItem(position).getName());
        if (dataBean.getList()!=null&&dataBean.getList().size()>0){
            // The loop runs once per sample. Each pass builds a new adapter from the whole list
            // and installs it on the nested view, so after the loop the last adapter and listener
            // remain.
            for (int i=0;i<dataBean.getList().size();i++){
                GeneCollectorAdapter geneCollectorAdapter =new GeneCollectorAdapter(getContext());
                geneCollectorAdapter.add(dataBean.getList());
                holder.activityLoggerGeneListView.setAdapter(geneCollectorAdapter);

                holder.activityLoggerGeneListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int positions, long l) {
                        // Rapid repeated taps that FastClickUtils.isNotFastClick rejects are
                        // dropped before any intent is built.
                        if (!FastClickUtils.isNotFastClick()) return;
                        Intent intent = new Intent();
                        intent.setClass(getContext(), CollectorInfoActivity.class);
                        intent.putExtra("type",0);
                        // The nested click position indexes dataBean's list, which is captured as
                        // final. With sample_sn "S1" at position 0, the url ends in
                        // "?sample_sn=S1".
                        intent.putExtra("url", "https://app.example:8444/api/app/toSampleDetil.shtml?sample_sn="
                                + dataBean.getList().get(positions).getSample_sn());
                        getContext().startActivity(intent);
                    }
                });

            }
        } else {
            // Clearing both the adapter and the listener keeps a recycled row from showing, or
            // opening, the samples of the group it held before.
            holder.activityLoggerGeneListView.setAdapter(null);
            holder.activityLoggerGeneListView.setOnItemClickListener(null);
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.activity_Logger_GeneTextView)
        AppCompatTextView activityLoggerGeneTextView;
        @BindView(R.id.activity_Logger_GeneListView)
        CustomListView activityLoggerGeneListView;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
