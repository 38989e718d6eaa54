package com.ixmeren.beedap_user.data;

/**
 * A staff member the user follows; id is the staff member's id.
 */
public class FollowStaffBean extends ShopDetailBean.Employees {
}
