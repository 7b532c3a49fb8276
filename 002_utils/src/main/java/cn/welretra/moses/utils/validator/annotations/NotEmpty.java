package cn.welretra.moses.utils.validator.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 属性不为空
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NotEmpty {
    /**
     * @return 校验失败时的消息
     */
    String message() default "不能为空";

    /**
     * @return 校验条件，为空时总是校验
     */
    String[] when() default {};
}
