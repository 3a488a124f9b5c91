/*
 * Shows the gene tab as either a network-error page or the normal gene layout, chosen once at view
 * creation from whether the activity reports a network connection. In the error case a nested
 * holder binds the error layout's views, sets the title and a partly coloured message, and makes
 * the message open a prompt activity. In both cases the inflated view is kept in the view field
 * and bound to the fragment, and that binding's unbinder is stored.
 */
package com.syvonix.yanheng.somurgic.ui.gene;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.NetErrorPromptActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;

public class UserGeneFragment extends BaseFragment {
    private View view;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The check runs only here, so a connection that comes back later does not change the
        // shown layout until the view is created again.
        if (!NetworkState.isNetworkConnected(getActivity())) {

            view = inflater.inflate(R.layout.network_err_layout, container, false);
            final NetErrorViewHolder netErrorViewHolder = new NetErrorViewHolder(view);
            netErrorViewHolder.fragmentNewWorkTitle.setText("基因");
            // Html.fromHtml turns the font tag into a coloured span, so only the settings phrase
            // appears blue.
            netErrorViewHolder.fragmentBaseNetWorkError.setText(
                    Html.fromHtml("网络丢失！可能是您的<font color='#0E86FF'>网络设置</font>未开启"));

            netErrorViewHolder.fragmentBaseNetWorkError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), NetErrorPromptActivity.class);
                    startActivity(intent);
                }
            });
            netErrorViewHolder.fragmentBaseRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.isNotFastClick()) return;
                }
            });

        } else {

            setConvertView(inflater, container);

        }

        // Binds the fragment to whichever layout the branch inflated; the unbinder from this call
        // is the one stored in the field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void setConvertView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_gene, container, false);

        ButterKnife.bind(this, view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Holds the error layout's views; its constructor binds them through the generated binding, so
     * all three ids must exist in the view passed in.
     */
    static class NetErrorViewHolder {
        @BindView(R.id.fragment_newWork_Title)
        AppCompatTextView fragmentNewWorkTitle;
        @BindView(R.id.fragment_base_Refresh)
        AppCompatButton fragmentBaseRefresh;
        @BindView(R.id.fragment_base_NetWorkError)
        AppCompatTextView fragmentBaseNetWorkError;

        NetErrorViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
