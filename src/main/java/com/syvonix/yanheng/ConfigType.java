/*
 * Holds integer codes from 1001 to 1017 and a static list of red-dot beans that is created lazily
 * and shared by the whole process.
 */
package com.syvonix.yanheng;

import java.util.ArrayList;

public class ConfigType {
    /**
     * Empty class with no fields or methods.
     */
    public static class  IsNoRedCircleBean{
    }
    //    /********************************红点相关************************************/
    public static class  IsHasRedCircleBean{
    }
    /**
     * Each code is distinct, but they are not declared in numeric order: 1017 comes third, and
     * 1012 is declared before 1011.
     */
    public static final int GLWX = 1001;
    public static final int GZWX = 1002;
    public static final int FXAPP = 1017;
    public static final int SCTX = 1003;
    public static final int XGNC = 1004;
    public static final int MRQD = 1005;
    public static final int FXWZPL = 1006;
    public static final int FXWZDZ = 1007;
    public static final int WDHFPL = 1008;
    public static final int WDHFDZ = 1009;//我的回复点赞

    public static final int TYSX = 1010;
    public static final int WDBKHD = 1012;
    public static final int WDBKTW = 1011;

    public static final int YDSYWZ = 1013;

    public static final int LLJY = 1014;
    public static final int BCJTS = 1015;

    public static final int SPGM = 1016;
    //存储红点信息的数组
    public static ArrayList<IsHasRedCircleBean> isHasRedCircleBeans;

    /**
     * Creates the list on the first call and returns that same instance afterwards; reading the
     * public field directly before any call gives null.
     */
    public static ArrayList<IsHasRedCircleBean> getIsHasRedCircleBeans(){
        if (isHasRedCircleBeans==null){
            isHasRedCircleBeans=new ArrayList<>();
        }
        return isHasRedCircleBeans;

    }


}
