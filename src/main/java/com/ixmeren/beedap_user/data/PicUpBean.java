package com.ixmeren.beedap_user.data;

/**
 * The answer to an upload. It is read bare, not as data of a BaseBean, and on success msg holds
 * the URL of the stored picture.
 */
public class PicUpBean extends BaseBean {
}
