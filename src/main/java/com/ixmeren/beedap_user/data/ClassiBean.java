package com.ixmeren.beedap_user.data;

/**
 * One type of business, shown in the left pane of the service tab.
 */
public class ClassiBean {
    private int id;
    private String name;
    private boolean logicallyDelete;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isLogicallyDelete() {
        return logicallyDelete;
    }
}
