package com.ixmeren.beedap_user.data;

/**
 * One entry of the quick-order grid: a name and the URL of its picture.
 */
public class FastClassBean {
    private String name;
    private String pic;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
