/*
 * Holds one shop as read from the server, through getters only. It is the base of the follow list,
 * the home page suggestions and the shop page's ShopInfo, each of which adds its own fields.
 */
package com.ixmeren.beedap_user.data;

/**
 * A shop in the service list: where it is, its score out of 5 and its picture.
 */
public class SerShopBean {
    private int id;
    private String name;
    private String description;
    private String province;
    private String city;
    private String region;
    private String address;
    /**
     * A primitive float, so a shop sent without a score reads as 0 rather than null, unlike the
     * boxed score of a staff member.
     */
    private float score;
    private String portrait;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getAddress() {
        return address;
    }

    public float getScore() {
        return score;
    }

    public String getPortrait() {
        return portrait;
    }
}
