package com.ixmeren.beedap_user.data;

/**
 * The newest app version and whether installing it is a must.
 */
public class VersionBean {
    private String currentVersion;
    private boolean forceUpdate;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
