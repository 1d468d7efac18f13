package app;

public interface PhaseCallback {

    /** handle begin */
    void onBegin();

    /** handle end */
    void onEnd();
}
