/*
 * A custom LinearLayout that inflates a layout holding a four-column grid RecyclerView and a
 * toggle TextView, which ButterKnife binds in initView. setDataShow splits the module list into a
 * preview of the first four items and a full list, then shows the preview. Each click on the
 * toggle swaps the adapter between the two lists. setSample_snAndSex should be called before
 * setDataShow, because its values reach the adapter only when setDataShow runs.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.ngene.geneview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.ngene.OnItemClickListener;
import com.syvonix.yanheng.somurgic.ui.gene.adapter.GeneToolGridAdapter;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneAllBean;
import com.syvonix.yanheng.somurgic.ui.xgene.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class XgeneView extends LinearLayout {
    /**
     * Holds at most the first four modules, the collapsed preview; the adapter is first built with
     * this list.
     */
    private ArrayList<GeneAllBean.DataBean.GneneTool> arrayList = new ArrayList<>();
    /**
     * Holds every module in the order the response lists them; used when the toggle is expanded.
     */
    private ArrayList<GeneAllBean.DataBean.GneneTool> arrayListall = new ArrayList<>();
    @BindView(R.id.gene_tool_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.cb_tool_down)
    TextView cb_tool_down;
    private Context mcontext;
    private GeneToolGridAdapter geneToolGridAdapter;
    /**
     * These three values are stored here and handed to the adapter on each setDataShow, so a later
     * change is not seen until the next call.
     */
    public String sample;
    public int sex;
    public String mTitle;

    private OnItemClickListener onItemClickListener;
    private RelativeLayout rootview;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public XgeneView(Context context) {
        super(context);
        initView(context);
    }

    public XgeneView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.mcontext = context;
        LayoutInflater.from(context)
                .inflate(R.layout.layout, this);
        // Binding must follow inflation, because the bound views are looked up among the children
        // just inflated.
        ButterKnife.bind(this);
        rootview = (RelativeLayout) this.findViewById(R.id.rv_rootview);
        // Four spans match the four-item preview, so the collapsed state fills one row.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(manager);
    }

    public void setSample_snAndSex(String sample, int sex, String title) {
        this.sample = sample;
        this.sex = sex;
        this.mTitle = title;
    }

    public void setDataShow(GeneAllBean toolTab) {
        // Both lists are cleared first so repeated calls replace the data instead of appending to
        // it.
        arrayList.clear();
        arrayListall.clear();
        List<GeneAllBean.DataBean.GneneTool> tooltabs = toolTab.getData().getModule();
        // A null module list returns here, leaving both lists empty without touching the adapter
        // or the toggle.
        if (tooltabs == null) {
            return;
        }
        // For example, with six modules indices 0 to 3 go into both lists and indices 4 and 5 only
        // into the full list.
        for (int i = 0; i < tooltabs.size(); i++) {
            GeneAllBean.DataBean.GneneTool tooltab = tooltabs.get(i);
            if (i < 4) {
                arrayList.add(tooltab);
            }
            arrayListall.add(tooltab);
        }
        // The adapter and the spacing decoration are created once; adding the decoration on every
        // call would stack the top spacing.
        if (geneToolGridAdapter == null) {
            geneToolGridAdapter = new GeneToolGridAdapter(R.layout.item_gene_tool_grid_layout, arrayList);
            recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mcontext, 14.0F)));
            recyclerView.setAdapter(geneToolGridAdapter);
        }
        geneToolGridAdapter.setSample_snAndSex(sample, sex, mTitle);
        // Every refresh falls back to the collapsed preview, which matches the toggle being reset
        // to unselected in setonItemClick.
        geneToolGridAdapter.setNewData(arrayList);
        setonItemClick();
    }

    private void setonItemClick() {
        //添加item点击事件
        geneToolGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //adapter.getData() 获取到的是封装数据集合，根据position进行获取
                GeneAllBean.DataBean.GneneTool item = (GeneAllBean.DataBean.GneneTool) adapter.getData().get(position);
            }
        });
        // The toggle shows only when there is something to expand: five modules make it visible,
        // four or fewer hide it.
        if (arrayListall.size() > 4) {
            cb_tool_down.setVisibility(View.VISIBLE);
        } else {
            cb_tool_down.setVisibility(View.GONE);
        }
        Drawable drawable = getResources().getDrawable(R.drawable.selector_zhankai_down);
        // setCompoundDrawables draws nothing unless bounds are set, and these bounds are raw
        // pixels, not dp.
        drawable.setBounds(0, 0, 22, 14);
        cb_tool_down.setCompoundDrawables(null, null, drawable, null);
        // Unselected means collapsed, and the label is chosen from that state.
        cb_tool_down.setSelected(false);
        cb_tool_down.setText(cb_tool_down.isSelected() ? "收起" : "展开");
    }

    @OnClick(R.id.cb_tool_down)
    public void setOncheckListener() {
        cb_tool_down.setSelected(!cb_tool_down.isSelected());
        cb_tool_down.setText(cb_tool_down.isSelected() ? "收起" : "展开");
        // The null check covers a click that comes before the first setDataShow has created the
        // adapter.
        if (geneToolGridAdapter != null) {
            if (cb_tool_down.isSelected()) {
                geneToolGridAdapter.setNewData(arrayListall);
            } else {
                geneToolGridAdapter.setNewData(arrayList);
            }
        }
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // A view with no adapter position gets no offset; every other item gets the space
            // above it.
            int itemPosition = parent.getChildPosition(view);
            if (itemPosition == RecyclerView.NO_POSITION) {
                return;
            }
            outRect.top = space;
        }
    }
}
