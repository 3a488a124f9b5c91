/*
 * Holds one pricing entry made of start_num, end_num, pricing and price, each with a getter and
 * setter.
 */
package com.syvonix.yanheng.somurgic.api.bean;

public class Promotions {

    private int pricing;
    private int end_num;
    /**
     * price is a double while the other three fields are ints. Nothing checks that start_num is no
     * greater than end_num.
     */
    private double price;
    private int start_num;

    public int getPricing() {
        return pricing;
    }

    public void setPricing(int pricing) {
        this.pricing = pricing;
    }

    public int getEnd_num() {
        return end_num;
    }

    public void setEnd_num(int end_num) {
        this.end_num = end_num;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStart_num() {
        return start_num;
    }

    public void setStart_num(int start_num) {
        this.start_num = start_num;
    }
}
