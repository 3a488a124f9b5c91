/*
 * Gives a RecyclerView a fixed number of avatar cells, set by the num constructor argument rather
 * than by the URL list's length. Each cell loads the URL at its position with Glide, or shows a
 * placeholder drawable when the list is shorter than num. For example, with 2 URLs and num 5,
 * positions 0–1 load images and positions 2–4 show the placeholder.
 */
package com.syvonix.yanheng.somurgic.ui.shareknowledge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.message.MessageListAdapter;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor argument, which is kept by reference, so later changes to the
     * caller's list appear only when cells are rebound; a null list would make bindHolder throw.
     */
    private List<String> mHeadIconList = new ArrayList<>();
    private Context mContext;
    private int mNum;

    public KnowledgeScheduleAdapter(List<String> mHeadIconList, Context mContext,int num) {
        this.mHeadIconList = mHeadIconList;
        this.mContext = mContext;
        this.mNum = num;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_head, parent, false), MessageListAdapter.ITEM_TYPE.NORMAL.ordinal());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bindHolder(position);
    }

    @Override
    public int getItemCount() {
        // The count is mNum alone: 0 shows no cells, and URLs at positions mNum and beyond are
        // never shown.
        return mNum;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView knowledge_schedule_icon;

        public ItemViewHolder(View itemView, int ViewType) {
            super(itemView);
            knowledge_schedule_icon = (ImageView) itemView.findViewById(R.id.knowledge_schedule_icon);

        }

        // Positions beyond the loaded avatars show a placeholder
        public void bindHolder(int position) {
            // This bound check is also what keeps get(position) from going out of range when mNum
            // exceeds the list size.
            if(position>=mHeadIconList.size()){
                knowledge_schedule_icon.setImageResource(R.drawable.knowledge_share_placeholder);
            }else{
                Glide.with(mContext).load(mHeadIconList.get(position)).into(knowledge_schedule_icon);
            }

        }
    }
}
