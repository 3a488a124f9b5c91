/*
 * Confirmation dialog that only sets the default left and right button labels on top of
 * DeleteCancelDialog.
 */
package com.syvonix.yanheng.somurgic.view;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 提示 / 确认对话框（标题、内容、左右按钮、关闭按钮），即 DeleteCancelDialog；左右按钮默认“取消”“确定”。
 */
public class CancelDialog extends DeleteCancelDialog {

    public CancelDialog(@NonNull Context context) {
        super(context);
        // The labels are set after the parent constructor, so callers can still replace them
        // afterwards.
        setLeftBtnText("取消");
        setRightBtnText("确定");
    }
}
