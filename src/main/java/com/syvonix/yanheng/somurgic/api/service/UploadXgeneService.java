package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.UploadXgeneInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UploadXgeneService {
    /**
     * Uses the same part-name quoting as the photo upload, naming the file syvonix_share.jpg.
     * sample_id and platform go in the query string next to the multipart body.
     */
    @Multipart
    @POST("shopp/add.json")
    Observable<UploadXgeneInfo> uploadXgene(@Query("sample_id") int sample_id, @Query("platform")String platform, @Part("icon\"; filename=\"syvonix_share.jpg") RequestBody icon);
}
