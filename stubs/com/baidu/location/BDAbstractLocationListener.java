// Device stand-in for the Baidu location SDK (not rebuilt): would receive each fix.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
