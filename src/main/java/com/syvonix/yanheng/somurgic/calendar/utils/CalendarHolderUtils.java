/*
 * Drives a sign-in calendar: an MNCalendar widget, a title view and three bottom labels. A swipe
 * formats the shown month, relabels the title and requests that month's events. A successful reply
 * turns the items into markers on the calendar and switches between the sign button and the
 * "tomorrow" and "more" labels. Call initCalendar, setIsToday and toSignDay before any swipe or
 * reply arrives, because the listeners and callbacks write to mToday, mTextSign, mTextTomrrom and
 * mTextMore without null checks. The static currentCalendar and REFRESH_DATE are shared by every
 * instance, and a request counter lets only the newest month request update the views.
 */
package com.syvonix.yanheng.somurgic.calendar.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.syvonix.yanheng.ConfigType;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.MNCalendar;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.listeners.OnCalendarChangeListener;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.model.MNCalendarConfig;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.model.MNCalendarEventModel;
import com.syvonix.yanheng.somurgic.calendar.entrty.CalendarEntry;
import com.syvonix.yanheng.somurgic.calendar.entrty.ToDoTaskEntry;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.ShowSignEvent;
import com.syvonix.yanheng.somurgic.syvonix.module.home.HomePageFragment;
import com.syvonix.yanheng.somurgic.ui.integration.IntegrationActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日历类
 */

public class CalendarHolderUtils {
     /**
      * The year-month text from this formatter is what onPageChange splits on '-' and what
      * getCurrentDate returns, so both sides are compared as the same year and month strings.
      */
     private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

    private static final SimpleDateFormat sdf_yyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd");
    private Context mContext;
    /**
     * Holds the month string from the last swipe; it stays empty until the first page change.
     */
    public static String REFRESH_DATE="" ;
    /**
     * Captured once when the class is initialized and never updated here, so "today" throughout
     * this class means that moment, not a fresh clock reading.
     */
    public static Calendar currentCalendar = Calendar.getInstance();
    private TextView mToday;//右上角的title
    private MNCalendar mnCalendar;
    private String dateSting;//滑动日历获取的时间
    /**
     * The marker list is cleared at the start of each showHuoduoView and refilled by setHuodongbg.
     * The same instance is handed to the calendar and to the click listener.
     */
    private ArrayList<MNCalendarEventModel> mEventDatas = new ArrayList<>();
    private int TPYE=0;
    private String isTodayDate;//今日日期的年份月份
    private String isTodayMonth;//今日的月份
    private String isNotTodayDate;//滑动后日历的月份
    /**
     * This timestamp and isTodayYear are compared to pick the arrow icon shown on the title.
     */
    private long isNotToYearDate;//滑动后日期的时间戳
    private long isTodayYear;//今日时间戳
    /**
     * The event whose day matches the last tap, or null when none does; it is reset on every tap.
     */
    private MNCalendarEventModel selectDataBean;
    /**
     * Incremented for each month request; a reply whose captured number no longer equals this one
     * is ignored.
     */
    private int mCalendarRequestSeq;

