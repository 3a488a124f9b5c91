/*
 * Screen for adding a health exam report, offering back, PDF upload and photo upload. The PDF
 * option shows a one-button dialog with instructions, and the photo option opens
 * AddReportPhotoActivity. A static field holds the live instance so other screens can close it
 * through finishCurrentActivity. onCreate sets that field and onDestroy clears it.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.view.CancelNoTitleDialog;

public class AddReportActivity extends BaseActivity {
    @BindView(R.id.uploadpdf_textview_addreport)
    AppCompatTextView uploadPDFTv;
    @BindView(R.id.uploadphoto_textview_addreport)
    AppCompatTextView uploadPhotoTv;
    @BindView(R.id.back_imageview_addreport)
    AppCompatImageView backImg;

    private static AddReportActivity mAddReportActivity;

    private CancelNoTitleDialog mCancelNoTitleDialog;

    /**
     * Starts the screen with no extras; the Intent only names this class.
     */
    public static void actionAddReportActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddReportActivity.class);
        context.startActivity(intent);
    }

    /**
     * Closes the instance last stored by onCreate, if any, and drops the reference so a second
     * call does nothing.
     */
    public static void finishCurrentActivity() {
        if (mAddReportActivity != null) {
            mAddReportActivity.finish();
            mAddReportActivity = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addreport);
        ButterKnife.bind(this);
        // Set after ButterKnife binding; a newer instance replaces any older one stored here.
        mAddReportActivity = this;
        initData();
        initView();
    }

    private void initData() {
        mCancelNoTitleDialog = new CancelNoTitleDialog(this);
    }

    @OnClick({R.id.back_imageview_addreport, R.id.uploadpdf_textview_addreport,
            R.id.uploadphoto_textview_addreport})
    public void onViewClicked(View view) {
        // Ignores a click that FastClickUtils reports as too soon after the previous one, so a
        // double tap can't open two dialogs or screens.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back_imageview_addreport:
                finish();
                break;
            case R.id.uploadpdf_textview_addreport:
                // The dialog is built once in initData and reused, so these setters run on every
                // tap; hiding the left button leaves only the confirm button.
                mCancelNoTitleDialog.setLeftBtnVisibility(false);
                mCancelNoTitleDialog.setContentText("请微信添加示例公司工作人员微信号：13800000000，通过聊天窗口发送PDF版本体检报告。");
                mCancelNoTitleDialog.setRightText("确认");
                mCancelNoTitleDialog.show();
                break;
            case R.id.uploadphoto_textview_addreport:
                AddReportPhotoActivity.actionAddReportPhotoActivity(this );
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish runs on the back key press, and the event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so destroying an older
        // instance doesn't wipe a newer one's reference.
        if (mAddReportActivity == this) {
            mAddReportActivity = null;
        }
        super.onDestroy();
    }

    private void initView() {

    }
}
