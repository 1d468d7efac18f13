/*
 * Base for task chain steps that show ads. It passes the task listener to ChainTask, reaches the
 * activity through the host it was built with, and hands work to the main thread.
 */
package app.ads.reward;

import android.app.Activity;

import com.application.core.base.app.AppHolder;
import com.tasks.runtime.nor.pep.chain.base.ChainTask;

import app.VoidCallable;
import core.ui.page.host.HostContext;
import tasks.flow.event.listener.TaskListener;

/**
 * A task chain step that shows ads in its host's activity.
 */
public abstract class AdBaseFragment extends ChainTask {

    private final HostContext host;

    protected AdBaseFragment(HostContext host, TaskListener taskListener) {
        super(taskListener);
        this.host = host;
    }

    public Activity getActivity() {
        // The host is asked on each call rather than the activity being kept here.
        return host.getActivity();
    }

    public void post(final VoidCallable callable) {
        // The work goes to the app's main-thread executor, so ad UI calls made from chain
        // callbacks on other threads reach the main thread.
        AppHolder.getAppExecutors().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                callable.call();
            }
        });
    }
}
