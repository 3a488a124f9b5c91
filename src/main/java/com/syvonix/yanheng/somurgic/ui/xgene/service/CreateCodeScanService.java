package com.syvonix.yanheng.somurgic.ui.xgene.service;

import com.syvonix.yanheng.somurgic.ui.xgene.entry.CreateScanCodeEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CreateCodeScanService {
    /**
     * Both ids travel as query parameters even though the request is a POST.
     */
    @POST("famliyTree/showQrcode.json")
    Observable<CreateScanCodeEntry> getCreateCodeScanIcon(@Query("member_id") int member_id, @Query("x_gene_id") int xgeneId);
}
