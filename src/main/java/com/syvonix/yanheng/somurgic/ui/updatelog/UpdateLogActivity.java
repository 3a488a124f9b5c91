/*
 * Screen that fetches the product update log once, when it is created, and shows it as a vertical
 * list. onCreate runs initview, which binds the views, sets the title and then starts the request.
 * The Observer passed to APIManager fills the RecyclerView only when the response status is 200.
 * Any other status shows that code in a toast, and a failed request shows a fixed network-error
 * message.
 */
package com.syvonix.yanheng.somurgic.ui.updatelog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UpdateLogActivity extends CommenTitleActivity {

    @BindView(R.id.rv_update_recycler)
    RecyclerView rv_update_recycler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_log;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initview must run after super.onCreate, because the layout has to exist before
        // ButterKnife can find rv_update_recycler in it.
        initview();
    }

    public void initview() {
        // Binding comes before getUpdateLogList because onNext writes to rv_update_recycler, which
        // is null until bound.
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.product_update_log));
        getUpdateLogList();
    }


    /**
     * 获取产品更新日志列表
     */
    public void getUpdateLogList() {
        APIManager
                .getApiManagerInstance()
                .getUpdateLogService(new Observer<UpdateEntryLogEntry>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UpdateEntryLogEntry updateEntryLogEntry) {
                        // A non-200 status leaves the list empty and shows only the number, so a
                        // status of 500 shows the text "500".
                        if (updateEntryLogEntry.getStatus() == 200) {
                            // The layout manager and adapter are set here, on success, not in
                            // initview, so each call to getUpdateLogList builds a new adapter over
                            // that response's data list.
                            UpdateLogAdapter updateLogAdapter = new UpdateLogAdapter(R.layout.item_update_log_layout, updateEntryLogEntry.getData());
                            rv_update_recycler.setLayoutManager(new LinearLayoutManager(mContext));
                            rv_update_recycler.setAdapter(updateLogAdapter);
                        } else {
                            Toast.makeText(mContext, String.valueOf(updateEntryLogEntry.getStatus()), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
