/*
 * Pairs an int message code with a payload of any type T. The only constructor takes both, so
 * there is no no-argument instance, and the setters can replace either value later.
 */
package com.syvonix.yanheng.somurgic.api.bean.common;

public class EventBusTypeObject<T> {

    private int eventBusMsg;
    private T object;

    public int getEventBusMsg() {
        return eventBusMsg;
    }

    public void setEventBusMsg(int eventBusMsg) {
        this.eventBusMsg = eventBusMsg;
    }

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public EventBusTypeObject(int eventBusMsg, T object) {
        this.eventBusMsg = eventBusMsg;

        this.object = object;

    }
}
