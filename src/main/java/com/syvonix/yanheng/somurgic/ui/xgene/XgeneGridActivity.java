/*
 * Shows the signed-in user's X-GENE results as a two-column staggered grid and pages in more
 * results as the user scrolls. onCreate reads the sample, sex and title extras, styles the title
 * bar, and asks for page 1. When that page arrives, a header card is put in front of the results,
 * the adapter and click handlers are attached, and only then is the bottom-scroll listener
 * installed. Later pages go through initDataMore, with the isLoading and isLastPage flags and
 * currentPage shared between the listener and the response callbacks. Tapping a result opens a
 * pager activity at that position.
 */
package com.syvonix.yanheng.somurgic.ui.xgene;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.ui.webview.WebviewXieYiActivity;
import com.syvonix.yanheng.somurgic.ui.xgene.adapter.XgeneGridAdapter;
import com.syvonix.yanheng.somurgic.ui.xgene.entry.XgeneGridEntry;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.adaptetr.OnRcvScrollListener;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class XgeneGridActivity extends CommenTitleActivity {

    @BindView(R.id.tv_xgege_rcycler)
    RecyclerView mRecyclerview;
    @BindView(R.id.rv_title)
    RelativeLayout rv_title;
    @BindView(R.id.im_comment_back)
    ImageView im_comment_back;
    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;
    @BindView(R.id.tv_is_gene)
    TextView tv_is_gene;
    /**
     * Stays null until the first page succeeds; initDataMore relies on it, which is why paging
     * starts only after that.
     */
    private XgeneGridAdapter adapter;
    public String sample;
    public int sex;
    public String title;
    //记录滑动的信息
    private int lastPosition;
    private int lastOffset;
    private XgeneGridEntry.DataBean.ListBean dataBean;
    /**
     * Page last requested; starts at 1 to match the fixed first request in initData.
     */
    private int currentPage = 1;
    private int pageNum = 10;
    private boolean isLastPage = false;
    private boolean isLoading = false;
    /**
     * Backing list of the adapter, with the header card at index 0 followed by every loaded
     * result.
     */
    private List<XgeneGridEntry.DataBean.ListBean> listbeans = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_xgene_grid;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
        Intent intent = getIntent();
        sample = intent.getStringExtra("sample_sn");
        // An int extra of 0, which is also the default when the extra is absent, falls back to the
        // logged-in user's sex.
        sex = intent.getIntExtra("sex", 0);
        if (sex == 0) {
            sex = BaseFragment.getLoginInfo().getData().getSex();
        }
        title = intent.getStringExtra("title");
        // Shows a count of 0 until the first page replaces it with the server's total in
        // initRecycleview.
        tv_is_gene.setText(String.format(getResources().getString(R.string.is_xgene), "0"));
        initData();
        setTitle(title);
    }


    public void initview() {
        ButterKnife.bind(this);
        StatusBarUtils.setDarkStatusIcon(true, this);
        rv_title.setBackgroundColor(0xffffffff);
        im_comment_back.setImageResource(R.drawable.icon_return);
        tv_comment_title.setTextColor(0xff000000);
        StaggeredGridLayoutManager mStaggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(mStaggeredLayoutManager);
        // The same spacing value goes on all four sides of each cell (see getItemOffsets).
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(DensityUtil.px2dip(mContext, 20.0F));
        mRecyclerview.addItemDecoration(itemDecoration);
        ZhugeUtils.count("【页面】基因-我的XGENE页");
    }

    public void initRecycleview(XgeneGridEntry xgeneGridEntry) {
        // Header card that shows the "what is X-GENE" entry; it carries the card type so the
        // adapter gives it its own layout.
        dataBean = new XgeneGridEntry.DataBean.ListBean(XgeneGridAdapter.ITEM_STATUS_CARD);
        for (int i = 0; i < xgeneGridEntry.getData().getList().size(); i++) {
            // Every server item is tagged as an image cell so the adapter chooses the image layout
            // for it.
            xgeneGridEntry.getData().getList().get(i).setType(XgeneGridAdapter.ITEM_STATUS_IMAGE);
        }
        listbeans = xgeneGridEntry.getData().getList();
        // Inserting at 0 makes the card the first grid cell and shifts every result by one, so
        // adapter positions count the card.
        listbeans.add(0, dataBean);
        adapter = new XgeneGridAdapter(listbeans);
        mRecyclerview.setAdapter(adapter);
        onItemClick(xgeneGridEntry);
        // Attached only after the adapter exists, so a bottom event cannot call setNewData on a
        // null adapter.
        loadMoreData();
        tv_is_gene.setText(String.format(getResources().getString(R.string.is_xgene), "" + xgeneGridEntry.getData().getCount()));
    }

    public void loadMoreData() {
        mRecyclerview.setOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                // isLoading blocks repeated bottom events while a request is in flight, and
                // isLastPage stops paging after a short page.
                if (isLastPage || isLoading)
                    return;
                isLoading = true;
                // Incremented before the request, so the first scroll to the bottom asks for page
                // 2; onError rolls it back.
                currentPage++;
                initDataMore();
            }
        });
    }


    //得到第一个可见view的position和偏移量
    private void getPositionAndOffset() {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) mRecyclerview.getLayoutManager();
        View view = layoutManager.getChildAt(0);
        if (view != null) {
            lastOffset = view.getTop();
            lastPosition = layoutManager.getPosition(view);
        }
    }

    public void initData() {
        APIManager.getApiManagerInstance().getGeneGridService(new Observer<XgeneGridEntry>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(XgeneGridEntry xgeneGridEntry) {
                // Only a status of 200 builds the grid; any other status leaves it empty with the
                // count at 0.
                if (xgeneGridEntry.getStatus() == 200) {
                    initRecycleview(xgeneGridEntry);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e("getGeneGridService" + e.toString());
            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID, sample, sex, 1, 10);
    }


    public void initDataMore() {
        APIManager.getApiManagerInstance().getGeneGridService(new Observer<XgeneGridEntry>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(XgeneGridEntry xgeneGridEntry) {
                // Cleared on every response, whatever its status, so the next bottom event can
                // request again.
                isLoading = false;
                if (xgeneGridEntry.getStatus() == 200) {
                    // Assumed last unless this page came back full. With pageNum 10, a page of 10
                    // keeps paging on; a page of 7, an empty page or a null list ends it.
                    isLastPage = true;
                    List<XgeneGridEntry.DataBean.ListBean> list = xgeneGridEntry.getData().getList();
                    if (list != null && xgeneGridEntry.getData().getList().size() > 0) {
                        if (xgeneGridEntry.getData().getList().size() >= pageNum)
                            isLastPage = false;
                    }
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setType(XgeneGridAdapter.ITEM_STATUS_IMAGE);
                        }
                        listbeans.addAll(list);
                    }
                    // Hands the whole grown list back to the adapter so it redraws with the
                    // appended items.
                    adapter.setNewData(listbeans);
                }
            }

            @Override
            public void onError(Throwable e) {
                isLoading = false;
                // Undoes the increment made in onBottom, so the next bottom event retries the same
                // page.
                currentPage--;
            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID, sample, sex, currentPage, pageNum);
    }

    /**
     * Both listeners pass the first-page entry together with the adapter position, which counts
     * the header card at 0.
     */
    public void onItemClick(XgeneGridEntry xgeneGridEntry) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                intentViewAcitvity(xgeneGridEntry, position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter registers tv_share only on image cells and tv_what_is_xgene only on
                // the header card, so each case fires from one cell type.
                switch (view.getId()) {
                    case R.id.tv_share:
                        ZhugeUtils.count("基因-我的XGENE-卡片点击");
                        intentViewAcitvity(xgeneGridEntry, position);
                        break;
                    case R.id.tv_what_is_xgene:
                        ZhugeUtils.count("基因-我的XGENE-什么是");
                        Intent intent0 = new Intent(mContext, WebviewXieYiActivity.class);
                        intent0.putExtra("title", "X-GENE");
                        intent0.putExtra("url", "https://xgene-info.example:8500/2017/app15/html/whyGene.html");
                        startActivity(intent0);
                        break;
                }
            }
        });
    }


    public void intentViewAcitvity(XgeneGridEntry xgeneGridEntry, int position) {
        Intent mIntent = new Intent(mContext, XgeneDialogViewPagerActivity.class);
        mIntent.putExtra("view_page_list", xgeneGridEntry);
        mIntent.putExtra("position", position);
        startActivity(mIntent);
        // Slides the pager in from the bottom; 0 means no exit animation is set for this screen.
        overridePendingTransition(R.anim.bottom_in, 0);
    }

    private void scrollToPosition() {
        if (mRecyclerview.getLayoutManager() != null && lastPosition >= 0) {
            ((StaggeredGridLayoutManager) mRecyclerview.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }


    /**
     * Adds the same space on every side of each cell, so neighbouring cells end up 2 × space apart
     * while the grid's outer edge gets 1 × space.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }
    }


}
