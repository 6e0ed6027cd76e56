package Renberel

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue

/**
 * Orders by level() first; isFlagged() only decides ties between entries of equal level.
 */
abstract class Prioritized : Comparable<Prioritized> {
    abstract fun level(): DeprecationLevelValue
    abstract fun isFlagged(): Boolean

    override fun compareTo(other: Prioritized): Int {
        val result = level().compareTo(other.level())
        // On equal levels, an unflagged entry sorts after a flagged one
        return if (result == 0 && isFlagged() != other.isFlagged()) (if (isFlagged()) -1 else 1) else result
    }
}
