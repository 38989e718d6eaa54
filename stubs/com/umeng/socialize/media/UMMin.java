// Share stand-in for UMeng (not rebuilt): a mini program card to share; nothing is shared, so it keeps nothing.
package com.umeng.socialize.media;

public class UMMin {

    public UMMin(String webUrl) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
