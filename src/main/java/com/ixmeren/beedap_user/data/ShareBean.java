package com.ixmeren.beedap_user.data;

/**
 * One brokerage record: when the brought-in user spent, who it was, and what it earned.
 */
public class ShareBean {
    private String consumeDatetime;
    private MyInfoBean userVo;
    private double brokerage;

    public String getConsumeDatetime() {
        return consumeDatetime;
    }

    public MyInfoBean getUserVo() {
        return userVo;
    }

    public double getBrokerage() {
        return brokerage;
    }
}
