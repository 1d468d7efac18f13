package app;

import java.util.Objects;

/**
 * 作用：检查参数是否合法工具类
 */

public final class Preconditions {
    /**
     * 作用：判断参数是否为空
     * @param objects 传入的参数
     */
    public static void requireNonNulls(final Object... objects) {
        for (final Object obj : objects) {
            Objects.requireNonNull(obj);
        }
    }
    
    /**
     * 表达式为 false 时抛出 IllegalArgumentException 异常
     * @param expression a boolean expression
     */
    public static void checkArgument(final boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * 方法参数校验结果为 false 则抛出以 errorMessage 为错误信息的 IllegalArgumentException
     * Checks argument.
     *
     * @param expression a boolean expression
     */
    public static void checkArgumentWithMessage(final boolean expression, final String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }
    
    /**
     * 作用：判断参数是否为空，如果为空，则抛出空指针异常；否则返回参数
     * Checks that the specified object reference is not {@code null}.
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     */
    public static <T> T requireNonNull(final T reference) {
        return Objects.requireNonNull(reference);
    }
    
    /**
     * 作用：判断参数是否为空，如果为空，则抛出带错误错误信息的空指针异常；否则返回
     * Checks that the specified object reference is not {@code null} and throws a customized {@link NullPointerException} if it is.
     *
     * @param reference    an object reference
     * @param errorMessage the exception message to use if the check fails
     * @return the non-null reference that was validated
     */
    public static <T> T requireNonNullWithMessage(final T reference, final String errorMessage) {
        return Objects.requireNonNull(reference, errorMessage);
    }
}
