package com.ixmeren.beedap_user.data;

/**
 * One row of a package order: the item, how many, what it is, and whether it is used.
 */
public class OrderDetailSetmBean {
    private String name;
    private String num;
    private String con;
    private String state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCon() {
        return con;
    }

    public void setCon(String con) {
        this.con = con;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
