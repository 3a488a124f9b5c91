package com.syvonix.yanheng.somurgic.syvonix.module.find.entry;

/**
 * app/hasNews.json: whether the life-coach entry shows ("Y") and whether it has new articles ("Y").
 */
public class HasNewArtEnty {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String displayPic;
        private String hasNews;

        public String getDisplayPic() {
            return displayPic;
        }

        public String getHasNews() {
            return hasNews;
        }
    }
}
