package com.ixmeren.beedap_user.data;

import java.util.List;

/**
 * A province, city or county of assets/province.json, with the places below it in children.
 */
public class LocationBean {
    private int id;
    private String name;
    private int parent_id;
    private List<LocationBean> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public List<LocationBean> getChildren() {
        return children;
    }
}
