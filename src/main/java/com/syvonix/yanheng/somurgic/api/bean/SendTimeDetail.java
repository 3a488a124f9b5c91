/*
 * Built in code rather than parsed: the constructor fixes both values, getPickerViewText hands the
 * label to the picker, and getTimeLong gives the slot's start in milliseconds.
 */
package com.syvonix.yanheng.somurgic.api.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 上门取件的一个时段：显示的文字和它开始时刻的毫秒时间戳。
 */
public class SendTimeDetail implements IPickerViewData {

    private String time;
    private long timeLong;

    public SendTimeDetail(String time, long timeLong) {
        this.time = time;
        this.timeLong = timeLong;
    }

    public long getTimeLong() {
        return timeLong;
    }

    @Override
    public String getPickerViewText() {
        return time;
    }
}
