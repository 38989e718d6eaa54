package com.ixmeren.beedap_user.data;

/**
 * One picture: of a start page, of the home banner, or of a shop or review.
 */
public class WelPicBean {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
