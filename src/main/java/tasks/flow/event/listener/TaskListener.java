package tasks.flow.event.listener;

import com.tasks.runtime.nor.pep.chain.base.ChainTask;

/**
 * Hears when a step of a task chain ends.
 */
public interface TaskListener {
    void onTaskFinished(ChainTask task);
}
