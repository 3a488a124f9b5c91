/*
 * Callback that SharedDialog and SharedMenmentDialog use for share-button taps.
 */
package com.syvonix.yanheng.somurgic.utils.dialog.shared;

public interface SharedDialogClick {
    void OnSharedWechat();

    void OnSharedWechatMoments();
}
