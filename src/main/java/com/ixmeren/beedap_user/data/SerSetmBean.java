package com.ixmeren.beedap_user.data;

/**
 * A package in the service list: the package's fields and the name of its shop.
 */
public class SerSetmBean extends SetmDetailBean {
    private String enterpriseName;

    public String getEnterpriseName() {
        return enterpriseName;
    }
}
