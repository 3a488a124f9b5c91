package com.syvonix.yanheng.somurgic.api.bean;

import java.util.List;

/**
 * A further page of the life-coach feed (app/getMoreArticles164.json).
 */
public class MoreArticleResponse {

    private int status;
    private List<HomePageBean.ArticlesBean> data;

    public int getStatus() {
        return status;
    }

    public List<HomePageBean.ArticlesBean> getData() {
        return data;
    }
}
