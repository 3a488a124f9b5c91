/*
 * Callbacks the cart presenter uses to hand its screen loaded data, load failures and refresh
 * resets.
 */
package com.syvonix.yanheng.somurgic.ui.mycar;

import com.syvonix.yanheng.somurgic.ui.mycar.entry.ShopCarEntry;

public interface MyShopCarContract {

    interface View {
        void showCarDataList(ShopCarEntry orderEntry);
        void showCarDataListFail();

        void refreshList();

    }
}
