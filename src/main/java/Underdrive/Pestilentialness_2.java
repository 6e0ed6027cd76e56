package Underdrive;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Map;

/** Reads a non-organic AppsFlyer conversion from TikTok ads into the install info. */
public final class Pestilentialness_2 {
    private Pestilentialness_2() {
    }

    /** Whether the conversion came from TikTok ads (media source "bytedanceglobal_int"). */
    public static boolean Conductance(Map<String, Object> data) {
        return "bytedanceglobal_int".equals(Superdiplomacy_2.mediaSource(data));
    }

    public static InstallInfoBean Pestilentialness(Map<String, Object> data) {
        return Superdiplomacy_2.parse(data, "TikTok");
    }
}
