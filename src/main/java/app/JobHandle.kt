package app

import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.Job
import kotlinx.coroutines.NodeList

abstract class JobHandle<J : Job>(

    /**
     * Immutable reference to the job that this handle was created for.
     */
    @JvmField
    val job: J
) : Node(), DisposableHandle, ChildHandle {
    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null
    override fun dispose() {
        (job as JobSupport).removeNode(this)
    }
}
