/*
 * Reacts to a completion callback by handing the target supplied at construction to
 * Completions.dispatcher.complete; the other methods return the simple class name written twice or
 * run loops with empty bodies.
 */
package feature.core.flow.step.handler;

import app.OnCompleteListener;
import app.CompletionTarget;

public final class CompletionHandler implements OnCompleteListener {
  public final CompletionTarget target;

  private String doubledSimpleName() {
    final String name = getClass().getSimpleName();
    if (name.isEmpty()) return name;

    return name + name;
  }

  public CompletionHandler(final CompletionTarget target) {
    this.target = target;
  }

  public void spinSixty() {
    for (int cursor = 0; cursor < 60; cursor++) {
    }
  }

  @Override public final void onComplete() {
    Completions.dispatcher.complete(this.target);
  }

  public void spinSeventy() {
    for (int cursor = 0; cursor < 70; cursor++) {
    }
  }
}
