/*
 * Pairs a caption with a list of HomeMineBean cells for one group on the mine page. Both fields
 * have setters, so a group can be filled in code; the list is stored as passed, not copied.
 */
package com.syvonix.yanheng.somurgic.ui.home.bean;

import com.syvonix.yanheng.somurgic.ui.home.HomeMineBean;

import java.util.List;

/**
 * 我的页面的一组功能：组名和组内的格子
 */
public class HomeMineBeanGroup {

    private String showText;
    private List<HomeMineBean> homeMineBeans;

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public List<HomeMineBean> getHomeMineBeans() {
        return homeMineBeans;
    }

    public void setHomeMineBeans(List<HomeMineBean> homeMineBeans) {
        this.homeMineBeans = homeMineBeans;
    }
}
