package com.syvonix.yanheng.somurgic.utils.dialog;

/**
 * 对话框里可点的一项：显示的文字和它的编号；点中时交给 OnItemClickListener.click。
 */
public class Item {

    private int id;
    private String text;

    public Item(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
