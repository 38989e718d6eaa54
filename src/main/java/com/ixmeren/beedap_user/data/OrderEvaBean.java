package com.ixmeren.beedap_user.data;

/**
 * The review of an order as it is posted: clientScore is a JSON array in a string.
 */
public class OrderEvaBean {
    private String clientScore;
    private String comments;
    private String[] imageUrl;
    private String orderId;
    private String userId;

    public void setClientScore(String clientScore) {
        this.clientScore = clientScore;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setImageUrl(String[] imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
