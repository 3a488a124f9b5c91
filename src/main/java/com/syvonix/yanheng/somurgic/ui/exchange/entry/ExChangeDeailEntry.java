/*
 * Holds the exchange detail reply: a status and message at the top, and a data object. The data
 * object carries the item, its point prices, the member's points, the eligibility code, validity
 * times, images, the delivery address, and optional samples and SKU. It reuses bean types from the
 * order detail, subscription and product code instead of defining its own.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.entry;

import com.syvonix.yanheng.somurgic.api.bean.SubscribeBean;
import com.syvonix.yanheng.somurgic.ui.mycar.entry.OrderDetailEntry;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.ProductEntry;

import java.util.List;

/**
 * 兑换详情（exchange/changeDetail.json、receiveDetail.json）。is_use 是能否兑换：ZC 可兑换，
 * JFBZ 积分不足，KCBZ 库存不足，YDH 已兑换，YQBZ 邀请人数不足，HDGQ 活动过期。
 */
public class ExChangeDeailEntry {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String product_name;
        private String icon;
        /** 兑换所需积分（知识分享领取时为原价） */
        private int price;
        /** 原价积分 */
        private int total_price;
        /** 会员当前积分 */
        private int total;
        private String is_use;
        /** 优惠券的有效期，毫秒时间戳 */
        private String start_time;
        /**
         * Kept as a string like start_time, so a number must be parsed from it before any time
         * comparison.
         */
        private String end_time;
        /**
         * Each image entry carries only an icon string.
         */
        private List<ImgsBean> imgs;
        /**
         * The only field with a setter, so the address can be replaced after the reply is parsed
         * while everything else stays as received.
         */
        private OrderDetailEntry.DataBean.MemberAddressBean memberAddress;
        /** 可升级的样本（上传项目类兑换） */
        private List<SubscribeBean.SamplesBean> samples;
        /** 有规格的商品才有 */
        private ProductEntry.DataBean selSku;

        public String getProduct_name() {
            return product_name;
        }

        public String getIcon() {
            return icon;
        }

        public int getPrice() {
            return price;
        }

        public int getTotal_price() {
            return total_price;
        }

        public int getTotal() {
            return total;
        }

        public String getIs_use() {
            return is_use;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public OrderDetailEntry.DataBean.MemberAddressBean getMemberAddress() {
            return memberAddress;
        }

        public void setMemberAddress(OrderDetailEntry.DataBean.MemberAddressBean memberAddress) {
            this.memberAddress = memberAddress;
        }

        public List<SubscribeBean.SamplesBean> getSamples() {
            return samples;
        }

        public ProductEntry.DataBean getSelSku() {
            return selSku;
        }

        public static class ImgsBean {
            private String icon;

            public String getIcon() {
                return icon;
            }
        }
    }
}
