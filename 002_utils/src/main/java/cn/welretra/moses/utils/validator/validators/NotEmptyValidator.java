/*
 * Returns the NotEmpty annotation's message when the value is null or prints as text of length
 * zero; any other value passes with null.
 */
package cn.welretra.moses.utils.validator.validators;

import cn.welretra.moses.utils.validator.AbstractValidator;
import cn.welretra.moses.utils.validator.annotations.NotEmpty;

import java.lang.annotation.Annotation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 属性不为空校验 *
 */
public class NotEmptyValidator extends AbstractValidator {
    private static final Logger log = LoggerFactory.getLogger(NotEmptyValidator.class);

    @Override
    public String validate(Object object, Annotation annotation, Object value) {
        // Only zero-length text fails, so whitespace-only text passes.
        if (null == value || value.toString().isEmpty()) {
            return ((NotEmpty) annotation).message();
        }
        return null;
    }
}
