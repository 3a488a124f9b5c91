/*
 * Declares the Retrofit endpoints for the knowledge-share feature. Each is a POST that sends its
 * arguments as URL query parameters rather than a body, and returns an RxJava Observable of the
 * server's BaseBean wrapper.
 */
package com.syvonix.yanheng.somurgic.ui.shareknowledge.api;

import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.entry.KnowledgeCard;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.entry.KnowledgeCardSchedule;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface KnowledgeApi {
    @POST("exchange/selectMyShareCard.json")
    Observable<BaseBean<KnowledgeCard>> getKnowledgeCard(@Query("article_id") String article_id, @Query("member_id") int member_id);

    /***
     *知雄分享活动进度(老用户)
     * @param member_id
     * @return
     */
    @POST("exchange/selectNewMyShareActivity.json?")
    Observable<BaseBean<KnowledgeCardSchedule>> getKnowledgeCardOldUserSchedule(@Query("member_id") int member_id, @Query("id") int number);

    /***
     *知雄分享活动进度
     * @param member_id
     * @return
     */
    @POST("exchange/selectMyShareActivity.json")
    Observable<BaseBean<KnowledgeCardSchedule>> getKnowledgeCardSchedule(@Query("member_id") int member_id);

    /***
     *获取分享返回的 图片地址
     *
     * @param crad_id
     * @param member_id
     * @param share_id
     * @return
     */
    @POST("exchange/shareQrcode.json")
    Observable<BaseBean<String>> getShareQrcode(@Query("crad_id") int crad_id, @Query("member_id") int member_id, @Query("share_id") int share_id);
}
