/*
 * Binds shopping-cart rows in a list: each row shows a product's image, chosen spec, price,
 * quantity and tiered-price label, and reflects stock and edit mode. getView reuses a row holder,
 * styles the stock state, attaches the detail-page click, fills the row and restores the row's
 * checkbox from isCheckMap. Quantity buttons and the spec text forward requests to an
 * AdapterServicePresenter built with this adapter. updateShopCar and updateSkuifo write new values
 * back into the row and the item and post EventBus price events. Checkbox changes keep isCheckMap
 * and isSelectMap in step and post the select-all state.
 */
package com.syvonix.yanheng.somurgic.ui.mycar.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.MallProductinfoActivity;
import com.syvonix.yanheng.somurgic.ui.mycar.entry.ShopCarEntry;
import com.syvonix.yanheng.somurgic.ui.mycar.event.MyCarSelectEvent;
import com.syvonix.yanheng.somurgic.ui.mycar.event.PriceChangeEvent;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.Sku;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.adaptetr.BaseListViewAdapter;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyShopCarOrderAdapter extends BaseListViewAdapter<ShopCarEntry.DataBean> implements MyShopCarUpdateContract.View, MyShopCarUpdateContract.DialogSku {
    /**
     * Checked state per list position. Keys are indexes, not items, so after the list changes an
     * entry applies to whatever item now sits at that index.
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<Integer, Boolean>();
    /**
     * Items currently checked, keyed by the same positions as isCheckMap; its size compared with
     * the list size decides select-all.
     */
    private Map<Integer, ShopCarEntry.DataBean> isSelectMap = new HashMap<>();
    ArrayList<ShopCarEntry.DataBean> queHuoList;
    /**
     * Passed to subMitProduct to choose a decrement or an increment; any value other than
     * ADD_PRODUCT is treated as a decrement.
     */
    public static final int SUB_PRODUCT = 0;
    public static final int ADD_PRODUCT = 1;
    /**
     * Overwritten on every bind and every quantity update, so it only holds the tiers of the item
     * handled most recently.
     */
    private List<ShopCarEntry.DataBean.MallPriceStrategyBean> mallPriceList;
    boolean isEditor;
    /**
     * Holds the item of the row bound last; the click listeners use their own captured item, not
     * this field.
     */
    private ShopCarEntry.DataBean dataBean;
    private AdapterServicePresenter adapterServicePresenter;
    /**
     * Static, so it is shared by all adapter instances; only isSelectALL writes it.
     */
    public static boolean IS_SELECT_ALL;
    private Context mContext;

    public MyShopCarOrderAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        // The presenter receives this adapter, which implements both update callback interfaces.
        adapterServicePresenter = new AdapterServicePresenter(MyShopCarOrderAdapter.this, mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder stored as the tag only when no recycled view is
        // offered; a recycled view brings its holder back from the tag.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_my_shop_car, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every call re-applies visibility, colours, listeners and checked state, because a
        // recycled row still carries the values of the item it showed before.
        dataBean = getItem(position);
        isHasProduct(position, viewHolder, dataBean);
        setOnItemClick(convertView, dataBean);
        setItemInfoShow(viewHolder, dataBean);
        setCheckBox(viewHolder, position);
        return convertView;
    }

    /**
     * 判断是否有库存
     *
     * @param position
     * @param viewHolder
     */
    public void isHasProduct(int position, ViewHolder viewHolder, ShopCarEntry.DataBean dataBean) {
        // In edit mode every row keeps an enabled checkbox even when out of stock, so those items
        // can still be selected; only the price colour and the quantity and out-of-stock views
        // follow the stock value.
        if (isEditor) {//说明编辑状态
            viewHolder.rv_sub_add.setVisibility(View.VISIBLE);
            viewHolder.tv_quehuo.setVisibility(View.GONE);
            if (getItem(position).getStock().equals("CZ")) {
                viewHolder.textSelect.setAlpha(1);
                viewHolder.tv_price.setTextColor(Color.RED);
                viewHolder.product_price.setTextColor(Color.RED);
                viewHolder.tv_quehuo.setVisibility(View.GONE);
                viewHolder.rv_sub_add.setVisibility(View.VISIBLE);
            } else {
                // 0xff999999 is an opaque grey; these rows show grey prices and the out-of-stock
                // label, and hide the quantity controls.
                viewHolder.tv_price.setTextColor(0xff999999);
                viewHolder.product_price.setTextColor(0xff999999);
                viewHolder.tv_quehuo.setVisibility(View.VISIBLE);
                viewHolder.rv_sub_add.setVisibility(View.GONE);
            }
            viewHolder.isCheckBox.setEnabled(true);
            viewHolder.isCheckBox.setAlpha(1);
            viewHolder.isCheckBoxEnable.setVisibility(View.GONE);
            viewHolder.isCheckBox.setVisibility(View.VISIBLE);
        } else {
            // Outside edit mode a stock value of "CZ" gives a full, enabled row. Any other value
            // dims the row to half opacity, disables and hides the real checkbox, and shows the
            // isCheckBoxEnable placeholder in its place.
            if (getItem(position).getStock().equals("CZ")) {
                viewHolder.rv_sub_add.setVisibility(View.VISIBLE);
                viewHolder.tv_quehuo.setVisibility(View.GONE);
                viewHolder.textSelect.setAlpha(1);
                viewHolder.rv_price.setAlpha(1);
                viewHolder.isCheckBox.setAlpha(1);
                viewHolder.tv_price.setTextColor(Color.RED);
                viewHolder.product_price.setTextColor(Color.RED);
                viewHolder.isCheckBox.setEnabled(true);
                viewHolder.isCheckBoxEnable.setVisibility(View.GONE);
                viewHolder.isCheckBox.setVisibility(View.VISIBLE);

            } else {
                viewHolder.rv_sub_add.setVisibility(View.GONE);
                viewHolder.tv_quehuo.setVisibility(View.VISIBLE);
                viewHolder.textSelect.setAlpha((float) 0.5);
                viewHolder.isCheckBox.setAlpha((float) 0.5);
                viewHolder.tv_price.setTextColor(0xff999999);
                viewHolder.product_price.setTextColor(0xff999999);
                viewHolder.isCheckBox.setEnabled(false);
                viewHolder.isCheckBoxEnable.setVisibility(View.VISIBLE);
                viewHolder.isCheckBox.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置商品信息展示.
     *
     * @param viewHolder
     * @param dataBean
     */
    public void setItemInfoShow(ViewHolder viewHolder, ShopCarEntry.DataBean dataBean) {
        int count_num = dataBean.getCount_num();
        Glide.with(mContext).load(dataBean.getIcon()).into(viewHolder.im_product_icon);
        Glide.with(mContext).load(dataBean.getManjian()).into(viewHolder.tv_manjian);
        // Appending "" turns the integer price into text; setText with a bare int would be read as
        // a string resource id.
        viewHolder.product_price.setText(dataBean.getPrice() + "");

        List<String> param = dataBean.getParam();
        StringBuilder sb = new StringBuilder();
        // Spec values are joined with "/", e.g. ["Red", "XL"] gives "Red/XL"; only in this branch
        // does the spec text become clickable through showDialog.
        if (param != null && param.size() > 0) {
            for (int i = 0; i < param.size(); i++) {
                if (i != 0) {
                    sb.append("/");
                }
                sb.append(param.get(i));
            }
            String sku_param = sb.toString();
            viewHolder.textSelect.setText("已选：" + sku_param);
            //在显示弹出框的时候获取当前条目的sku属性.
            showDialog(sku_param, dataBean, dataBean.getProduct_id(), viewHolder, dataBean.getShop_cart_id());
        } else {
            // The listener is cleared so a recycled row without specs does not keep the previous
            // item's dialog click.
            viewHolder.textSelect.setText("");
            viewHolder.textSelect.setOnClickListener(null);
        }
        /*判断是否有满减*/
        mallPriceList = dataBean.getMall_price_strategy();
        // Tiers are computed before the label area is shown; updateSkuifo later reads this
        // visibility to decide whether a new spec price replaces the item's price.
        if (mallPriceList.size() > 0) {
            //有数据则展示满减
            selectProductType(dataBean, viewHolder, mallPriceList, dataBean.getCount_num());
            viewHolder.ll_man_jian.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_man_jian.setVisibility(View.GONE);
        }
        viewHolder.tv_title.setText(dataBean.getProduct_name());

        //设置数量信息和加移操作.
        viewHolder.activity_fillOrder_buyNum2.setText(count_num + "");
        // Listeners are re-attached on each bind so the buttons act on this row's holder and item.
        addProductOrSubMitProduct(viewHolder, dataBean);
    }

    /**
     * 添加数量和减少数量操作.
     *
     * @param viewHolder
     * @param dataBean
     */
    public void addProductOrSubMitProduct(ViewHolder viewHolder, ShopCarEntry.DataBean dataBean) {
        viewHolder.activity_fillOrder_minus2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subMitProduct(viewHolder, dataBean, SUB_PRODUCT);
            }
        });
        viewHolder.activity_fillOrder_Add2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subMitProduct(viewHolder, dataBean, ADD_PRODUCT);
            }
        });
    }

    /**
     * 对商品进行加减操作.
     *
     * @param viewHolder
     * @param dataBean
     */
    public void subMitProduct(ViewHolder viewHolder, ShopCarEntry.DataBean dataBean, int subOrAdd) {

        int user_member_id = CommonIntgerParameter.USER_MEMBER_ID;
        int shop_cart_id = dataBean.getShop_cart_id();
        // The current count is read from the displayed text, not from dataBean, so the text must
        // hold a plain integer; otherwise Integer.valueOf throws NumberFormatException.
        int product_num = Integer.valueOf(viewHolder.activity_fillOrder_buyNum2.getText().toString());

        // This method never changes the displayed count; the new number is only sent to the
        // presenter with the "update" action, and the text changes when updateShopCar runs. For
        // example, text "3" sends 4 on add and 2 on subtract.
        if (subOrAdd == ADD_PRODUCT) {
            adapterServicePresenter.upDateShopCarItem(dataBean, viewHolder, product_num + 1, user_member_id, shop_cart_id, "update");
        } else {
            product_num -= 1;
            // At a count of 1 a subtract would give 0, so a toast is shown and no request is sent;
            // this button never takes the count below 1.
            if (product_num == 0) {
                Toast.makeText(mContext, "数量最少为1", Toast.LENGTH_SHORT).show();
                return;
            }
            adapterServicePresenter.upDateShopCarItem(dataBean, viewHolder, product_num, user_member_id, shop_cart_id, "update");
        }
    }

    /**
     * 初始化checkbox的数据状态.
     *
     * @param flag
     */
    public void initCheck(boolean flag) {
        // With true, both branches end in true, so every position becomes checked and every item
        // goes into isSelectMap. On-screen checkboxes change only when rows are bound again, and
        // isSelectALL is not called here.
        for (int i = 0; i < datas.size(); i++) {
            if (flag) {
                if (isCheckMap.get(i) != null && isCheckMap.get(i)) {
                    isCheckMap.put(i, true);
                } else {
                    isCheckMap.put(i, flag);
                }
                if (isCheckMap.get(i)) {
                    isSelectMap.put(i, datas.get(i));
                } else {
                    isSelectMap.remove(i);
                }
            } else {
                // With false, both isCheckMap and isSelectMap are reset for every position.
                isCheckMap.put(i, flag);
                isSelectMap.remove(i);
            }
        }
    }

    /**
     * 对条目点击进行监听，点击跳转详情页.
     *
     * @param convertView
     * @param dataBean
     */
    public void setOnItemClick(View convertView, final ShopCarEntry.DataBean dataBean) {
        // The analytics call runs first; if the JSON put fails, the error is only printed and
        // navigation still happens. The product id is passed as a String under "product_id".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject propertiess = new JSONObject();
                try {
                    propertiess.put("商品名称", dataBean.getProduct_name());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(propertiess, "商城-购物车页-商品点击");
                Intent intent = new Intent(mContext, MallProductinfoActivity.class);
                intent.putExtra("product_id", String.valueOf(dataBean.getProduct_id()));
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 对CheckBox进行操作.
     *
     * @param viewHolder
     * @param position
     */
    public void setCheckBox(ViewHolder viewHolder, final int position) {
        // The new listener is attached before setChecked, so a change caused by restoring the
        // state is recorded under this position. If it were attached afterwards, the recycled
        // view's old listener would fire with the previous row's position. Such a change also runs
        // isSelectALL and posts an event during binding.
        viewHolder.isCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckMap.put(position, isChecked);
                if (isChecked)
                    isSelectMap.put(position, datas.get(position));
                else
                    isSelectMap.remove(position);
                isSelectALL();
            }
        });
        // Positions never seen before default to unchecked.
        if (isCheckMap.get(position) == null) {
            isCheckMap.put(position, false);
        }
        viewHolder.isCheckBox.setChecked(isCheckMap.get(position));
        // isSelectMap is re-synced here as well, since setChecked only notifies the listener when
        // the state actually changes.
        if (isCheckMap.get(position))
            isSelectMap.put(position, datas.get(position));
        else
            isSelectMap.remove(position);
    }

    /**
     * 获得当前选中状态集合.
     *
     * @return
     */
    public Map<Integer, Boolean> getMap() {
        // Returns the live map, not a copy, so changes made by callers act on the adapter's state
        // directly.
        return isCheckMap;
    }

    public Map<Integer, ShopCarEntry.DataBean> getSelectMap() {
        return isSelectMap;
    }

    /**
     * 给adapter设置全选状态
     *
     * @param flag
     */
    public void setCheckBoxStatus(boolean flag) {
        initCheck(flag);
    }

    /**
     * Fields are not private because the generated binding class assigns them directly; binding
     * fails if the row layout lacks any of these ids.
     */
    public static class ViewHolder {
        @BindView(R.id.cb_ischecked)
        CheckBox isCheckBox;
        @BindView(R.id.cb_ischecked_enable)
        CheckBox isCheckBoxEnable;
        @BindView(R.id.tv_select)
        public TextView textSelect;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.product_price)
        TextView product_price;
        @BindView(R.id.im_product_icon)
        ImageView im_product_icon;
        @BindView(R.id.tv_manjian)
        ImageView tv_manjian;
        @BindView(R.id.tv_strategy)
        TextView tv_strategy;
        @BindView(R.id.tv_quehuo)
        TextView tv_quehuo;
        @BindView(R.id.activity_fillOrder_buyNum2)
        public TextView activity_fillOrder_buyNum2;
        @BindView(R.id.ll_man_jian)
        LinearLayout ll_man_jian;//满减信息展示

        @BindView(R.id.rv_sub_add)
        RelativeLayout rv_sub_add;

        @BindView(R.id.rv_price)
        RelativeLayout rv_price;
        @BindView(R.id.activity_fillOrder_minus2)
        TextView activity_fillOrder_minus2;//减号.
        @BindView(R.id.activity_fillOrder_Add2)
        TextView activity_fillOrder_Add2;//加号.

        ViewHolder(View view) {
            // ButterKnife.bind finds the generated binding class for ViewHolder and fills every
            // annotated field from the row view.
            ButterKnife.bind(this, view);
        }
    }

    //当选择到最后一个时就是全选了.
    public void isSelectALL() {
        // Compares counts only: with 3 items and 3 entries in isSelectMap the result is true, and
        // with 2 it is false. An empty list with an empty map also counts as all selected. The
        // event is posted on every call, even when the flag did not change.
        if (isSelectMap.size() == datas.size())
            IS_SELECT_ALL = true;
        else
            IS_SELECT_ALL = false;
        EventBus.getDefault().post(new MyCarSelectEvent(IS_SELECT_ALL));
    }

    /*改变商品的数据*/
    @Override
    public void updateShopCar(ShopCarEntry.DataBean dataBean, ViewHolder viewHolder, int count_sum) {
        // Appending "" again avoids the string-resource overload of setText.
        viewHolder.activity_fillOrder_buyNum2.setText(count_sum + "");
        //如果是满减
        mallPriceList = dataBean.getMall_price_strategy();
        LogUtils.e("mallPriceList>>" + mallPriceList.size());
        // Tier pricing is recalculated with the new count before that count is stored; with no
        // tiers, the item's sale price and discount are left untouched.
        if (mallPriceList.size() > 0) {
            selectProductType(dataBean, viewHolder, mallPriceList, count_sum);

        }
        dataBean.setCount_num(count_sum);
        // Posts -1 rather than a row position, unlike updateSkuifo.
        EventBus.getDefault().post(new PriceChangeEvent(-1));
    }

    /**
     * 更新sku信息.
     *
     * @param dataBean
     * @param viewHolder
     * @param sku
     */
    @Override
    public void updateSkuifo(int position, ShopCarEntry.DataBean dataBean, ViewHolder viewHolder, Sku sku, String skuValue) {
        // The displayed price and spec always change. The item's price is replaced, and its sale
        // price reset to 0, only when no tier label is shown; with tiers the item's stored prices
        // stay as they were.
        int price = sku.getPrice();
        viewHolder.product_price.setText(price + "");
        viewHolder.textSelect.setText("已选：" + skuValue);
        Glide.with(mContext).load(sku.getIcon()).into(viewHolder.im_product_icon);
        if (viewHolder.ll_man_jian.getVisibility() == View.GONE) {
            dataBean.setSalePrice(0);
            dataBean.setPrice(sku.getPrice());
        }
        // Carries the row position supplied by the caller.
        EventBus.getDefault().post(new PriceChangeEvent(position));
    }

    /**
     * 判断满减的展示样式.
     *
     * @param dataBean
     * @param viewHolder
     * @param mallPriceList
     * @param count_sum
     */
    public void selectProductType(ShopCarEntry.DataBean dataBean, ViewHolder viewHolder, List<ShopCarEntry.DataBean.MallPriceStrategyBean> mallPriceList, int count_sum) {
        // Tiers are assumed sorted by ascending start_num. If the count reaches the last tier's
        // start_num, every pass overwrites the text, so the last tier wins. Otherwise the tier
        // with start_i <= count < start_(i+1) is used. With tiers (1, ￥100), (3, ￥90), (5, ￥80), a
        // count of 4 shows "单价￥90，再买1件，享受每件单价￥80" and priceSale is 90. A count of 6 gives 80. A
        // count below the first start_num keeps priceSale at the full price and clears the label text.
        int priceSale = dataBean.getPrice();
        // The label is cleared first so a recycled row does not keep another item's tier text when
        // no tier matches.
        viewHolder.tv_strategy.setText("");
        int priceYouhui = 0;
        for (int i = 0; i < mallPriceList.size(); i++) {
            ShopCarEntry.DataBean.MallPriceStrategyBean mallPriceStrategyBean = mallPriceList.get(i);
            int start_num = mallPriceStrategyBean.getStart_num();
            int price = mallPriceStrategyBean.getPrice();//这个里面的价格其实就是优惠后的价格.
            mallPriceStrategyBean.getEnd_num();
            // This compares the count with the last tier's start on every pass, so the result is
            // the same for all passes of one call.
            if (count_sum >= mallPriceList.get(mallPriceList.size() - 1).getStart_num()) {
                viewHolder.tv_strategy.setText("已满" + start_num + "件，享受每件单价￥" + price);
                priceSale = mallPriceStrategyBean.getPrice();
            } else {
                if ((i + 1) < mallPriceList.size() && start_num <= count_sum && count_sum < mallPriceList.get(i + 1).getStart_num()) {
                    viewHolder.tv_strategy.setText("单价￥" + mallPriceStrategyBean.getPrice() + "，再买"
                            + (mallPriceList.get(i + 1).getStart_num() - count_sum) + "件，享受每件单价￥"
                            + mallPriceList.get(i + 1).getPrice());
                    priceSale = mallPriceStrategyBean.getPrice();
                }
            }
        }
        // The discount is the full price minus the chosen tier price. With price 100 and a count
        // of 4 in the tiers above, priceYouhui is 10; below every tier it is 0.
        priceYouhui = dataBean.getPrice() - priceSale;
        dataBean.setSalePrice(priceSale);
        dataBean.setPriceYouhui(priceYouhui);
        LogUtils.e("count_sum>>" + count_sum + "priceSale>>" + priceSale + "priceYouhui>>" + priceYouhui);
    }

    /**
     * 设置缺货商品集合.
     *
     * @param queHuoList
     */
    public void setQueHuoList(ArrayList<ShopCarEntry.DataBean> queHuoList) {
        this.queHuoList = queHuoList;
    }


    /**
     * 设置编辑状态.
     *
     * @param isEditor
     */
    public void setIsEditor(boolean isEditor) {
        // Only stored; rows take the new mode when they are bound again.
        this.isEditor = isEditor;
    }

    /**
     * 显示弹出框.
     *
     * @param isSkuselect
     * @param dataBean
     * @param product_id
     * @param viewHolder
     */
    public void showDialog(String isSkuselect, ShopCarEntry.DataBean dataBean, int product_id, ViewHolder viewHolder, int shop_cart_id) {
        viewHolder.textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the spec text do nothing unless the item's is_click flag is true at
                // click time, not at bind time. The adapter is passed along as the DialogSku
                // implementation.
                if (dataBean.isIs_click()) {
                    adapterServicePresenter.getProductSkuInfo(isSkuselect, dataBean, product_id, viewHolder, shop_cart_id, mContext, MyShopCarOrderAdapter.this);
                }
            }
        });
    }

    public void updatePrice(ShopCarEntry.DataBean dataBean) {
        List<ShopCarEntry.DataBean.MallPriceStrategyBean> mall_price_strategy = dataBean.getMall_price_strategy();
        for (ShopCarEntry.DataBean.MallPriceStrategyBean mallPriceStrategyBean:mall_price_strategy) {

        }
    }
}
