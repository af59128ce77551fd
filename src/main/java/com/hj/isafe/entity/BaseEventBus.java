package com.hj.isafe.entity;

/** An EventBus message: a name and an optional payload. */
public class BaseEventBus {

    private final String msg;
    private final Object object;

    public BaseEventBus(String msg) {
        this(msg, null);
    }

    public BaseEventBus(String msg, Object object) {
        this.msg = msg;
        this.object = object;
    }

    public String getMsg() {
        return msg;
    }

    public Object getObject() {
        return object;
    }
}
