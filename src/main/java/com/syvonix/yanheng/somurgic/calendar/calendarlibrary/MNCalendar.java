/*
 * Draws one month as a 6 × 7 grid of day cells, under an optional weekday header, and keeps it in
 * step with a month cursor, the event list and the config. Every change to these ends in refresh,
 * which rewrites each cell's number, colours, bold flag and stored date. Changes come from the
 * setters, a horizontal fling or set2Today. The cell listeners read the parallel cellDates array
 * when tapped, so they report the date last drawn into that cell. Page moves also tell the change
 * listener which month is now shown.
 */
package com.syvonix.yanheng.somurgic.calendar.calendarlibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.constant.MNConst;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.listeners.OnCalendarChangeListener;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.model.MNCalendarConfig;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.model.MNCalendarEventModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 月历：一页一个月（6 行 × 7 列，周日开头），左右滑动翻月。
 * 有活动的日子以蓝底标出（活动 redCircle 非 0 时日期为红色），今天的日期加粗。
 * 翻页或回到今天时回调 OnCalendarChangeListener.onPageChange（参数是该月 1 日），点日期回调 OnCalendarItemClickListener。
 */
public class MNCalendar extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = 0xFF1E2027;
    private static final int COLOR_OTHER_MONTH = 0xFFC4C7CC;
    private static final int COLOR_EVENT_BG = 0xFFE6F2FF;
    private static final int COLOR_RED = 0xFFE31D1A;

    /**
     * Month cursor. toFirstDay keeps it at day 1, 00:00, so adding months never clamps the day; a
     * 31st, for example, would otherwise become the 28th or 29th in February.
     */
    private final Calendar currentMonth = Calendar.getInstance();
    /**
     * Day cells indexed row * 7 + col. 42 cells (6 weeks) always fit a month, since it needs at
     * most 6 leading days plus 31, which is 37.
     */
    private final TextView[] cells = new TextView[42];
    /**
     * Date shown in the cell with the same index. refresh fills it and the click listeners read
     * it.
     */
    private final Date[] cellDates = new Date[42];
    private final LinearLayout weekRow;
    private final GestureDetector gestureDetector;
    private MNCalendarConfig config = new MNCalendarConfig.Builder().build();
    private List<MNCalendarEventModel> eventDatas = new ArrayList<>();
    private OnCalendarChangeListener onCalendarChangeListener;
    private OnCalendarItemClickListener onCalendarItemClickListener;

    public MNCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        toFirstDay(currentMonth);

        weekRow = new LinearLayout(context);
        for (String w : WEEK) {
            TextView tv = cell(context);
            tv.setText(w);
            tv.setTextColor(COLOR_OTHER_MONTH);
            weekRow.addView(tv, new LayoutParams(0, dp(28), 1f));
        }
        addView(weekRow);

        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                // Final copy of the index, so the listeners below look up this cell's slot in
                // cellDates when tapped rather than when built.
                final int index = row * 7 + col;
                TextView tv = cell(context);
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCalendarItemClickListener != null) {
                            onCalendarItemClickListener.onClick(cellDates[index]);
                        }
                    }
                });
                tv.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onCalendarItemClickListener != null) {
                            onCalendarItemClickListener.onLongClick(cellDates[index]);
                        }
                        // Returning true consumes the long press, so the plain click does not fire
                        // as well.
                        return true;
                    }
                });
                cells[index] = tv;
                line.addView(tv, new LayoutParams(0, dp(40), 1f));
            }
            addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Ignores flings with no start event, mostly vertical flings and short ones; the
                // finger must travel at least 40 dp sideways.
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)
                        || Math.abs(e2.getX() - e1.getX()) < dp(40)) {
                    return false;
                }
                // Swiping left shows the next month, swiping right the previous one.
                turnMonth(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
        // Draws the current month once, so cells and cellDates are filled before any tap.
        refresh();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event before the children, so a fling over day cells that take
        // clicks still turns the page. Its result is ignored and normal dispatch follows, so taps
        // keep working.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setConfig(MNCalendarConfig config) {
        // config must not be null, because refresh reads it straight away.
        this.config = config;
        refresh();
    }

    public void setOnCalendarChangeListener(OnCalendarChangeListener listener) {
        this.onCalendarChangeListener = listener;
    }

    public void setOnCalendarItemClickListener(OnCalendarItemClickListener listener) {
        this.onCalendarItemClickListener = listener;
    }

    /**
     * 要标出的活动（替换原有的）。
     */
    public void setEventDatas(ArrayList<MNCalendarEventModel> eventDatas) {
        // Copied, so later changes to the caller's list do not show until the next call.
        this.eventDatas = new ArrayList<>(eventDatas);
        refresh();
    }

    /**
     * 回到本月。
     */
    public void set2Today() {
        currentMonth.setTime(new Date());
        toFirstDay(currentMonth);
        // Fires the change listener even when the current month was already on screen.
        pageChanged();
    }

    private void turnMonth(int months) {
        currentMonth.add(Calendar.MONTH, months);
        pageChanged();
    }

    private void pageChanged() {
        // Redraws before notifying, so the listener sees the grid for the new month; it receives
        // day 1 at 00:00.
        refresh();
        if (onCalendarChangeListener != null) {
            onCalendarChangeListener.onPageChange(currentMonth.getTime());
        }
    }

    private void refresh() {
        weekRow.setVisibility(config.isMnCalendar_showWeek() ? VISIBLE : GONE);
        String today = MNConst.sdf_yyy_MM_dd.format(new Date());
        Calendar day = (Calendar) currentMonth.clone();
        // Steps back to the Sunday that starts the first row. DAY_OF_WEEK - SUNDAY is 0 to 6; a
        // month beginning on a Wednesday (4) moves back 3 days.
        day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        for (int i = 0; i < cells.length; i++) {
            Date date = day.getTime();
            cellDates[i] = date;
            TextView tv = cells[i];
            tv.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            // Only the month field is compared. The grid spans just the neighbouring months, which
            // always have different month numbers.
            boolean inMonth = day.get(Calendar.MONTH) == currentMonth.get(Calendar.MONTH);
            String key = MNConst.sdf_yyy_MM_dd.format(date);
            MNCalendarEventModel event = findEvent(key);
            // Days outside the month stay grey even if they have an event. In-month days turn red
            // when their event's redCircle is non-zero; otherwise they use the plain text colour.
            tv.setTextColor(!inMonth ? COLOR_OTHER_MONTH : event != null && event.getRedCircle() != 0 ? COLOR_RED : COLOR_TEXT);
            tv.setBackgroundColor(event != null && inMonth ? COLOR_EVENT_BG : Color.TRANSPARENT);
            // Bold goes to the cell whose day key equals today's, which can be a
            // neighbouring-month cell.
            tv.getPaint().setFakeBoldText(key.equals(today));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * Linear scan that formats each event's date for every call. The first event in list order for
     * that day wins, and events with no date are skipped.
     */
    private MNCalendarEventModel findEvent(String dayKey) {
        for (MNCalendarEventModel event : eventDatas) {
            if (event.getEventDate() != null && dayKey.equals(MNConst.sdf_yyy_MM_dd.format(event.getEventDate()))) {
                return event;
            }
        }
        return null;
    }

    private TextView cell(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    private static void toFirstDay(Calendar c) {
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Converts dp to whole pixels for this view's screen, dropping any fraction.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
