package com.ixmeren.beedap_user.data;

/**
 * One filter chip of the search screens: its text and whether it is picked.
 */
public class SearchBean {
    private String item;
    private boolean flag;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
