/*
 * Defines int codes that tag event-bus messages, grouped loosely by value range: 1000 to 1002 for
 * profile refreshes, 2000 and the 2200s for payment and page switches, 3000 to 3002 for binding
 * and web view refreshes, and 9000 to 9015 for Umeng statistics clicks. All fields are public
 * static final with constant initializers, so their values are compile-time constants that the
 * compiler copies into any class that uses them. Within this class every value is distinct, so a
 * single switch can match any of them.
 */
package com.syvonix.yanheng.somurgic.api.common;

/**
 * Values are unique only within this class; CommonIntgerParameter also uses 1001 and 1002 with
 * other meanings, so a receiver must not match codes from both sets in one place.
 */
public class CommonEventBusParameter {


    /***************************  微信登录  ***************************/
    public static final int EVENTBUS_LOGIN = 10000;
    /***************************  完成支付  ***************************/
    public static final int EVENTBUS_FINISH_PAY = 2000;
    /***************************  基因到素问  ***************************/
    public static final int EVENTBUS_GENE_TO_SYVONIX = 500;
    /**
     * Has no banner of its own. It sits with the gene-to-syvonix code but has its own value.
     */
    public static final int EVENTBUS_GENE_TO_exit = 11011;
    /***************************  去服务绑定设备  ***************************/
    public static final int EVENTBUS_REFRESH_LIFE_COACH = 3002;
    /***************************  到素问全家福  ***************************/
    public static final int EVENTBUS_TO_SYVONIX_FAMILY = 600;
    /***************************  网络恢复成功  ***************************/
    public static final int EVENTBUS_NET_ERROR_REFRESH = 8000;
    /***************************  刷新最新的知识  ***************************/
    public static final int EVENTBUS_REFRESH_KONWLDAGE = 4000;
    /***************************  刷新头像  ***************************/
    public static final int EVENTBUS_REFRESH_HEADICON = 1000;
    /**
     * EVENTBUS_REFRESH_MINE has no banner of its own; its value 1001 sits between the head-icon
     * refresh (1000) and the name refresh (1002).
     */
    public static final int EVENTBUS_REFRESH_MINE = 1001;
    /***************************  刷新名字  ***************************/
    public static final int EVENTBUS_REFRESH_NAME = 1002;
    /***************************  刷新webview头像  ***************************/
    public static final int EVENTBUS_REFRESH_WEBVIEW_ICON = 3001;
    /***************************  刷新绑定列表  ***************************/
    public static final int EVENTBUS_REFRESH_BINDING = 3000;


    /***************************   首页到采集详情  ***************************/
    public static final int EVENTBUS_COLLECTORINFO_TO_HPV_DETAIL = 2205;

    /***************************   立即购买信息  ***************************/
    public static final int EVENTBUS_COLLECTORINFO_TO_GENE = 2201;
    /***************************   首页跳转到发现  ***************************/
    public static final int EVENTBUS_SHOW_FIND = 2202;
    /***************************   首页跳转到我的  ***************************/
    public static final int EVENTBUS_SHOW_MINE = 2203;
    /***************************   跳转到首页  ***************************/
    public static final int EVENTBUS_SHOW_HOME = 2204;



    /***************************   报名成功  ***************************/
    public static final int EVENTBUS_SIGN_UP = 2206;

    /***************************   添加含生生病史成功  ***************************/
    public static final int ADD_REPORT_SUCCESS = 2301;
    /***************************   友盟统计  ***************************/
    public static final int EVENTBUS_UMENG_UNLIKE_CLICK = 9001;      //不喜欢
    /**
     * The Umeng codes run from 9000 to 9015 without gaps, but 9000 is declared after 9003, so
     * declaration order does not follow value order.
     */
    public static final int EVENTBUS_UMENG_UNLIKE_REASON_CLICK = 9002;//不喜欢原因
    public static final int EVENTBUS_UMENG_LIFE_COACH_CLICK = 9003;  //我的含生
    public static final int EVENTBUS_UMENG_ARTICLE_CLICK = 9000;     //资讯点击
    public static final int EVENTBUS_UMENG_MY_COLLECTOR = 9004;      //设备盒子
    public static final int EVENTBUS_UMENG_HOME_EXAMINE = 9005;      //首页_考察点
    public static final int EVENTBUS_UMENG_HOME_COLLECTOR = 9006;    //首页_扫码
    public static final int EVENTBUS_UMENG_COLLECTOR_BINDING = 9007; //绑定采集器
    public static final int EVENTBUS_UMENG_COLLECTOR_BUYING = 9008;  //购买采集器
    public static final int EVENTBUS_UMENG_ICON_RED_PACKET = 9009;   //头像红包
    public static final int EVENTBUS_UMENG_DETAIL_RED_PACKET = 9010; //详情红包点击
    public static final int EVENTBUS_UMENG_GIVE_RED_PACKET = 9011;   //赠送红包点击
    /**
     * EVENTBUS_UMENG_LIFE_COACH (9012) and EVENTBUS_UMENG_LIFE_COACH_CLICK (9003) are separate
     * codes, so a handler matching one does not receive the other.
     */
    public static final int EVENTBUS_UMENG_LIFE_COACH = 9012;        //含生健康管家点击
    public static final int EVENTBUS_UMENG_BUY = 9013;               //采集器_购买
    public static final int EVENTBUS_UMENG_TO_LIFECOACH = 9014;      //采集器_含生健康
    public static final int EVENTBUS_UMENG_TO_FINISH = 9015;         //采集器_完成
}
