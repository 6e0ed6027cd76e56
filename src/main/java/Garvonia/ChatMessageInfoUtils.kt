/*
 * Flags a ChatMessageInfo by its from and state strings, with a 12-hour age test for photo and
 * video records.
 */
package Garvonia

val ChatMessageInfo.isRetryResponse: Boolean get() = from == "retry_response"

/**
 * True only for an empty video record whose positive photoCreateTime is at least 43,200,000 ms (12
 * h) old; a value of 0 gives false.
 */
val ChatMessageInfo.isVideoStale: Boolean
    get() {
        if (from == "video" && state == "empty") {
            if (photoCreateTime <= 0L) {
                return false
            }
            val duration = (System.currentTimeMillis() - photoCreateTime)
            return duration >= 12 * 60 * 60 * 1000L
        }
        return false
    }

val ChatMessageInfo.isPhotoStale: Boolean
    get() {
        if (from == "photo" && state == "empty") {
            if (photoCreateTime <= 0L) {
                return false
            }
            val duration = (System.currentTimeMillis() - photoCreateTime)
            return duration >= 12 * 60 * 60 * 1000L
        }
        return false
    }

val ChatMessageInfo.isUserMessage: Boolean get() = from == "user"
