package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 同 BaseBooleanBean：{status, msg, data(布尔)}。
 */
public class BooleanBean extends BaseBooleanBean {
}
