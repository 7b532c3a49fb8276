package cn.welretra.moses.utils.validator.annotations;

/**
 * 按键值条件进行校验 *
 */
public @interface Map {
    /**
     * 键
     *
     * @return 匹配的键
     */
    String key();

    /**
     * 值
     *
     * @return 匹配的属性值
     */
    String value() default "";

    /**
     * 校验规则
     *
     * @return 校验规则
     */
    Type type() default Type.EQUALS;

    /**
     * 默认消息内容
     *
     * @return 匹配成功时的错误结果
     */
    String message() default "";

    /**
     * Rules for type(). Omitting type() gives EQUALS, and omitting value() leaves an empty string
     * to match against.
     */
    enum Type {
        /**
         * 规则匹配
         */
        REGEX,
        /**
         * 等于
         */
        EQUALS,
        /**
         * 大于
         */
        GREATER,
        /**
         * 小于
         */
        LESS,
        /**
         * 不等于
         */
        NOT_EQUALS,
        /**
         * 不为空
         */
        NOT_EMPTY,
        /**
         * 值属于何区间
         */
        RANGE
    }
}
