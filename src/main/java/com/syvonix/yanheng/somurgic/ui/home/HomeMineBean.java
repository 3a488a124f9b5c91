/*
 * Holds one entry of a grouped list: a label, a function code from the FUNC_ constants, a show
 * type and a red-dot flag. It also carries either a num string or an int icon. HomeMineController
 * fills num only for SHOW_TYPE_TEXT entries and icon only for SHOW_TYPE_ICON entries.
 */
package com.syvonix.yanheng.somurgic.ui.home;

/**
 * 我的页面数据显示类
 */
public class HomeMineBean {
    /**
     * These codes run from 1000 to 1009 and are stored in funcType to tell entries apart, separate
     * from the 1 and 2 used for showType.
     */
    public static final int FUNC_WITHDRAW = 1000; //提现
    public static final int FUNC_INTEGRAL = 1001; //积分
    public static final int FUNC_COUPON = 1002; //优惠券
    public static final int FUNC_RED = 1003; //我的红包
    public static final int FUNC_INVITE = 1004; //我的邀请
    public static final int FUNC_ANSWER = 1005;//我的问答
    public static final int FUNC_COLLECT = 1006;//我的收藏
    public static final int FUNC_SETTING = 1007;//设置
    public static final int FUNC_SERVER = 1008;//客户服务
    public static final int FUNC_CONTACT = 1009;//联系客服

    /**
     * This decides which of num or icon an entry carries.
     */
    public static final int SHOW_TYPE_TEXT = 1;
    public static final int SHOW_TYPE_ICON = 2;

    /**
     * HomeMineController never stores 0 here, because addInGroupIcon skips an icon of 0.
     */
    private int icon;
    private String num;
    private String text;
    private int funcType;
    private int showType;
    /**
     * The getter is named isShowRed and the setter setShowRed, so the bean property name is
     * showRed.
     */
    private boolean isShowRed;//是否显示小红点

    public boolean isShowRed() {
        return isShowRed;
    }

    public void setShowRed(boolean showRed) {
        isShowRed = showRed;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getFuncType() {
        return funcType;
    }

    public void setFuncType(int funcType) {
        this.funcType = funcType;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
