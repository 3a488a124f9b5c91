/*
 * Binds article rows from a list of FindPageListBean into the item_find_articale layout. Each row
 * shows a title, a description, a bullet-wrapped time, a cover image scaled to the row width, an
 * optional corner icon, and read and comment counts. setMessageBeanList replaces the whole list
 * and redraws every row, and getItemCount reads that list directly. Clicks go to the
 * OnItemClickListener, which must be set before rows are bound because onBindViewHolder only
 * attaches handlers when one exists.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.FindAricaleBean;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.utils.ScreenUtils;
import com.syvonix.yanheng.somurgic.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FindEnterArticaleAdapter extends
    RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context mContext;
  private LoginInfo mLoginInfo;
  private OnItemClickListener onItemClickListener;
  private List<FindAricaleBean.FindPageListBean> mMessageBeanList = new ArrayList<>();

  public interface OnItemClickListener {
    /**
     * Receives the position captured at bind time and that row's bean.
     */
    void onItemClick(int position, FindAricaleBean.FindPageListBean FindPageList);
  }

  public FindEnterArticaleAdapter(Context context) {
    this.mContext = context;
  }

  public void setmLoginInfo(LoginInfo mLoginInfo) {
    this.mLoginInfo = mLoginInfo;
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  /**
   * Stores the caller's list reference itself, so later changes to that list appear after the next
   * notify.
   */
  public void setMessageBeanList(List<FindAricaleBean.FindPageListBean> messageBeanList) {
    this.mMessageBeanList = messageBeanList;
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View view =
        LayoutInflater.from(mContext).inflate(R.layout.item_find_articale, parent, false);
    RecyclerView.ViewHolder viewHolder = new ItemViewHolder(view);
    return viewHolder;
  }

  /**
   * Returns the holder's layout position as reported by RecyclerView.
   */
  public int getRealPosition(RecyclerView.ViewHolder holder) {
    int position = holder.getLayoutPosition();
    return position;
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final int pos = getRealPosition(holder);
    if (holder instanceof ItemViewHolder) {
      final ItemViewHolder itemHolder = (ItemViewHolder) holder;

      itemHolder.itemFindArticaleTitleTv.setText(mMessageBeanList.get(position).getTitle());
      // The time line is only filled when create_time is non-empty, and it is then wrapped in
      // bullets. Otherwise it is cleared.
      if (!TextUtils.isEmpty(mMessageBeanList.get(pos).getCreate_time())) {
        itemHolder.itemFindArticaleTimeTv.setText(" • "
            + StringUtils.formatStringTime(mMessageBeanList.get(pos).getCreate_time()) + " • ");
      } else {
        itemHolder.itemFindArticaleTimeTv.setText("");
      }
      itemHolder.tv_title_des.setText(mMessageBeanList.get(position).getContent());
      ImageView picIv = itemHolder.itemFindArticalePicIv;
      // Cover height follows a 1.72 width ratio over the screen width minus 32dp. For example, a
      // 1080px screen at density 3 gives 1080 - 96 = 984px wide and (int)(984 / 1.72) = 572px
      // high.
      int width = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2PxInt(mContext, 32.0F);
      ViewGroup.LayoutParams layoutParams = picIv.getLayoutParams();
      // The cast requires the image's parent to be a RelativeLayout; any other parent throws
      // ClassCastException here.
      RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) layoutParams;
      int h = (int) (width / 1.72);
      linearParams.height = h;
      picIv.setLayoutParams(linearParams);
      Glide.with(mContext)
          .load(mMessageBeanList.get(position)
              .getLogo_url())
          .placeholder(R.drawable.icon_gray_bg)
          .error(R.drawable.icon_gray_bg)
          .into(picIv);

      // The corner icon is shown only when the bean has an icon URL, and hidden otherwise so a
      // reused row does not keep the previous icon.
      if (!TextUtils.isEmpty(mMessageBeanList.get(position)
          .getIcon())) {
        Glide.with(mContext)
            .load(mMessageBeanList.get(position)
                .getIcon())
            .into(itemHolder.im_right_tips);
        itemHolder.im_right_tips.setVisibility(View.VISIBLE);
      } else {
        itemHolder.im_right_tips.setVisibility(View.GONE);
      }

      // Without a listener, binding ends here, leaving the click handler and the comment and read
      // counters below unset for this row.
      if (onItemClickListener == null) return;

      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // pos is captured when the row is bound, so the listener receives the position from that
          // bind.
          onItemClickListener.onItemClick(pos, mMessageBeanList.get(pos));
        }
      });
      // Both counters are hidden first because holders are reused. A value shows only when it is
      // non-empty and not "0": "12" shows 12, while "0" sets the text but stays hidden.
      itemHolder.commentsView.setVisibility(View.GONE);
      if (!StringUtils.isEmpty(mMessageBeanList.get(pos).getTotal_comments_cnt())) {
        if (!mMessageBeanList.get(pos).getTotal_comments_cnt().equals("0")) {
          itemHolder.commentsView.setVisibility(View.VISIBLE);
        }
        itemHolder.commentsView.setText(mMessageBeanList.get(pos).getTotal_comments_cnt());
      }
      itemHolder.scanView.setVisibility(View.GONE);
      if (!StringUtils.isEmpty(mMessageBeanList.get(pos).getTotal_read_cnt())) {
        if (!mMessageBeanList.get(pos).getTotal_read_cnt().equals("0")) {
          itemHolder.scanView.setVisibility(View.VISIBLE);
        }
        itemHolder.scanView.setText(mMessageBeanList.get(pos).getTotal_read_cnt());
      }
    }
  }

  @Override
  public int getItemCount() {
    return mMessageBeanList.size();
  }

  /**
   * Holder that only wraps a view; onCreateViewHolder here builds an ItemViewHolder for every view
   * type.
   */
  class FootViewHolder extends RecyclerView.ViewHolder {

    public FootViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Looks up the row's child views once per inflated row so binding does not repeat findViewById.
   */
  public class ItemViewHolder extends RecyclerView.ViewHolder {
    private AppCompatTextView itemFindArticaleTitleTv;
    private AppCompatTextView itemFindArticaleTimeTv;
    private AppCompatImageView itemFindArticalePicIv;
    private AppCompatTextView scanView;
    private AppCompatTextView commentsView;
    private AppCompatTextView tv_title_des;
    private ImageView im_right_tips;

    public ItemViewHolder(View view) {
      super(view);
      itemFindArticaleTitleTv = view.findViewById(R.id.item_find_articale_title_tv);
      im_right_tips = view.findViewById(R.id.im_right_tips);
      itemFindArticaleTimeTv = view.findViewById(R.id.item_find_articale_time_tv);
      itemFindArticalePicIv = view.findViewById(R.id.item_find_articale_pic_iv);
      scanView = view.findViewById(R.id.item_find_articale_scan_tv);
      commentsView = view.findViewById(R.id.item_find_articale_comment_tv);
      tv_title_des = view.findViewById(R.id.tv_title_des);
    }
  }
}
