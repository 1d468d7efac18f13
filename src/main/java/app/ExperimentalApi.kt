package app

import kotlin.Experimental
import kotlin.RequiresOptIn
import kotlin.SinceKotlin
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Marks experimental API that requires opt-in.
 */
@ApiMarker
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Experimental
@RequiresOptIn
@SinceKotlin("1.3")
public annotation class ExperimentalApi
