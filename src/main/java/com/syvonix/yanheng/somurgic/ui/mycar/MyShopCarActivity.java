/*
 * Shows the shopping cart screen. MyShopCarPresenter fetches the cart and calls back
 * showCarDataList, which fills MyShopCarOrderAdapter and recomputes the totals from the adapter's
 * selection map. The list reloads on every onResume, on each PriceChangeEvent, after a successful
 * delete and after a 502 stock check, while MyCarSelectEvent only syncs the select-all box and the
 * totals. The edit checkbox switches the bottom button between deleting the selection and ordering
 * it; ordering chains a stock check, order creation and then opening MyOrderDeailActivity.
 */
package com.syvonix.yanheng.somurgic.ui.mycar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.ListViewCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.mycar.adapter.MyShopCarOrderAdapter;
import com.syvonix.yanheng.somurgic.ui.mycar.entry.OrderDetailEntry;
import com.syvonix.yanheng.somurgic.ui.mycar.entry.ShopCarEntry;
import com.syvonix.yanheng.somurgic.ui.mycar.event.MyCarSelectEvent;
import com.syvonix.yanheng.somurgic.ui.mycar.event.PriceChangeEvent;
import com.syvonix.yanheng.somurgic.ui.orderdetail.MyOrderDeailActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.view.DeleteCancelDialog;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车页面
 */
public class MyShopCarActivity extends BaseActivity implements MyShopCarContract.View {

    @BindView(R.id.activity_order_ListView)
    ListViewCompat activityOrderListView;
    @BindView(R.id.activity_order_SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.activity_order_no_date)
    LinearLayout activityOrderNoDate;

    // 编辑  全选  合计  结算  券
    @BindView(R.id.cb_editor)
    CheckBox mCheckEditor;
    @BindView(R.id.cb_ischecked)
    CheckBox mCheckAll;
    @BindView(R.id.rv_jiage_youhui)
    RelativeLayout mRelativeJiageYouhui;
    //立即下单 / 删除
    @BindView(R.id.tv_bottom_right)
    TextView mTextRight;
    @BindView(R.id.ll_bottom_buy)
    LinearLayout mlinearBuy;
    /**
     * mToBuy is bound with an optional lookup, so it may be null when the layout lacks bt_buy_see,
     * and buySeeMall checks for that.
     */
    @BindView(R.id.bt_buy_see)
    @Nullable
    Button mToBuy;


