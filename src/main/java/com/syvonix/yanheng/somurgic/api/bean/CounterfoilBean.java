/*
 * Holds a single mail_no string through a getter and setter; it stays null until set.
 */
package com.syvonix.yanheng.somurgic.api.bean;

public class CounterfoilBean {

    private String mail_no;

    public String getMail_no() {
        return mail_no;
    }

    public void setMail_no(String mail_no) {
        this.mail_no = mail_no;
    }
}
