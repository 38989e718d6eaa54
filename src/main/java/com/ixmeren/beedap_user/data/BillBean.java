package com.ixmeren.beedap_user.data;

/**
 * One money movement of the user. transactionDatetime is in milliseconds, as TimeUtil reads it.
 */
public class BillBean {
    private long transactionDatetime;
    private String comments;
    private double price;

    public long getTransactionDatetime() {
        return transactionDatetime;
    }

    public String getComments() {
        return comments;
    }

    public double getPrice() {
        return price;
    }
}
