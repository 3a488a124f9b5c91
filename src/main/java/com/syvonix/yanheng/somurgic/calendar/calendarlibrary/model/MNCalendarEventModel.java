/*
 * Plain holder for one day's event on MNCalendar. The calendar matches it to a cell by formatting
 * eventDate with the MNConst day format, and it colours the day red when redCircle is non-zero.
 */
package com.syvonix.yanheng.somurgic.calendar.calendarlibrary.model;

import java.util.Date;

/**
 * 日历上某天的一个活动（运营文章）。
 */
public class MNCalendarEventModel {

    /**
     * Matched to a cell only through the MNConst day format. An event with a null date never marks
     * any day.
     */
    private Date eventDate;
    private String drawbleUrl;
    private int type;
    /**
     * 非 0 时该天以红色标出。
     */
    private int redCircle;
    private boolean check;
    private String articleUrl;
    private String articletitle;

    public Date getEventDate() {
        return eventDate;
    }

    public void setEventDate(Date eventDate) {
        this.eventDate = eventDate;
    }

    public void setDrawbleUrl(String drawbleUrl) {
        this.drawbleUrl = drawbleUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRedCircle() {
        return redCircle;
    }

    public void setRedCircle(int redCircle) {
        this.redCircle = redCircle;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public String getArticletitle() {
        return articletitle;
    }

    public void setArticletitle(String articletitle) {
        this.articletitle = articletitle;
    }

    @Override
    public String toString() {
        // Leaves out the URLs, redCircle and check.
        return "MNCalendarEventModel{eventDate=" + eventDate + ", type=" + type + ", articletitle=" + articletitle + "}";
    }
}
