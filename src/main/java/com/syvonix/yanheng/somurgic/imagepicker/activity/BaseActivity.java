package com.syvonix.yanheng.somurgic.imagepicker.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The base of the image picker's screens.
 */
public class BaseActivity extends AppCompatActivity {
}
