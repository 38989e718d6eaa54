// Device stand-in for the Baidu location SDK (not rebuilt): a fix; none is ever made, so it holds no values.
package com.baidu.location;

public class BDLocation {

    public float getRadius() {
        return 0;
    }

    public float getDirection() {
        return 0;
    }

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getCountry() {
        return null;
    }

    public String getAddrStr() {
        return null;
    }

    public String getDistrict() {
        return null;
    }
}
