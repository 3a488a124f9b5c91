/*
 * Date-time picker that passes its callback and its start and end bounds straight to TimeSelector.
 */
package com.syvonix.yanheng.somurgic.utils.view;

import android.content.Context;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * 日期时间选择器，即 TimeSelector（起止时间为 "yyyy-MM-dd HH:mm"）。
 */
public class MyTimeSelector extends TimeSelector {

    public MyTimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        super(context, resultHandler, startDate, endDate);
    }
}
