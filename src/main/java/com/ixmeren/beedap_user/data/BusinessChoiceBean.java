package com.ixmeren.beedap_user.data;

/**
 * A service the user can pick when ordering a staff member: the business fields, filled in
 * locally.
 */
public class BusinessChoiceBean extends BusinessTypeBean {
}
