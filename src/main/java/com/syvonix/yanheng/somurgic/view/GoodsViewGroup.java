/*
 * Lays out tag labels, one TextView per item, left to right in rows that wrap when the next label
 * would pass the group's width. addItemViews rebuilds the children from a list, onMeasure sizes
 * the group to the rows they fill, and onLayout places them with the same wrap rule so the two
 * agree. setGroupClickListener then hooks each existing child; with selection styling on, a click
 * gives that child the selected background and text color and resets the rest.
 */
package com.syvonix.yanheng.somurgic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.fragment.entry.NewProductEntry;

import java.util.ArrayList;
import java.util.List;

public class GoodsViewGroup extends ViewGroup {
    /**
     * When true, a click restyles the clicked label as selected. The XML default is true, and
     * setSelector changes it later.
     */
    private boolean isSelector;//设置点击选中样式
    private Context mContext;
    /**
     * Held in pixels. addItemView applies it with COMPLEX_UNIT_PX so it is not scaled a second
     * time.
     */
    private float textSize;
    private int textColorNor;
    private int bgResoureNor, bgResoureSel;
    private int textColorSel;
    private int horInterval, verInterval;//水平，竖直间隔
    private int horPadding, verPadding;//水平，竖直padding
    /**
     * viewWidth is the wrap limit read by getViewHeight and onLayout, and it is refreshed on every
     * measure pass.
     */
    private int viewWidth, viewHeight;

    /**
     * Item i backs child i, because addItemViews adds exactly one child per item, in list order.
     */
    private List<NewProductEntry.DataBean.ParamsBeanX.ParamsBean> mItems = new ArrayList<>();

    private OnGroupItemClickListener onGroupItemClickListener;

    public GoodsViewGroup(Context context) {
        this(context, null);
    }

    public interface OnGroupItemClickListener {
        void onGroupItemClick(NewProductEntry.DataBean.ParamsBeanX.ParamsBean paramsBean);
    }

    public GoodsViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        getResources().getColor(R.color.black);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // Attributes are read by index, so the indexes must follow the GoodsViewGroup styleable
        // order: 0 selector flag, 1-2 backgrounds, 3-4 text colors, 5 text size, 6-9 gaps and
        // padding. Defaults are raw pixels, except the text size's 12sp.
        TypedArray arr = mContext.obtainStyledAttributes(attrs, R.styleable.GoodsViewGroup);
        isSelector = arr.getBoolean(0, true);
        // The 12sp default is converted to pixels using the display metrics, so it follows the
        // user's font scale.
        textSize = arr.getDimensionPixelSize(5, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        horInterval = arr.getDimensionPixelSize(6, 26);
        verInterval = arr.getDimensionPixelSize(7, 26);
        horPadding = arr.getDimensionPixelSize(8, 10);
        verPadding = arr.getDimensionPixelSize(9, 7);
        bgResoureNor = arr.getResourceId(1, R.drawable.blue_thumb_round_unlect_6dp);
        bgResoureSel = arr.getResourceId(2, R.drawable.blue_thumb_round_6dp);
        textColorNor = arr.getColor(3, getColorResoure(R.color.black));
        textColorSel = arr.getColor(4, getColorResoure(R.color.white));
        arr.recycle();
    }

    /**
     * 获取颜色资源
     *
     * @param id
     * @return
     */
    private int getColorResoure(int id) {
        return getResources().getColor(id);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Under EXACTLY or AT_MOST the group takes the full offered width; under UNSPECIFIED
        // measureWidth returns 0. The children are measured next, and this must happen before
        // getViewHeight reads their sizes.
        viewWidth = measureWidth(widthMeasureSpec);
        viewHeight = measureHeight(heightMeasureSpec);

        //手动调用测量子view
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        //设置ViewGroup的宽高
        setMeasuredDimension(viewWidth, getViewHeight());
    }

    /**
     * 测量viewgroup 宽度
     */
    private int measureWidth(int spec) {
        int result = 0;
        int specModel = MeasureSpec.getMode(spec);
        int specSize = MeasureSpec.getSize(spec);
        if (specModel == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specModel == MeasureSpec.AT_MOST) {
            result = specSize;
        }
        return result;
    }

    /**
     * 测量viewgroup 高度
     */
    private int measureHeight(int spec) {
        int result = 0;
        int specModel = MeasureSpec.getMode(spec);
        int specSize = MeasureSpec.getSize(spec);
        if (specModel == MeasureSpec.AT_MOST) {
            result = specSize;
        } else if (specModel == MeasureSpec.UNSPECIFIED) {
            result = getSuggestedMinimumHeight();
        } else if (specModel == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }


    /**
     * 根据子View的位置确定当前ViewGroup的测量高度
     */
    private int getViewHeight() {
        // Replays onLayout's row breaks on the measured sizes to find the bottom edge of the last
        // row, with no gap added below it. Example with verInterval 26 and two rows of 40-pixel
        // labels: the start is 40+26=66, the break adds 40+26 to give 132, and that equals the
        // second row's layout bottom of 26+26+40+40.
        int cuPosX = 0;
        int lastPosX = horInterval;
        int cuPosY = verInterval;


        // The first row's height comes from the first child; each later row adds the height of the
        // child that starts it.
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            int childh = child.getMeasuredHeight();
            cuPosY = childh + verInterval;
        }

        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            int childw = childView.getMeasuredWidth();
            int childh = childView.getMeasuredHeight();
            int nextLastPos = (this.getNextHorLastPos(i));
            // Same break test as onLayout. lastPosX is the previous child's right edge, so this
            // checks whether the new child's right edge would pass viewWidth.
            if (nextLastPos + lastPosX > viewWidth) {
                cuPosX = 0;
                cuPosY += childh + verInterval;
            }
            lastPosX = cuPosX + childw;
            cuPosX += childw + horInterval;
        }

