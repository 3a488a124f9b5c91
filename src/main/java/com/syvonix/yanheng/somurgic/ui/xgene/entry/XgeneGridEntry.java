/*
 * Serializable response holder for a paged list of cards. The outer object carries status, msg and
 * a DataBean, which holds a total count and the current page's ListBean cards. Each card
 * implements MultiItemEntity, so a multi-type adapter picks its layout from getItemType, which
 * returns the type field. Type is the only card field that can be set after construction; the
 * others have getters only.
 */
package com.syvonix.yanheng.somurgic.ui.xgene.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的 X-GENE 列表（分页）：count 为总数，list 为本页的卡片
 */
public class XgeneGridEntry implements Serializable {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Total across all pages, so it can differ from getList().size(), which covers only this
         * page.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        /**
         * Can be null when the source carried no list, so check before iterating.
         */
        public List<ListBean> getList() {
            return list;
        }

        /** 一张 X-GENE 卡片；type 只在列表中区分介绍卡与图片卡 */
        public static class ListBean implements MultiItemEntity, Serializable {
            private int id;
            private String name;
            private String show_title;
            private String level_title;
            private String gene;
            private String content;
            private String main_icon_url;
            private String detail_icon_url;
            private int type;

            /**
             * Used when the card is filled from data; type then stays 0 until setType is called.
             */
            public ListBean() {
            }

            /**
             * Builds a card that carries only a layout type, such as an extra entry placed in the
             * list by the app; every other field stays null or 0.
             */
            public ListBean(int type) {
                this.type = type;
            }

            /**
             * The adapter chooses the row layout from this value, so cards with equal type share
             * one layout.
             */
            @Override
            public int getItemType() {
                return type;
            }

            /**
             * Lets a card loaded from data be retagged, which changes the layout the list shows it
             * with.
             */
            public void setType(int type) {
                this.type = type;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getShow_title() {
                return show_title;
            }

            public String getLevel_title() {
                return level_title;
            }

            public String getGene() {
                return gene;
            }

            public String getContent() {
                return content;
            }

            public String getMain_icon_url() {
                return main_icon_url;
            }

            public String getDetail_icon_url() {
                return detail_icon_url;
            }
        }
    }
}
