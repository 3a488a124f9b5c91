package com.syvonix.yanheng.somurgic.syvonix.module.mine.entry;

/**
 * 网页列表的一行，没有自己的数据
 */
public class WebScrollEntry {
}
