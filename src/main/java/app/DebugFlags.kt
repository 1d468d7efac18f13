/*
 * Reads the coroutine debug settings from system properties once, when the object is first
 * initialized, and holds a shared counter that can be reset to zero.
 */
package app

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.internal.systemProp

/**
 * Debug utilities.
 */
internal object DebugFlags {

    @JvmStatic
    val counter = AtomicLong()

    const val AUTO_VALUE = "auto"
    const val ON_VALUE = "on"
    const val OFF_VALUE = "off"
    const val DEBUG_PROPERTY_NAME = "kotlinx.coroutines.debug"
    const val RECOVERY_PROPERTY_NAME = "kotlinx.coroutines.stacktrace.recovery"

    @JvmStatic
    val isDebugMode: Boolean = when (val value = systemProp(DEBUG_PROPERTY_NAME)) {
        // An empty value counts as on; any value other than on, off, auto or unset makes
        // initialization fail.
        ON_VALUE, "" -> true
        OFF_VALUE, AUTO_VALUE, null -> false
        else -> error("System property '$DEBUG_PROPERTY_NAME' has unrecognized value '$value'")
    }

    @JvmStatic
    val isRecoveryEnabled: Boolean = isDebugMode && systemProp(RECOVERY_PROPERTY_NAME, true)

    @JvmStatic
    val isAssertionsEnabled: Boolean = false

    @InlineOnly
    private inline fun assertDebug(value: () -> Boolean) {
        if (isAssertionsEnabled && !value()) throw AssertionError()
    }

    @JvmStatic
    fun resetCounter() {
        counter.set(0)
    }
}
