package com.ixmeren.beedap_user.data;

import java.util.List;

/**
 * One page of the activities (recharge offers) of the message screen.
 */
public class MessageActivityBean {
    private List<ActivityBean> list;

    public List<ActivityBean> getList() {
        return list;
    }

    /**
     * One activity: recharging recharge yuan before endTime gives couponsCount coupons of a shop,
     * or of every shop when enterpriseName is empty.
     */
    public static class ActivityBean {
        private int id;
        private String title;
        private String content;
        private String startTime;
        private String endTime;
        private double recharge;
        private String enterpriseName;
        private CouponBean coupons;
        private int couponsCount;
        private String posterUrl;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public double getRecharge() {
            return recharge;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public CouponBean getCoupons() {
            return coupons;
        }

        public int getCouponsCount() {
            return couponsCount;
        }

        public String getPosterUrl() {
            return posterUrl;
        }
    }
}
