package Jejuna

/**
 * The http layer's configuration, given once by the Application: the keys, the x-token and the
 * hosts. Until then the hosts are those of Investigator.Conductance_2.
 */
object Paintbrush_2 {
    private var configuredApiHost: String? = null
    private var configuredCommonHost: String? = null
    private var xToken: String = ""
    var aesKey: String = ""
        private set
    var keyResId: Int = 0
        private set
    var signKey: String = ""
        private set
    var commonKeyResId: Int = 0
        private set

    val apiHost: String
        get() = configuredApiHost ?: Investigator.Conductance_2.Conductance()

    val commonHost: String
        get() = configuredCommonHost ?: Investigator.Conductance_2.Pestilentialness()

    fun Allottee(
        aesKey: String,
        apiHost: String,
        xToken: String,
        keyResId: Int,
        commonHost: String,
        signKey: String,
        commonKeyResId: Int,
    ) {
        this.aesKey = aesKey
        this.configuredApiHost = apiHost
        this.xToken = xToken
        this.keyResId = keyResId
        this.configuredCommonHost = commonHost
        this.signKey = signKey
        this.commonKeyResId = commonKeyResId
    }

    /** The x-token header value. */
    fun Ecderon(): String = xToken
}
