package Underdrive;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Map;

/** Reads a non-organic AppsFlyer conversion from Google Ads ads into the install info. */
public final class Conductance_2 {
    private Conductance_2() {
    }

    /** Whether the conversion came from Google Ads ads (media source "googleadwords_int"). */
    public static boolean Conductance(Map<String, Object> data) {
        return "googleadwords_int".equals(Superdiplomacy_2.mediaSource(data));
    }

    public static InstallInfoBean Pestilentialness(Map<String, Object> data) {
        return Superdiplomacy_2.parse(data, "Google Ads ACI");
    }
}
