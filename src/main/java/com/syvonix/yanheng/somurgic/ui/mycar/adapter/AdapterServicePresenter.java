/*
 * Sends two cart requests through the API manager and acts on their replies. upDateShopCarItem
 * posts a new quantity and, only on status 200, hands the item, its row holder and the count back
 * to the view contract; other statuses and errors show a toast. getProductSkuInfo fetches a
 * product's variants, picks one to preselect, then builds and shows a variant dialog, kept per
 * cart id. The selected index and the latest dialog live in fields shared by all calls.
 */
package com.syvonix.yanheng.somurgic.ui.mycar.adapter;

import android.content.Context;
import android.widget.Toast;

import com.syvonix.yanheng.somurgic.api.bean.BaseBean;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.mycar.entry.ShopCarEntry;
import com.syvonix.yanheng.somurgic.ui.product.ProductSkuDialog;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.ProductEntry;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.Sku;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterServicePresenter {
    private MyShopCarUpdateContract.View mContract;
    /**
     * Toasts from both requests use this context, not the one passed to getProductSkuInfo.
     */
    private Context mContext;
    private int selectSkuPositon;
    private ProductSkuDialog dialog;


    public AdapterServicePresenter(MyShopCarUpdateContract.View c, Context context) {
        mContract = c;
        mContext = context;
    }


    /**
     * 修改购物车
     */
    public void upDateShopCarItem(final ShopCarEntry.DataBean bean, final MyShopCarOrderAdapter.ViewHolder viewHolder, final int count_sum, int memberId, int type, String cart_id) {

        // Captures bean, viewHolder and count_sum so the reply refreshes the row that started this
        // update.
        Observer observer = new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean value) {
                if (value.getStatus() == 200) {
                    mContract.updateShopCar(bean, viewHolder, count_sum);
                } else {
                    // Shown for any non-200 status; in that case the contract is not called.
                    Toast.makeText(mContext, "" + value.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, "" + e.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        };
        APIManager.getApiManagerInstance().upDateCarListService(
                observer,
                count_sum, memberId, type, cart_id);
    }

    /**
     * Keyed by cart id; a later dialog for the same id replaces the earlier entry, and nothing
     * here removes entries.
     */
    private Map<Integer, ProductSkuDialog> dialogMap = new HashMap<>();
    /**
     * 获取可购买库存
     */
    public void getProductSkuInfo(String isSkuSelectString , final ShopCarEntry.DataBean bean, int id, MyShopCarOrderAdapter.ViewHolder viewHolder, final int cardId, Context context, MyShopCarUpdateContract.DialogSku dialogSku) {

        Observer observer = new Observer<ProductEntry>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ProductEntry value) {
                if (value.getStatus() == 200) {
                    selectSkuPositon = 0;
                    if (value.getData().getSku() != null) {
                        List<Sku> skuList = value.getData().getSku();
                        for (int i = 0; i < skuList.size(); i++) {
                            LogUtils.e("skuPram>>" + skuList.get(i).getSku_param() + ">>>>" + isSkuSelectString);
                            // This is a substring test, and later matches win: with params
                            // "red,S", "blue,M", "red,M" and selection "red", indices 0 and 2
                            // match and 2 is kept; with no match, or no variant list, the index
                            // stays 0.
                            if (skuList.get(i).getSku_param().contains(isSkuSelectString)) {
                                selectSkuPositon = i;
                            }
                        }
                    }
                    // Built with the passed-in context; a non-200 reply never reaches here, so it
                    // opens no dialog and shows nothing.
                    dialog = new ProductSkuDialog(selectSkuPositon, bean, viewHolder, cardId, context, dialogSku);
                    dialog.setData(value);
                    dialogMap.put(cardId, dialog);
                    dialog.show();

                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, "" + e, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        };
        APIManager.getApiManagerInstance().getSkuInfoProduct(observer, id);
    }
}
