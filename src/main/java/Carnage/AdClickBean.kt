/*
 * Mutable ad-click record; each field defaults to an empty string.
 */
package Carnage

data class AdClickBean(var adCacheId: String = "",
                       var adPlatformType: String = "",
                       var adUnitId: String = "",
                       var adScenes: String = "",
)
