package Underdrive;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Map;

/** Reads a non-organic AppsFlyer conversion from Facebook ads into the install info. */
public final class Paintbrush_2 {
    private Paintbrush_2() {
    }

    /** Whether the conversion came from Facebook ads (media source "Facebook Ads"). */
    public static boolean Conductance(Map<String, Object> data) {
        return "Facebook Ads".equals(Superdiplomacy_2.mediaSource(data));
    }

    public static InstallInfoBean Pestilentialness(Map<String, Object> data) {
        return Superdiplomacy_2.parse(data, "Facebook");
    }
}
