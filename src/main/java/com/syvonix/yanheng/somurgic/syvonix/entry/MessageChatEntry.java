package com.syvonix.yanheng.somurgic.syvonix.entry;

import java.util.List;

/**
 * The coach's current chat message (integral/getMessage.json) with the answers a member may pick.
 */
public class MessageChatEntry {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** The question's id. */
        private String id;
        private String push_id;
        private String title;
        private List<ItemBeans> item;

        public String getId() {
            return id;
        }

        public String getPush_id() {
            return push_id;
        }

        public String getTitle() {
            return title;
        }

        public List<ItemBeans> getItem() {
            return item;
        }
    }

    /** An answer option and the coach's response to it. */
    public static class ItemBeans {
        private int id;
        private String content;
        private String smsg_response;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getSmsg_response() {
            return smsg_response;
        }
    }
}
