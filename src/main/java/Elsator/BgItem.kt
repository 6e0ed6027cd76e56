package Elsator

/**
 * One chat background offered on the role sheet: a role image (url) with its animation (videoUrl),
 * or a photo the user picked (userSelectPath). A VIP background needs VIP to be chosen.
 */
class BgItem(
    var url: String = "",
    var nsfw: Boolean = false,
    var videoUrl: String = "",
    var isVip: Boolean = false,
    var userSelectPath: String = "",
)

object BgUtils {
    /** The picture a background shows: the user's photo when there is one, else the role image. */
    fun imageUrl(item: BgItem): String = item.userSelectPath.ifEmpty { item.url }
}
