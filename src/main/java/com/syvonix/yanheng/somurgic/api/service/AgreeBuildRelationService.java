package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.AgreebuildRelation;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 同意建立关系接口
 */

public interface AgreeBuildRelationService {


    //同意建立关系接口
    @POST("famliyTree/agree.json")
    Observable<AgreebuildRelation> agreeBuildRelation(@Query("famliy_tree_apply_id") int famliy_tree_apply_id,
                                                     @Query("sample_id") int sample_id,
                                                     @Query("sample_tree_id") int sample_tree_id,
                                                     @Query("nickname") String nickname,
                                                     @Query("state") int state);
}
