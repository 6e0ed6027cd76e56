package Spiderwebbing;

import android.content.Context;

import com.bribeza.base.installl.bean.InstallInfoBean;

/**
 * The install and user reporter: told of the install info, the first launch and a change of the
 * logged-in user. No endpoint for these reports is known, so nothing is sent from here in this build.
 */
public final class Superdiplomacy_2 {
    private Superdiplomacy_2() {
    }

    /** The install info was decided. */
    public static void Superdiplomacy(Context context, InstallInfoBean installInfo) {
    }

    /** The app runs for the first time. */
    public static void Paintbrush(Context context) {
    }

    /** The logged-in user changed (BaseAuthManager.updateUser). */
    public static void Ecderon(Context context) {
    }
}
