/*
 * Declares the two callbacks the cart adapter implements: one writes a changed quantity back into
 * a row and its item, and the other applies a newly chosen spec and its price.
 */
package com.syvonix.yanheng.somurgic.ui.mycar.adapter;

import com.syvonix.yanheng.somurgic.ui.mycar.entry.ShopCarEntry;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.Sku;

public interface MyShopCarUpdateContract {
    interface View{
        void updateShopCar(ShopCarEntry.DataBean dataBean, MyShopCarOrderAdapter.ViewHolder viewHolder, int count_sum);
    }
    interface DialogSku{
        void updateSkuifo(int position,ShopCarEntry.DataBean dataBean, MyShopCarOrderAdapter.ViewHolder viewHolder, Sku sku, String skuValue);
    }
}
