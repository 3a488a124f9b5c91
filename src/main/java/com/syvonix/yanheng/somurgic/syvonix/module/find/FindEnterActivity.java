/*
 * Shows a list of articles for the category id passed in the launching Intent, fetched through
 * APIManager, and opens a web detail screen when an item is tapped. onCreate sets up in a fixed
 * order: first a fetch, then view binding, the title, list setup with a second fetch and the click
 * handler, and finally the pull-to-refresh listener. Each fetch reads the "id" extra into mid and
 * subscribes an Observer whose Disposable is added to mDisposables. On a 200 response the Observer
 * either replaces the adapter's list or swaps the list for an empty-state panel. onDestroy
 * disposes every pending subscription.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.FindAricaleBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.find.adapter.FindEnterArticaleAdapter;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FindEnterActivity extends CommenTitleActivity {

	private static final String TAG = "FAQsAttentionFragment";
	/**
	 * Backing list handed to the adapter; it is cleared and refilled on each non-empty response so
	 * old and new items never mix.
	 */
	private List<FindAricaleBean.FindPageListBean> findPageListBeans = new ArrayList();
	private FindEnterArticaleAdapter                mFindArticaleAdapter;
	private final CompositeDisposable mDisposables = new CompositeDisposable();

	@BindView(R.id.include_no_data_tv)
	AppCompatTextView includeNoDataTv;
	@BindView(R.id.activity_order_no_date)
	LinearLayout activityOrderNoDate;

	@BindView(R.id.fragment_find_article_srl)
	SwipeRefreshLayout fragmentFindArticleSrl;
	@BindView(R.id.fragment_find_article_rv)
	RecyclerView fragmentFindArticleRv;
	/**
	 * Category id from the "id" extra, 0 when absent; it is re-read on every fetch and sent to the
	 * API as the last argument.
	 */
	private int mid;

	@Override
	protected int getLayoutId() {

		return R.layout.activity_find_enter;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		initData();
		initViewAndata();
		initRefresh();

	}

	private void initRefresh() {
		fragmentFindArticleSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override public void onRefresh() {
				getFindArticaleList();
				// Stops the spinner as soon as the request is issued, not when the response
				// arrives.
				fragmentFindArticleSrl.setRefreshing(false);
			}

		});

	}

	public void initViewAndata() {
		// The view fields are only filled once binding runs here, so it must come before initView
		// touches them.
		ButterKnife.bind(this);
		String title = getIntent().getStringExtra("title");
		setTitle(getIntent().getStringExtra("title"));
		initView();
	}

	public void initView() {


		fragmentFindArticleSrl.setVisibility(View.VISIBLE);
		mFindArticaleAdapter = new FindEnterArticaleAdapter(this);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		fragmentFindArticleRv.setLayoutManager(linearLayoutManager);
		fragmentFindArticleRv.setAdapter(mFindArticaleAdapter);
		getFindArticaleList();
		initOnClick();


	}

	private void initData() {
		Intent intent = getIntent();
		getFindArticaleList();
	}

	private void getFindArticaleList() {
		ZhugeUtils.count("【页面】发现");
		mid = getIntent().getIntExtra("id",0);

		APIManager.getApiManagerInstance()
			.getFindEnterArticaleList(new Observer<FindAricaleBean>() {
				@Override public void onSubscribe(@NonNull Disposable d) {
					mDisposables.add(d);
				}

				@Override public void onNext(@NonNull FindAricaleBean bean) {
					// Responses whose state is not 200 are ignored, which leaves the current list
					// on screen.
					if (bean.getState() == 200) {
						if (bean.getFindPageList().size() > 0) {
							findPageListBeans.clear();
							findPageListBeans.addAll(bean.getFindPageList());

							mFindArticaleAdapter.setMessageBeanList(findPageListBeans);

							mFindArticaleAdapter.setmLoginInfo(BaseFragment.getLoginInfo());
						}
						//无数据显示
						else {
							// An empty result replaces the refresh layout with the no-data panel,
							// shown on a white background.
							fragmentFindArticleSrl.setVisibility(View.GONE);
							includeNoDataTv.setText("当前没有文章~");
							activityOrderNoDate.setBackgroundColor(getResources().getColor(R.color.white));
							activityOrderNoDate.setVisibility(View.VISIBLE);
						}
					}
				}

				// Failures are only logged, and the screen keeps whatever it already showed.
				@Override public void onError(@NonNull Throwable e) {
					Log.d(TAG, "onError: ---->" + e.toString());
				}

				@Override public void onComplete() {

				}
			}, CommonIntgerParameter.USER_MEMBER_ID,mid);
	}

	private void initOnClick() {
		mFindArticaleAdapter.setOnItemClickListener(new FindEnterArticaleAdapter.OnItemClickListener() {
			@Override public void onItemClick(int position, FindAricaleBean.FindPageListBean
				findPageListBean) {
				Intent toWebActivity = new Intent(FindEnterActivity.this, ArticaleDetailWebViewActivity.class);
				// The detail screen receives a fixed type of 9 plus the item's URL, its title as
				// header text, and its id.
				toWebActivity.putExtra("type", 9);
				toWebActivity.putExtra("url", findPageListBean.getFinalUrl());
				toWebActivity.putExtra("headText", findPageListBean.getTitle());
				toWebActivity.putExtra("id", findPageListBean.getId());
				startActivity(toWebActivity);
			}
		});
	}

	@Override protected void onDestroy() {
		// Disposing first keeps pending callbacks from touching views after the activity is gone.
		mDisposables.dispose();
		super.onDestroy();
	}


}
