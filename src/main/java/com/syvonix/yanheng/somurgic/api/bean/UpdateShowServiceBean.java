package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 是否显示服务升级
 */
public class UpdateShowServiceBean {
}
