/*
 * Article feed calls: one fetches a further page of articles, the other sends an articleId with a
 * reasonValue to app/unlikeReason.json and emits the common BaseBean.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.MoreArticleResponse;
import com.syvonix.yanheng.somurgic.api.bean.common.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ArticleService {

  /**
   * memberId travels as a String here, and paging goes by pageNo with pageSize items.
   */
  @POST("app/getMoreArticles164.json")
  Observable<MoreArticleResponse> loadMoreArticle(@Query("memberId")String memberId, @Query("pageNo")int pageNo, @Query("pageSize")int pageSize);

  @POST("app/unlikeReason.json")
  Observable<BaseBean> removeArticle(@Query("articleId")String articleId, @Query("memberId")String memberId, @Query("reasonValue")String reasonValue);
}
