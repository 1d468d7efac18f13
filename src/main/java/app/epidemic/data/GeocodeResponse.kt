/*
 * Holds a geocoding reply in the ApiService.Response form that the network layer reads. The
 * numeric status feeds both the code and the success check, the info text becomes the message, and
 * the regeocode payload is kept beside them.
 */
package app.epidemic.data

import com.app.net.ApiService

class GeocodeResponse : ApiService.Response {

    /**
     * Starts at 0, so a response whose status is never filled in reports isSucceed() as false.
     */
    var status = 0
    var info = ""

    /**
     * Declared non-null and starts as a fresh Regeocode, so callers never need a null check on it.
     */
    var regeocode = Regeocode()

    override fun getCode(): Int {
        return status
    }

    override fun getMsg(): String {
        return info
    }

    override fun isSucceed(): Boolean {
        // Only a status of exactly 1 counts as success; 0 and every other value are failures.
        return status == 1
    }

    // Returns the simple class name written twice, or the empty name as is.
    private fun classNameTwice(): String {
        val simpleName: String = javaClass.simpleName
        return if (simpleName.isEmpty()) {
            simpleName
        } else simpleName + simpleName
    }

    private fun classNameTwiceAgain(): String {
        classNameTwice()
        val simpleName: String = javaClass.simpleName
        return if (simpleName.isEmpty()) {
            simpleName
        } else simpleName + simpleName
    }

    private fun classNameTwiceOnceMore(): String {
        classNameTwiceAgain()
        val simpleName: String = javaClass.simpleName
        return if (simpleName.isEmpty()) {
            simpleName
        } else simpleName + simpleName
    }

    // The loops below have no effect.
    fun runIdleLoops() {
        for (i in 0 until 29) {
        }
        idleLoop()
    }

    private fun idleLoop() {
        for (i in 0 until 29) {
        }
    }

    private fun longIdleLoop() {
        for (i in 0 until 53) {
        }
    }

    fun spinLoop() {
        for (i in 0 until 43) {
        }
    }
}
