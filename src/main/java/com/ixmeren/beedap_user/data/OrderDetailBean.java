/*
 * Holds one order as the server returns it, with no setters, so JSON parsing fills every field. It
 * nests records defined elsewhere: the business, the staff member from ShopDetailBean, the coupon
 * and its own OrderStatus. OrderListBean.Order extends it to add a type name for the order list.
 */
package com.ixmeren.beedap_user.data;

/**
 * One order in full. typeId 1 is a quick order, 2 an order of a staff member or package;
 * packageItemId and couponsId are null when the order has none. Times are text as the server
 * gives them.
 */
public class OrderDetailBean {
    private int id;
    private int typeId;
    private String orderCode;
    /**
     * A nested object, not a plain number. Decide on getOrderStatus().getId() and show getName().
     */
    private OrderStatus orderStatus;
    private String orderDatetime;
    private String appointmentDatetime;
    private String arrivalDatetime;
    private String predictFinishDatetime;
    private String enterpriseName;
    private BusinessTypeBean business;
    /**
     * Reuses the staff record of ShopDetailBean, so an order's staff member reads through the same
     * getters as the shop and staff pages.
     */
    private ShopDetailBean.Employees employeeVo;
    /**
     * Boxed, so null can stand for no package item. Unboxing it into an int without a null check
     * throws NullPointerException.
     */
    private Integer packageItemId;
    /**
     * amount, univalence and univalenceUnit describe the units ordered. The class computes
     * nothing, so price is read exactly as the server gives it.
     */
    private int amount;
    private double univalence;
    private String univalenceUnit;
    private double price;
    /**
     * Follows the same null rule as packageItemId. coupons carries the full coupon record next to
     * its id.
     */
    private Integer couponsId;
    private CouponBean coupons;
    private String comments;
    private String contactsName;
    private String contactsPhone;
    /**
     * The address is split the same way as AddressBean's fields. Join province, city, region and
     * address to show it whole.
     */
    private String province;
    private String city;
    private String region;
    private String address;

    public int getId() {
        return id;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public String getOrderDatetime() {
        return orderDatetime;
    }

    public String getAppointmentDatetime() {
        return appointmentDatetime;
    }

    public String getArrivalDatetime() {
        return arrivalDatetime;
    }

    public String getPredictFinishDatetime() {
        return predictFinishDatetime;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public BusinessTypeBean getBusiness() {
        return business;
    }

    public ShopDetailBean.Employees getEmployeeVo() {
        return employeeVo;
    }

    public Integer getPackageItemId() {
        return packageItemId;
    }

    public int getAmount() {
        return amount;
    }

    public double getUnivalence() {
        return univalence;
    }

    public String getUnivalenceUnit() {
        return univalenceUnit;
    }

    public double getPrice() {
        return price;
    }

    public Integer getCouponsId() {
        return couponsId;
    }

    public CouponBean getCoupons() {
        return coupons;
    }

    public String getComments() {
        return comments;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The state of an order: its number and its name.
     */
    public static class OrderStatus {
        /**
         * Use id for decisions and name for display. No meaning of the ids is defined in this
         * class.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
