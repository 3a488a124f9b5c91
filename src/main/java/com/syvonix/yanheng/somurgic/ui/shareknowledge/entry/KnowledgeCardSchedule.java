/*
 * Plain holder for the invite campaign's state as parsed, read through getters only. Its cards
 * feed KnowledgeSchedulePagerAdapter, one page per CardsBean, and that adapter draws only
 * user_icon. The remaining fields describe the campaign's dates, required count and gift, and this
 * class neither checks nor converts them.
 */
package com.syvonix.yanheng.somurgic.ui.shareknowledge.entry;

import java.util.List;

/**
 * 邀请活动进度（exchange/selectMyShareActivity.json、selectNewMyShareActivity.json）：可分享的卡片、
 * 已受邀用户的头像、需邀请人数和可免费领取的礼品。
 */
public class KnowledgeCardSchedule {
    private List<CardsBean> cards;
    /** 已接受邀请的用户头像 */
    private List<String> users;
    /**
     * Kept apart from users; nothing here compares the number of invited users with this value.
     */
    private int max_num;
    private String banner;
    private String content;
    /**
     * Dates stay strings exactly as parsed; nothing here turns them into times.
     */
    private String start_date;
    private String end_date;
    /** 0 表示活动已结束 */
    private int is_overdue;
    /**
     * is_use is a string while is_overdue is an int, so each must be compared in its own type.
     */
    private String is_use;
    private int product_point_id;
    private int show_type;
    private String product_name;
    private String name;
    private String icon;
    private int price;
    private int num;

    public List<CardsBean> getCards() {
        return cards;
    }

    public List<String> getUsers() {
        return users;
    }

    public int getMax_num() {
        return max_num;
    }

    public String getBanner() {
        return banner;
    }

    public String getContent() {
        return content;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public int getIs_overdue() {
        return is_overdue;
    }

    public String getIs_use() {
        return is_use;
    }

    public int getProduct_point_id() {
        return product_point_id;
    }

    public int getShow_type() {
        return show_type;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    /**
     * One shareable card, which the pager turns into a single page.
     */
    public static class CardsBean {
        private int id;
        private int share_id;
        /** 卡片图 */
        private String user_icon;
        /** 分享海报的背景 */
        private String user_icon_d;

        public int getId() {
            return id;
        }

        public int getShare_id() {
            return share_id;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public String getUser_icon_d() {
            return user_icon_d;
        }
    }
}
