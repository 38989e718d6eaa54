package com.ixmeren.beedap_user.data;

/**
 * A shop the user follows; id is the shop's id.
 */
public class FollowShopBean extends SerShopBean {
}
