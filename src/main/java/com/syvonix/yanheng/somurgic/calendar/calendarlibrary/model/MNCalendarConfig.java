package com.syvonix.yanheng.somurgic.calendar.calendarlibrary.model;

/**
 * 日历的显示设置。
 */
public class MNCalendarConfig {

    /**
     * 是否在日期下显示农历（本日历不画农历，恒为不显示）。
     */
    private boolean mnCalendar_showLunar;
    /**
     * 是否显示星期标题行。
     */
    private boolean mnCalendar_showWeek = true;

    public boolean isMnCalendar_showLunar() {
        return mnCalendar_showLunar;
    }

    public boolean isMnCalendar_showWeek() {
        return mnCalendar_showWeek;
    }

    public static class Builder {
        private final MNCalendarConfig config = new MNCalendarConfig();

        public Builder setMnCalendar_showLunar(boolean showLunar) {
            config.mnCalendar_showLunar = showLunar;
            return this;
        }

        public Builder setMnCalendar_showWeek(boolean showWeek) {
            config.mnCalendar_showWeek = showWeek;
            return this;
        }

        public MNCalendarConfig build() {
            return config;
        }
    }
}
