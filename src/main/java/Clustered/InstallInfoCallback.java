/*
 * Callback interface for install attribution: start, each result with whether its source is
 * authorized, and completion.
 */
package Clustered;

import com.bribeza.base.installl.bean.InstallInfoBean;

public interface InstallInfoCallback {
    void onStart();
    void onInstallInfo(boolean isAuthorizedSource, InstallInfoBean installInfoBean);
    void onComplete();
}
