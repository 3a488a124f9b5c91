/*
 * Shows who has received a red packet, one row per receiver with the WeChat name, creation time,
 * amount and a round avatar. There is a single view type and no header or footer, so adapter
 * positions index the list directly and the count equals the list size. Data only grows through
 * addDatas, which appends and refreshes the whole list.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.packet.PacketDetailResponse;
import com.syvonix.yanheng.somurgic.utils.view.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class RedPacketDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private String TAG = "RedPacketDetailAdapter";
  private List<PacketDetailResponse.DataBean.ReceivedInfoBean> list = new ArrayList<>();
  private LayoutInflater mLayoutInflater;
  private Context mContext;

  public RedPacketDetailAdapter(Context context) {
    // The inflater is built once from the given context and reused for every row.
    mLayoutInflater = LayoutInflater.from(context);
    mContext = context;
  }

  /**
   * Appends rather than replacing, so calling it again with the same page duplicates rows.
   */
  public void addDatas(List<PacketDetailResponse.DataBean.ReceivedInfoBean> appDetailBeen) {
    list.addAll(appDetailBeen);
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ItemViewHolder(
        mLayoutInflater.inflate(R.layout.activity_red_packet_detail_item, parent, false));
  }

  /**
   * Every holder is an ItemViewHolder, since onCreateViewHolder creates no other type, so the cast
   * cannot fail.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    ((ItemViewHolder) holder).bindHolder(position);
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  public class ItemViewHolder extends RecyclerView.ViewHolder {

    private AppCompatImageView itemRedPacketDetailHeaderIv;
    private AppCompatTextView itemRedPacketDetailNameTv, itemRedPacketDetailTimeTv,
        itemRedPacketDetailDecTv;

    public ItemViewHolder(View view) {
      super(view);
      itemRedPacketDetailHeaderIv = view.findViewById(R.id.item_red_packet_detail_header_iv);
      itemRedPacketDetailNameTv = view.findViewById(R.id.item_red_packet_detail_name_tv);
      itemRedPacketDetailTimeTv = view.findViewById(R.id.item_red_packet_detail_time_tv);
      itemRedPacketDetailDecTv = view.findViewById(R.id.item_red_packet_detail_dec_tv);
    }

    public void bindHolder(int position) {
      itemRedPacketDetailNameTv.setText(list.get(position).getWxName());
      itemRedPacketDetailTimeTv.setText(list.get(position).getCreateTime());
      // The amount is shown followed by a fixed suffix string.
      itemRedPacketDetailDecTv.setText(list.get(position).getAmount() + "元红包");
      // The avatar is cropped to a circle, and the default head image is shown while it loads and
      // if loading fails.
      Glide.with(mContext).
          load(list.get(position).getLogoUrl())
          .placeholder(R.drawable.def_head)
          .error(R.drawable.def_head)
          .transform(new GlideCircleTransform(mContext))
          .into(itemRedPacketDetailHeaderIv);
    }
  }
}
