/*
 * Adapter that fills each update-log row with a title, the content and an icon loaded through
 * Glide. It also shows a yyyy-MM-dd date, built from the entry's op_time and followed by a fixed
 * suffix.
 */
package com.syvonix.yanheng.somurgic.ui.updatelog;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UpdateLogAdapter extends BaseQuickAdapter<UpdateEntryLogEntry.DataBean, BaseViewHolder> {

    /**
     * One formatter is shared by all instances, and it uses the device's default locale and time
     * zone.
     */
    private static final SimpleDateFormat sdf_yyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd");

    public UpdateLogAdapter(int layoutResId, @Nullable List<UpdateEntryLogEntry.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpdateEntryLogEntry.DataBean item) {
        helper.setText(R.id.item_recommend_title_tv, item.getTitle());
        helper.setText(R.id.item_recommend_title_content, item.getContent());
        // op_time goes to new Date as milliseconds since the epoch, so 0 formats as 1970-01-01 in
        // a UTC time zone, followed by the fixed suffix.
        helper.setText(R.id.item_recommend_time_tv, sdf_yyy_MM_dd.format(new Date(item.getOp_time())) + " · 示例实验室");
        Glide.with(mContext).load(item.getIcon_url()).into((ImageView) helper.getView(R.id.item_recommend_logo_iv));
    }
}
