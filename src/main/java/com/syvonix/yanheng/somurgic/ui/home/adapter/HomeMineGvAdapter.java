/*
 * Fills one tile of a function grid from a HomeMineBean. The red dot follows isShowRed, the label
 * takes the item's text, and the show type decides whether a number or an icon is displayed. Both
 * branches set each view's visibility, because tile views are recycled and could otherwise keep
 * the previous item's state.
 */
package com.syvonix.yanheng.somurgic.ui.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.home.HomeMineBean;

import java.util.List;

public class HomeMineGvAdapter extends BaseQuickAdapter<HomeMineBean, BaseViewHolder>{

    public HomeMineGvAdapter(int layoutResId, @Nullable List<HomeMineBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMineBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.item_mine_icon);
        TextView numTv = (TextView) helper.getView(R.id.item_mine_num);
        ImageView redImage = (ImageView) helper.getView(R.id.item_mine_red_oval);
        TextView textView = (TextView) helper.getView(R.id.item_mine_func);
        // The red dot uses GONE when hidden, so it gives up its space in the layout.
        if(item.isShowRed()){
            redImage.setVisibility(View.VISIBLE);
        }else{
            redImage.setVisibility(View.GONE);
        }
        textView.setText(item.getText());
        // show type 1 displays a number instead of the icon
        if(item.getShowType() == 1){
            numTv.setVisibility(View.VISIBLE);
            numTv.setText(item.getNum());
            // INVISIBLE rather than GONE keeps the hidden icon's space in the layout, and the
            // hidden number's in the other branch.
            imageView.setVisibility(View.INVISIBLE);
        }else{
            numTv.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.VISIBLE);
            // getIcon is used as a drawable resource id.
            imageView.setImageResource(item.getIcon());
        }
    }
}
