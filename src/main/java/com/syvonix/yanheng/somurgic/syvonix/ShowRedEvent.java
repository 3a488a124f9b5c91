package com.syvonix.yanheng.somurgic.syvonix;

/**
 * 请主页向服务器重新查询底部标签的红点。
 */
public class ShowRedEvent {
}
