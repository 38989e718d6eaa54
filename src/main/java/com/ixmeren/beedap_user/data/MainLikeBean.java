package com.ixmeren.beedap_user.data;

import java.util.List;

/**
 * A shop the home page suggests, with the names of the businesses it offers.
 */
public class MainLikeBean extends SerShopBean {
    private List<String> businessNameLists;

    public List<String> getBusinessNameLists() {
        return businessNameLists;
    }
}
