package com.ixmeren.beedap_user.data;

/**
 * One criterion a business is rated on. weight is boxed and null when the server sends none.
 */
public class BisEvaBean {
    private String name;
    private Float weight;

    public String getName() {
        return name;
    }

    public Float getWeight() {
        return weight;
    }
}
