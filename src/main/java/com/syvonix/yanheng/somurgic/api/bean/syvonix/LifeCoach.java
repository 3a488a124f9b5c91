/*
 * Maps the life-coach list answer: data wraps a single life_cocah list, and each LifeCocahBean
 * carries the coach's id, profile texts, icon, share and message page addresses, and the chosen
 * flag as a string. The nested MessageBean type describes one coach message with its title,
 * content, time and page addresses.
 */
package com.syvonix.yanheng.somurgic.api.bean.syvonix;

import java.util.List;

/**
 * The life coaches (app/getLifeCocahList.json), each with whether the member has chosen it, and the
 * coaches' messages.
 */
public class LifeCoach {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LifeCocahBean> life_cocah;

        public List<LifeCocahBean> getLife_cocah() {
            return life_cocah;
        }

        public static class LifeCocahBean {
            private int lc_id;
            private String name;
            private String icon;
            private String education_back;
            private String remark;
            private String content;
            private String share_url;
            private String show_msg_url;
            /** "1" when the member has chosen this coach. */
            private String checked;

            public int getLc_id() {
                return lc_id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getEducation_back() {
                return education_back;
            }

            public String getRemark() {
                return remark;
            }

            public String getContent() {
                return content;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getShow_msg_url() {
                return show_msg_url;
            }

            public String getChecked() {
                return checked;
            }

            /**
             * setChecked changes the flag in memory only; to stay readable by code that compares
             * it with "1", pass that string for chosen and anything else for not chosen.
             */
            public void setChecked(String checked) {
                this.checked = checked;
            }
        }

        /**
         * MessageBean is a plain message record: type as an int, the sender's name and icon, title
         * and content, time as text, and addresses for the full-content page and the background
         * image.
         */
        public static class MessageBean {
            private int type;
            private String name;
            private String icon;
            private String title;
            private String content;
            /**
             * time is kept as the answer's text and is not parsed here.
             */
            private String time;
            private String show_content_url;
            private String back_image;

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }

            public String getShow_content_url() {
                return show_content_url;
            }

            public String getBack_image() {
                return back_image;
            }
        }
    }
}
