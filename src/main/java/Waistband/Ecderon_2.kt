package Waistband

/**
 * Hooks of one shown rewarded ad (Brilero.FullScreenAd through Glowflies.Superdiplomacy_2). Each
 * gets the ad's scene, its type and its unit id. ads.AdManager calls them in the ad's order:
 * Paintbrush (shown), Pestilentialness (impression), Allottee (reward earned), Superdiplomacy
 * (closed); Ecderon when there is no ad to show or it fails to show. Ductings is the click hook,
 * which the stand-in ads never call.
 */
abstract class Ecderon_2 {
    open fun Paintbrush(reward: String?, from: String?, to: String?) {}

    open fun Pestilentialness(reward: String?, from: String?, to: String?) {}

    open fun Allottee(reward: String?, from: String?, to: String?) {}

    open fun Superdiplomacy(reward: String?, from: String?, to: String?) {}

    open fun Ductings(reward: String?, from: String?, to: String?) {}

    open fun Ecderon(reward: String?, from: String?, to: String?, errorCode: Int, errorText: String?) {}
}
