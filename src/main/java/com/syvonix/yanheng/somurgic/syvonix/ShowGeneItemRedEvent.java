package com.syvonix.yanheng.somurgic.syvonix;

/**
 * 看过一项基因报告后发出，基因页据此刷新各项的红点。
 */
public class ShowGeneItemRedEvent {
}
