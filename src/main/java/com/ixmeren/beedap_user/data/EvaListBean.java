package com.ixmeren.beedap_user.data;

import java.util.List;

/**
 * One page of reviews of a shop or a staff member, and how many pages there are.
 */
public class EvaListBean {
    private int pages;
    private List<EvaList> list;

    public int getPages() {
        return pages;
    }

    public List<EvaList> getList() {
        return list;
    }

    /**
     * One review: the same record as a review on the shop page.
     */
    public static class EvaList extends ShopDetailBean.Appraises {
    }
}
