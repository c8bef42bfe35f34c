/*
 * Describes one saved delivery address: the recipient, their phone, whether it is the default, the
 * area and the detailed street text. Both this class and its nested area type implement
 * Serializable, so a whole address can travel in an Intent or Bundle as a Serializable extra.
 */
package com.brariro.bean;

import java.io.Serializable;

/**
 * 页面名称：收货地址
 */
public class AddressListBean implements Serializable {

    private String id;
    /**
     * The default flag is kept as text, not as a boolean, so callers compare strings to test it.
     */
    private String isDefault;
    private String addressUser;
    private String addressUserPhone;
    /**
     * The area is a nested object with its own id, full name and short name, rather than a flat
     * string like addressDetailed.
     */
    private AddressAreaIdBean addressAreaId;
    private String addressDetailed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getAddressUser() {
        return addressUser;
    }

    public void setAddressUser(String addressUser) {
        this.addressUser = addressUser;
    }

    public String getAddressUserPhone() {
        return addressUserPhone;
    }

    public void setAddressUserPhone(String addressUserPhone) {
        this.addressUserPhone = addressUserPhone;
    }

    public AddressAreaIdBean getAddressAreaId() {
        return addressAreaId;
    }

    public void setAddressAreaId(AddressAreaIdBean addressAreaId) {
        this.addressAreaId = addressAreaId;
    }

    public String getAddressDetailed() {
        return addressDetailed;
    }

    public void setAddressDetailed(String addressDetailed) {
        this.addressDetailed = addressDetailed;
    }

    /**
     * This type must stay Serializable: it is a field of a Serializable outer object, and
     * serializing an address whose area type is not Serializable throws NotSerializableException.
     */
    public static class AddressAreaIdBean implements Serializable {

        private String id;
        private String fullName;
        private String areaName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
