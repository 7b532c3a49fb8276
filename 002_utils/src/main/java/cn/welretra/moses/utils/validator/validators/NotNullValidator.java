/*
 * Fails only on a null value by returning the NotNull annotation's message; any non-null value,
 * including empty text, passes with null.
 */
package cn.welretra.moses.utils.validator.validators;

import cn.welretra.moses.utils.validator.AbstractValidator;
import cn.welretra.moses.utils.validator.annotations.NotNull;

import java.lang.annotation.Annotation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 属性不为null校验 *
 */
public class NotNullValidator extends AbstractValidator {
    private static final Logger log = LoggerFactory.getLogger(NotNullValidator.class);

    @Override
    public String validate(Object object, Annotation annotation, Object value) {
        if (null == value) {
            // The annotation must be a NotNull, or this cast throws ClassCastException.
            return ((NotNull) annotation).message();
        }
        return null;
    }
}
