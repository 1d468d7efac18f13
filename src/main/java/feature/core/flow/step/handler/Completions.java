/*
 * A shared Dispatcher whose complete just calls complete() on the target it is given.
 */
package feature.core.flow.step.handler;

import app.CompletionTarget;

public final class Completions {

    public static final Dispatcher dispatcher = new Dispatcher();

    public static final class Dispatcher {
        public void complete(CompletionTarget target) {
            target.complete();
        }
    }
}
