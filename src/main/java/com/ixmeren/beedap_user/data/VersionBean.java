package com.ixmeren.beedap_user.data;

/**
 * The newest app version, whether installing it is a must, and the address of its package.
 */
public class VersionBean {
    private String currentVersion;
    private boolean forceUpdate;
    private String downloadUrl;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
