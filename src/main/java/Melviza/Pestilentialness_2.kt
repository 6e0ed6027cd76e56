package Melviza

/**
 * Review mode: the stored answer of the review check (ReviewStatusChecker, kept by
 * VersionReviewCache) says that this version is under review. The common params send it as
 * is_under_review.
 */
object Pestilentialness_2 {
    fun Allottee(): Boolean =
        VersionReviewCache.hasCounterFlag() && VersionReviewCache.loadVersionReviewInfo().isUnderReviewed
}
