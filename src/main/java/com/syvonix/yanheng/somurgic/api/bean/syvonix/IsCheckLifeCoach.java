package com.syvonix.yanheng.somurgic.api.bean.syvonix;

/**
 * app/is_my_life_cocah.json: data is 1 when the member has chosen the coach, 0 when not.
 */
public class IsCheckLifeCoach {

    private int status;
    private int data;

    public int getStatus() {
        return status;
    }

    public int getData() {
        return data;
    }
}
