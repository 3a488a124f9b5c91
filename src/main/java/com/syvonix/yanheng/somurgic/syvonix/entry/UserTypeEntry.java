package com.syvonix.yanheng.somurgic.syvonix.entry;

/**
 * 上传手机信息的结果
 */
public class UserTypeEntry {
}
