package app

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * Weak reference with a precomputed [refHash] of its referent.
 */
class HashedWeakReference<T>(
    ref: T,
    queue: ReferenceQueue<T>?
) : WeakReference<T>(ref, queue) {
    @JvmField
    val refHash: Int = ref?.hashCode() ?: 0
}
