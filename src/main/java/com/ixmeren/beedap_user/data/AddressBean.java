package com.ixmeren.beedap_user.data;

import java.io.Serializable;

/**
 * One saved address. Serializable because the address lists hand it to the order screens in an
 * Intent. check is only the list's selection mark and never comes from the server.
 */
public class AddressBean implements Serializable {
    private int id;
    private String contactsName;
    private String contactsPhone;
    private String province;
    private String city;
    private String region;
    private String address;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
