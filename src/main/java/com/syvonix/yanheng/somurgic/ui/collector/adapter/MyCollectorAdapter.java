/*
 * Binds a list of collector entries, each holding its own nested list of samples. For each
 * collector row, convert fills the text and icons, gives the row's inner RecyclerView a new
 * MyColectorItemAdapter over that collector's samples, and sets the row's vertical margins by
 * position. The inner adapter fills each sample row, asks reportStatus for its status text and
 * opens CollectorInfoActivity with the sample's ids when the row is tapped.
 */
package com.syvonix.yanheng.somurgic.ui.collector.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.CollectorInfoActivity;
import com.syvonix.yanheng.somurgic.ui.collector.entry.MyCollectorEntry;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;

import java.util.List;

/**
 * 采集者Adapter
 */


public class MyCollectorAdapter extends BaseQuickAdapter<MyCollectorEntry.DataBean, BaseViewHolder> {


    public MyCollectorAdapter(int layoutResId, @Nullable List<MyCollectorEntry.DataBean> data) {
        super(layoutResId, data);
    }
    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final MyCollectorEntry.DataBean s) {

        baseViewHolder.setText(R.id.tv_coll_name, s.getName());
        baseViewHolder.setText(R.id.tv_coll_self, s.getKinship());
        // TextUtils.isEmpty is true for null as well as "", so a missing birthday falls to the
        // else branch and shows the label with nothing after it.
        if (!TextUtils.isEmpty(s.getBirthday())&&s.getBirthday()!=null){
            baseViewHolder.setText(R.id.tv_coll_birth, "生日："+ s.getBirthday());
        }else {
            baseViewHolder.setText(R.id.tv_coll_birth, "生日：");
        }
        // A non-empty nation makes tv_where visible again, which matters because a recycled row
        // may arrive with it hidden; an empty or null nation hides the whole view.
        if (!TextUtils.isEmpty(s.getNation())){
            baseViewHolder.setText(R.id.tv_where, "民族："+ s.getNation());
            baseViewHolder.getView(R.id.tv_where).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.getView(R.id.tv_where).setVisibility(View.GONE);
        }

        Glide.with(mContext).load(s.getIcon()).into((ImageView) baseViewHolder.getView(R.id.im_my_coll_icon));
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_my_collec_item_recycler);
        // A new layout manager and inner adapter are made on every bind, so the nested list always
        // shows the current collector's getSamples().
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Sex 1 picks collector_nan; every other value, including 0, picks collector_nv.
        if (1 == s.getSex()){
            Glide.with(mContext).load(R.drawable.collector_nan).into((ImageView) baseViewHolder.getView(R.id.im_hpv_icon_nan_nv));
        }else {
            Glide.with(mContext).load(R.drawable.collector_nv).into((ImageView) baseViewHolder.getView(R.id.im_hpv_icon_nan_nv));
        }
        recyclerView.setAdapter(new MyColectorItemAdapter(R.layout.item_mycollector_layout, s.getSamples()));
        // The first row gets no vertical margin, and every later row gets px40dp above and below,
        // so two later rows sit twice that apart. getDimension returns pixels as a float and the
        // cast drops the fraction.
        if (baseViewHolder.getPosition()!=0){
            int px40dp = (int) mContext.getResources().getDimension(R.dimen.px40dp);
            setMargin((LinearLayout) baseViewHolder.getView(R.id.ll_my_collector),px40dp);
        }else {
            setMargin((LinearLayout) baseViewHolder.getView(R.id.ll_my_collector),0);
        }
    }
    /**
     * Casts to RecyclerView.LayoutParams, so ll_my_collector must be the item's root view held
     * directly by the RecyclerView; left and right margins are always set to 0.
     */
    private void setMargin(LinearLayout linearLayout, int distanceForHeight) { // 设置外边距
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        params.setMargins(0, distanceForHeight, 0, distanceForHeight);  //distanceForHeight（边距）
        linearLayout.setLayoutParams(params);
    }
    public class MyColectorItemAdapter extends BaseQuickAdapter<MyCollectorEntry.DataBean.SamplesBean,BaseViewHolder>{

        public MyColectorItemAdapter(int layoutResId, @Nullable List<MyCollectorEntry.DataBean.SamplesBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, final MyCollectorEntry.DataBean.SamplesBean item) {
            helper.setText(R.id.tv_my_collector_product_name,item.getProduct_name());
            helper.setText(R.id.tv_my_collector_number,"样本编码："+item.getSample_sn());
            helper.setText(R.id.tv_vison,item.getVersion());
            helper.addOnClickListener(R.id.ll_item_colector);
            reportStatus(item,(TextView)helper.getView(R.id.tv_coll_see_type),(TextView)helper.getView(R.id.tv_coll_yuyue_return));
            helper.getView(R.id.ll_item_colector).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent  intent = new Intent();
                    // When FastClickUtils.isNotFastClick() returns false, the click returns before
                    // any activity is started.
                    if (!FastClickUtils.isNotFastClick()){
                        return;
                    }
                    intent.setClass(mContext, CollectorInfoActivity.class);
                    // The ids and sample type become strings by concatenation with "", so the
                    // receiving screen must read them as strings; "who" is put with whatever type
                    // getShare returns.
                    intent.putExtra("sample_id",""+item.getSample_id());
                    intent.putExtra("tree_id",""+item.getSample_tree_id());
                    intent.putExtra("who",item.getShare());
                    intent.putExtra("sample_type",""+item.getSample_type());
                    mContext.startActivity(intent);
                }
            });
        }

    }
    /**
     * Writes the status text into tv1 from the sample's state and express state; a state other
     * than 1, 2, 3, 4 or 99 leaves tv1's text as it was.
     */
    public void reportStatus(MyCollectorEntry.DataBean.SamplesBean sb,TextView tv1,TextView tv2) {
        switch (sb.getState()){
            case 1:
                    // Express state below 2, such as 0 or 1, reads as awaiting return; 2 and above
                    // reads as being returned.
                    if(sb.getExpress_state()<2){
                        tv1.setText("等待回寄");
                    }else{
                        tv1.setText("回寄中");
                    }
                break;
            case 2:
                // In state 2, express state 4 shows DNA testing, 3 shows awaiting submission, and
                // any other value, such as 2, shows returned and stored.
                if (sb.getExpress_state()==4){
                    tv1.setText("DNA检测中");
                }else if (sb.getExpress_state()==3){
                    tv1.setText("待送检");
                }else {
                    tv1.setText("回寄入库");
                }
                break;
            case 3:
                tv1.setText("等待审核");
                break;
            case 4:
                tv1.setText("报告已出");
                break;
            case 99:
                tv1.setText("正在检测中");
                break;
        }
    }
}
