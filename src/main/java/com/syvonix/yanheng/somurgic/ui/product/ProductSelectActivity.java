/*
 * Activity whose only behaviour is to run the base onCreate and set the activity_product_select
 * layout.
 */
package com.syvonix.yanheng.somurgic.ui.product;

import android.os.Bundle;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

public class ProductSelectActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_select);
    }
}
