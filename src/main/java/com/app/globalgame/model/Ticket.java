/*
 * One ticket entry with its text, status, type and reply type, all read-only strings that stay
 * null until filled from outside.
 */
package com.app.globalgame.model;

public class Ticket {
    private String desc;
    private String status;
    private String type;
    private String replyType;

    public String getDesc() {
        return desc;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getReplyType() {
        return replyType;
    }
}
