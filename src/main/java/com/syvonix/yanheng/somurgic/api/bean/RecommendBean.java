/*
 * Holds six strings that describe one recommendation item: title, time, image URL, image type,
 * icon image and icon name. It can be built empty and filled through setters, or filled in one
 * step by the six-argument constructor. Any field left unset stays null.
 */
package com.syvonix.yanheng.somurgic.api.bean;

public class RecommendBean {

    private String recommendTitle;
    private String recommendTime;
    private String recommendImgUrl;
    private String recommendIconImg;//推荐icon
    private String recommendIconName;//推荐文字

    public RecommendBean() {
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
    }

    public String getRecommendImgUrl() {
        return recommendImgUrl;
    }

    public void setRecommendImgUrl(String recommendImgUrl) {
        this.recommendImgUrl = recommendImgUrl;
    }

    public String getRecommendImgType() {
        return recommendImgType;
    }

    public void setRecommendImgType(String recommendImgType) {
        this.recommendImgType = recommendImgType;
    }

    /**
     * recommendImgType is declared after its accessors. Java resolves fields regardless of
     * declaration order, so the getter and setter above work unchanged.
     */
    private String recommendImgType;//推荐类型
    public String getRecommendTime() {
        return recommendTime;
    }

    public void setRecommendTime(String recommendTime) {
        this.recommendTime = recommendTime;
    }

    public String getRecommendIconImg() {
        return recommendIconImg;
    }

    public void setRecommendIconImg(String recommendIconImg) {
        this.recommendIconImg = recommendIconImg;
    }

    public String getRecommendIconName() {
        return recommendIconName;
    }

    public void setRecommendIconName(String recommendIconName) {
        this.recommendIconName = recommendIconName;
    }

    /**
     * The argument order is time, title, image URL, image type, icon image, icon name, which
     * differs from the field order. All six are Strings, so swapped arguments still compile
     * without error.
     */
    public RecommendBean(String recommendTime, String recommendTitle, String recommendImgUrl, String recommendImgType, String recommendIconImg, String recommendIconName) {
        this.recommendTime = recommendTime;
        this.recommendTitle = recommendTitle;
        this.recommendImgUrl = recommendImgUrl;
        this.recommendImgType = recommendImgType;
        this.recommendIconImg = recommendIconImg;
        this.recommendIconName = recommendIconName;

    }
}
