package com.ixmeren.beedap_user.data;

/**
 * The user's balance and brokerage, in yuan.
 */
public class YueBean {
    private double balances;
    private double brokerage;

    public double getBalances() {
        return balances;
    }

    public double getBrokerage() {
        return brokerage;
    }
}
