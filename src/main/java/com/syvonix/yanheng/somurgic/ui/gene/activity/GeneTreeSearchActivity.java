/*
 * Shows three category lists, two tag groups and keyword results, and sends every pick from them
 * to toSearchResult. toSearchResult either records history or adds a fetched result to
 * geneSelectedList. onCreate must run initView before setControl, because setControl attaches
 * listeners to the adapters that initView creates. showSelected may only run after setViewArticle,
 * since it reuses selectGeneAdapter. The lists behind the adapters are fields that are cleared and
 * refilled in place, so each adapter keeps pointing at the same list object. Requests that
 * register in disposables are cancelled in onDestroy.
 */
package com.syvonix.yanheng.somurgic.ui.gene.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.ui.gene.adapter.GeneSearchFirstAdapter;
import com.syvonix.yanheng.somurgic.ui.gene.adapter.GeneSearchResultAdapter;
import com.syvonix.yanheng.somurgic.ui.gene.adapter.GeneSearchSecondAdapter;
import com.syvonix.yanheng.somurgic.ui.gene.adapter.GeneSearchThreeAdapter;
import com.syvonix.yanheng.somurgic.ui.gene.adapter.HistoryGeneAdapter;
import com.syvonix.yanheng.somurgic.ui.gene.adapter.SelectGeneAdapter;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneResultBean;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneSearchAllBean;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneTreeBean;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneTreeSearchBean;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneTreeSearchListBean;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneTreeSearchResult;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneTreeSecondBean;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneTreeThreeBean;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 家族基因搜索：按分类或关键字选一个项目。
 * 家族基因页打开时，选中的项目记入搜索历史，并以 project_id / project_name 返回；
 * 文章页（from = 1000）打开时，选中项目的检测结果加入已选基因，"确定"后以 res_list 返回。
 */
public class GeneTreeSearchActivity extends BaseActivity {

    /**
     * Value of the from extra that switches the page into article mode; any other value, including
     * the default 0 when the extra is missing, gives history mode.
     */
    public static final int FROM_ARTICAL_WEBVIEW = 1000;
    /**
     * Cap on geneSelectedList in article mode, checked before the result request is sent and again
     * when its reply arrives.
     */
    private static final int MAX_SELECT = 5;

    ImageView geneTreeSearchIv;
    RelativeLayout geneTreeSearchRl;
    TextView item_gene_look_tv;
    TextView item_gene_his_tv;
    TagFlowLayout item_gene_look_tfl;
    TagFlowLayout item_gene_his_tfl;
    RecyclerView layout_gene_tree_rv_first;
    RecyclerView layout_gene_tree_rv_second;
    RecyclerView layout_gene_tree_rv_three;
    EditText gene_tree_search_et;
    ImageView gene_tree_search_close;
    RecyclerView gene_tree_search_result_rv;
    TextView gene_tree_search_cancel;
    TextView item_gene_his_null;
    TextView tv_comment_left_title;
    TextView tv_comment_right_title;
    TextView select_tv;
    TextView select_num;
    TextView tag_title;
    TagFlowLayout gene_selected_tfl;
    ImageView im_comment_back;
    LinearLayout comm_title;
    RelativeLayout tag_rl;
    View view_line;

    private int from;
    /**
     * Login token sent with the article-mode requests; it is an empty string when login info can't
     * be read.
     */
    private String token;
    /**
     * Projects picked in article mode, seeded from the selectList extra. SelectGeneAdapter and the
     * res_list result use this same list object, so adding or removing here is what the tag row
     * shows after notifyDataChanged.
     */
    private List<GeneResultBean> geneSelectedList = new ArrayList<>();
    private SelectGeneAdapter selectGeneAdapter;