    private static final String TAG = "OrderActivity";
    private MyShopCarPresenter mpresenter;
    private List<ShopCarEntry.DataBean> orderLists;
    private MyShopCarOrderAdapter orderAdapter;
    private Context mContext;
    @BindView(R.id.tv_heji_money)
    TextView tv_heji_money;//  合计钱数
    @BindView(R.id.tv_youhui_money)
    TextView tv_youhui_money;//  优惠钱数
    /**
     * Last select-all state received from MyCarSelectEvent.
     */
    private boolean isSelectALL;
    private List<ShopCarEntry.DataBean> selectList = new ArrayList<>();
    /**
     * Rows from the last load whose stock is not "CZ"; it is cleared and rebuilt on every
     * showCarDataList call and handed to the adapter.
     */
    private ArrayList<ShopCarEntry.DataBean> isQueHuoList = new ArrayList<>();
    /**
     * Mirrors the edit checkbox so that showCarDataList can reapply edit mode to the adapter after
     * each reload.
     */
    public boolean IS_ISEDITOR = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop_car);

        // Registers the two @Subscribe handlers below; onDestroy unregisters, so the two calls
        // must stay paired.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        StatusBarUtils.setFullAndTranslucent(this);
        // setRefreshLayout must run after ButterKnife.bind, because the swipe field is null until
        // then, and before the scroll listener calls initSwipeRefreshLayout.
        mpresenter = new MyShopCarPresenter(this);
        mpresenter.setRefreshLayout(mSwipeRefreshLayout);
        mContext = this;
        orderAdapter = new MyShopCarOrderAdapter(mContext);

        // Listeners are installed here, but data arrives only from onResume, which runs after
        // onCreate.
        setEditorCheckbox();
        setIsCheckAll();
        buySeeMall();

        ActivityManager.addActivity(this);
        ActivityManager.addActivityOrder(this);
        //诸葛打点
        ZhugeUtils.count("【页面】商城-购物车页");
    }


    @OnClick(R.id.activity_order_back)
    public void finishCarActivity(){
        finish();
    }


    /**
     * 全选 全不选
     */
    public void setIsCheckAll() {

        mCheckAll.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is a click listener, not a checked-change listener, so the programmatic
                // setChecked in isSelectEvent does not clear the selection. A user tap clears both
                // adapter maps and then marks every row with the new state.
                orderAdapter.getSelectMap().clear();
                orderAdapter.getMap().clear();
                orderAdapter.setCheckBoxStatus(mCheckAll.isChecked());
                orderAdapter.notifyDataSetChanged();
                sumMoney();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each return to the screen, for example after coming back from the order
        // detail page.
        getDataList();
    }



    /**
     * Runs on the main thread, so the checkbox and totals can be touched directly; it sets the box
     * without clearing the adapter's selection.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void isSelectEvent(MyCarSelectEvent isSelectAll) {
        isSelectALL = isSelectAll.isSelectAll();
        mCheckAll.setChecked(isSelectALL);
        sumMoney();
        LogUtils.e("getSelectMap22>isSelectEvent>" + orderAdapter.getSelectMap().size());
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void isPriceChange(PriceChangeEvent event) {
        LogUtils.e("getSelectMap111>isPriceChange>" + orderAdapter.getSelectMap().size());
        // A price change reloads the whole list instead of recomputing the totals locally.
        getDataList();
    }



    /**
     * 总金额：只计算有货（CZ）的选中商品
     */

    public void sumMoney() {
        orderAdapter.getSelectMap();
        LogUtils.e("getSelectMap>>" + orderAdapter.getSelectMap().size());
        // With nothing selected, both totals show 0.
        if (orderAdapter.getSelectMap().size() > 0) {
            int sumMoney = 0;//选中的商品的总价格
            int cheapMoney = 0;//优惠的总价格
            for (ShopCarEntry.DataBean mapDate : orderAdapter.getSelectMap().values()) {
                if (mapDate.getStock().equals("CZ")) {
                    // Worked example: salePrice 80, price 100 and count 2 give juJiaMoney 80, a
                    // discount of (100−80)×2 = 40 and a total of 80×2 = 160. With salePrice 0 the
                    // price is used instead, so the discount is 0.
                    int juJiaMoney = mapDate.getSalePrice();//售价
                    if (juJiaMoney == 0){
                        juJiaMoney = mapDate.getPrice();//没有售价时按原价
                    }
                    int citao = mapDate.getPrice() - juJiaMoney;
                    int pro_count = mapDate.getCount_num();
                    cheapMoney += citao * pro_count;
                    sumMoney += juJiaMoney * pro_count;
                }
            }
            // Totals are whole ints shown as plain text, with no currency formatting or decimal
            // places.
            tv_heji_money.setText("" + sumMoney);
            tv_youhui_money.setText("" + cheapMoney);
            orderAdapter.getSelectMap().size();
        } else {
            tv_heji_money.setText("0");
            tv_youhui_money.setText("0");
        }
    }

    /**
     * 点击编辑  显示完成
     */
    public void setEditorCheckbox() {

        mCheckEditor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This is a checked-change listener, so it also fires on setChecked calls. The
                // adapter, the flag, the price panel and the bottom button label all switch
                // together.
                orderAdapter.setIsEditor(isChecked);
                orderAdapter.notifyDataSetChanged();
                IS_ISEDITOR = isChecked;
                LogUtils.e("IS_ISEDITOR>>"+IS_ISEDITOR);
                mCheckEditor.setText(isChecked ?"完成":"编辑");
                mRelativeJiageYouhui.setVisibility(isChecked ? View.GONE: View.VISIBLE);
                mTextRight.setText(isChecked ? "删除":"立即下单");

            }
        });
    }
    public void getDataList() {
        mpresenter.getMyCarList();
    }

    /**
     * Replaces the rows, rebuilds the out-of-stock list and reapplies edit mode on each load. An empty
     * list shows the empty view and hides the bottom bar and edit box. An exception, such as from
     * null data or a null stock value, stops the update and is only printed.
     */
    @Override
    public void showCarDataList(ShopCarEntry orderEntry) {
        // Cleared at the start of every call, before the try block, so a load that throws leaves
        // it empty rather than holding old rows.
        isQueHuoList.clear();
        try {
            orderLists = orderEntry.getData();
            if (orderLists.size()>0) {
                orderAdapter.clear();
                orderAdapter.add(orderLists);
                for (ShopCarEntry.DataBean obj : orderLists) {
                    if (!obj.getStock().equals("CZ")){
                        isQueHuoList.add(obj);
                    }
                }
                orderAdapter.setQueHuoList(isQueHuoList);
                orderAdapter.setIsEditor(IS_ISEDITOR);
                // The adapter is attached again on each load, and itemEvent below reinstalls the
                // list listeners each time.
                activityOrderListView.setAdapter(orderAdapter);
                LogUtils.e("isQueHuoList>>"+isQueHuoList.size());
                activityOrderListView.setVisibility(View.VISIBLE);
                activityOrderNoDate.setVisibility(View.GONE);
                mlinearBuy.setVisibility(View.VISIBLE);
                mCheckEditor.setVisibility(View.VISIBLE);
            } else {
               activityOrderListView.setVisibility(View.GONE);
                activityOrderNoDate.setVisibility(View.VISIBLE);
                mlinearBuy.setVisibility(View.GONE);
                mCheckEditor.setVisibility(View.GONE);
            }
            itemEvent();
            // Totals are recomputed against the adapter's existing selection map, which this
            // method does not clear.
            sumMoney();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showCarDataListFail() {

    }

    public void itemEvent() {
        // Item clicks only pass through the fast-click check and then do nothing more.
        activityOrderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!FastClickUtils.isNotFastClick()) {
                    return;
                }
            }
        });

        //ListView滑动到顶部刷新时ListView和SwipeRefreshLayout的冲突的问题
        activityOrderListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is enabled only while the first row is at the top, so scrolling
                // up inside the list does not trigger it. Each such callback runs
                // initSwipeRefreshLayout, which installs the refresh listener, so pull-to-refresh
                // works only after a load has run itemEvent.
                if (firstVisibleItem == 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                    mpresenter.initSwipeRefreshLayout();
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }


    @Override
    public void refreshList() {
        // The presenter's refresh listener calls this just before it reloads, so the old rows
        // disappear while the request is in flight.
        if (orderAdapter != null) {
            orderAdapter.clear();
        }
        // The Timer runs on its own background thread. It cancels itself on the first run so the
        // thread ends, and it posts the spinner stop to the view because views must be changed on
        // their own thread. The spinner stops after 1000 ms whether or not the reload has
        // finished.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }
            }
        }, 1000);
        // Spinner styling is reapplied on every refresh; 30 is the pull distance that triggers a
        // refresh.
        mSwipeRefreshLayout.setColorSchemeColors(this.getResources().getColor(R.color.refresh));
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mSwipeRefreshLayout.setDistanceToTriggerSync(30);
    }

    /**
     * 去逛逛
     */
    public void buySeeMall(){
        if (mToBuy != null) {
            mToBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts an EventBusTypeObject with code 9013 and an empty string to other
                    // subscribers, then closes the cart.
                    EventBus.getDefault().post(new EventBusTypeObject<String>(9013, ""));
                    MyShopCarActivity.this.finish();
                }
            });
        }
    }


    /**
     * 立即下单   删除
     */


    @OnClick(R.id.tv_bottom_right)
    public void setBottomRightClick() {
        // In edit mode, the dialog's left button confirms deleting the selection; otherwise the
        // selection is ordered.
        if (mCheckEditor.isChecked()) {

            DeleteCancelDialog dialog = new DeleteCancelDialog(this);
            dialog.setLeftBtnClickListener(new DeleteCancelDialog.onLeftBtnClcikListener() {
                @Override
                public void onLeftBtnClcik() {
                    deleteShopCarSelectList();
                }
            });
            dialog.show();

        } else {
            buyTogether();
        }
    }

    /**
     * 删除
     */
    public void deleteShopCarSelectList(){

        selectList.clear();
        StringBuffer orderIds = new StringBuffer();
        // Unlike buyTogether, every selected row is sent for deletion whatever its stock. Each id
        // is followed by a comma, so ids 5 and 7 give "5,7,".
        for (ShopCarEntry.DataBean mapDate : orderAdapter.getSelectMap().values()) {
            orderIds.append(mapDate.getShop_cart_id() + ",");
            selectList.add(mapDate);
        }
        String cars = orderIds.toString().substring(0, orderIds.toString().length());
        APIManager.getApiManagerInstance().getDeletCarListService(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseBean orderDetailEntry) {
                int status = orderDetailEntry.getStatus();
                // Status 200 clears and unchecks the selection before reloading, so no selection
                // entries remain for the deleted rows. Other statuses show the server's message.
                if (status == 200) {
                    orderAdapter.getSelectMap().clear();
                    orderAdapter.getMap().clear();
                    orderAdapter.setCheckBoxStatus(false);
                    getDataList();
                } else {
                    Toast.makeText(mContext, orderDetailEntry.getMsg()+"", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onComplete() {

            }
        },cars);
    }



    /**
     * 立即下单：只提交有货（CZ）的选中商品
     */
    public void buyTogether() {
        // An empty selection stops here with a toast, and no request is made.
        if (orderAdapter.getSelectMap().size() == 0) {
            Toast.makeText(mContext, "你还没有选择商品", Toast.LENGTH_LONG).show();
            return;
        }

        StringBuffer orderIds = new StringBuffer();
        StringBuffer skuIds = new StringBuffer();
        // Only "CZ" rows are collected. Cart ids and sku ids are appended in the same order, each
        // followed by a comma.
        for (ShopCarEntry.DataBean mapDate : orderAdapter.getSelectMap().values()) {
            if (mapDate.getStock().equals("CZ")){
                orderIds.append(mapDate.getShop_cart_id() + ",");
                skuIds.append(mapDate.getSku_id()+ ",");
                selectList.add(mapDate);
            }
        }
        String cars = orderIds.toString().substring(0, orderIds.toString().length());
        String skuid = skuIds.toString().substring(0, skuIds.toString().length());
        // Ordering waits for the stock check, which calls intentDeail only on status 200.
        checkeProctCount(cars,skuid);
    }

    public void intentDeail(String cars) {
        ZhugeUtils.count("商城-立即下单");
        // Creates the order for the given cart ids and USER_MEMBER_ID. On status 200, the returned
        // OrderDetailEntry is passed whole as the "detailEntry" extra to MyOrderDeailActivity, and
        // the cart stays open behind it.
        APIManager.getApiManagerInstance().buyShopCarListService(new Observer<OrderDetailEntry>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull OrderDetailEntry orderDetailEntry) {
                int status = orderDetailEntry.getStatus();
                if (status == 200) {
                    ZhugeUtils.count("商城-购物车页-立即下单");
                    Intent intent = new Intent(mContext, MyOrderDeailActivity.class);
                    intent.putExtra("detailEntry", orderDetailEntry);
                    startActivity(intent);

                } else {
                    Toast.makeText(mContext, "下单失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toast.makeText(mContext, "下单失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onComplete() {

            }
        }, cars, CommonIntgerParameter.USER_MEMBER_ID);
    }
    private void checkeProctCount(final String cars,String skuId) {
        APIManager.getApiManagerInstance().getProductCountService(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }
            @Override
            public void onNext(@NonNull BaseBean orderDetailEntry) {
                int status = orderDetailEntry.getStatus();
                // Status 200 goes on to order creation with the cart ids. Status 502 shows a toast
                // and reloads the list so it reflects current stock. Other statuses and errors end
                // the chain with no message.
                if (status == 200) {
                    intentDeail(cars);
                }else if (status == 502){
                    Toast.makeText(mContext, "检测到商品缺货", Toast.LENGTH_SHORT).show();
                    getDataList();
                }
            }
            @Override
            public void onError(@NonNull Throwable e) {

            }
            @Override
            public void onComplete() {
            }
        }, skuId);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to match the register call in onCreate.
        super.onDestroy();
        ZhugeUtils.count("商城-购物车页-返回");
        EventBus.getDefault().unregister(this);
    }
}
