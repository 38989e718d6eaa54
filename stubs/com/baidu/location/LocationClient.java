// Device stand-in for the Baidu location SDK (not rebuilt): there is no fix, so no listener is ever called.
package com.baidu.location;

import android.content.Context;

public class LocationClient {

    /**
     * Leaves the context untouched: it is built from a field initializer, before the activity has
     * its base context.
     */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
    }

    public void start() {
    }

    public void stop() {
    }
}
