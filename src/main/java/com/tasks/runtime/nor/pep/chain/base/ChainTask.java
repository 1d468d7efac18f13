package com.tasks.runtime.nor.pep.chain.base;

import tasks.flow.event.listener.TaskListener;

/**
 * A step of a task chain: call() runs it, finishTask() ends it and tells its listener.
 */
public abstract class ChainTask {

    private final TaskListener taskListener;

    protected ChainTask(TaskListener taskListener) {
        this.taskListener = taskListener;
    }

    public void call() throws Throwable {
    }

    public void finishTask() {
        onDestroy();
        taskListener.onTaskFinished(this);
    }

    public void onDestroy() {
    }
}
