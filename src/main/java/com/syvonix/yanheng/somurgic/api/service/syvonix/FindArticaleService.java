/*
 * Retrofit calls behind the find page: article lists, apply entries filtered by pay_type, the
 * member's samples, marking a notice as read and checking for new articles. Every method POSTs int
 * query parameters, so each value is always sent, and the methods return several different
 * response types.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.FindAricaleBean;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.FindArticaleSampleBean;
import com.syvonix.yanheng.somurgic.syvonix.entry.FindBinnerEntry;
import com.syvonix.yanheng.somurgic.syvonix.module.find.entry.HasNewArtEnty;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FindArticaleService {
    @POST("app/getFindPageList164.json")
    Observable<FindAricaleBean> getFindArtcaleList(@Query("member_id") int member_id);

    @POST("bandSample/findApplyNew.json")
    Observable<FindBinnerEntry> getFindArtcaleBinnerList(@Query("member_id") int member_id, @Query("pay_type") int pay_type);

    @POST("app/getSampleListByMemberId.json")
    Observable<FindArticaleSampleBean> getFindArtcaleSampleList(@Query("member_id") int member_id);

    /**
     * Same response type as getFindArtcaleList but a different path, narrowed by navigation_id.
     */
    @POST("app/getFindPageList1682.json")
    Observable<FindAricaleBean> getFindTypeArtcaleList(@Query("member_id") int member_id, @Query("navigation_id") int navigation_id);

    /**
     * Returns the BaseBean from the bean package, not the one in bean.common.
     */
    @POST("bandSample/readNotiecLog.json")
    Observable<BaseBean> noticeHideService(@Query("notice_id") int notice_id, @Query("member_id") int member_id);

    @POST("app/hasNews.json?")
    Observable<HasNewArtEnty> isHasNewArticle(@Query("member_id") int member_id);
}
