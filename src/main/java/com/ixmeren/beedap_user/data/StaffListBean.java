package com.ixmeren.beedap_user.data;

import java.util.List;

/**
 * One page of a shop's staff.
 */
public class StaffListBean {
    private List<Staff> list;

    public List<Staff> getList() {
        return list;
    }

    /**
     * A staff member, the hours they serve, and whether the user picked them (set locally).
     */
    public static class Staff extends ShopDetailBean.Employees {
        private String startTime;
        private String endTime;
        private boolean choice;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }
    }
}
