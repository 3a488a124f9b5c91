/*
 * Reports a task rule as done for the current member. taskTodo sends the rule id with
 * CommonIntgerParameter.USER_MEMBER_ID. A successful reply posts a TaskEvent, so subscribers
 * reload, and shows a long toast built from the reply's rule_toast and rule_point_name.
 */
package com.syvonix.yanheng.somurgic.ui.integration;

import android.widget.Toast;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.entrty.ToDoTaskEntry;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class TaskUtils {
    public static void taskTodo(int ruleID) {
        APIManager.getApiManagerInstance().getTodoTaskService(new Observer<ToDoTaskEntry>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull ToDoTaskEntry toDoTaskEntry) {
                // Needs both a 200 status and non-null data, since the toast reads the data.
                // Errors and other replies are ignored and post no event.
                if (toDoTaskEntry.getStatus() == 200 && toDoTaskEntry.getData() != null) {
                    LogUtils.e("devuser"+">>已完成222");
                    EventBus.getDefault().post(new TaskEvent());
                    android.widget.Toast.makeText(App.getContext(), toDoTaskEntry.getData().getRule_toast() + toDoTaskEntry.getData().getRule_point_name(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID, ruleID);
    }
}
