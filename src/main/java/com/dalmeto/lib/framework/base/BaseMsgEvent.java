/*
 * EventBus message carrying an optional payload and an integer code; any field the chosen
 * constructor does not set stays null or 0.
 */
package com.dalmeto.lib.framework.base;

public class BaseMsgEvent<T> {

    private T bean;
    private int eventCode;

    public BaseMsgEvent(T bean) {
        this.bean = bean;
    }

    public T getBean() {
        return bean;
    }

    public int getEventCode() {
        return eventCode;
    }

    public BaseMsgEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    public BaseMsgEvent(T bean, int eventCode) {
        this.bean = bean;
        this.eventCode = eventCode;
    }

}
