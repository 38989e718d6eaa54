package com.ixmeren.beedap_user.data;

/**
 * One coupon of the user. An empty enterpriseName means it holds in every shop; limitation is the
 * least order price it applies to. choice is only the list's selection mark.
 */
public class CouponBean {
    private int id;
    private double price;
    private String enterpriseName;
    private double limitation;
    private String endDatetime;
    private int count;
    private String description;
    private boolean choice;

    public int getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public double getLimitation() {
        return limitation;
    }

    public String getEndDatetime() {
        return endDatetime;
    }

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
