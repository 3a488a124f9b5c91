package com.syvonix.yanheng.somurgic.ui.pay.entry;

import com.syvonix.yanheng.somurgic.api.bean.OrderDetails;

/**
 * A paid order's delivery details (app/getOrderChildInfoAddMemAddress.json): the member's address,
 * the kit text of an upgrade, and how many children's kits may be added.
 */
public class PaySuccessAddressEntry {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderDetails.MemberAddress address;
        private String up_to_pro_desription;
        private ChildziInfoBean childziInfo;

        public OrderDetails.MemberAddress getAddress() {
            return address;
        }

        public String getUp_to_pro_desription() {
            return up_to_pro_desription;
        }

        public ChildziInfoBean getChildziInfo() {
            return childziInfo;
        }

        public static class ChildziInfoBean {
            private int maxNum;
            private int integral;

            public int getMaxNum() {
                return maxNum;
            }

            public int getIntegral() {
                return integral;
            }
        }
    }
}
