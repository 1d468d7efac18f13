/*
 * A callback with no arguments, for when some work has completed.
 */
package app;

public interface OnCompleteListener {
    void onComplete();
}
