package com.ixmeren.beedap_user.data;

/**
 * One line of the message screen. type "客服" marks the service side; the other lines are the
 * user's.
 */
public class LeaveMessageBean {
    private String time;
    private String context;
    private String type;
    private String picurl;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}
