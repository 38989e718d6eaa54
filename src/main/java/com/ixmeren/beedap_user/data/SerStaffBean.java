package com.ixmeren.beedap_user.data;

/**
 * A staff member in the service list: the staff fields, the shop's name and the unit price.
 */
public class SerStaffBean extends ShopDetailBean.Employees {
    private String enterpriseName;
    private double univalence;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public double getUnivalence() {
        return univalence;
    }
}
