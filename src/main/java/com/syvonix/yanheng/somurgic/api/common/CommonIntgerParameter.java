/*
 * Holds process-wide static state and message codes: the mutable fields carry the current user,
 * paging, payment and display switches between screens, and the final ints tag event-bus and
 * Handler messages. The mutable fields are neither final nor synchronized, so any code may
 * overwrite them and readers see whatever was written last. They return to these initial values
 * only when the class is loaded again.
 */
package com.syvonix.yanheng.somurgic.api.common;

public class CommonIntgerParameter {

    public static boolean LOGIN_OUT = false;
    public static boolean IF_SHOW_MYQUES = false;
    public static int IS_PRO = 0;
    public static int USER_IS_SHOW_STATUS = -1;
    public static int NEED_GO_LOGIN = 1;
    public static int PRODUCT_ID = 107;//产品id
    public static int FROM_TYPE = 100;//来源类型
    public static int USER_TYPE_ID = 0;
    public static int USER_MEMBER_ID = 0;
    public static int USER_MEMBER_SEX = 0;
    public static String USER_MEMBER_NAME = "";
    public static String USER_MEMBER_HURL = "";
    /**
     * SAVE_GENE_POSITION starts at -1, outside any valid list index, so a reader must check it
     * before using it as a position.
     */
    public static int SAVE_GENE_POSITION = -1;//内购到支付 之后扫码时候需要的position
    public static String CODE_ORDER = "";//内购到支付 之后扫码时候需要的code--order
    public static String USER_PAY_TYPE = "0";
    public static String USER_TYPE = "A";//用户身份 默认为A
    public static int USER_TYPE_PRODUCT_ID = 1;//产品id--CRP传3  GHP传1
    public static String OPEN_ID = "";//关注时候保存起来open_id


    public static int WECHAT_LOGIN_TYPE = 1;
    public static int PAGE_NUMBER = 1;//  页数
    public static int PAGE_SIZE = 10;//请求条数


    public static boolean IS_ShOW_KEFU = false;//是否显示客服
    public static boolean IS_ShOW_ZHOUBIAN = false;//是否显示周边服务
    public static boolean IS_ZHOUBIAN = false;//是否显示周边页面

    /**
     * 分享到微信好友/微信朋友圈的标签
     */
    public static final int SHARE_WECHAT_FRIEND = 0, SHARE_WECHAT_MOMENTS = 1;


    /************************************
     * 基因EventBus
     **************************************/
    public static final int GENE_ERROR_FIND_ARTICLE = 1001;//腾讯推荐出错
    public static final int GENE_SWITCH_SAMPLE_SN = 1002;//切换sn
    public static final int GENE_SWITCH_SAMPLE_SN_BUY = 1003;//切换sn


    public static boolean ISSHOWLC = true;//是否显示理财页面
    public static int INTEGRAL = 0;//积分
    public static int INTEGRAL_SHENGJI = 0;


    public static boolean ISSHOWDISCOPUNT = false;//是否显示优惠券
    /****************************************************
     * Handler封装
     ******************************************************/
    public static final int NET_ERROR_FIND_ARTICLE = 1;//网络异常  获取文章
    public static final int LOAD_BITMAP_SUCCESS = 1;       //图片加载完成
    public static final int IS_NEED_GO_LOGIN = 1;       //需要去登陆
    public static final int NOT_NEED_GO_LOGIN = 2;     //不需要去登陆
}
