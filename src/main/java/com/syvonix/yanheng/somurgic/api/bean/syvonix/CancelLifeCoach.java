package com.syvonix.yanheng.somurgic.api.bean.syvonix;

/**
 * app/cancel_lc.json: the answer to cancelling a chosen coach.
 */
public class CancelLifeCoach {

    private int status;

    public int getStatus() {
        return status;
    }
}
