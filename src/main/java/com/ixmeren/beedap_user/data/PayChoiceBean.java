package com.ixmeren.beedap_user.data;

/**
 * The balance and brokerage the pay screen can spend: the same answer as YueBean.
 */
public class PayChoiceBean extends YueBean {
}
