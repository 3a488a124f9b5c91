package com.syvonix.yanheng.somurgic.api.bean;

/**
 * Answer of message/orderMessage.json, the paid-order message.
 */
public class OrderBackMessage {
}
