/*
 * Callback that receives the Item a user clicked.
 */
package com.syvonix.yanheng.somurgic.utils.dialog;

public interface OnItemClickListener {
    void click(Item item);
}