    public CalendarHolderUtils(Context context) {
        // The context is used for drawables, toasts and starting activities.
        this.mContext = context;
    }
/*
* 设置日历的逻辑
* */
    public CalendarHolderUtils initCalendar(MNCalendar mnCalendar) {
        // Keeps the widget for later calls, then registers the swipe handler and applies a config
        // with lunar text off and the week row on. Returns this so setIsToday and toSignDay can be
        // chained.
        this.mnCalendar = mnCalendar;
        mnCalendar.setOnCalendarChangeListener(new OnCalendarChangeListener() {
            /*
             * 滑动后获取当前日历
             * */
            @Override
            public void onPageChange(Date date) {
                // The page date becomes a year-month string, is saved for other readers and
                // triggers a reload of that month's events.
                dateSting = sdf.format(date);
                REFRESH_DATE=dateSting;
                showHuoduoView(dateSting);
                isTodayDate = getCurrentDate();
                // Both strings split into [year, month]. The year is compared as well, so the same
                // month in another year does not count as today.
                String[] isSplit = isTodayDate.split("-");
                isTodayMonth = isSplit[1];
                isTodayYear = currentCalendar.getTime().getTime();
                String[] isNotSplit = dateSting.split("-");
                isNotTodayDate = isNotSplit[1];
                isNotToYearDate = date.getTime();
                 if (isTodayMonth.equals(isNotTodayDate) && isSplit[0].equals(isNotSplit[0])) {
                    mToday.setText("今日");
                    mToday.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                     // Compares the page's Date millis with the captured currentCalendar millis: a
                     // later page gets icon_calen_left, and an earlier one gets icon_month_right.
                     if (isNotToYearDate>isTodayYear){
                         Drawable icon_calen_left = mContext.getResources().getDrawable(R.drawable.icon_calen_left);
                         mToday.setCompoundDrawablesWithIntrinsicBounds(null, null, icon_calen_left, null);
                         mToday.setCompoundDrawablePadding(4);
                     }else{
                         Drawable rightDrawable = mContext.getResources().getDrawable(R.drawable.icon_month_right);
                         mToday.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                         mToday.setCompoundDrawablePadding(4);
                     }
                     // MM pads to two digits, so a third-month page is titled "03月".
                     mToday.setText(isNotTodayDate + "月");
                }
            }
        });

        MNCalendarConfig config = new MNCalendarConfig.Builder().setMnCalendar_showLunar(false).setMnCalendar_showWeek(true).build();
        mnCalendar.setConfig(config);
        return this;
    }
/*
* 获取滑动日历后的年份月份
* */
    public String getDateSting() {
        // Returns null until the first page change.
        return dateSting;
    }
/*
* 选中某一天的点击时间
* */
    public void calendarItemClick(ArrayList<MNCalendarEventModel> ArrayList) {
        // Replaces any earlier click listener. The given list is scanned on every tap, so the
        // listener sees whatever the list holds at that moment.
        mnCalendar.setOnCalendarItemClickListener(new OnCalendarItemClickListener() {
            @Override
            public void onClick(Date date) {
                // Both dates are formatted as yyyy-MM-dd before comparing, so times of day are
                // ignored.
                String onclickdate = sdf_yyy_MM_dd.format(date);
                // A member id of 0 is treated as logged out and sends the user to the login screen
                // instead.
                if (CommonIntgerParameter.USER_MEMBER_ID==0){
                  toLogin();
                }else{
                    selectDataBean = null;
                    // The loop does not stop at the first match, so when several events share a
                    // day the last one wins.
                    for (MNCalendarEventModel dataBean : ArrayList) {
                        String onclickdateSelect = sdf_yyy_MM_dd.format(dataBean.getEventDate());
                        if (onclickdate.equals(onclickdateSelect)) {
                            LogUtils.e("onclickdate>>" + onclickdate + "<<onclickdateSelect>>" + onclickdateSelect);
                            LogUtils.e("dataBean>>" + dataBean);
                            selectDataBean = dataBean;
                        }
                    }
                    // The fast-click guard runs after the search. A rejected tap still updates
                    // selectDataBean but logs no event.
                    if (!FastClickUtils.isNotFastClick()){
                        return;
                    }
                    JSONObject jsonObject=new JSONObject();
                    try {
                        // The title is added only when a match exists; otherwise an empty JSON
                        // object is logged.
                        if (selectDataBean!=null){
                            jsonObject.put("文章标题",selectDataBean.getArticletitle());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeUtils.EventCount(jsonObject,"日历-文章点击");
                }
            }

            @Override
            public void onLongClick(Date date) {
            }
        });
    }
    /*
    * 跳转到今日
    * */
    public CalendarHolderUtils setIsToday(TextView textView) {
        // Stores the title view and, through setToSomeDay, makes a tap on it jump the calendar
        // back to today.
        this.mToday = textView;
         setToSomeDay();
        return this;
    }
    /*
    * 获取当前系统时间
    * */
    public static String getCurrentDate() {
        // Formats the captured currentCalendar, not the live clock.
        return sdf.format(currentCalendar.getTime());
    }
/*
* 点击title跳转到今日
* */
    public void setToSomeDay() {
        // Each call replaces the title's click listener.
        mToday.setOnClickListener(new View.OnClickListener() {
             @Override
            public void onClick(View view) {
                  mnCalendar.set2Today();
            }
        });
    }
    /*
* 有值需要显示到日历上进行展示，而且传递的集合不能为空
* */
    public void setHuodongbg(List<CalendarEntry.DataBean.ItemsBean> data) {
           try {
               // New markers are appended to the list, not swapped in; clearing happens in
               // showHuoduoView. Each start time goes through new Date(...), and the marker is
               // flagged as checked.
               for (CalendarEntry.DataBean.ItemsBean dataBean : data) {
                   MNCalendarEventModel eventBean = new MNCalendarEventModel();
                   eventBean.setEventDate(new Date(dataBean.getActivity_start_time()));
                   eventBean.setDrawbleUrl(dataBean.getIcon());
                   eventBean.setType(dataBean.getType());
                   eventBean.setRedCircle(dataBean.getProject_state());
                   eventBean.setCheck(true);
                   eventBean.setArticleUrl(dataBean.getArticle_url());
                   eventBean.setArticletitle(dataBean.getActivity_name());
                   mEventDatas.add(eventBean);
               }
               // The whole list is pushed to the calendar and the tap listener is rebound to it.
               // Any exception, such as a null items list, is caught and printed, which skips
               // these two calls.
               mnCalendar.setEventDatas(mEventDatas);
               calendarItemClick(mEventDatas);

           }catch (Exception e){
               e.printStackTrace();
           }
    }
    /*
    * 这是获取的底部三个文字以及设置底部UI样式
    * */
    TextView mTextSign;
    /**
     * Shown instead of the sign button once the day is signed.
     */
    TextView mTextTomrrom;
    /**
     * The "more points" link; toSignDay wires it through intentIntegrationActivity.
     */
    TextView mTextMore;

    public void toSignDay(TextView tv1, TextView tv2, TextView tv3) {
        // Stores the three labels and wires them. A sign tap checks login, then the fast-click
        // guard, then submits the sign-in.
        this.mTextSign = tv1;
        this.mTextTomrrom = tv2;
        this.mTextMore = tv3;
        mTextSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonIntgerParameter.USER_MEMBER_ID==0){
                  toLogin();
                }else {
                    if (!FastClickUtils.isNotFastClick()){
                        return;
                    }
                    qindaoEveryDay();
                }
            }
        });
        intentIntegrationActivity();
    }
