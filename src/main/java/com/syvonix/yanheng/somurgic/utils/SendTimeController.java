/*
 * Builds the delivery time choices for today and the next two days, each day holding one-hour
 * slots between 9:00 and 21:00. Each slot pairs a label with a start time in millis. makeTimeList
 * calls makeTimeToday, which uses the current hour to trim or drop today, and then makeTimeNormal
 * for day offsets 1 and 2. Every slot time comes from setDateHour, which sets the current date to
 * a given hour.
 */
package com.syvonix.yanheng.somurgic.utils;

import com.syvonix.yanheng.somurgic.api.bean.SendTimeDay;
import com.syvonix.yanheng.somurgic.api.bean.SendTimeDetail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SendTimeController {

    public static List<SendTimeDay> makeTimeList() {
        List<SendTimeDay> sendTimeDayList = new ArrayList<>();
        SendTimeDay today = makeTimeToday();
        if (today != null) {
            sendTimeDayList.add(today);
        }
        sendTimeDayList.add(makeTimeNormal("明天", 1));
        sendTimeDayList.add(makeTimeNormal("后天", 2));
        return sendTimeDayList;
    }

    private static SendTimeDay makeTimeToday() {
        // From 21:00 on, today has no slots left and null is returned, so makeTimeList then holds
        // only the two later days.
        if (getHour() < 21) {
            if (getHour() >= 9) {
                SendTimeDay today = new SendTimeDay();
                today.setNowTime("今天");
                List<SendTimeDetail> sendTimeDetailList = new ArrayList<>();
                // The first entry is an immediate option stamped with the current time.
                SendTimeDetail oneHour = new SendTimeDetail("一小时以内", TimeUtils.date2Millis(new Date()));
                sendTimeDetailList.add(oneHour);
                int hour;
                // This branch requires hour >= 9, so the first slot is always the next full hour;
                // at 14:20 it yields 15:00~16:00 through 20:00~21:00.
                if ((getHour()+1) > 9) {
                    hour = getHour() + 1;
                } else {
                    hour = 9;
                }
                for (int i = hour; i < 21; i++) {
                    SendTimeDetail sendTimeDetail = new SendTimeDetail(makeTimeString(i), TimeUtils.date2Millis(setDateHour(i)));
                    sendTimeDetailList.add(sendTimeDetail);
                }
                today.setSendTimeDetailList(sendTimeDetailList);
                return today;
            } else {
                // Before 9:00 the whole 9-to-21 day is still open, shown under today's label.
                return makeTimeNormal("今天");
            }
        } else {
            return null;
        }
    }

    private static SendTimeDay makeTimeNormal(String date) {
        return makeTimeNormal(date, 0);
    }

    /**
     * Adding days through DAY_OF_MONTH rolls into the next month, so the 31st plus 1 becomes the
     * 1st.
     */
    private static Date setDateHour(int dayOffset, int hour) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(setDateHour(hour));
        cal.add(Calendar.DAY_OF_MONTH, dayOffset);
        return cal.getTime();
    }

    private static SendTimeDay makeTimeNormal(String date, int dayOffset) {
        SendTimeDay sendTimeDay = new SendTimeDay();
        sendTimeDay.setNowTime(date);
        List<SendTimeDetail> sendTimeDetailList = new ArrayList<>();
        for (int i = 9; i < 21; i++) {
            SendTimeDetail sendTimeDetail = new SendTimeDetail(makeTimeString(i), TimeUtils.date2Millis(setDateHour(dayOffset, i)));
            sendTimeDetailList.add(sendTimeDetail);
        }
        sendTimeDay.setSendTimeDetailList(sendTimeDetailList);
        return sendTimeDay;
    }

    public static int getHour() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    public static Date setDateHour(int hour) {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        date = cal.getTime();
        return date;
    }

    public static String makeTimeString(int startNum) {
        // An hour of 9 gives "9:00~10:00", and hours are not zero-padded.
        String time = startNum + ":00~" + (startNum + 1) + ":00";
        return time;
    }

}
