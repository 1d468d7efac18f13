// Stands in for kotlinx-coroutines' system property readers.
package kotlinx.coroutines.internal

/** The system property, or null when unset or unreadable. */
fun systemProp(propertyName: String): String? =
    try {
        System.getProperty(propertyName)
    } catch (e: SecurityException) {
        null
    }

/** A boolean system property, or the default when unset. */
fun systemProp(propertyName: String, defaultValue: Boolean): Boolean =
    systemProp(propertyName)?.toBoolean() ?: defaultValue
