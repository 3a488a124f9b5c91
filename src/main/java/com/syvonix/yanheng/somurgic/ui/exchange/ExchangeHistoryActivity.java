/*
 * Shows the member's exchange history as a list, and each tapped row opens a detail screen.
 * onCreate first inflates the empty view, then requests the history for
 * CommonIntgerParameter.USER_MEMBER_ID, then builds the adapter. setDataNet refills the list
 * shared with that adapter, so the adapter has to exist before a response reaches it. A click
 * passes the row's show_type and exchange_id to ExchangeHistoryProductActivity.
 */
package com.syvonix.yanheng.somurgic.ui.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.adapter.ExchangeHistoryAdapter;
import com.syvonix.yanheng.somurgic.ui.exchange.entry.ExchangeHistoryBean;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录
 */
public class ExchangeHistoryActivity extends CommenTitleActivity {

    @BindView(R.id.exchange_history_rv)
    RecyclerView exchangeHistoryRv;

    private LinearLayoutManager mLinearLayoutManager;
    private View emptyView;
    /**
     * The same list instance is handed to the adapter, so the adapter sees it being refilled in
     * place; replacing this reference would detach the list from the adapter.
     */
    private List<ExchangeHistoryBean> mExchangeHistoryBeanList = new ArrayList<>();
    private ExchangeHistoryAdapter mExchangeHistoryAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_history;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
        // The request in initData is started before this call, but the result is only applied in
        // setDataNet, which dereferences the adapter created here.
        setRvAdapter();

    }

    private void initData() {

        APIManager.getApiManagerInstance().getExchangeHistory(new Observer<BaseBean<List<ExchangeHistoryBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<List<ExchangeHistoryBean>> exchangeHistoryBeanBaseBean) {
                // Only status 200 counts as success; any other status shows the server's msg as a
                // toast and leaves the list unchanged.
                if (exchangeHistoryBeanBaseBean.getStatus() == 200) {
                    setDataNet(exchangeHistoryBeanBaseBean);
                } else {
                    ToastUtil.showToast(ExchangeHistoryActivity.this, exchangeHistoryBeanBaseBean.getMsg());

                }

            }

            @Override
            public void onError(Throwable e) {
                // A transport or parse failure shows a generic network-error toast; the list keeps
                // whatever it held.
                ToastUtil.showToast(ExchangeHistoryActivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {

            }

        }, CommonIntgerParameter.USER_MEMBER_ID);


    }

    private void setDataNet(BaseBean<List<ExchangeHistoryBean>> exchangeHistoryBeanBaseBean) {
        // Clear before addAll so that a repeated response replaces the rows instead of appending
        // duplicates.
        mExchangeHistoryBeanList.clear();
        mExchangeHistoryBeanList.addAll(exchangeHistoryBeanBaseBean.getData());

        mExchangeHistoryAdapter.notifyDataSetChanged();
        // The empty view is attached only after a successful response, so the empty layout can
        // appear only once the server has answered, when the returned list has no rows.
        mExchangeHistoryAdapter.setEmptyView(emptyView);
    }


    private void setRvAdapter() {

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        exchangeHistoryRv.setLayoutManager(mLinearLayoutManager);
        mExchangeHistoryAdapter = new ExchangeHistoryAdapter(R.layout.item_exchange_history, mExchangeHistoryBeanList);
        exchangeHistoryRv.setAdapter(mExchangeHistoryAdapter);
        mExchangeHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到记录详情
                ExchangeHistoryBean mExchangeHistoryBean = mExchangeHistoryBeanList.get(position);
                LogUtil.d("ljc",mExchangeHistoryBean.getShow_type() +"----"+mExchangeHistoryBean.getExchange_id());
                Intent mIntent = new Intent();
                mIntent.putExtra("show_type",mExchangeHistoryBean.getShow_type());
                // These extra keys must match the ones ExchangeHistoryProductActivity reads; a
                // missing key there falls back to 0.
                mIntent.putExtra("exchange_id",mExchangeHistoryBean.getExchange_id());
                mIntent.setClass(ExchangeHistoryActivity.this,ExchangeHistoryProductActivity.class);
                startActivity(mIntent);

            }
        });
    }

    private void initView() {
        setTitle(getResources().getString(R.string.exchange_history_title));
        // Inflated with no parent; the adapter places it when setEmptyView is called.
        emptyView = LayoutInflater.from(this).inflate(R.layout.exchange_history_empty_view, null);
    }
}
