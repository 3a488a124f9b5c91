/*
 * Multipart upload of one image part to health/upload.json.
 */
package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.BaseBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadPhotoService {

    /**
     * The quoted part name makes the part header read name "icon" with filename test.jpg, so the
     * body goes up as a file.
     */
    @Multipart
    @POST("health/upload.json")
    Observable<BaseBean> uploadPhoto(@Part("icon\"; filename=\"test.jpg") RequestBody icon);
}
