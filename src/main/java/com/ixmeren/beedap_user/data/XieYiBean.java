package com.ixmeren.beedap_user.data;

/**
 * The user agreement, as HTML.
 */
public class XieYiBean {
    private String content;

    public String getContent() {
        return content;
    }
}
