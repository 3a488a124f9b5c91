/*
 * Retrofit calls for packets: whether to show the packet icon for a member, a paged packet list,
 * and one packet's received records by deckId. The member id is sent as an int in the first call
 * and as a string in the second.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix.packet;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.packet.PacketDetailResponse;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.packet.PacketListResponse;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.packet.ShowPacketResponse;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PacketService {
    @POST("app/getIsShowPacketIcon.json")
    Observable<ShowPacketResponse> getIsShowPacketIcon(@Query("memberId") int memberId);

    @POST("app/getPacketList.json")
    Observable<PacketListResponse> getPacketList(@Query("memberId") String memberId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @POST("app/getPacketReceivedRecord.json")
    Observable<PacketDetailResponse> getPacketDetail(@Query("deckId") String deckId);
}
