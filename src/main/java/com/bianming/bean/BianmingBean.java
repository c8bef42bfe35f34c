/*
 * Holds one convenience service as plain get/set fields: the name, phone and address that
 * BianmingActivity's adapter puts into each row; nothing is validated, so any field may be null.
 */
package com.bianming.bean;

/**
 * A convenience service of the neighbourhood.
 */
public class BianmingBean {

    private String serviceName;
    private String servicePhone;
    private String serviceAddress;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }
}