        return cuPosY;
    }

    private int getNextHorLastPos(int nextLocation) {
        return this.getChildAt(nextLocation).getMeasuredWidth() + horInterval;
    }

    /**
     * 布局
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example with viewWidth 300, horInterval 26 and labels 100 wide. Child 0 tests 26+126=152
        // and sits at 0-100. Child 1 tests 100+126=226 and sits at 126-226. Child 2 tests
        // 226+126=352, which is over 300, so it starts a new row at x 0, lower by its height plus
        // verInterval.
        int cuPosX = 0;
        int cuPosY = verInterval;
        // Before the first child the previous edge counts as horInterval, so the first label is
        // tested against its width plus two gaps.
        int lastPosX = horInterval;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            int childh = childView.getMeasuredHeight();
            int childw = childView.getMeasuredWidth();
            int nextLastPos = (lastPosX + this.getNextHorLastPos(i));
            if (nextLastPos > viewWidth) {//需要换行
                cuPosX = 0;
                cuPosY += verInterval + childh;
            }
            lastPosX = cuPosX + childw;
            // Positions are relative to the group's own origin; l, t and the group's padding are
            // not used.
            childView.layout(cuPosX, cuPosY, lastPosX, childh + cuPosY);
            cuPosX += childw + horInterval;
        }
    }


    /**
     * Only the children that exist now get a handler, so call this after addItemViews. A later
     * addItemViews creates new children without one.
     */
    public void setGroupClickListener(OnGroupItemClickListener onGroupItemClickListener) {
        this.onGroupItemClickListener = onGroupItemClickListener;

        for (int i = 0; i < getChildCount(); i++) {
            final int itemPos = i;
            TextView tv = (TextView) getChildAt(i);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView tv = (TextView) v;
                    String name = tv.getText().toString();
                    // The listener fires only when the item at this index still has the label's
                    // text. Selection styling below runs either way.
                    if (mItems.get(itemPos).getName().equals(name)) {
                        GoodsViewGroup.this.onGroupItemClickListener.onGroupItemClick(mItems.get(itemPos));
                    }
                    if (isSelector) {
                        chooseItemStyle(itemPos);
                    }
                }
            });
        }
    }

    private String getItemKey(String name) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getName().equals(name)) {
                return mItems.get(i).getName();
            }
        }
        return "";
    }

    /**
     * 设置选中条目样式
     *
     * @param chooseId
     */
    public void chooseItemStyle(int chooseId) {
        // An index at or past the child count leaves every label in the normal style.
        clearItemsStyle();//先清除全部选中样式，再定位选中的一个
        if (chooseId < this.getChildCount()) {
            TextView tv = (TextView) this.getChildAt(chooseId);
            tv.setBackgroundResource(bgResoureSel);
            tv.setTextColor(textColorSel);
            // Padding is set again because setBackgroundResource can replace it with the
            // drawable's own padding.
            setItemPadding(tv);
        }
    }

    /**
     * 清除item选中样式
     */
    private void clearItemsStyle() {
        for (int i = 0; i < this.getChildCount(); i++) {
            TextView tv = (TextView) this.getChildAt(i);
            tv.setBackgroundResource(bgResoureNor);
            tv.setTextColor(textColorNor);
            setItemPadding(tv);
        }
    }

    /**
     * 设置item padding
     *
     * @param childView
     */
    private void setItemPadding(TextView childView) {
        childView.setPadding(horPadding, verPadding, horPadding, verPadding);
    }

    /**
     * 添加item标签
     *
     * @param mItems
     */
    public void addItemViews(List<NewProductEntry.DataBean.ParamsBeanX.ParamsBean> mItems) {
        // A null or empty list returns early and keeps the current children and items.
        if (mItems == null || mItems.size() <= 0) {
            return;
        }
        this.mItems = mItems;
        removeAllViews();//清空所有view
        for (NewProductEntry.DataBean.ParamsBeanX.ParamsBean paramsBean : mItems) {
            addItemView(paramsBean);
        }
    }

    /**
     * 添加item标签
     *
     * @param paramsBean
     */
    private void addItemView(NewProductEntry.DataBean.ParamsBeanX.ParamsBean paramsBean) {
        TextView child = new TextView(mContext);
        // WRAP_CONTENT lets measureChildren size each label to its text plus padding.
        child.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        child.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        child.setBackgroundResource(bgResoureNor);
        setItemPadding(child);
        child.setTextColor(textColorNor);
        child.setText(paramsBean.getName());
        addView(child);
    }

    public void setSelector(boolean selectable) {
        this.isSelector = selectable;
    }

}
