package com.ixmeren.beedap_user.data;

/**
 * One income or spending record: the same record as BillBean, from the in and out lists.
 */
public class BudgetOrderBean extends BillBean {
}
