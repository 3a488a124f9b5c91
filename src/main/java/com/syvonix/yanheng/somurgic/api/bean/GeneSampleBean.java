/*
 * Pairs smaple_sn and code, both set by the constructor. Both fields are public, so other code can
 * still reassign them directly.
 */
package com.syvonix.yanheng.somurgic.api.bean;

public class GeneSampleBean {

       public  String  smaple_sn;
       public String code;

    public GeneSampleBean(String smaple_sn, String code) {
        this.smaple_sn = smaple_sn;
        this.code = code;
    }

    public String getSmaple_sn() {
        return smaple_sn;
    }

    public String getCode() {
        return code;
    }


}
