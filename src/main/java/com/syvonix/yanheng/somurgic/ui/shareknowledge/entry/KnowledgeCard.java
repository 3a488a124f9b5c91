/*
 * Plain holder for one share card as parsed, with an id and four strings read through getters
 * only; it has no behaviour of its own.
 */
package com.syvonix.yanheng.somurgic.ui.shareknowledge.entry;

/**
 * 文章的分享知识卡片（exchange/selectMyShareCard.json）：卡片图、背景、二维码和文案。
 */
public class KnowledgeCard {
    private int id;
    private String user_icon;
    private String user_icon_d;
    private String img;
    private String content;

    public int getId() {
        return id;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public String getUser_icon_d() {
        return user_icon_d;
    }

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }
}
