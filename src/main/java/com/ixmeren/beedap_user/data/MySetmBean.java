package com.ixmeren.beedap_user.data;

import java.io.Serializable;
import java.util.List;

/**
 * A package the user bought, with its items and how often each can still be used. Serializable,
 * with every part, because the list hands it to the order screen in an Intent.
 */
public class MySetmBean implements Serializable {
    private int id;
    private String name;
    private int enterpriseId;
    private String enterpriseName;
    private String description;
    private double price;
    private Double priceOrigin;
    private String imageUrl;
    private List<MySetmConBean> packageItemVoList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    public Double getPriceOrigin() {
        return priceOrigin;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<MySetmConBean> getPackageItemVoList() {
        return packageItemVoList;
    }

    /**
     * One item of the package: a business and its use count.
     */
    public static class MySetmConBean implements Serializable {
        private int id;
        private double price;
        private SetmDetailBean.Business business;
        private PackageConsumeVo packageConsumeVo;

        public int getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }

        public SetmDetailBean.Business getBusiness() {
            return business;
        }

        public PackageConsumeVo getPackageConsumeVo() {
            return packageConsumeVo;
        }
    }

    public static class PackageConsumeVo implements Serializable {
        private int remainTimes;

        public int getRemainTimes() {
            return remainTimes;
        }
    }
}
