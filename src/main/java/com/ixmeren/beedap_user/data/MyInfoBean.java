/*
 * Holds one user's profile as read from the server. It has getters only, so JSON parsing fills it.
 * MyTeamListBean.MyTeam and ShareBean reuse it for other users.
 */
package com.ixmeren.beedap_user.data;

/**
 * The user's profile. sex is "男" or "女".
 */
public class MyInfoBean {
    private String account;
    private String nickname;
    private String portrait;
    private String sex;
    private String phone;

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }
}
