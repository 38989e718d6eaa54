/*
 * Holds one booking from a staff member's schedule, read from the server through getters only. Its
 * address is split into province, city, region and street like an order's, and its appointment
 * time stays text.
 */
package com.ixmeren.beedap_user.data;

/**
 * One booking in a staff member's schedule.
 */
public class StaffArrangeBean {
    private String businessName;
    private String appointmentDatetime;
    private String province;
    private String city;
    private String region;
    private String address;
    private String comments;

    public String getBusinessName() {
        return businessName;
    }

    public String getAppointmentDatetime() {
        return appointmentDatetime;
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

    public String getComments() {
        return comments;
    }
}
