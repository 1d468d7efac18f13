/*
 * Callers may invoke these static hooks at any point, with any argument including a null message,
 * and nothing happens.
 */
package app;

/**
 * 空实现，所有方法均不做任何事
 */
public class NoopTracker {
    public static void reportStart() {
    }

    public static void reportProgress(int progress) {
    }

    public static void reportEnd() {
    }

    public static void reportCode(int code) {
    }

    public static void reportStatus(int status) {
    }

    public static void reportMessage(String message) {
    }
}
