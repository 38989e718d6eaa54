package com.ixmeren.beedap_user.data;

import java.util.List;

/**
 * One page of the user's orders.
 */
public class OrderListBean {
    private List<Order> list;

    public List<Order> getList() {
        return list;
    }

    /**
     * One order of the list: the order's fields and the name of its type.
     */
    public static class Order extends OrderDetailBean {
        private String typeName;

        public String getTypeName() {
            return typeName;
        }
    }
}
