/*
 * Checks that onComplete on a CompletionHandler marks the target it was built with as completed.
 */
package feature.core.flow.step.handler;

import static org.junit.Assert.*;

import app.CompletionTarget;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompletionHandlerTest {

    @Test
    public void completesItsTarget() {
        CompletionTarget target = new CompletionTarget();
        new CompletionHandler(target).onComplete();
        assertTrue(target.isCompleted());
    }
}
