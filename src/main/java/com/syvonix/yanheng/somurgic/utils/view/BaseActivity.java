package com.syvonix.yanheng.somurgic.utils.view;

import android.support.v7.app.AppCompatActivity;

/**
 * The base of the app's plain screens.
 */
public class BaseActivity extends AppCompatActivity {
}
