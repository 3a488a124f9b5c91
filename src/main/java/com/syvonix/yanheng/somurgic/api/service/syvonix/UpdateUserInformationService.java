/*
 * Retrofit calls that each post one profile change for a member to user/updateMember.json,
 * resolved against the configured base URL. The five calls differ only in which fields they send
 * alongside member_id.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.UpdateUserInformation;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UpdateUserInformationService {

    /**
     * The part name embeds a quoted filename, so Retrofit's Content-Disposition header names the
     * part icon with filename test.jpg on every upload; the display name still travels as a query
     * parameter.
     */
    @Multipart
    @POST("user/updateMember.json")
    Observable<UpdateUserInformation> UpdateUserInformation(@Query("member_id") int member_id, @Query("name") String name, @Part("icon\"; filename=\"test.jpg") RequestBody icon);


    @POST("user/updateMember.json")
    Observable<UpdateUserInformation> UpdateUserInformationNickname(@Query("member_id") int member_id, @Query("name") String name);


    @POST("user/updateMember.json")
    Observable<UpdateUserInformation> UpdateUserInformationSex(@Query("member_id") int member_id, @Query("sex") int sex);


    @POST("user/updateMember.json")
    Observable<UpdateUserInformation> UpdateUserInformationName(@Query("member_id") int member_id, @Query("real_name") String real_name);

    @POST("user/updateMember.json")
    Observable<UpdateUserInformation> UpdateUserInformationBirthday(@Query("member_id") int member_id, @Query("birthday") String birthday);
}
