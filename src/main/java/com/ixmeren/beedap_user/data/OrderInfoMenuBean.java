package com.ixmeren.beedap_user.data;

/**
 * One choice of the order screen's menu and whether it is picked.
 */
public class OrderInfoMenuBean {
    private String name;
    private boolean choice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
