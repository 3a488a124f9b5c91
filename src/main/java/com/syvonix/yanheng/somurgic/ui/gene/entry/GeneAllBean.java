/*
 * Carries a report overview response as plain fields read through getters: a status code and one
 * DataBean holding a sample's identity, display flags and three item lists. ShowBean and HideBean
 * both wrap a ValBean for their content, HideBean adding a key, and module holds GneneTool tiles.
 * No class here has a constructor or validation. The only setter is GneneTool.setClick, so apart
 * from that value a built object can't be changed through its accessors.
 */
package com.syvonix.yanheng.somurgic.ui.gene.entry;

import java.util.List;

/**
 * 基因报告总览：一份样本的已解锁项（show）、未解锁项（hide）和基因应用（module）
 */
public class GeneAllBean {

    /**
     * Nothing in this class checks this code, so callers must test it before relying on data.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    /**
     * Returns the field as stored; it is null when data was never set.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Per-sample payload: sample_sn, name, sex and isMe identify the sample, the following fields
     * steer display, and show, hide and module list the items.
     */
    public static class DataBean {
        private String sample_sn;
        private String name;
        private int sex;
        private boolean isMe;
        /**
         * An int flag; when never set it reads as 0.
         */
        private int is_pro;
        /** 未解锁项的样式："A" 或 "B" */
        private String card;
        private String gene;
        /**
         * Kept as a String rather than a boolean, so callers compare its text.
         */
        private String is_display_open_report;
        private String open_report_backgroud_url;
        private List<ShowBean> show;
        private List<HideBean> hide;
        private List<GneneTool> module;

        public String getSample_sn() {
            return sample_sn;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        /**
         * Named isMe() rather than getIsMe(), following the boolean getter pattern.
         */
        public boolean isMe() {
            return isMe;
        }

        public int getIs_pro() {
            return is_pro;
        }

        public String getCard() {
            return card;
        }

        public String getGene() {
            return gene;
        }

        public String getIs_display_open_report() {
            return is_display_open_report;
        }

        public String getOpen_report_backgroud_url() {
            return open_report_backgroud_url;
        }

        /**
         * These list getters return the stored list itself, not a copy, so changes made through
         * them alter this object; each is null if never set.
         */
        public List<ShowBean> getShow() {
            return show;
        }

        public List<HideBean> getHide() {
            return hide;
        }

        public List<GneneTool> getModule() {
            return module;
        }

        /** 已解锁的报告项 */
        public static class ShowBean {
            private String label;
            private ValBean val;

            public String getLabel() {
                return label;
            }

            public ValBean getVal() {
                return val;
            }
        }

        /** 未解锁的报告项；key 为 "N" 时表示解锁中 */
        public static class HideBean {
            /**
             * Only HideBean carries a key; its label and val match ShowBean's.
             */
            private String key;
            private String label;
            private ValBean val;

            public String getKey() {
                return key;
            }

            public String getLabel() {
                return label;
            }

            public ValBean getVal() {
                return val;
            }
        }

        /** 一个报告项的内容 */
        public static class ValBean {
            /**
             * The same ValBean type backs both ShowBean and HideBean items. Int fields left unset
             * read as 0, so a caller can't tell 0 from absent.
             */
            private String code;
            private String name;
            private String sample_sn;
            private int project_type;
            private String project_state;
            private int product_id;
            private int order_id;
            private int itemNum;
            private int height;
            private int is_geography;
            private int show_new_bg_tag;
            private String span;
            private String icon;
            private String b_icon;
            private String b_url;
            private String b_color;
            private String up_bg_img;
            private String open;
            private String open_res;
            private String noopen;
            private String b_noopen;
            private String fenxi_text;
            private String fenxi_url;
            private List<String> content;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getSample_sn() {
                return sample_sn;
            }

            public int getProject_type() {
                return project_type;
            }

            public String getProject_state() {
                return project_state;
            }

            public int getProduct_id() {
                return product_id;
            }

            public int getOrder_id() {
                return order_id;
            }

            public int getItemNum() {
                return itemNum;
            }

            public int getHeight() {
                return height;
            }

            public int getIs_geography() {
                return is_geography;
            }

            public int getShow_new_bg_tag() {
                return show_new_bg_tag;
            }

            public String getSpan() {
                return span;
            }

            public String getIcon() {
                return icon;
            }

            public String getB_icon() {
                return b_icon;
            }

            public String getB_url() {
                return b_url;
            }

            public String getB_color() {
                return b_color;
            }

            public String getUp_bg_img() {
                return up_bg_img;
            }

            public String getOpen() {
                return open;
            }

            public String getOpen_res() {
                return open_res;
            }

            public String getNoopen() {
                return noopen;
            }

            public String getB_noopen() {
                return b_noopen;
            }

            public String getFenxi_text() {
                return fenxi_text;
            }

            public String getFenxi_url() {
                return fenxi_url;
            }

            public List<String> getContent() {
                return content;
            }
        }

        /** 基因应用（工具格）；type 决定点击后打开的页面 */
        public static class GneneTool {
            /**
             * id, type, title and background_img are public and writable; only id and title also
             * have getters, so type and background_img are read from the fields directly.
             */
            public int id;
            public int type;
            public String title;
            public String background_img;
            private String click;
            private String content_url;
            private String report_state;
            /**
             * hpv_bind and is_show_hpv_buy are Strings, so their values are compared as text.
             */
            private String hpv_bind;
            private String is_show_hpv_buy;
            /**
             * An unset product_id reads as 0.
             */
            private int product_id;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getClick() {
                return click;
            }

            /**
             * The only setter in the file; it lets a caller replace click on a built tile.
             */
            public void setClick(String click) {
                this.click = click;
            }

            public String getContent_url() {
                return content_url;
            }

            public String getReport_state() {
                return report_state;
            }

            public String getHpv_bind() {
                return hpv_bind;
            }

            public String getIs_show_hpv_buy() {
                return is_show_hpv_buy;
            }

            public int getProduct_id() {
                return product_id;
            }
        }
    }
}
