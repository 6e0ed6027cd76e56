package cache

import com.blankj.utilcode.util.EncryptUtils

/** Names of cache files. */
object CacheKey {
    /** A file name made from [path]: its MD5, in hex. */
    fun fromPath(path: String): String = EncryptUtils.encryptMD5ToString(path)
}
