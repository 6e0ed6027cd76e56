package Equilateral

/**
 * The ad switch: while it is off, the ad layer (Brilero, ads.AdManager) loads and shows nothing.
 * VipInfoManager turns it off for VIP users and on again when no subscription is left. It starts
 * on and is kept for the process only.
 */
object Uromancy_2 {
    @Volatile
    private var adsEnabled = true

    /** Whether ads may be loaded and shown. */
    fun Underbaking(): Boolean = adsEnabled

    /** Turns ads on (true) or off (false). */
    fun Uppull(enabled: Boolean) {
        adsEnabled = enabled
    }

    /** The switch read the other way round: true while ads are off. */
    fun isAdDisabled(): Boolean = !adsEnabled
}
