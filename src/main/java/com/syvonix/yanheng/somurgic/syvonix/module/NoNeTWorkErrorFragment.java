/*
 * Shows a network error message with a highlighted link to help for the network settings, for
 * several host screens that are told apart by a type number. Tapping the message opens
 * NetErrorPromptActivity. Tapping refresh posts an ErrorFragentRefrshEvent carrying that type on
 * the default EventBus, but only when the device is online. Hosts should call setFragmentType
 * before the user can press refresh; otherwise the event carries 0.
 */
package com.syvonix.yanheng.somurgic.syvonix.module;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.NetErrorPromptActivity;
import com.syvonix.yanheng.somurgic.syvonix.ErrorFragentRefrshEvent;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.ta.utdid2.android.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

public class NoNeTWorkErrorFragment extends BaseFragment {

    @BindView(R.id.fragment_base_NetWorkError)
    TextView textView;

    private int type;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.network_err_layout, container, false);
        // Binding happens here so that textView is set before onViewCreated calls initView.
        ButterKnife.bind(this, view);
        return view;
    }


    public void initView() {
        textView.setText(Html.fromHtml("很抱歉，您的网络好像不太给力，请稍后重试" +
                "        或检查您的\n" + "<font color='#0E86FF'>网络设置</font>"));
    }

    @OnClick(R.id.fragment_base_NetWorkError)
    public void detailIntent() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), NetErrorPromptActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.fragment_base_Refresh)
    public void refresh() {
        // While offline the tap does nothing, so no subscriber is asked to reload.
        if (NetworkUtils.isConnected(getContext())) {
            EventBus.getDefault().post(new ErrorFragentRefrshEvent(type));
        }
    }

    /**
     * 主要区分是哪个页面加载进来的网络错误
     *
     * @param type 页面类型
     */
    public void setFragmentType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }
}
