/*
 * Display settings for MNCalendar, made through the nested Builder; MNCalendar reads the
 * week-header flag on every refresh.
 */
package com.syvonix.yanheng.somurgic.calendar.calendarlibrary.model;

/**
 * 日历的显示设置。
 */
public class MNCalendarConfig {

    /**
     * 是否显示星期标题行。
     */
    private boolean mnCalendar_showWeek = true;

    public boolean isMnCalendar_showWeek() {
        return mnCalendar_showWeek;
    }

    public static class Builder {
        private final MNCalendarConfig config = new MNCalendarConfig();

        /** 是否在日期下显示农历：本日历不画农历，此设置不起作用。 */
        public Builder setMnCalendar_showLunar(boolean showLunar) {
            return this;
        }

        public Builder setMnCalendar_showWeek(boolean showWeek) {
            config.mnCalendar_showWeek = showWeek;
            return this;
        }

        /**
         * Returns the same instance on each call, so later setter calls on this builder also
         * change configs it already built.
         */
        public MNCalendarConfig build() {
            return config;
        }
    }
}
