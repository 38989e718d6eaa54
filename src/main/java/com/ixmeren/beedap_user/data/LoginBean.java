package com.ixmeren.beedap_user.data;

/**
 * The answer to user/login: the token and account sent as headers afterwards, and the user's id.
 */
public class LoginBean {
    private String token;
    private String account;
    private int userid;

    public String getToken() {
        return token;
    }

    public String getAccount() {
        return account;
    }

    public int getUserid() {
        return userid;
    }
}
