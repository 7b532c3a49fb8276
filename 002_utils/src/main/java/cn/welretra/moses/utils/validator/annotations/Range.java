/*
 * Marks a field whose value must lie between min and max, both inclusive; the defaults span the
 * whole long range, and message and when() work as on the other field annotations.
 */
package cn.welretra.moses.utils.validator.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 属性取值范围（含两端）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Range {
    long min() default Long.MIN_VALUE;

    long max() default Long.MAX_VALUE;

    /**
     * @return 校验失败时的消息
     */
    String message() default "超出取值范围";

    /**
     * @return 校验条件，为空时总是校验
     */
    String[] when() default {};
}
