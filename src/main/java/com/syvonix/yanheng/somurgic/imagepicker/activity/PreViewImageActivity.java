/*
 * Shows one image full-screen with a position title and lets the user go back or ask for its
 * removal. The static launcher packs the path, index and total into the Intent. onCreate reads
 * them back and then fills the views: the image is loaded through Glide, and the title reads
 * "index+1/total". Each button finishes the activity with a result code that the caller can read.
 * An index of -1 switches to view-only mode, which replaces the title and hides the remove button.
 */
package com.syvonix.yanheng.somurgic.imagepicker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;

public class PreViewImageActivity extends BaseActivity {
    @BindView(R.id.back_imageview_activity_preview)
    AppCompatImageView backImg;
    @BindView(R.id.title_textview_activity_preview)
    AppCompatTextView titleTv;
    @BindView(R.id.remove_textview_activity_preview)
    LinearLayout removeTv;
    @BindView(R.id.image_imageview_activity_preview)
    AppCompatImageView imageView;

    private String filePath;
    private int currentIndex;
    private int totalNum;


    /**
     * Launches through plain startActivity, so the result codes set in onViewClicked reach only a
     * caller that starts this activity for a result by other means.
     */
    public static void actionPreViewImageActivity(Context context, String filePath, int currentIndex, int totalNum) {
        Intent intent = new Intent();
        intent.putExtra("filePath", filePath);
        intent.putExtra("currentIndex", currentIndex);
        intent.putExtra("totalNum", totalNum);
        intent.setClass(context, PreViewImageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        getSupportActionBar().hide();
        // Binding must come before initView, which writes to the bound views, and initData must
        // run first because initView reads the fields it fills.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        filePath = getIntent().getStringExtra("filePath");
        // A missing extra defaults to 0, so a launch without these extras shows "1/0".
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
        totalNum = getIntent().getIntExtra("totalNum", 0);

    }

    private void initView() {
        Glide.with(this).load(filePath).fitCenter().into(imageView);
        // The int addition happens before the string concatenation, so currentIndex 2 and totalNum
        // 5 give "3/5", not "21/5".
        titleTv.setText(currentIndex + 1 + "/" + totalNum);

        // For -1 the line above has already written "0/total", and this branch overwrites it.
        if (currentIndex == -1) {
            titleTv.setText("查看图片");
            removeTv.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.back_imageview_activity_preview, R.id.remove_textview_activity_preview})
    public void onViewClicked(View view) {
        // A click that comes too soon after the previous one is dropped.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back_imageview_activity_preview:
                // Code 0 is Activity.RESULT_CANCELED, sent with an empty Intent.
                setResult(0, intent);
                finish();

                break;
            case R.id.remove_textview_activity_preview:
                // The caller reads the index under the key "postion" together with result code 4
                // to know which image to remove.
                intent.putExtra("postion", currentIndex);
                setResult(4, intent);
                finish();
                break;

        }
    }

}
