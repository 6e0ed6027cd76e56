package Spiderwebbing;

import android.content.Context;

import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.installl.bean.InstallParamsRequest;

/**
 * The install-parameter reporter InstallInfoManager hands its results to. No endpoint for them is
 * known, so nothing is sent from here in this build.
 */
public final class Conductance_2 {
    private Conductance_2() {
    }

    /** The install info was decided. */
    public static void Ecderon(Context context, InstallInfoBean installInfo) {
    }

    /** The install parameters to report. */
    public static void Paintbrush(InstallParamsRequest params) {
    }
}
