/*
 * Reports analytics events through MobclickAgent. Each public method is a one-line wrapper that
 * passes a fixed event id to the shared private helper, so callers never type id strings
 * themselves. The ids are plain literals with no shared constants, so each method's string is the
 * only place its id is defined. Adding an event means adding another wrapper in the same form.
 */
package com.syvonix.yanheng.somurgic.utils.content;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计事件：每个方法上报一个同名的事件 id。
 */
public class UmengEventUtils {

    /**
     * MobclickAgent.onEvent counts one occurrence of the id with no attributes attached, so the
     * reports show only how often each id was sent. All public methods go through this single
     * call, which is the one place to change to add attributes or logging.
     */
    private static void event(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * "buy" and "buydev" (below) are separate ids, so calling both for one action counts it under
     * each of them.
     */
    public static void buy(Context context) {
        event(context, "buy");
    }

    public static void buydev(Context context) {
        event(context, "buydev");
    }

    public static void dev_tie(Context context) {
        event(context, "dev_tie");
    }

    public static void find_genecard(Context context) {
        event(context, "find_genecard");
    }

    public static void find_recommendclick(Context context) {
        event(context, "find_recommendclick");
    }

    public static void find_share(Context context) {
        event(context, "find_share");
    }

    public static void gene_buy(Context context) {
        event(context, "gene_buy");
    }

    public static void gene_geneSite(Context context) {
        event(context, "gene_geneSite");
    }

    public static void gene_nextItem(Context context) {
        event(context, "gene_nextItem");
    }

    /**
     * Each method name repeats its id, so searching for an id string finds both the method and the
     * places that call it.
     */
    public static void gene_references(Context context) {
        event(context, "gene_references");
    }

    public static void gene_sciencebasistab(Context context) {
        event(context, "gene_sciencebasistab");
    }

    public static void gene_tab(Context context) {
        event(context, "gene_tab");
    }

    public static void gene_userselect(Context context) {
        event(context, "gene_userselect");
    }

    public static void give_red_packet_button(Context context) {
        event(context, "give_red_packet_button");
    }

    public static void home_bindcollector(Context context) {
        event(context, "home_bindcollector");
    }

    public static void home_chenchen(Context context) {
        event(context, "home_chenchen");
    }

    public static void home_dev(Context context) {
        event(context, "home_dev");
    }

    public static void home_examine(Context context) {
        event(context, "home_examine");
    }

    /**
     * Ids are sent exactly as written. Changing a string here starts a new event id in the reports
     * instead of continuing the old count, even if the method name stays the same.
     */
    public static void home_genecrad(Context context) {
        event(context, "home_genecrad");
    }

    public static void home_jinchunyan(Context context) {
        event(context, "home_jinchunyan");
    }

    public static void home_mylifecoach(Context context) {
        event(context, "home_mylifecoach");
    }

    public static void home_realizelifecoach(Context context) {
        event(context, "home_realizelifecoach");
    }

    public static void home_recommendclick(Context context) {
        event(context, "home_recommendclick");
    }

    public static void home_recommendclose(Context context) {
        event(context, "home_recommendclose");
    }

    public static void home_selectmylifecoach(Context context) {
        event(context, "home_selectmylifecoach");
    }

    public static void home_understand_lc(Context context) {
        event(context, "home_understand_lc");
    }

    public static void home_videoview(Context context) {
        event(context, "home_videoview");
    }

    public static void home_wumei(Context context) {
        event(context, "home_wumei");
    }

    public static void home_zhangdanni(Context context) {
        event(context, "home_zhangdanni");
    }

    public static void icon_red_packet(Context context) {
        event(context, "icon_red_packet");
    }

    public static void immediatelyBuy(Context context) {
        event(context, "immediatelyBuy");
    }

    public static void lc_click(Context context) {
        event(context, "lc_click");
    }

    public static void main_article_click(Context context) {
        event(context, "main_article_click");
    }

    /**
     * "main_unlike" and "main_unlike_subitem" are counted separately; sending the sub-item event
     * does not add to the main one.
     */
    public static void main_unlike(Context context) {
        event(context, "main_unlike");
    }

    public static void main_unlike_subitem(Context context) {
        event(context, "main_unlike_subitem");
    }

    /**
     * Only the event is reported here, whatever happens to the action itself; callers decide when
     * to send it.
     */
    public static void my_callphone(Context context) {
        event(context, "my_callphone");
    }

    public static void my_collector(Context context) {
        event(context, "my_collector");
    }

    public static void my_inspectionvoucher(Context context) {
        event(context, "my_inspectionvoucher");
    }

    public static void my_order(Context context) {
        event(context, "my_order");
    }

    public static void my_ordercancel(Context context) {
        event(context, "my_ordercancel");
    }

    public static void my_question(Context context) {
        event(context, "my_question");
    }

    public static void my_redpacket(Context context) {
        event(context, "my_redpacket");
    }

    public static void my_redpacketdetails(Context context) {
        event(context, "my_redpacketdetails");
    }

    public static void my_setting(Context context) {
        event(context, "my_setting");
    }

    public static void my_shareredpacket(Context context) {
        event(context, "my_shareredpacket");
    }

    public static void my_useatonce(Context context) {
        event(context, "my_useatonce");
    }

    public static void my_vouchercode(Context context) {
        event(context, "my_vouchercode");
    }

    public static void mydev(Context context) {
        event(context, "mydev");
    }

    public static void share_buy(Context context) {
        event(context, "share_buy");
    }

    public static void share_lc(Context context) {
        event(context, "share_lc");
    }

    public static void take_detail_red_packet(Context context) {
        event(context, "take_detail_red_packet");
    }

    /**
     * The context goes to the analytics call unchanged, the same as in every other method here.
     */
    public static void to_lifecoach(Context context) {
        event(context, "to_lifecoach");
    }
}
