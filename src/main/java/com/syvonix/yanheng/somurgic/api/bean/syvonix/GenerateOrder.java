/*
 * Maps the create-order answer; data gives the new order's code and the price to pay as an int.
 */
package com.syvonix.yanheng.somurgic.api.bean.syvonix;

/**
 * Answer of app/createOrder.json: the new, unpaid order.
 */
public class GenerateOrder {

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
        private String order_code;
        /**
         * pay_price is a primitive int, so it reads 0 when the answer omits it.
         */
        private int pay_price;

        public String getOrder_code() {
            return order_code;
        }

        public int getPay_price() {
            return pay_price;
        }
    }
}
