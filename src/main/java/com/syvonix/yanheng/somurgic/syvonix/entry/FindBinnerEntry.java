/*
 * Read-only holder for the discovery page head: a status code and a data block. The block carries
 * banner images, a list of navigation entries typed as FindFAQSBean.Navigation, an unread-notice
 * flag kept as a string, and one notice item. Each getter returns its field as is, so an unset
 * list or object comes back null and an unset int as 0.
 */
package com.syvonix.yanheng.somurgic.syvonix.entry;

import com.syvonix.yanheng.somurgic.api.bean.FindFAQSBean;

import java.util.List;

/**
 * The discovery page's head (bandSample/findApplyNew.json): banner images, the icon row and the notice bar.
 */
public class FindBinnerEntry {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ImgsBean> imgs;
        /**
         * Shares its element type with FindFAQSBean, so changes to Navigation affect both.
         */
        private List<FindFAQSBean.Navigation> apply;
        /** "0" when the member has no unread notice. */
        private String has_notice;
        /**
         * Holds a single item, not a list, with both a content text and a link.
         */
        private NotImgBean not_img;

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public List<FindFAQSBean.Navigation> getApply() {
            return apply;
        }

        public String getHas_notice() {
            return has_notice;
        }

        public NotImgBean getNot_img() {
            return not_img;
        }

        public static class ImgsBean {
            private String img_url;
            private String link_url;
            private String title;
            /**
             * A plain int with no named constants here; it reads 0 when absent.
             */
            private int type;

            public String getImg_url() {
                return img_url;
            }

            public String getLink_url() {
                return link_url;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }
        }

        public static class NotImgBean {
            /**
             * A numeric id, so a missing value reads as 0 rather than null.
             */
            private int product_carousel_id;
            private String content;
            private String link_url;
            private String title;
            private int type;

            public int getProduct_carousel_id() {
                return product_carousel_id;
            }

            public String getContent() {
                return content;
            }

            public String getLink_url() {
                return link_url;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }
        }
    }
}
