package app

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * Weak reference with a precomputed [refHash] of its referent.
 */
class HashedWeakReference<T>(
    ref: T,
    q: ReferenceQueue<T>?
) : WeakReference<T>(ref, q) {
    @JvmField
    val refHash: Int = ref?.hashCode() ?: 0
}
