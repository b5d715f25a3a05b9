/*
 * A goods store read from a server reply, together with its commodity list. The store fields are
 * read-only. CommoditysBean has setters because the client also builds commodities and sends them
 * back. Commodity photos travel as one joined string and the price as text, so both need
 * converting before display or arithmetic.
 */
package com.example.beitian.entity;

import java.util.List;

/**
 * A goods store with its commodities (getShopMsg).
 */
public class ShopEntity {

    private String userid;
    private String username;
    private String headImage;
    private String storeName;
    /**
     * A float rating; 0 when the reply has none.
     */
    private float star;
    /**
     * approved and vip read false when absent.
     */
    private boolean approved;
    private boolean vip;
    /**
     * Null when the reply carries no list; check for null before iterating.
     */
    private List<CommoditysBean> commoditys;
    /**
     * Store opening time, epoch milliseconds.
     */
    private long createTime;
    /**
     * A view counter; 0 when absent.
     */
    private int storePageview;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getStoreName() {
        return storeName;
    }

    public float getStar() {
        return star;
    }

    public boolean isApproved() {
        return approved;
    }

    public boolean isVip() {
        return vip;
    }

    public List<CommoditysBean> getCommoditys() {
        return commoditys;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getStorePageview() {
        return storePageview;
    }

    /**
     * One commodity; also sent back to the server in the "commoditys" list when goods are
     * published.
     */
    public static class CommoditysBean {

        /**
         * 1 cash on delivery, other values offline deal.
         */
        private int payType;
        private String commodityid;
        private String commodityName;
        private String description;
        /**
         * Text, not a number; parse it before any calculation.
         */
        private String price;
        /**
         * Photo URLs joined by "-2301-".
         */
        private String commodityPhoto;

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getCommodityid() {
            return commodityid;
        }

        public void setCommodityid(String commodityid) {
            this.commodityid = commodityid;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCommodityPhoto() {
            return commodityPhoto;
        }

        /**
         * Join several URLs with "-2301-" before setting them: for example, "a-2301-b" for two
         * photos.
         */
        public void setCommodityPhoto(String commodityPhoto) {
            this.commodityPhoto = commodityPhoto;
        }
    }
}
