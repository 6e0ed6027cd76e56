package Clustered

import Lordavio.ConsentManager
import com.bribeza.base.app.BaseApplication

/** Where the user is, as far as ad consent goes. */
object FirstCodec {
    /**
     * A region whose privacy rules make the consent platform (UMP, Lordavio.ConsentManager)
     * require privacy options, as it last answered for this device.
     */
    fun isRestrictedRegion(): Boolean = ConsentManager.getInstance(BaseApplication.appContext).isPrivacyOptionsRequired()
}
