/*
 * Parsed reply of APIManager.getPacketDetail: a status, and data that pairs packetInfo with
 * receivedInfo, a list of records each carrying wxName, logoUrl, createTime and a double amount.
 */
package com.syvonix.yanheng.somurgic.api.bean.syvonix.packet;

import java.util.List;

/**
 * 一个红包和它的领取记录
 */
public class PacketDetailResponse {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Reuses PacketListResponse's item class, so a field added there is also parsed here for
         * the detail reply.
         */
        private PacketListResponse.DataBean.ListBean packetInfo;
        private List<ReceivedInfoBean> receivedInfo;

        public PacketListResponse.DataBean.ListBean getPacketInfo() {
            return packetInfo;
        }

        public List<ReceivedInfoBean> getReceivedInfo() {
            return receivedInfo;
        }

        public static class ReceivedInfoBean {
            private String wxName;
            private String logoUrl;
            /**
             * createTime stays the server's string; nothing here parses it as a date.
             */
            private String createTime;
            private double amount;

            public String getWxName() {
                return wxName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public double getAmount() {
                return amount;
            }
        }
    }
}
