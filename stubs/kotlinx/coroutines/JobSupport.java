// Stands in for kotlinx-coroutines' JobSupport: a job holding a set of handles, one removed on request.
package kotlinx.coroutines;

import java.util.LinkedHashSet;
import java.util.Set;

public class JobSupport implements Job {

    public final Set<Object> handles = new LinkedHashSet<>();

    /** Removes a handle from this job. */
    public void removeNode(Object handle) {
        handles.remove(handle);
    }
}
