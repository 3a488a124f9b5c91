/*
 * Plain data holder pairing a question id with a redirect URL, exposed both as public fields and
 * through matching getters and setters.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.message.bean;

public class InteractionEntry {

    public String question_id;
    public String redirect_url;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }
}
