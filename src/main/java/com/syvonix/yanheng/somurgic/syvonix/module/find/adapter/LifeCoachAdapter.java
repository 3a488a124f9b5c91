/*
 * Shows life-coach entries in a RecyclerView, one item_find_user row per entry, with an icon
 * loaded through Glide and four text fields taken from the entry. The adapter keeps the list
 * passed to its constructor by reference, so getItemCount and clearData act on the caller's own
 * list. An optional OnItemClickListener, given through setOnItemClickListener, is attached to each
 * row's outer layout when the row is bound, and it receives the row's current layout position.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.LifeCoach;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.view.GlideCircleTransform;

import java.util.List;

public class LifeCoachAdapter extends RecyclerView.Adapter<LifeCoachAdapter.ViewHolder> {

   private Context context;
   /**
    * The same list object the caller passed in, not a copy. It may be null, which getItemCount
    * treats as an empty list.
    */
   private List<LifeCoach.DataBean.LifeCocahBean> dataBeen ;
   private OnItemClickListener onItemClickListener;

   public LifeCoachAdapter(Context context, List<LifeCoach.DataBean.LifeCocahBean> dataBean) {
       this.context = context ;
       this.dataBeen = dataBean ;
   }

    @Override
    public LifeCoachAdapter.ViewHolder  onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the row itself. The parent is still passed
        // so the layout's params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_user,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

       // The listener is checked at bind time, so it must be set before rows are bound if they are
       // to get a click handler.
       if (onItemClickListener != null){
           holder.itemFindUserLinearLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   if (FastClickUtils.isNotFastClick()){
                       // getLayoutPosition is read at click time instead of the bound position, so
                       // the index stays current after items move without a rebind.
                       // FastClickUtils.isNotFastClick filters out repeated quick taps.
                       onItemClickListener.onItemClickListener(view,holder.getLayoutPosition());
                   }
               }
           });
       }

       LifeCoach.DataBean.LifeCocahBean lifeCocahBean = dataBeen.get(position);

        Glide.with(context).load(lifeCocahBean.getIcon())
                .transform(new GlideCircleTransform(context)).into(holder.itemFindUserIcon);
        holder.itemFindUserName.setText(lifeCocahBean.getName());
        holder.itemFindUserProfessor.setText(lifeCocahBean.getEducation_back());
        holder.itemFindUserDescription.setText(lifeCocahBean.getRemark());
        holder.itemFindUserFlowerText.setText(lifeCocahBean.getContent());
    }

    @Override
    public int getItemCount() {
       return dataBeen != null ? dataBeen.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view,int position);
    }

    /**
     * Empties the shared list in place without notifying the adapter, so the caller must call a
     * notify method afterwards for the RecyclerView to update.
     */
    public void clearData(){
       if (dataBeen != null){
           dataBeen.clear();
       }
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.item_find_user_LinearLayout)
        LinearLayoutCompat itemFindUserLinearLayout;
        @BindView(R.id.item_find_user_icon)
        AppCompatImageView itemFindUserIcon;
        @BindView(R.id.item_find_user_name)
        AppCompatTextView itemFindUserName;
        @BindView(R.id.item_find_user_partLine)
        View itemFindUserPartLine;
        @BindView(R.id.item_find_user_professor)
        AppCompatTextView itemFindUserProfessor;
        @BindView(R.id.item_find_RelativeLayout)
        RelativeLayout itemFindRelativeLayout;
        @BindView(R.id.item_find_user_description)
        AppCompatTextView itemFindUserDescription;
        @BindView(R.id.item_find_user_view)
        View itemFindUserView;
        @BindView(R.id.item_find_user_flowerText)
        AppCompatTextView itemFindUserFlowerText;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through LifeCoachAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }

    }
}
