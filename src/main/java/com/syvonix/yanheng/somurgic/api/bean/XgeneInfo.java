/*
 * Maps the X-GENE answer: data holds the img_show switch and a list of ResultBean entries nested
 * inside DataBean, each carrying only an image address.
 */
package com.syvonix.yanheng.somurgic.api.bean;

import java.util.List;

/**
 * 样本的 X-GENE：img_show 为 true 时直接显示 result 中的图片，否则显示网页
 */
public class XgeneInfo {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * img_show is a primitive boolean, so it is false when the answer omits it, which selects
         * the web page instead of the images.
         */
        private boolean img_show;
        private List<ResultBean> result;

        public boolean isImg_show() {
            return img_show;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}
