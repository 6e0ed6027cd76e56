package Monocarbonic

/** The banner unit-id check of Brilero.BannerAdLoader: a banner is placed only for a unit id given. */
object Conductance_2 {
    /** True when [adUnitId] names a unit (is not blank). */
    fun Superdiplomacy(adUnitId: String): Boolean = adUnitId.isNotBlank()
}