/*
* 跳转到登录
* */
    public void toLogin(){
        // Starts the login screen from the stored context.
        Intent intent = new Intent(mContext, SyvonixLoginActivity.class);
        mContext.startActivity(intent);
    }
    /*
*  点击签到接口
* */
    public void qindaoEveryDay() {
        // Submits the daily task code ConfigType.MRQD for the current member; errors are ignored.
        APIManager.getApiManagerInstance().getTodoTaskService(new Observer<ToDoTaskEntry>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            /***
             * 只有200返回成功，提示内容包含rule_toast
             * @param toDoTaskEntry
             */
            @Override
            public void onNext(ToDoTaskEntry toDoTaskEntry) {
                // Success needs status 200 and non-null data. It then logs the streak points,
                // reloads the month, shows a toast and posts event 2206.
                if (toDoTaskEntry.getStatus() == 200 && toDoTaskEntry.getData()!=null) {            //完成任务成功
                    JSONObject jsonObject=new JSONObject();
                    try {
                        jsonObject.put("连签",toDoTaskEntry.getData().getRule_point()+"积分");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeUtils.EventCount(jsonObject,"日历-签到");
                    // The reload uses the captured current month, not the month the calendar is
                    // showing.
                    showHuoduoView(getCurrentDate());
                    // The toast is rule_toast followed by "+", rule_point and 积分, so 5 points end
                    // in "+5积分".
                    Toast.makeText(mContext, toDoTaskEntry.getData().getRule_toast() + "+" + toDoTaskEntry.getData().getRule_point() + "积分", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new EventBusTypeObject<String>(2206, ""));
                }else{
                    //完成签到，但是已经签过，这个时候也需要更新面板
                    if(HomePageFragment.IS_READY_SIGN){
                        // Any other reply refreshes the panel only while the home page's
                        // IS_READY_SIGN flag is set, and clears it so this happens once.
                        showHuoduoView(getCurrentDate());
                        HomePageFragment.IS_READY_SIGN=false;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }, CommonIntgerParameter.USER_MEMBER_ID,ConfigType.MRQD);
    }
   /*
   * 点击获取跳转积分页面
   * */
    public void intentIntegrationActivity() {
        // The click logs two analytics events with source 明日签到, then opens IntegrationActivity.
        mTextMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject jsonObject=new JSONObject();
                try {
                    jsonObject.put("来源","明日签到");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(jsonObject,"【页面】赚积分");
                ZhugeUtils.count( " 首页-日历-获取更多积分");
                mContext.startActivity(new Intent(mContext, IntegrationActivity.class));
            }
        });
    }
    /*
    * 获取积分信息请求数据
    * */
    public void showHuoduoView(String data) {
       // The shared marker list is emptied before the request, so it stays empty if the reply
       // fails or is not status 200.
       mEventDatas.clear();
       // Example: swiping to month A takes number 1 and month B takes 2. If A's reply then
       // arrives, 1 differs from 2 and it is dropped, so stale markers never mix in.
       final int requestSeq = ++mCalendarRequestSeq;
        APIManager.getApiManagerInstance().getCalendarService(new Observer<CalendarEntry>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CalendarEntry entry) {
                 if (requestSeq != mCalendarRequestSeq) {
                     return;
                 }
                 // Only status 200 changes the views; other statuses leave the labels as they
                 // were.
                 if (entry.getStatus() == 200) {
                    setHuodongbg(entry.getData().getItems());
                     // The sign text is set on every success, even when the button is about to be
                     // hidden.
                     mTextSign.setText("签到+" + entry.getData().getRule_point());
                    // When is_sign is true, the sign button is hidden and the tomorrow label, with
                    // the same points, and the more link are shown. When it is false, only the
                    // sign button shows.
                    if (entry.getData().isIs_sign()) {
                        mTextSign.setVisibility(View.GONE);
                        mTextTomrrom.setVisibility(View.VISIBLE);
                        mTextTomrrom.setText("明日签到+" + entry.getData().getRule_point());
                        mTextMore.setVisibility(View.VISIBLE);
                     } else {
                         mTextSign.setVisibility(View.VISIBLE);
                         mTextTomrrom.setVisibility(View.GONE);
                         mTextMore.setVisibility(View.GONE);
                     }
                    //刷新主页签到积分
                    EventBus.getDefault().post(new ShowSignEvent());
                 }
            }

            // Failures are swallowed; the markers stay cleared and the labels keep their previous
            // state.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID, data);
    }
    /**
     * Static scratch fields shared by every StringData call.
     */
    private static String mYear;
    private static String mMonth;
    private static String mDay;
    private static String mWay;
    /**
     * Builds a label like "M月D日   星期X" with no zero padding and three spaces before 星期.
     */
    public static String StringData() {
        final Calendar c = Calendar.getInstance();
        // The fields are read in GMT+8 whatever the device time zone is.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Calendar.MONTH counts from 0, so index 4 becomes "5".
        mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
        mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        // DAY_OF_WEEK 1 is Sunday and maps to 天; values 2 to 7 map to 一 through 六.
        if ("1".equals(mWay)) {
            mWay = "天";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }

        return mMonth + "月" + mDay+"日" + "   " + "星期" + mWay;
    }


}
