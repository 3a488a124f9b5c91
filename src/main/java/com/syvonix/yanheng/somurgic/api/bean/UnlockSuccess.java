package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 解锁服务的结果
 */
public class UnlockSuccess {
}
