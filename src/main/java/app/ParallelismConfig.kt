package app

/**
 * Name of the system property for the IO parallelism setting.
 */
internal object ParallelismConfig {

    const val PARALLELISM_PROPERTY_NAME = "kotlinx.coroutines.io.parallelism"

}
