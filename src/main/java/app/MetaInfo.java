package app;

/**
 * 规则元信息
 */
public interface MetaInfo {
    /**
     * 获取全部规则
     *
     * @return 规则列表
     */
    Rule[] getRules();

    /**
     * 获取目标类
     *
     * @return 目标类Class对象
     */
    Class<?> getTargetClass();

    /**
     * 获取上一级元信息
     */
    MetaInfo getParent();

    /**
     * 是否启用
     *
     * @return 启用，则true
     */
    boolean isEnabled();
}
