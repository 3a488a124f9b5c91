package com.syvonix.yanheng.somurgic.syvonix;

/**
 * 日历签到面板刷新后发出，用于刷新主页的签到积分。
 */
public class ShowSignEvent {
}