    /**
     * Backing list of the first tree level; this and the second, third and search-result lists are
     * cleared and refilled in place, so the adapter built on each in initView sees the change once
     * notified.
     */
    private List<GeneTreeBean> mGeneTreeBeanList = new ArrayList<>();
    private List<GeneTreeSecondBean> mGeneTreeSecondBeanList = new ArrayList<>();
    private List<GeneTreeThreeBean> mGeneTreeThreeBeanList = new ArrayList<>();
    private List<GeneTreeSearchResult> mGeneTreeSearchResultList = new ArrayList<>();
    private GeneSearchFirstAdapter mGeneSearchFirstAdapter;
    private GeneSearchSecondAdapter mGeneSearchSecondAdapter;
    private GeneSearchThreeAdapter mGeneSearchThreeAdapter;
    private GeneSearchResultAdapter mGeneSearchResultAdapter;
    /**
     * Holds the subscriptions of the initData, search and toSearchResult requests so onDestroy can
     * cancel them; addGeneHistory does not add its own.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gene_tree_search);
        ButterKnife.bind(this);
        StatusBarUtils.setFullAndTranslucent(this);
        from = getIntent().getIntExtra("from", 0);
        // The passed list is copied into geneSelectedList rather than adopted, so removals here
        // leave the caller's list as it was; a missing extra leaves the selection empty.
        List<GeneResultBean> selectList = (List<GeneResultBean>) getIntent().getSerializableExtra("selectList");
        if (selectList != null) {
            geneSelectedList.addAll(selectList);
        }
        // Any failure reading the login info, such as a null step in the chain, leaves the token
        // empty instead of crashing the page.
        try {
            token = BaseFragment.getLoginInfo().getData().getToken();
        } catch (Exception e) {
            token = "";
        }
        initView();
        // Article-only setup; in history mode selectGeneAdapter stays null, which is why
        // showSelected is reached only on article paths.
        if (from == FROM_ARTICAL_WEBVIEW) {
            setViewArticle();
        }
        setControl();
        initData();
        ZhugeUtils.count("【页面】家族基因-搜索页");
    }

    @Override
    protected void onDestroy() {
        // Disposing the subscriptions stops pending replies from touching views after the activity
        // is gone.
        disposables.clear();
        super.onDestroy();
    }

    private void initView() {
        // Each RecyclerView needs its own layout manager; without one it lays out no items.
        layout_gene_tree_rv_first.setLayoutManager(new LinearLayoutManager(this));
        layout_gene_tree_rv_second.setLayoutManager(new LinearLayoutManager(this));
        layout_gene_tree_rv_three.setLayoutManager(new LinearLayoutManager(this));
        gene_tree_search_result_rv.setLayoutManager(new LinearLayoutManager(this));
        mGeneSearchFirstAdapter = new GeneSearchFirstAdapter(R.layout.item_gene_tree_fast, mGeneTreeBeanList);
        mGeneSearchSecondAdapter = new GeneSearchSecondAdapter(R.layout.item_gene_tree_fast, mGeneTreeSecondBeanList);
        mGeneSearchThreeAdapter = new GeneSearchThreeAdapter(R.layout.item_gene_tree_fast, mGeneTreeThreeBeanList);
        mGeneSearchResultAdapter = new GeneSearchResultAdapter(R.layout.item_gene_search_result, mGeneTreeSearchResultList);
        layout_gene_tree_rv_first.setAdapter(mGeneSearchFirstAdapter);
        layout_gene_tree_rv_second.setAdapter(mGeneSearchSecondAdapter);
        layout_gene_tree_rv_three.setAdapter(mGeneSearchThreeAdapter);
        gene_tree_search_result_rv.setAdapter(mGeneSearchResultAdapter);
        gene_tree_search_et.setHint("搜索项目");
    }

    /**
     * 文章页选基因标签：顶部显示已选的基因，点一个标签即移除
     */
    private void setViewArticle() {
        // The adapter reads geneSelectedList directly, so later changes appear once showSelected
        // calls notifyDataChanged.
        selectGeneAdapter = new SelectGeneAdapter(geneSelectedList, this, gene_selected_tfl);
        gene_selected_tfl.setAdapter(selectGeneAdapter);
        gene_selected_tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes geneSelectedList because the adapter displays that list in
                // order.
                geneSelectedList.remove(position);
                showSelected();
                return false;
            }
        });
        // Swaps the back arrow for the left and right text titles, which setControl wires as
        // cancel and confirm.
        im_comment_back.setVisibility(View.GONE);
        tv_comment_left_title.setVisibility(View.VISIBLE);
        tv_comment_right_title.setVisibility(View.VISIBLE);
        tag_rl.setVisibility(View.VISIBLE);
        comm_title.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);
        // Brings the counter and visibility in line with the selection seeded from selectList.
        showSelected();
    }

    private void showSelected() {
        // any decides the whole layout: with a selection the tag row and counter show and confirm
        // is enabled; with none only tag_title shows and confirm is dimmed and disabled.
        boolean any = geneSelectedList.size() != 0;
        // The remaining count is MAX_SELECT minus the size, e.g. 2 picks gives 5 - 2 = 3 still
        // allowed.
        select_num.setText("最多选择" + MAX_SELECT + "个，还可以选择" + (MAX_SELECT - geneSelectedList.size()) + "个");
        select_tv.setVisibility(any ? View.VISIBLE : View.GONE);
        gene_selected_tfl.setVisibility(any ? View.VISIBLE : View.GONE);
        select_num.setVisibility(any ? View.VISIBLE : View.GONE);
        tag_title.setVisibility(any ? View.GONE : View.VISIBLE);
        tv_comment_right_title.setAlpha(any ? 1f : 0.5f);
        // With confirm disabled, an empty res_list can't be returned.
        tv_comment_right_title.setEnabled(any);
        selectGeneAdapter.notifyDataChanged();
    }

    private void setControl() {
        gene_tree_search_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhugeUtils.count("家族基因-搜索页-取消");
                finish();
            }
        });
        // Leaves without setResult, so the caller receives the default canceled result.
        tv_comment_left_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_comment_right_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the whole selection under res_list, including entries seeded from
                // selectList; the cast works because the field holds an ArrayList, which is
                // Serializable.
                Intent intent = new Intent();
                intent.putExtra("res_list", (Serializable) geneSelectedList);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mGeneSearchFirstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: only the tapped category ends up checked.
                for (int i = 0; i < mGeneTreeBeanList.size(); i++) {
                    mGeneTreeBeanList.get(i).setChecked(i == position);
                }
                mGeneSearchFirstAdapter.notifyDataSetChanged();
                // The second level is rebuilt from the tapped category and its checks are reset,
                // so a highlight from an earlier visit is not carried over.
                mGeneTreeSecondBeanList.clear();
                mGeneTreeSecondBeanList.addAll(mGeneTreeBeanList.get(position).getList());
                for (GeneTreeSecondBean bean : mGeneTreeSecondBeanList) {
                    bean.setChecked(false);
                }
                mGeneSearchSecondAdapter.notifyDataSetChanged();
                layout_gene_tree_rv_second.setVisibility(View.VISIBLE);
                // The third level is hidden because its contents belong to the previous
                // second-level choice.
                layout_gene_tree_rv_three.setVisibility(View.GONE);
            }
        });
        mGeneSearchSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice within the second level, as on the first.
                for (int i = 0; i < mGeneTreeSecondBeanList.size(); i++) {
                    mGeneTreeSecondBeanList.get(i).setChecked(i == position);
                }
                mGeneSearchSecondAdapter.notifyDataSetChanged();
                mGeneTreeThreeBeanList.clear();
                mGeneTreeThreeBeanList.addAll(mGeneTreeSecondBeanList.get(position).getList());
                mGeneSearchThreeAdapter.notifyDataSetChanged();
                // The third level appears only after a second-level pick.
                layout_gene_tree_rv_three.setVisibility(View.VISIBLE);
            }
        });
        mGeneSearchThreeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A third-level item is a project, so tapping it picks that project just like a
                // search result or tag.
                GeneTreeThreeBean bean = mGeneTreeThreeBeanList.get(position);
                toSearchResult(bean.getProject_id(), bean.getProject_name());
            }
        });
        mGeneSearchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GeneTreeSearchResult bean = mGeneTreeSearchResultList.get(position);
                toSearchResult(bean.getProject_id(), bean.getProject_name());
            }
        });
        gene_tree_search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the clear button and results without clearing
                // mGeneTreeSearchResultList; the next reply replaces that list before it is shown
                // again.
                if (s.length() == 0) {
                    gene_tree_search_close.setVisibility(View.GONE);
                    gene_tree_search_result_rv.setVisibility(View.GONE);
                } else {
                    gene_tree_search_close.setVisibility(View.VISIBLE);
                    // Each text change sends one request; search drops the replies that no longer
                    // match.
                    search(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        gene_tree_search_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged with length 0, which hides the results.
                gene_tree_search_et.setText("");
            }
        });
    }

    /**
     * 分类树和搜索标签：文章页取发现页的基因标签，家族基因页取自己的分类和搜索历史
     */
    private void initData() {
        // One observer serves both endpoints, which reply with the same GeneSearchAllBean shape.
        Observer<BaseBean<GeneSearchAllBean>> observer = new Observer<BaseBean<GeneSearchAllBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BaseBean<GeneSearchAllBean> value) {
                // A non-200 status or missing data leaves the page as built, without a message.
                if (value.getStatus() != 200 || value.getData() == null) {
                    return;
                }
                // Group 0 fills the history row and group 1 the second row; with fewer than two
                // groups the second row's title is hidden.
                List<GeneTreeSearchBean> search = value.getData().getSearch();
                if (search != null && search.size() > 0) {
                    setTagView(search.get(0), item_gene_his_tv, item_gene_his_tfl);
                    // The empty-history note shows only when group 0 has no tags.
                    item_gene_his_null.setVisibility(search.get(0).getList().size() == 0 ? View.VISIBLE : View.GONE);
                }
                if (search != null && search.size() > 1) {
                    setTagView(search.get(1), item_gene_look_tv, item_gene_look_tfl);
                } else {
                    item_gene_look_tv.setVisibility(View.GONE);
                }
                // A missing tree keeps the current first level rather than clearing it.
                if (value.getData().getTree() != null) {
                    mGeneTreeBeanList.clear();
                    mGeneTreeBeanList.addAll(value.getData().getTree());
                    mGeneSearchFirstAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(GeneTreeSearchActivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {
            }
        };
        // Article mode queries with the login token; history mode queries with the member id.
        if (from == FROM_ARTICAL_WEBVIEW) {
            APIManager.getApiManagerInstance().getGeneTagInfo(observer, token);
        } else {
            APIManager.getApiManagerInstance().getGeneThreeInfo(observer, CommonIntgerParameter.USER_MEMBER_ID);
        }
    }

    /**
     * Titles one tag row and fills it from bean's list; tapping a tag picks its project.
     */
    private void setTagView(GeneTreeSearchBean bean, TextView titleView, TagFlowLayout tagFlowLayout) {
        final List<GeneTreeSearchListBean> list = bean.getList();
        titleView.setText(bean.getTitle());
        // The history row is recognised by the identity of its flow layout and gets
        // HistoryGeneAdapter; the other row gets a plain tag that shows project_name.
        TagAdapter<GeneTreeSearchListBean> adapter = tagFlowLayout == item_gene_his_tfl
                ? new HistoryGeneAdapter(list, this, tagFlowLayout)
                : new TagAdapter<GeneTreeSearchListBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, GeneTreeSearchListBean item) {
                TextView tv = (TextView) LayoutInflater.from(GeneTreeSearchActivity.this).inflate(R.layout.item_gene_search_tag, parent, false);
                tv.setText(item.getProject_name());
                return tv;
            }
        };
        tagFlowLayout.setAdapter(adapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // list is the same one handed to the adapter, so position maps to the tapped tag.
                toSearchResult(list.get(position).getProject_id(), list.get(position).getProject_name());
                return false;
            }
        });
    }

    private void search(final String keyWord) {
        APIManager.getApiManagerInstance().getGeneThreeSearchResult(new Observer<BaseBean<List<GeneTreeSearchResult>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BaseBean<List<GeneTreeSearchResult>> value) {
                // Drops replies for text the user has since changed. Typing ab then abc sends two
                // requests; if the ab reply arrives while abc is in the box, it is ignored.
                if (!keyWord.equals(gene_tree_search_et.getText().toString())) {
                    return;
                }
                // On success the results replace the previous ones and the list becomes visible;
                // any other status shows the server message.
                if (value.getStatus() == 200) {
                    mGeneTreeSearchResultList.clear();
                    mGeneTreeSearchResultList.addAll(value.getData());
                    mGeneSearchResultAdapter.notifyDataSetChanged();
                    gene_tree_search_result_rv.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showToast(GeneTreeSearchActivity.this, value.getMsg());
                }
            }

            // Network errors are silent here, so the last results stay as they were.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }, keyWord);
    }

    private void toSearchResult(final int projectId, final String projectName) {
        // History mode only records the pick; the result and finish come from addGeneHistory's
        // callback.
        if (from != FROM_ARTICAL_WEBVIEW) {
            addGeneHistory(projectId, projectName);
            return;
        }
        // Duplicates are matched by project_id, and a project already selected is ignored without
        // a message.
        for (GeneResultBean bean : geneSelectedList) {
            if (bean.getProject_id() == projectId) {
                return;
            }
        }
        // With 5 picks already, a sixth tap shows the limit toast and sends no request.
        if (geneSelectedList.size() >= MAX_SELECT) {
            ToastUtil.showToast(this, "最多选择" + MAX_SELECT + "个基因");
            return;
        }
        APIManager.getApiManagerInstance().getProjectResult(new Observer<BaseBean<GeneTreeSearchResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BaseBean<GeneTreeSearchResult> value) {
                if (value.getStatus() == 200) {
                    // Both checks repeat because another reply may have landed while this one was
                    // pending: two quick taps on one project both pass the first check, and only
                    // the first reply adds it.
                    for (GeneResultBean selected : geneSelectedList) {
                        if (selected.getProject_id() == projectId) {
                            return;
                        }
                    }
                    if (geneSelectedList.size() >= MAX_SELECT) {
                        ToastUtil.showToast(GeneTreeSearchActivity.this, "最多选择" + MAX_SELECT + "个基因");
                        return;
                    }
                    // Only project_id and project_result are set; projectName is not kept in the
                    // bean.
                    GeneResultBean bean = new GeneResultBean();
                    bean.setProject_id(projectId);
                    bean.setProject_result(value.getData().getProject_result());
                    geneSelectedList.add(bean);
                    showSelected();
                    // Also records history; in article mode addGeneHistory's callback skips the
                    // finish, so the page stays open for more picks.
                    addGeneHistory(projectId, projectName);
                } else {
                    ToastUtil.showToast(getApplicationContext(), value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(GeneTreeSearchActivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {
            }
        }, token, projectId);
    }

    private void addGeneHistory(final int projectId, final String projectName) {
        // The reply decides the finish only in history mode; in article mode both callbacks do
        // nothing.
        APIManager.getApiManagerInstance().geneThreeSearchAddHistory(new Observer<BaseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean<Object> value) {
                // A 200 reply returns project_id and project_name and closes; any other status
                // leaves the page open with no message.
                if (value.getStatus() == 200 && from != FROM_ARTICAL_WEBVIEW) {
                    Intent intent = new Intent();
                    intent.putExtra("project_id", projectId);
                    intent.putExtra("project_name", projectName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error still returns the pick, so failing to save history doesn't block
                // the choice.
                if (from != FROM_ARTICAL_WEBVIEW) {
                    Intent intent = new Intent();
                    intent.putExtra("project_id", projectId);
                    intent.putExtra("project_name", projectName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onComplete() {
            }
        }, CommonIntgerParameter.USER_MEMBER_ID, projectId);
    }
}
