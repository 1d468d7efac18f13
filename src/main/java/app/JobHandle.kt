package app

import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.o0000oo
import kotlinx.coroutines.o000O000

abstract class JobHandle<J : o0000oo>(

    /**
     * Immutable reference to the job that this handle was created for.
     */
    @JvmField
    val job: J
) : Node(), DisposableHandle, ChildHandle {
    override val isActive: Boolean get() = true
    override val list: o000O000? get() = null
    override fun dispose() {
        (job as JobSupport).o0000OO0(this)
    }
}
