/*
 * Posts a parameter map to the VIP status path and returns a Flow of Superdiplomacy_2 holding a
 * VipStatusResponse.
 */
package Alsaren;

import retrofit2.http.POST;
import retrofit2.http.Body;

import com.bribeza.iap.server.response.VipStatusResponse;
import com.bribeza.repository.http.model.common.Superdiplomacy_2;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface VipStatusApi {
    @POST("/api/v1/vip/status")
    @NotNull
    Flow<Superdiplomacy_2<VipStatusResponse>> getVipStatus(@Body @NotNull Map<String, Object> params);
}
