/*
 * Holds the answer for one shop's page, filled by JSON parsing, since it has getters only. Its
 * nested types are reused across the data package. Employees is the base of FollowStaffBean and
 * SerStaffBean and is held by OrderDetailBean and StaffDetailBean. Appraises is the base of
 * EvaListBean's reviews and is held by StaffDetailBean.
 */
package com.ixmeren.beedap_user.data;

import java.util.List;

/**
 * A shop's page: the shop, its pictures, whether the user follows it, and its packages, staff and
 * reviews.
 */
public class ShopDetailBean {
    private ShopInfo shopInfo;
    private List<WelPicBean> images;
    /**
     * Holds the follow state as the server set it at fetch time. There is no setter, so a follow
     * or unfollow made afterwards shows only after a new fetch.
     */
    private boolean focused;
    /**
     * No defaults are set, so any of these lists is null when the server leaves it out. Check for
     * null before iterating.
     */
    private List<Packages> pkgs;
    private List<Employees> employees;
    private List<Appraises> appraises;

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public List<WelPicBean> getImages() {
        return images;
    }

    public boolean isFocused() {
        return focused;
    }

    public List<Packages> getPkgs() {
        return pkgs;
    }

    public List<Employees> getEmployees() {
        return employees;
    }

    public List<Appraises> getAppraises() {
        return appraises;
    }

    /**
     * The shop: its list fields, its phone and its opening hours.
     */
    public static class ShopInfo extends SerShopBean {
        private String contactsPhone;
        /**
         * Opening hours are kept as text as sent. Nothing here parses them into times.
         */
        private String startTime;
        private String endTime;

        public String getContactsPhone() {
            return contactsPhone;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }

    /**
     * A package of the shop: the same record as a package's detail.
     */
    public static class Packages extends SetmDetailBean {
    }

    /**
     * A staff member. The staff page fills every field; the lists fill only those they show.
     * age and workExperience are years; score is out of 5.
     */
    public static class Employees {
        private int id;
        private int enterpriseId;
        private String entName;
        private String name;
        private String portrait;
        /**
         * Use statusId for comparisons and statusName for display. No meaning of the ids is
         * defined in this class.
         */
        private int statusId;
        private String statusName;
        /**
         * Boxed, so it is null when the server sends no score. Unboxing it into a float without a
         * check throws NullPointerException.
         */
        private Float score;
        private String nation;
        private String nativePlace;
        private int age;
        private int workExperience;
        private String education;
        private String introduction;
        private boolean residence;
        private String serviceCity;
        private String phone;
        /**
         * focusNum and focused are read as fetched. No setter changes them, so a follow made on
         * screen is not reflected here.
         */
        private int focusNum;
        private boolean focused;

        public int getId() {
            return id;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public String getEntName() {
            return entName;
        }

        public String getName() {
            return name;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getStatusId() {
            return statusId;
        }

        public String getStatusName() {
            return statusName;
        }

        public Float getScore() {
            return score;
        }

        public String getNation() {
            return nation;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public int getAge() {
            return age;
        }

        public int getWorkExperience() {
            return workExperience;
        }

        public String getEducation() {
            return education;
        }

        public String getIntroduction() {
            return introduction;
        }

        public boolean isResidence() {
            return residence;
        }

        public String getServiceCity() {
            return serviceCity;
        }

        public String getPhone() {
            return phone;
        }

        public int getFocusNum() {
            return focusNum;
        }

        public boolean isFocused() {
            return focused;
        }
    }

    /**
     * A review: who wrote it and when, the text, the score out of 5 and its pictures.
     */
    public static class Appraises {
        private String userName;
        private String userPortrait;
        private String commentDatetime;
        private String comments;
        /**
         * A primitive float, so a review sent without a score reads as 0.
         */
        private float weightedScore;
        /**
         * Null when the server omits it, as no default is set.
         */
        private List<WelPicBean> imageList;

        public String getUserName() {
            return userName;
        }

        public String getUserPortrait() {
            return userPortrait;
        }

        public String getCommentDatetime() {
            return commentDatetime;
        }

        public String getComments() {
            return comments;
        }

        public float getWeightedScore() {
            return weightedScore;
        }

        public List<WelPicBean> getImageList() {
            return imageList;
        }
    }
}
