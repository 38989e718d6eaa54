/*
 * Holds the answer for a staff member's page, filled by JSON parsing through getters only. It
 * reuses ShopDetailBean's Employees for the person and Appraises for the reviews. It adds the
 * businesses offered and the certificates.
 */
package com.ixmeren.beedap_user.data;

import java.util.List;

/**
 * A staff member's page: the staff member, the businesses offered at what price, the
 * certificates and the reviews.
 */
public class StaffDetailBean {
    private ShopDetailBean.Employees emp;
    /**
     * No defaults are set, so each of these lists is null when the server leaves it out.
     */
    private List<EmployeeBusinessMaps> employeeBusinessMaps;
    private List<Certificate> employeeCertificates;
    private List<ShopDetailBean.Appraises> appraises;

    public ShopDetailBean.Employees getEmp() {
        return emp;
    }

    public List<EmployeeBusinessMaps> getEmployeeBusinessMaps() {
        return employeeBusinessMaps;
    }

    public List<Certificate> getEmployeeCertificates() {
        return employeeCertificates;
    }

    public List<ShopDetailBean.Appraises> getAppraises() {
        return appraises;
    }

    /**
     * A business the staff member offers, at the staff member's own unit price.
     */
    public static class EmployeeBusinessMaps {
        private int businessId;
        private String businessName;
        /**
         * univalence is a price per univalenceUnit, the same pair that OrderDetailBean carries for
         * an ordered item. Each entry also carries the full business record next to its id and
         * name.
         */
        private double univalence;
        private String univalenceUnit;
        private BusinessTypeBean business;

        public int getBusinessId() {
            return businessId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public double getUnivalence() {
            return univalence;
        }

        public String getUnivalenceUnit() {
            return univalenceUnit;
        }

        public BusinessTypeBean getBusiness() {
            return business;
        }
    }

    /**
     * One certificate, known only by its URL.
     */
    public static class Certificate {
        private String certificateUrl;

        public String getCertificateUrl() {
            return certificateUrl;
        }
    }
}
