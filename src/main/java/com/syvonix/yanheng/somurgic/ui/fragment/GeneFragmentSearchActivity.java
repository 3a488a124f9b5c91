/*
 * Runs a three-level project picker with a live keyword search, and hands a chosen project to a
 * web view, to a list of selected results, or back to the caller. onCreate reads the intent extras
 * first, because "from" picks the status-bar style and whether the selection strip is shown. It
 * then builds the four lists and their adapters before setControl attaches click listeners to
 * them. One request loads the history tags and the category tree, and each edit of the search
 * field sends a keyword request. Every pick from the tree, the search results or the history tags
 * goes through toSearchResult, which chooses a path from sample_sn and from; addGeneHistory then
 * records the pick and either grows geneSelectedList or sets the activity result.
 */
package com.syvonix.yanheng.somurgic.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.syvonix.module.gene.GeneWebViewCardActivity;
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
import com.syvonix.yanheng.somurgic.ui.gene.fragment.GeneFragment;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.yuyh.library.imgsel.utils.LogUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 基因搜索
 */
public class GeneFragmentSearchActivity extends BaseActivity {

    @BindView(R.id.gene_tree_search_et)
    EditText gene_tree_search_et;
    @BindView(R.id.gene_tree_search_iv)
    ImageView geneTreeSearchIv;
    @BindView(R.id.gene_tree_search_cancel)
    TextView gene_tree_search_cancel;
    @BindView(R.id.gene_tree_search_rl)
    RelativeLayout geneTreeSearchRl;
    @BindView(R.id.layout_gene_tree_rv_first)
    RecyclerView layout_gene_tree_rv_first;
    @BindView(R.id.layout_gene_tree_rv_second)
    RecyclerView layout_gene_tree_rv_second;
    @BindView(R.id.layout_gene_tree_rv_three)
    RecyclerView layout_gene_tree_rv_three;
    @BindView(R.id.gene_tree_search_result_rv)
    RecyclerView gene_tree_search_result_rv;
    @BindView(R.id.item_gene_his_tv)
    TextView item_gene_his_tv;
    @BindView(R.id.item_gene_his_tfl)
    TagFlowLayout item_gene_his_tfl;
    @BindView(R.id.item_gene_look_tv)
    TextView item_gene_look_tv;
    @BindView(R.id.item_gene_look_tfl)
    TagFlowLayout item_gene_look_tfl;
    @BindView(R.id.item_gene_his_null)
    TextView item_gene_his_null;
    @BindView(R.id.tv_comment_right_title)
    TextView tv_comment_right_title;
    @BindView(R.id.tv_comment_left_title)
    TextView tv_comment_left_title;

