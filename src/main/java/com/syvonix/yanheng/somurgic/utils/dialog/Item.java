package com.syvonix.yanheng.somurgic.utils.dialog;

/**
 * 对话框里可点的一项，交给 OnItemClickListener.click（没有对话框用到它）。
 */
public class Item {
}
