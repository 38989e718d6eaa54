package com.ixmeren.beedap_user.data;

/**
 * A package the home page features: its id, its name and price, and its picture.
 */
public class MainSelectBean {
    private int packageId;
    private SetmDetailBean packageNameAndPrice;
    private String imageUrl;

    public int getPackageId() {
        return packageId;
    }

    public SetmDetailBean getPackageNameAndPrice() {
        return packageNameAndPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
