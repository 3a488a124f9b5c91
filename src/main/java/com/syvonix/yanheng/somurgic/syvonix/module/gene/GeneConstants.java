/*
 * Holds the page names, server hosts and query fragments used to build and recognize report URLs,
 * each as an implicit public static final String.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.gene;

public interface GeneConstants {
    String ancestor = "ancestor.html";//祖源detail
    /**
     * GeneViewPagerActivity swaps source for result inside the story URL to get the science tab's
     * URL.
     */
    String source = "source.html";//祖源detail
    String answer = "answerDetail.html";//detail
    String geneTree = "famyliTree.html";//祖先系谱图
    String items = "toAppReportNew15.shtml";
    String nation = "nation_ele.html";//民族遗传base
    String share = "plugin_share.html";//分享到其他平台
    String result = "science_detail.html";//研究案例
    /**
     * This is a query fragment, not a page name.
     */
    String push_form = "from=push";//推送
    String item = "toPerson.shtml";
    String rareItem = "toRareMsg.shtml";
    String ynone = "y_none.html";
    String diseaseItem = "toDisease.shtml";
    String medicineItem = "toMedicineMsg.shtml";
    String geneinfo = "index.html";

    /**
     * GeneStoryFragment matches this name anywhere in a loading URL and ends the report activity
     * when it finds it.
     */
    String buy = "servicebuy.html";//进入支付

    /**
     * These hosts are scheme-relative. isHelixlabHost prefixes "https:" to the official one to
     * parse it and accepts its parent domain.
     */
    String officialH5Server = "//yw.helixlab.example";
    String testH5Server = "//dev.helixlab.example";
    String titleAlpha = "report=1";
    //article


    String inlineArticle = "data=%7B%22area%22%3A%22inlineArticle%22%7D";
    /**
     * These values are already percent-encoded, so they can be appended to a query string as they
     * are.
     */
    String nextItem = "data=%7B%22area%22%3A%22nextItem%22%7D";
    String scienceBasisTab = "data=%7B%22area%22%3A%22scienceBasisTab%22%7D";
    String geneSite = "data=%7B%22area%22%3A%22geneSite%22%7D";
    String references = "data=%7B%22area%22%3A%22referenc%22%7D";
}
