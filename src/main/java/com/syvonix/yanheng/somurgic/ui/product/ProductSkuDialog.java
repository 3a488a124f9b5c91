/*
 * Bottom-sheet dialog for picking one SKU of a product, in one of two modes chosen by isSelectSku.
 * setData loads the SKUs into the SkuSelectScrollView and preselects the SKU at selectSkuPositon
 * if its stock is "CZ". After that, the scroll view's listener keeps selectedSku, skuId, the price
 * text and skuSelectString in step with the user's picks. On submit, exchange mode hands the
 * chosen Sku to OnSelectSkuListener. Otherwise the cart item is updated through APIManager, and a
 * status-200 reply is pushed back through the DialogSku contract.
 */
package com.syvonix.yanheng.somurgic.ui.product;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.BaseBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.exchange.entry.ExChangeDeailEntry;
import com.syvonix.yanheng.somurgic.ui.mycar.adapter.MyShopCarOrderAdapter;
import com.syvonix.yanheng.somurgic.ui.mycar.adapter.MyShopCarUpdateContract;
import com.syvonix.yanheng.somurgic.ui.mycar.entry.ShopCarEntry;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.ProductEntry;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.Sku;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.SkuAttribute;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.view.OnSkuListener;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.view.SkuSelectScrollView;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ProductSkuDialog extends Dialog {
    /**
     * When true, prices carry a 积分 suffix instead of a ￥ prefix. Submit also passes selectedSku to
     * mOnSelectSkuListener as it stands, even when no full SKU has been picked.
     */
    public boolean isSelectSku;//true  标示当前是兑换产品 ，false 标示当前是普通产品
    @BindView(R.id.ib_sku_close)
    ImageView imageButton;
    @BindView(R.id.iv_sku_logo)
    ImageView iv_sku_logo;

    @BindView(R.id.tv_sku_info)
    TextView tv_sku_info;
    @BindView(R.id.tv_sku_selling_price)
    TextView tv_sku_selling_price;
    @BindView(R.id.tv_sku_selling_price_unit)
    TextView tv_sku_selling_price_unit;

    @BindView(R.id.btn_sku_quantity_minus)
    TextView btn_sku_quantity_minus;

    @BindView(R.id.btn_sku_quantity_plus)
    TextView btn_sku_quantity_plus;

    @BindView(R.id.et_sku_quantity_input)
    TextView et_sku_quantity_input;

    @BindView(R.id.scroll_sku_list)
    SkuSelectScrollView scroll_sku_list;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Taken from product in setData; read only for the prompt shown when the preselected SKU is
     * not in stock.
     */
    private List<Sku> skuList;
    private Callback callback;

    private String priceFormat;
    private String stockQuantityFormat;

    /**
     * The fully chosen SKU. It is set by the preselection in updateSkuData or by onSkuSelected,
     * and reset to null when an attribute is unselected.
     */
    private Sku selectedSku;

    /**
     * Set by setData; the SKU listeners and submit read it, so they depend on that call having
     * run.
     */
    private ProductEntry product;
    private OnSelectSkuListener mOnSelectSkuListener;
    /**
     * Stays 0 until a SKU is chosen and keeps its last value after an attribute is unselected; the
     * cart update sends it as its sku_num argument.
     */
    private int skuId;//选中的skuId;

    /**
     * Attribute names of the chosen SKU joined by "/"; also handed to mContract after a successful
     * cart update.
     */
    private String skuSelectString;
    private ExChangeDeailEntry deailEntry;
    private View rootView;
    private Context context;
    private String price;
    /**
     * Only the cart constructors set it, so the Context-only constructor leaves it at 0 and the
     * first SKU becomes the preselection candidate.
     */
    private int selectSkuPositon;//第几个产品被选中。
    /**
     * Receives the updated cart item after the server accepts a SKU change; set only by the cart
     * constructors.
     */
    private MyShopCarUpdateContract.DialogSku mContract;


    /**
     * Cart item, its row view holder and cart id from the cart list; they are passed through
     * upDateShopCarItem and back to mContract unchanged.
     */
    private ShopCarEntry.DataBean dataBean;
    private MyShopCarOrderAdapter.ViewHolder mViewHolder;
    private int mCarid;


    public ProductSkuDialog(int selectSkuPositon, ShopCarEntry.DataBean dataBean, MyShopCarOrderAdapter.ViewHolder mViewHolder, int mCarid, @NonNull Context context,  MyShopCarUpdateContract.DialogSku mContract) {
        this(selectSkuPositon, dataBean, mViewHolder, mCarid, context, R.style.CommonBottomDialogStyle, mContract);
    }

    /**
     * context must be assigned before initView, which inflates the layout with it.
     */
    public ProductSkuDialog(int selectSkuPositon, ShopCarEntry.DataBean dataBean, MyShopCarOrderAdapter.ViewHolder mViewHolder, int mCarid, @NonNull Context context, @StyleRes int themeResId,  MyShopCarUpdateContract.DialogSku mContract) {
        super(context, themeResId);
        this.context = context;
        this.selectSkuPositon = selectSkuPositon;
        this.mContract = mContract;
        this.mCarid = mCarid;
        this.mViewHolder = mViewHolder;
        this.dataBean = dataBean;
        // 初始化界面控件
        initView();
    }

    /**
     * Leaves every cart field unset, so this form suits exchange mode, where submit never touches
     * the cart.
     */
    public ProductSkuDialog(Context context) {
        super(context, R.style.CommonBottomDialogStyle);
        this.context = context;
        initView();

    }

    /**
     * Inflates the layout into the window, binds the ButterKnife fields and installs every click
     * and SKU listener. It runs from each constructor, before any product data exists.
     */
    private void initView() {
        View view = View.inflate(context, R.layout.dialog_product_sku, null);
        getWindow().setContentView(view);
        ButterKnife.bind(this, view);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
        // The listener of the decrease button.
        btn_sku_quantity_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String quantityAvalible = et_sku_quantity_input.getText().toString();
                if (TextUtils.isEmpty(quantityAvalible)) {
                    return;
                }
                int quantity = 0;
                quantity = Integer.parseInt(quantityAvalible);
                // Decrements only while above 1, so 2 becomes 1 and 1 stays 1.
                if (quantity > 1) {
                    quantity--;
                    String newVal = String.valueOf(quantity);
                    et_sku_quantity_input.setText(newVal);
                    updateQuantityOperator(quantity);
                }


            }
        });

        // The listener of the increase button.
        btn_sku_quantity_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String quantityAvalible = et_sku_quantity_input.getText().toString();
                // Does nothing without quantity text or a chosen SKU.
                if (TextUtils.isEmpty(quantityAvalible) || selectedSku == null) {
                    return;
                }
                int quantity = Integer.parseInt(quantityAvalible);

            }
        });

        // The listener of the sku attribute list.
        scroll_sku_list.setListener(new OnSkuListener() {

            // the listener be called when sku attribute is unselected and something here need to be re-rendered.
            @Override
            public void onUnselected(SkuAttribute attributes) {
                // Undoing a pick falls back to the product icon and prompts for the first
                // attribute still missing. Setting isEnableSumb to false stops submit from
                // updating the cart until a full SKU is chosen again.
                selectedSku = null;
                Glide.with(context).load(product.getData().getProduct().getIcon()).into(iv_sku_logo);
                String firstUnelectedAttributeName = scroll_sku_list.getFirstUnelectedAttributeName();
                tv_sku_selling_price_unit.setText("请选择：" + firstUnelectedAttributeName);
                isEnableSumb = false;
                String quantityAvalible = et_sku_quantity_input.getText().toString();
                if (!TextUtils.isEmpty(quantityAvalible)) {
                    updateQuantityOperator(Integer.valueOf(quantityAvalible));
                } else {
                    updateQuantityOperator(0);
                }

                LogUtils.e("scroll_sku_list>>onUnselected");

            }

            // the listener be called when sku attribute is selected and something here need to be re-rendered.
            @Override
            public void onSelect(SkuAttribute attributes) {
                // A partial pick only moves the prompt to the next unselected attribute;
                // selectedSku and skuId keep their previous values.
                String firstUnelectedAttributeName = scroll_sku_list.getFirstUnelectedAttributeName();

                tv_sku_selling_price_unit.setText("请选择：" + firstUnelectedAttributeName);
                isEnableSumb = false;
                LogUtils.e("scroll_sku_list>>onSelect");
            }

            // the listener be called when the last attribute be selected.
            @Override
            public void onSkuSelected(Sku sku) {
                LogUtils.e("scroll_sku_list>>Sku");
                // The last attribute completes a SKU, so its id, price and icon become current and
                // submit is enabled.
                isEnableSumb = true;
                skuId = sku.getSku_id();
                selectedSku = sku;
                price = sku.getPrice() + "";
                Glide.with(context).load(selectedSku.getIcon()).into(iv_sku_logo);
                List<SkuAttribute> param = selectedSku.getParam();
                StringBuilder sb = new StringBuilder();
                // Joins attribute names with "/", e.g. names Red and XL give "Red/XL".
                for (int i = 0; i < param.size(); i++) {
                    if (i != 0) {
                        //拼接
                        sb.append("/");
                    }
                    sb.append(param.get(i).getName());
                }
                tv_sku_selling_price_unit.setText(sb.toString());
                btn_submit.setEnabled(true);
                String quantityAvalible = et_sku_quantity_input.getText().toString();
                if (!TextUtils.isEmpty(quantityAvalible)) {
                    updateQuantityOperator(Integer.valueOf(quantityAvalible));
                } else {
                    updateQuantityOperator(0);
                }
                //拼接Sku选中的属性
                skuSelectString = sb.toString();


                // Exchange mode shows the price as points with a 积分 suffix; normal mode prefixes
                // ￥.
                if (isSelectSku) {
                    tv_sku_selling_price.setText(sku.getPrice() + "积分");
                } else {
                    tv_sku_selling_price.setText("￥" + sku.getPrice());
                }

            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when FastClickUtils.isNotFastClick() reports false.
                if (!FastClickUtils.isNotFastClick()) return;
                // Acts when a full SKU is chosen or in exchange mode; otherwise submit only closes
                // the dialog.
                if (isEnableSumb || isSelectSku) {
                    // Position of the chosen SKU in the product's list, found with List.indexOf,
                    // so it is -1 when selectedSku is null or not in the list.
                    int mPosition = product.getData().getSku().indexOf(selectedSku);
                    dismiss();
                    if (isSelectSku) {
                        // Exchange mode ends here without a cart update; the listener must have
                        // been set before submit.
                        mOnSelectSkuListener.selectSku(selectedSku);
                        return;
                    }
                    //修改购物车的Item
                    int buyNum = 0;
                    // The quantity comes from the cart row's text. A parse failure is printed and
                    // leaves buyNum at 0.
                    try {
                        buyNum = Integer.valueOf(mViewHolder.activity_fillOrder_buyNum2.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String skuString;
                    List<SkuAttribute> param = selectedSku.getParam();
                    StringBuilder sb = new StringBuilder();
                    // The cart update sends param ids joined by commas, e.g. ids 3 and 7 give
                    // "3,7", unlike the "/"-joined names shown to the user.
                    for (int i = 0; i < param.size(); i++) {
                        if (i != 0) {
                            //拼接
                            sb.append(",");
                        }
                        sb.append(param.get(i).getParam_id());
                    }
                    skuString = sb.toString();
                    // skuId goes in the sku_num position and "update" as act; the member id is the
                    // shared CommonIntgerParameter.USER_MEMBER_ID.
                    upDateShopCarItem(mPosition, dataBean, mViewHolder, buyNum, CommonIntgerParameter.USER_MEMBER_ID, skuString, mCarid, skuId, "update");

                } else {
                    dismiss();
                }


            }
        });

    }

    //是否已选中完整的sku
    private boolean isEnableSumb;

    public void setSelectSku(boolean selectSku) {
        isSelectSku = selectSku;
    }

    public void setDeailEntry(ExChangeDeailEntry deailEntry) {
        this.deailEntry = deailEntry;
    }

    public void setOnSelectSkuListener(OnSelectSkuListener onSelectSkuListener) {
        mOnSelectSkuListener = onSelectSkuListener;
    }

    public int getSelectSkuId() {
        return skuId;
    }

    public String getSelectString() {
        return skuSelectString;
    }


    /**
     * Posts the SKU change through APIManager.updateSkuService and reacts only to the reply.
     * Status 200 forwards the new SKU and its label to mContract. Any other status toasts the
     * server message, and an error toasts the exception text. mPosition, dataBean and mViewHolder
     * are only passed through to the contract.
     */
    public void upDateShopCarItem(int mPosition, ShopCarEntry.DataBean dataBean, MyShopCarOrderAdapter.ViewHolder mViewHolder, int buyNum, int member_id, String sku_id, int cart_id, int sku_num, String act) {
        APIManager.getApiManagerInstance().updateSkuService(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getStatus() == 200) {
                    // selectedSku and skuSelectString are read from the fields when the reply
                    // arrives, not from this method's arguments.
                    mContract.updateSkuifo(mPosition, dataBean, mViewHolder, selectedSku, skuSelectString);
                } else {
                    Toast.makeText(context, "" + baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(context, "" + e.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        }, buyNum, member_id, sku_id, cart_id, sku_num, act);
    }


    /**
     * Call setSelectSku before this, because updateSkuData chooses between points and ￥ price text
     * from isSelectSku at this moment.
     */
    public void setData(ProductEntry product) {
        this.product = product;
        skuList = this.product.getData().getSku();
        callback = callback;

        priceFormat = context.getString(R.string.comm_price_format);
        stockQuantityFormat = context.getString(R.string.product_detail_sku_stock);

        // Update the UI controls which located in the dialog with the data.
        updateSkuData();
        updateQuantityOperator(1);
    }


    /**
     * Gives all SKUs to the scroll view and shows the product name, then examines the SKU at
     * selectSkuPositon. If its stock is "CZ", it becomes selectedSku and is marked in the scroll
     * view. Its icon, price and "/"-joined attribute names are then shown, and submit is enabled.
     * Otherwise only its icon and price are shown, submit is disabled, and the prompt names an
     * attribute type. An empty SKU list leaves the views as inflated.
     */
    private void updateSkuData() {
        scroll_sku_list.setSkuList(this.product.getData().getSku());
        tv_sku_info.setText(product.getData().getProduct().getProduct_name());
        LogUtils.e("slelec_positon22" + selectSkuPositon);
        if (product.getData().getSku().size() > 0) {
            // selectSkuPositon must lie within the SKU list, or get throws
            // IndexOutOfBoundsException.
            Sku sku = product.getData().getSku().get(selectSkuPositon);
            if (sku.getStock().equals("CZ")) {
                selectedSku = sku;
                isEnableSumb = true;
                skuId = selectedSku.getSku_id();

                scroll_sku_list.setSelectedSku(selectedSku);
                Glide.with(context).load(sku.getIcon()).into(iv_sku_logo);
                if (isSelectSku) {
                    tv_sku_selling_price.setText(selectedSku.getPrice() + "积分");
                } else {
                    tv_sku_selling_price.setText("￥" + selectedSku.getPrice());
                }
                btn_submit.setEnabled(selectedSku.getStock().equals("CZ"));


                List<SkuAttribute> param = selectedSku.getParam();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < param.size(); i++) {
                    if (i != 0) {
                        //拼接
                        sb.append("/");
                    }
                    sb.append(param.get(i).getName());
                }
                tv_sku_selling_price_unit.setText(sb.toString());
                skuSelectString = sb.toString();
            } else {
                Glide.with(context).load(sku.getIcon()).into(iv_sku_logo);
                if (isSelectSku) {
                    tv_sku_selling_price.setText(sku.getPrice() + "积分");
                } else {
                    tv_sku_selling_price.setText(sku.getPrice() + "");
                }
                btn_submit.setEnabled(false);
                // The prompt uses the type_name of the first SKU's first attribute, so that SKU
                // needs at least one attribute.
                tv_sku_selling_price_unit.setText("请选择：" + skuList.get(0).getParam().get(0).getType_name());
            }

        }


    }

    private void updateQuantityOperator(int availableQuantity) {
    }

    public interface Callback {
        void onAdded(Sku sku, int quantity);
    }

    /**
     * Receives the chosen SKU when submit is pressed in exchange mode.
     */
    public interface OnSelectSkuListener {
        void selectSku(Sku sku);
    }

    /**
     * Window settings are applied once the dialog is attached. The window sits at the bottom and
     * fills the screen with no decor padding, and it pans rather than resizes when the soft
     * keyboard opens.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();


        Window mWindow = getWindow();
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);

    }


}
