/*
 * Shows the balance screen. onCreate runs the base setup, binds the annotated views, then calls
 * initView. initView sets the title, paints the title bar blue and underlines the bind link, then
 * fills a vertical list with ten sample strings. Tapping the withdraw control opens
 * WithdrawActivity.
 */
package com.syvonix.yanheng.somurgic.ui.withdraw.activity.mymoney;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.ui.withdraw.activity.mymoney.adapter.MyMoneyItemAdapter;

import java.util.ArrayList;

public class MyMoneyActivity extends CommenTitleActivity {

    @BindView(R.id.rv_title)
    RelativeLayout relativeLayoutTitle;
    @BindView(R.id.recycler_money_detail)
    RecyclerView recycler_money_detail;
    @BindView(R.id.tv_go_bind)
    TextView tv_go_bind;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, because initView dereferences the bound fields;
        // calling it earlier would throw NullPointerException.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.tv_go_get_money)
    public void toGetMoney(){
        startActivity(new Intent(this,WithdrawActivity.class));
    }
    @OnClick(R.id.tv_go_make_money)
    public void toMakeMoeny(){

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_money;
    }
    public void initView() {
        setTitle("我的余额");
        // The colour is ARGB, and the 0xff alpha byte makes it fully opaque.
        relativeLayoutTitle.setBackgroundColor(0xff1182F0);
        // The underline flag is added to the existing paint flags.
        tv_go_bind.getPaint().setFlags(tv_go_bind.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        initData();
    }

    public void initData(){
        ArrayList<String> arrayList = new ArrayList<>();
        // This yields ten rows holding the strings "0" through "9", each passed to the adapter as
        // one item.
        for (int i = 0; i < 10; i++){
            arrayList.add(i+"");
        }
        MyMoneyItemAdapter myMoneyItemAdapter = new MyMoneyItemAdapter(R.layout.include_money_detail_item,arrayList);
        // A RecyclerView lays out nothing until it has a layout manager, and LinearLayoutManager
        // stacks the rows vertically by default.
        recycler_money_detail.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_money_detail.setAdapter(myMoneyItemAdapter);
    }
}
