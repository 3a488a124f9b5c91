package com.syvonix.yanheng.somurgic.api.bean.syvonix;

/**
 * app/checked_lc.json: the answer to choosing a coach, or un-choosing one already chosen.
 */
public class CheckLifeCoach {

    private int status;

    public int getStatus() {
        return status;
    }
}
