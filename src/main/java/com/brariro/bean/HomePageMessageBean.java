/*
 * Bundles the lists shown on the community home page: group-buy offers, products, notices and
 * news, plus the offsetRatil text. Group buys reuse the top-level GroupBuyProduct type, while
 * products, notices and news use nested types. A news entry is a notice subtype with no fields of
 * its own, so the two share id, title and image. Every list stays null until set, and each setter
 * keeps the caller's list itself rather than a copy.
 */
package com.brariro.bean;

import java.util.List;

/**
 * The community home page: group buys, products and notices of an area.
 */
public class HomePageMessageBean {

    /**
     * Holds full group-buy offers, so each entry carries prices and counts, not just an id.
     */
    private List<GroupBuyProduct> groupBuyMapList;
    private List<ProductMapListBean> productMapList;
    private List<ComyNoticeListBean> comyNoticeList;
    private List<ComyNewsListBean> comyNewsList;
    /**
     * Kept as text exactly as given; nothing in this class reads or converts it.
     */
    private String offsetRatil;

    public List<GroupBuyProduct> getGroupBuyMapList() {
        return groupBuyMapList;
    }

    public void setGroupBuyMapList(List<GroupBuyProduct> groupBuyMapList) {
        this.groupBuyMapList = groupBuyMapList;
    }

    public List<ProductMapListBean> getProductMapList() {
        return productMapList;
    }

    public void setProductMapList(List<ProductMapListBean> productMapList) {
        this.productMapList = productMapList;
    }

    public List<ComyNoticeListBean> getComyNoticeList() {
        return comyNoticeList;
    }

    public void setComyNoticeList(List<ComyNoticeListBean> comyNoticeList) {
        this.comyNoticeList = comyNoticeList;
    }

    public List<ComyNewsListBean> getComyNewsList() {
        return comyNewsList;
    }

    public void setComyNewsList(List<ComyNewsListBean> comyNewsList) {
        this.comyNewsList = comyNewsList;
    }

    public String getOffsetRatil() {
        return offsetRatil;
    }

    public void setOffsetRatil(String offsetRatil) {
        this.offsetRatil = offsetRatil;
    }

    /**
     * A lighter product entry than GroupBuyProduct, with only id, name, price and cover; the price
     * is text.
     */
    public static class ProductMapListBean {

        private String productId;
        private String productName;
        private String productPrice;
        private String productCover;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getProductCover() {
            return productCover;
        }

        public void setProductCover(String productCover) {
            this.productCover = productCover;
        }
    }

    /**
     * Notice entry whose fields match LifeBean's, but the two types are unrelated, so one cannot
     * be passed where the other is expected.
     */
    public static class ComyNoticeListBean {

        private String id;
        private String noticeTitle;
        private String noticeImg;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getNoticeImg() {
            return noticeImg;
        }

        public void setNoticeImg(String noticeImg) {
            this.noticeImg = noticeImg;
        }
    }

    /**
     * A news item, with the fields of a notice.
     */
    public static class ComyNewsListBean extends ComyNoticeListBean {
    }
}
