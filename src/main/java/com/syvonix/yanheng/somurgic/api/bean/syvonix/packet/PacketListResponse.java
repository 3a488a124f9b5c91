/*
 * Parsed reply of APIManager.getPacketList for one requested page: a status, then data with an int
 * total and that page's list of packets. Each ListBean carries a packet's id, name, amount, counts
 * and share texts, and PacketDetailResponse reuses it as its packetInfo.
 */
package com.syvonix.yanheng.somurgic.api.bean.syvonix.packet;

import java.util.List;

/**
 * 我发出的红包，一页
 */
public class PacketListResponse {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String deckId;
            private String deckName;
            /**
             * amount is a double; Gson reads a JSON number such as 8.88 into it, and an absent key
             * leaves 0.0.
             */
            private double amount;
            /**
             * allCount and receivedCouponCount arrive as separate ints and no remaining count is
             * derived here; for 10 and 3, a caller has to compute 7 itself.
             */
            private int allCount;
            private int receivedCouponCount;
            private String shareUrl;
            private String shareTitle;
            private String shareDescription;
            private String sharePicUrl;

            public String getDeckId() {
                return deckId;
            }

            public String getDeckName() {
                return deckName;
            }

            public double getAmount() {
                return amount;
            }

            public int getAllCount() {
                return allCount;
            }

            public int getReceivedCouponCount() {
                return receivedCouponCount;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public String getShareDescription() {
                return shareDescription;
            }

            public String getSharePicUrl() {
                return sharePicUrl;
            }
        }
    }
}
