/*
 * Holds one day's entry for a pickerview picker: nowTime is the label, and sendTimeDetailList
 * holds that day's detail items.
 */
package com.syvonix.yanheng.somurgic.api.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

//发样时间点选器实体类   数组一天    时间 一位value对应。
public class SendTimeDay  implements IPickerViewData {

    private String nowTime;

    /**
     * The list starts empty rather than null, so callers can add to it at once.
     * setSendTimeDetailList replaces it, null included.
     */
    private List<SendTimeDetail> sendTimeDetailList = new ArrayList<>();

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public List<SendTimeDetail> getSendTimeDetailList() {
        return sendTimeDetailList;
    }

    public void setSendTimeDetailList(List<SendTimeDetail> sendTimeDetailList) {
        this.sendTimeDetailList = sendTimeDetailList;
    }

    public SendTimeDay() {
    }

    /**
     * The picker's text for this day is nowTime, which is null if never set.
     */
    @Override
    public String getPickerViewText() {
        return nowTime;
    }
}