    @BindView(R.id.im_comment_back)
    ImageView im_comment_back;
    @BindView(R.id.tag_title)
    TextView tag_title;
    @BindView(R.id.select_tv)
    TextView select_tv;
    @BindView(R.id.select_num)
    TextView select_num;
    /**
     * Tag strip showing geneSelectedList; it is built in setViewArticle and only becomes visible
     * in the non-zero "from" layout once at least one project is selected.
     */
    @BindView(R.id.gene_selected_tfl)
    TagFlowLayout gene_selected_tfl;
    @BindView(R.id.comm_title)
    LinearLayout comm_title;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tag_rl)
    RelativeLayout tag_rl;
    @BindView(R.id.gene_tree_search_close)
    ImageView gene_tree_search_close;


    /**
     * Is 0 when the extra is absent, which keeps the normal layout; any other value makes
     * setStatusBar build the article layout, but only FROM_ARTICAL_WEBVIEW changes what a pick
     * does in toSearchResult and addGeneHistory.
     */
    private int from;

    /**
     * When "from" equals this, a pick fetches the project result and appends it to
     * geneSelectedList instead of setting a plain project_id/project_name result.
     */
    public static final int FROM_ARTICAL_WEBVIEW = 1000;

    /**
     * Set by initGeneSearch and read later by loadNewWebview and toSearchGeneTag; it is empty when
     * the login info cannot be read.
     */
    private String token;
    /**
     * Null or empty when the extra is absent; toSearchResult uses TextUtils.isEmpty, which treats
     * both the same, to decide whether a pick opens the web view.
     */
    private String sample_sn;
    /**
     * History tags from the last tree response; the tag click listener indexes this same list, so
     * the position matches the adapter built from it.
     */
    private List<GeneTreeSearchListBean> geneTreeSearchListBeanList;

    /**
     * Backing lists for the three tree columns and the search results; later code refills them in
     * place with clear and addAll, then notifies the matching adapter.
     */
    private List<GeneTreeBean> mGeneTreeBeanList = new ArrayList<>();
    private List<GeneTreeSecondBean> mGeneTreeSecondBeanList = new ArrayList<>();
    private List<GeneTreeThreeBean> mGeneTreeThreeBeanList = new ArrayList<>();
    private List<GeneTreeSearchResult> mGeneTreeSearchResultList = new ArrayList<>();

    private GeneSearchFirstAdapter mGeneSearchFirstAdapter;
    private GeneSearchSecondAdapter mGeneSearchSecondAdapter;
    private GeneSearchThreeAdapter mGeneSearchThreeAdapter;
    private GeneSearchResultAdapter mGeneSearchResultAdapter;

    private SelectGeneAdapter selectGeneAdapter;

    private HistoryGeneAdapter historyGeneAdapter;

    /**
     * Replaced by the "selectList" extra when present; its size drives the counter text and
     * whether the right title acts as an enabled confirm button.
     */
    private List<GeneResultBean> geneSelectedList = new ArrayList<>();//选中数据集合

    /**
     * Written by toSearchGeneTag on success just before it calls addGeneHistory, which copies it
     * into the new GeneResultBean; each later pick overwrites it.
     */
    private String projectResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gene_tree_search);
        ButterKnife.bind(this);
        // Must run before setStatusBar, because from and the selected list decide whether and how
        // setViewArticle builds the strip.
        getIntentData();
        setStatusBar();
        // Creates the adapters that setControl dereferences when attaching listeners, so it has to
        // come before setControl.
        initView();
        // The tree request is asynchronous; its response fills lists whose adapters already exist
        // by this point.
        initData();
        setControl();
        ZhugeUtils.count("【页面】家族基因-搜索页");
    }

    private void getIntentData(){
        Intent intent = getIntent();
        if (intent!=null){
            from = intent.getIntExtra("from",0);
            // Replaces the empty default list when the intent carries one under "selectList".
            List<GeneResultBean> selectList = (List<GeneResultBean>) intent.getSerializableExtra("selectList");
            if (selectList != null) {
                geneSelectedList = selectList;
            }
        }
        sample_sn = intent.getStringExtra("sample_sn");
    }

    /**
     * Normal mode sets a white status bar with dark icons only on API 23 and up, since
     * Context.getColor(int) and the light-status-bar flag need that level; any other mode goes
     * full-screen translucent and builds the selection strip.
     */
    private void setStatusBar(){
        if (from == 0){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarUtils.setColor(this, getColor(R.color.white));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }else {
            StatusBarUtils.setFullAndTranslucent(this);
            setViewArticle();
        }
    }

    /**
     * Builds the selected-project strip and swaps the back icon for left and right text titles. It
     * is called again after each new selection, creating a fresh adapter over the same
     * geneSelectedList and attaching the tag listener again.
     */
    private void setViewArticle(){
        selectGeneAdapter = new SelectGeneAdapter(geneSelectedList,this,gene_selected_tfl);
        gene_selected_tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tap removes that tag from the selection; position indexes geneSelectedList
                // directly because that list was handed to the strip's adapter.
                geneSelectedList.remove(position);
                // The remaining count is 5 minus the selection size: with 2 left after removal the
                // text reads 已选择2个，还可以选择3个.
                select_num.setText("已选择"+geneSelectedList.size()+"个，还可以选择"+(5-geneSelectedList.size())+"个");
                // Applied after setText because setTextBlue reads the current text to place its
                // span.
                setTextBlue(select_num);
                selectGeneAdapter.notifyDataChanged();
                // Removing the last tag hides the strip and counter, shows the hint title again
                // and dims and disables the confirm title.
                if (geneSelectedList.size()==0){
                    select_tv.setVisibility(View.GONE);
                    gene_selected_tfl.setVisibility(View.GONE);
                    select_num.setVisibility(View.GONE);
                    tag_title.setVisibility(View.VISIBLE);
                    tv_comment_right_title.setAlpha(0.5f);
                    tv_comment_right_title.setEnabled(false);
                }else {
                    tv_comment_right_title.setAlpha(1f);
                    tv_comment_right_title.setEnabled(true);
                }
                return false;
            }
        });
        gene_selected_tfl.setAdapter(selectGeneAdapter);
        if (geneSelectedList.size()!=0){
            select_num.setText("已选择"+geneSelectedList.size()+"个，还可以选择"+(5-geneSelectedList.size())+"个");
            select_tv.setVisibility(View.VISIBLE);
            gene_selected_tfl.setVisibility(View.VISIBLE);
            select_num.setVisibility(View.VISIBLE);
            tag_title.setVisibility(View.GONE);
            setTextBlue(select_num);
        }else {
            tag_title.setVisibility(View.VISIBLE);
        }
        im_comment_back.setVisibility(View.GONE);
        tv_comment_left_title.setVisibility(View.VISIBLE);
        tv_comment_right_title.setVisibility(View.VISIBLE);
        tag_rl.setVisibility(View.VISIBLE);
        comm_title.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);
    }

    private void setControl() {
        gene_tree_search_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhugeUtils.count("家族基因-搜索页-取消");
                finish();
            }
        });
        // Confirm starts dimmed and disabled when nothing is selected; the tag removal listener
        // and addGeneHistory turn it back on.
        if (geneSelectedList == null||geneSelectedList.size()==0){
            tv_comment_right_title.setAlpha(0.5f);
            tv_comment_right_title.setEnabled(false);
        }
        tv_comment_right_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The cast relies on the list's runtime class being serializable, as the default
                // ArrayList and a list read with getSerializableExtra are.
                intent.putExtra("res_list", (Serializable) geneSelectedList);
                setResult(RESULT_OK, intent);
            }
        });
        tv_comment_left_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These listeners need the adapters created in initView; each forwards the tapped position
        // into the matching handler.
        mGeneSearchFirstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                firstItemClick(position);
            }
        });
        mGeneSearchSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                secondItemClick(position);
            }
        });
        mGeneSearchThreeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A third-level tap logs its project name as an analytics event, then goes through
                // the same toSearchResult path as a search result.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("三级分类",mGeneTreeThreeBeanList.get(position).getProject_name());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(jsonObject,"家族基因-搜索页-检索点击");
                toSearchResult(mGeneTreeThreeBeanList.get(position).getLink_url(),
                        mGeneTreeThreeBeanList.get(position).getProject_id(),
                        mGeneTreeThreeBeanList.get(position).getProject_name());
            }
        });
        mGeneSearchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toSearchResult(mGeneTreeSearchResultList.get(position).getLink_url(),
                        mGeneTreeSearchResultList.get(position).getProject_id(),
                        mGeneTreeSearchResultList.get(position).getProject_name());
            }
        });
        // Only onTextChanged is used, so every edit, including each keystroke, can send a search
        // request.
        gene_tree_search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onSearchChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        gene_tree_search_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher with an empty sequence, which hides the
                // close icon and the result list without a request.
                gene_tree_search_et.setText("");
            }
        });
        gene_tree_search_et.setHint("搜索项目");

    }

    /**
     * Empty text hides the results and sends nothing; any other text shows the close icon and
     * queries with the whole current text, not the changed part.
     */
    private void onSearchChanged(CharSequence s) {
        if (s.length() == 0) {
            gene_tree_search_close.setVisibility(View.GONE);
            gene_tree_search_result_rv.setVisibility(View.GONE);
        }else {
            gene_tree_search_close.setVisibility(View.VISIBLE);
            getResultToNet(s.toString());
        }
    }

    private void getResultToNet(String keyWord) {
        // A local token is used here, so the search does not touch the field that loadNewWebview
        // and toSearchGeneTag read.
        String token;
        // Any exception from the login-info getter chain falls back to an empty token, and the
        // request is still sent.
        try {
            token = BaseFragment.getLoginInfo().getData().getToken();
        } catch (Exception e) {
            token = "";
        }
        APIManager.getApiManagerInstance().getGeneFragmentSearchResult(new Observer<BaseBean<List<GeneTreeSearchResult>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<List<GeneTreeSearchResult>> value) {
                // A response for a keyword that no longer matches the field is ignored.
                if (!keyWord.equals(gene_tree_search_et.getText().toString())) {
                    // Example: type "ab" and clear the field before the reply comes; the field now
                    // holds "" so the "ab" results are dropped and the list stays hidden.
                    return;
                }
                // Only status 200 updates the list; any other status shows the server message and
                // leaves the previous results on screen.
                if (value.getStatus() == 200) {
                    setDateResult(value.getData());
                } else {
                    ToastUtil.showToast(GeneFragmentSearchActivity.this, value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, token, sample_sn, keyWord);
    }

    private void setDateResult(List<GeneTreeSearchResult> mlist) {
        // An empty response clears the result list and hides it.
        mGeneTreeSearchResultList.clear();
        if (mlist.size() != 0) {
            gene_tree_search_result_rv.setVisibility(View.VISIBLE);
            mGeneTreeSearchResultList.addAll(mlist);
        } else {
            gene_tree_search_result_rv.setVisibility(View.GONE);
        }
        mGeneSearchResultAdapter.notifyDataSetChanged();
    }

    /**
     * Marks only the tapped second-level row as checked, shows the third column and fills it with
     * that row's children, then logs the category name.
     */
    private void secondItemClick(int position) {
        layout_gene_tree_rv_three.setVisibility(View.VISIBLE);

        for (int i = 0; i < mGeneTreeSecondBeanList.size(); i++) {
            if (i == position) {
                mGeneTreeSecondBeanList.get(i).setChecked(true);
            } else {
                mGeneTreeSecondBeanList.get(i).setChecked(false);
            }

        }
        mGeneSearchSecondAdapter.notifyDataSetChanged();

        // The tapped bean's children replace the third-level contents in place, so
        // mGeneSearchThreeAdapter keeps using the same list object.
        List<GeneTreeThreeBean> list = mGeneTreeSecondBeanList.get(position).getList();
        mGeneTreeThreeBeanList.clear();
        mGeneTreeThreeBeanList.addAll(list);
        mGeneSearchThreeAdapter.notifyDataSetChanged();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("二级分类",mGeneTreeSecondBeanList.get(position).getCategory_name());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeUtils.EventCount(jsonObject,"家族基因-搜索页-检索点击");
    }

    /**
     * Marks only the tapped first-level row as checked, logs its name, and loads its children into
     * the second column.
     */
    private void firstItemClick(int position) {
        GeneTreeBean geneTreeBean = mGeneTreeBeanList.get(position);
        layout_gene_tree_rv_second.setVisibility(View.VISIBLE);
        // The third column is hidden because its contents belong to a second-level choice from the
        // previous branch.
        layout_gene_tree_rv_three.setVisibility(View.GONE);

        for (int i = 0; i < mGeneTreeBeanList.size(); i++) {
            if (i == position) {
                mGeneTreeBeanList.get(i).setChecked(true);
            } else {
                mGeneTreeBeanList.get(i).setChecked(false);
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("一级分类",geneTreeBean.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeUtils.EventCount(jsonObject,"家族基因-搜索页-检索点击");
        // The list still holds the previous branch's beans, the same objects as in that branch's
        // child list, so unchecking them keeps a stale highlight from showing when that branch is
        // opened again.
        for (int i = 0; i < mGeneTreeSecondBeanList.size(); i++) {
            mGeneTreeSecondBeanList.get(i).setChecked(false);
        }
        mGeneSearchFirstAdapter.notifyDataSetChanged();

        // The new branch's children replace the second column in place, with none of them checked
        // unless their beans already were.
        List<GeneTreeSecondBean> list = geneTreeBean.getList();
        mGeneTreeSecondBeanList.clear();
        mGeneTreeSecondBeanList.addAll(list);
        mGeneSearchSecondAdapter.notifyDataSetChanged();
    }

    /**
     * Every adapter gets the field list it shows; all later updates change those lists and call
     * notifyDataSetChanged rather than replacing the adapters.
     */
    private void initView() {
        layout_gene_tree_rv_first.setLayoutManager(new LinearLayoutManager(this));
        layout_gene_tree_rv_second.setLayoutManager(new LinearLayoutManager(this));
        layout_gene_tree_rv_three.setLayoutManager(new LinearLayoutManager(this));
        gene_tree_search_result_rv.setLayoutManager(new LinearLayoutManager(this));

        // The three tree columns share one item layout, while search results use their own.
        mGeneSearchFirstAdapter = new GeneSearchFirstAdapter(R.layout.item_gene_tree_fast, mGeneTreeBeanList);
        mGeneSearchSecondAdapter = new GeneSearchSecondAdapter(R.layout.item_gene_tree_fast, mGeneTreeSecondBeanList);
        mGeneSearchThreeAdapter = new GeneSearchThreeAdapter(R.layout.item_gene_tree_fast, mGeneTreeThreeBeanList);
        mGeneSearchResultAdapter = new GeneSearchResultAdapter(R.layout.item_gene_search_result, mGeneTreeSearchResultList);

        layout_gene_tree_rv_first.setAdapter(mGeneSearchFirstAdapter);
        layout_gene_tree_rv_second.setAdapter(mGeneSearchSecondAdapter);
        layout_gene_tree_rv_three.setAdapter(mGeneSearchThreeAdapter);
        gene_tree_search_result_rv.setAdapter(mGeneSearchResultAdapter);


    }

    private void initData() {
        initGeneSearch();
        // The second tag section's title stays hidden; only the history section is filled from the
        // response.
        item_gene_look_tv.setVisibility(View.GONE);
    }

    /**
     * Loads the history tags and the category tree in one request, and stores the login token in
     * the field for later web view and project-result calls.
     */
    private void initGeneSearch() {
        try {
            token = BaseFragment.getLoginInfo().getData().getToken();
        } catch (Exception e) {
            token = "";
        }
        APIManager.getApiManagerInstance().getGeneSearchInfoService(new Observer<BaseBean<GeneSearchAllBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<GeneSearchAllBean> value) {
                if (value.getStatus() == 200) {
                    // Any exception while reading the response, such as an empty "search" array,
                    // is caught and printed; because history is set first, a failure there also
                    // skips filling the tree.
                    try {
                        GeneSearchAllBean geneSearchAllBean = value.getData();
                        // The first element of "search" is the history group.
                        setHistoryView(geneSearchAllBean.getSearch().get(0));
                        setFirstList(geneSearchAllBean.getTree());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, token, sample_sn);
    }

    /**
     * 设置历史搜索数据
     */
    private void setHistoryView(GeneTreeSearchBean geneTreeSearchBean) {
        // Kept in a field so the tag click below reads the same list the adapter displays.
        geneTreeSearchListBeanList = geneTreeSearchBean.getList();
        // An empty history list shows the no-history label; the title comes from the server
        // response.
        if (geneTreeSearchListBeanList.size() == 0) {
            item_gene_his_null.setVisibility(View.VISIBLE);
        } else {
            item_gene_his_null.setVisibility(View.GONE);
        }
        item_gene_his_tv.setText(geneTreeSearchBean.getTitle());
        historyGeneAdapter = new HistoryGeneAdapter(geneTreeSearchListBeanList,this,item_gene_his_tfl);

        item_gene_his_tfl.setAdapter(historyGeneAdapter);
        item_gene_his_tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A history tag is handled like any other pick, with its link, id and name.
                toSearchResult(geneTreeSearchListBeanList.get(position).getLink_url(),
                        geneTreeSearchListBeanList.get(position).getProject_id(),
                        geneTreeSearchListBeanList.get(position).getProject_name());
                return false;
            }
        });
    }

    /**
     * 设置都在看view
     */
    private void setLookView(GeneTreeSearchBean geneTreeSearchBean) {
        List<GeneTreeSearchListBean> geneTreeSearchBeanList = geneTreeSearchBean.getList();
        item_gene_look_tv.setText(geneTreeSearchBean.getTitle());
        item_gene_look_tfl.setAdapter(new TagAdapter<GeneTreeSearchListBean>(geneTreeSearchBeanList) {
            @Override
            public View getView(FlowLayout parent, int position, GeneTreeSearchListBean geneTreeSearchListBean) {
                TextView tv = (TextView) LayoutInflater.from(GeneFragmentSearchActivity.this).inflate(R.layout.item_gene_search_tag,
                        item_gene_look_tfl, false);
                tv.setText(geneTreeSearchListBean.getProject_name());
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("项目名称",geneTreeSearchListBean.getProject_name());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(jsonObject,"家族基因-搜索页-都在看点击");
                return tv;
            }
        });
        item_gene_look_tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("项目名称",geneTreeSearchBeanList.get(position).getProject_name());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(jsonObject,"家族基因-搜索页-历史点击");
                toSearchResult(geneTreeSearchBeanList.get(position).getLink_url(),
                        geneTreeSearchBeanList.get(position).getProject_id(),
                        geneTreeSearchBeanList.get(position).getProject_name());
                return false;
            }
        });

    }

    /**
     * 设置第一层数据
     */
    private void setFirstList(List<GeneTreeBean> data) {
        // Refills only the first column; the second and third stay as they are until a first-level
        // tap.
        mGeneTreeBeanList.clear();
        mGeneTreeBeanList.addAll(data);
        mGeneSearchFirstAdapter.notifyDataSetChanged();
    }

    /**
     * Checks sample_sn first and from second. With a non-empty sample_sn a pick opens the web view
     * and also fetches the result; with no sample_sn and from 1000 it only fetches the result;
     * otherwise it records history straight away. In both fetch paths the history call runs only
     * after the result request succeeds.
     */
    private void toSearchResult(String url, int projectId, String projectName) {
        if (!TextUtils.isEmpty(sample_sn)) {
            loadNewWebview(projectId, url);
            toSearchGeneTag(projectId, projectName);
        }else if(from == FROM_ARTICAL_WEBVIEW){
            toSearchGeneTag(projectId, projectName);
        } else {
            addGeneHistory(projectId, projectName);
        }
    }

    private void loadNewWebview(int projectId, String url) {
        String intentUrl = "";
        // Parameters are joined with '&', so url is expected to carry a query string already;
        // token is the field set in initGeneSearch.
        intentUrl = url+"&sample_sn="+sample_sn+"&token="+token+"&member_id="+CommonIntgerParameter.USER_MEMBER_ID;
        Intent intent = new Intent(this, GeneWebViewCardActivity.class);
        LogUtils.e("intentUrl>>"+url);
        // The web view gets type 1, the built URL, the static title from GeneFragment for both
        // headText and gene, and sample_sn.
        intent.putExtra("type",1);
        intent.putExtra("url",intentUrl);
        intent.putExtra("headText",GeneFragment.mTitle);
        intent.putExtra("gene",GeneFragment.mTitle);
        intent.putExtra("sample_sn",sample_sn);

        startActivity(intent);
    }

    /**
     * Fetches the project's result for sample_sn. On status 200 it stores it in projectResult and
     * only then calls addGeneHistory, so the two requests run in sequence; any other status shows
     * the server message and records nothing.
     */
    private void toSearchGeneTag(int project_id, String project_name) {

        APIManager.getApiManagerInstance().getProjectResult(new Observer<BaseBean<GeneTreeSearchResult>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<GeneTreeSearchResult> geneTreeSearchResultBaseBean) {
                if (geneTreeSearchResultBaseBean.getStatus() == 200) {
                    projectResult = geneTreeSearchResultBaseBean.getData().getProject_result();
                    addGeneHistory(project_id, project_name);
                } else {
                    ToastUtil.showToast(getApplicationContext(), geneTreeSearchResultBaseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, token, sample_sn, project_id);
    }


    /**
     * Records the pick for USER_MEMBER_ID; nothing else happens unless the reply has status 200.
     */
    private void addGeneHistory(int project_id, String project_name) {
        APIManager.getApiManagerInstance().geneThreeSearchAddHistory(new Observer<BaseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<Object> objectBaseBean) {
                if (objectBaseBean.getStatus() == 200) {
                   // The article path adds the project's result to the selected strip. The other
                   // path passes a result back, and setResult does not finish the activity. The
                   // caller receives project_id and project_name once this screen closes.
                   if (from == FROM_ARTICAL_WEBVIEW){
                       GeneTreeSearchListBean sealist = new GeneTreeSearchListBean();
                       sealist.setProject_id(project_id);
                       sealist.setProject_name(project_name);
                       GeneResultBean bean = new GeneResultBean();
                       bean.setProject_id(sealist.getProject_id());
                       // projectResult was set by the toSearchGeneTag success that led here; the
                       // bean keeps only the project id and this result.
                       bean.setProject_result(projectResult);
                       geneSelectedList.add(bean);
                       // Rebuilds the strip, counter and visibility from the larger list, for
                       // example showing 已选择1个，还可以选择4个 after the first pick.
                       setViewArticle();
                       // A pick in this mode always leaves at least one selection, so confirm is
                       // enabled.
                       tv_comment_right_title.setAlpha(1f);
                       tv_comment_right_title.setEnabled(true);
                   }else {
                       Intent intent = new Intent();
                       intent.putExtra("project_id", project_id);
                       intent.putExtra("project_name", project_name);
                       setResult(RESULT_OK, intent);
                   }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID, project_id);
    }

    /**
     * Colors one character of the text blue with no underline, using a ClickableSpan whose onClick
     * does nothing.
     */
    private void setTextBlue(TextView exerciseAnalysis) {
        // Highlight color 0 is fully transparent, so tapping the span shows no selection
        // background.
        exerciseAnalysis.setHighlightColor(0);
        String sampleStr = exerciseAnalysis.getText().toString();
        SpannableStringBuilder ssb1 = new SpannableStringBuilder(sampleStr);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {

                int color = getApplicationContext().getResources().getColor(R.color.blue_normal);
                ds.setUnderlineText(false); // set to false to remove underline
                ds.setColor(color);
            }

            @Override
            public void onClick(View widget) {


            }
        };

        // The span covers the second-to-last character. In 已选择2个，还可以选择3个 (13 characters), start 11
        // and end 12 cover the 3 before the final 个, which is the remaining count while that count
        // has one digit.
        int start = sampleStr.length() - 2;
        int end = sampleStr.length() - 1;
        // LinkMovementMethod lets the TextView pass touches to its ClickableSpans.
        exerciseAnalysis.setMovementMethod(LinkMovementMethod.getInstance());
        ssb1.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        exerciseAnalysis.setText(ssb1);

    }
}
