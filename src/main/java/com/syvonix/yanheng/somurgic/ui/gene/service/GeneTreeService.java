package com.syvonix.yanheng.somurgic.ui.gene.service;

import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneSearchAllBean;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneTreeSearchResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 *@Description: 基因数据端口
 */

public interface GeneTreeService {

   /*
   * 基因图谱详细信息
   * 请求方式：post
   * header中传递token：x-syvonix-token
   * sample_sn:'样本-子女号',
   * */
    @POST("app_report/getSampleProjectSearch.json")
    Observable<BaseBean<GeneSearchAllBean>> getGeneSearchList(@Header("x-syvonix-token") String x_syvonix_token,
                                                                   @Query("sample_sn") String sample_sn);

    /*
   * 遗传三维图
   * 请求方式：post
   * member_id：当前登陆人id
   * */
    @POST("famliyTree/selectProjectSearch.json")
    Observable<BaseBean<GeneSearchAllBean>> getGeneThreeInfo(@Query("member_id") int member_id);


    /*
   * 遗传三维图=>添加搜索历史
   * 请求方式：post
   * member_id：当前登陆人id
   * */
    @POST("famliyTree/addSearchHistory.json")
    Observable<BaseBean<Object>> addGeneTreeSearchHistory(@Query("member_id") int member_id,@Query("project_id") int project_id);


    /*
   * 遗传三维图=>列表搜索
   * 请求方式：post
   * @param： project_name
   * */
    @POST("famliyTree/selectProjectList.json")
    Observable<BaseBean<List<GeneTreeSearchResult> >> getGeneThreeSearchResult(@Query("project_name") String project_name);


    /*
    * 发现页tag
    * */
    @POST("discoveryPage/getDiscoveryPage.json")
    Observable<BaseBean<GeneSearchAllBean>> getGeneTagInfo(@Header("x-syvonix-token") String x_syvonix_token);

    /*
    * 基因搜索
    * */
    @POST("app_report/searchSampleProject.json?")
    Observable<BaseBean<List<GeneTreeSearchResult> >>
    getGeneFragmentSearchResult(@Header("x-syvonix-token") String x_syvonix_token,@Query("sample_sn") String sample_sn, @Query("searchName") String searchName);


    /*
    * 基因,毒物,精神暗示正确报告
    * */
    @POST("app_report/saveSearchProject.json")
    Observable<BaseBean<GeneTreeSearchResult>>
    getProjectResult(@Header("x-syvonix-token") String x_syvonix_token,@Query("sample_sn") String sample_sn, @Query("projectId") int projectId);

    /*
    *  药物反应
    * */
    @POST("discoveryPage/getProjectResult.json")
    Observable<BaseBean<GeneTreeSearchResult>>
    getProjectResult(@Header("x-syvonix-token") String x_syvonix_token, @Query("projectId") int projectId);
}
