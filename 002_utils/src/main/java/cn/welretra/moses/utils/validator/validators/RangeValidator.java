/*
 * Returns the Range annotation's message when the value is null or its parsed whole number falls
 * outside min and max; otherwise passes with null.
 */
package cn.welretra.moses.utils.validator.validators;

import cn.welretra.moses.utils.validator.AbstractValidator;
import cn.welretra.moses.utils.validator.annotations.Range;

import java.lang.annotation.Annotation;

/**
 * 属性取值范围校验 *
 */
public class RangeValidator extends AbstractValidator {

    @Override
    public String validate(Object object, Annotation annotation, Object value) {
        Range rule = (Range) annotation;
        if (null == value) {
            return rule.message();
        }
        // Text that is not a whole number, such as "3.5", throws NumberFormatException here
        // instead of returning the message.
        Long longValue = new Long(value.toString());
        // Both bounds are inclusive: with max 10, 10 passes and 11 fails.
        if (longValue < rule.min() || longValue > rule.max()) {
            return rule.message();
        }
        return null;
    }
}
