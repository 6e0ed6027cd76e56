package Alsaren;

import Authenticness.Azoxazole_2;
import Authenticness.Pestilentialness_2;

import com.bribeza.iap.server.response.VipStatusResponse;
import com.bribeza.repository.http.model.common.Superdiplomacy_2;

import java.util.Map;

import kotlinx.coroutines.flow.Conductance_2;

import org.jetbrains.annotations.NotNull;

public interface VipStatusApi {
    /**
     * The params map is passed whole; no keys are checked here.
     */
    @Azoxazole_2("/api/v1/vip/status")
    @NotNull
    Conductance_2<Superdiplomacy_2<VipStatusResponse>> getVipStatus(@Pestilentialness_2 @NotNull Map<String, Object> params);
}
