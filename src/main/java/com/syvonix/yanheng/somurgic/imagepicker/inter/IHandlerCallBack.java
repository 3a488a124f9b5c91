/*
 * Stages reported for an operation: start, success with file list, error, cancel, finish.
 */
package com.syvonix.yanheng.somurgic.imagepicker.inter;

import java.util.List;

public interface IHandlerCallBack {
    void onStart();
    void onSuccess(List<String> outFile);
    void onError();
    void onCancel();
    void onFinish();

}
