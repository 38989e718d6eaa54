package com.ixmeren.beedap_user.data;

import java.util.List;

/**
 * One page of the users the user brought in.
 */
public class MyTeamListBean {
    private List<MyTeam> list;

    public List<MyTeam> getList() {
        return list;
    }

    /**
     * One member: the profile fields of that user.
     */
    public static class MyTeam extends MyInfoBean {
    }
}
