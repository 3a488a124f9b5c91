/*
 * Page-name suffixes that NewBuyActivity checks at the end of URLs.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.buy;

public interface BuyConstants {
    String source = "service1.html";
    String lifeCoach = "service2.html";
}
