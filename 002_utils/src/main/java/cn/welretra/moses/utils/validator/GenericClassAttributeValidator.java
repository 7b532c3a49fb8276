/*
 * Validates a parameter object by reflection: it walks the object's class and each superclass,
 * reads the annotations on every declared field, and hands each NotNull, NotEmpty or Range
 * annotation whose when() matches the condition to the validator registered for it. The first
 * validator to return a message ends the walk with an AttributeValidatorException carrying that
 * message, so at most one failure is reported. One shared instance, built eagerly, holds the
 * annotation-to-validator map.
 */
package cn.welretra.moses.utils.validator;

import cn.welretra.moses.utils.validator.annotations.NotEmpty;
import cn.welretra.moses.utils.validator.annotations.NotNull;
import cn.welretra.moses.utils.validator.annotations.Range;
import cn.welretra.moses.utils.validator.validators.NotEmptyValidator;
import cn.welretra.moses.utils.validator.validators.NotNullValidator;
import cn.welretra.moses.utils.validator.validators.RangeValidator;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 按属性上的注解校验参数类（含父类属性）
 */
public class GenericClassAttributeValidator implements IClassAttributeValidator {
    private static final GenericClassAttributeValidator INSTANCE = new GenericClassAttributeValidator();

    /**
     * Keyed by annotation type; annotations with no entry are skipped, so when() is only ever read
     * from these three types.
     */
    private final Map<Class<? extends Annotation>, IValidator> validators = new HashMap<>();

    private GenericClassAttributeValidator() {
        validators.put(NotNull.class, new NotNullValidator());
        validators.put(NotEmpty.class, new NotEmptyValidator());
        validators.put(Range.class, new RangeValidator());
    }

    public static GenericClassAttributeValidator getInstance() {
        return INSTANCE;
    }

    /**
     * A rule with an empty when() always applies; one with conditions only when condition is
     * among them, so a null condition checks the unconditional rules alone.
     */
    @Override
    public void validate(BaseAbstractParameter parameter, String condition) throws AttributeValidatorException {
        // Subclass fields are checked before inherited ones, so a subclass failure is the one
        // reported when both fail; the loop ends once Object's superclass is null.
        for (Class<?> cls = parameter.getClass(); null != cls; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                for (Annotation annotation : field.getAnnotations()) {
                    IValidator validator = validators.get(annotation.annotationType());
                    if (null == validator || !applies(when(annotation), condition)) {
                        continue;
                    }
                    String message = validator.validate(parameter, annotation, valueOf(field, parameter));
                    if (null != message) {
                        throw new AttributeValidatorException(message);
                    }
                }
            }
        }
    }

    private static boolean applies(String[] when, String condition) {
        return 0 == when.length || Arrays.asList(when).contains(condition);
    }

    /**
     * Falls through to Range without a check, which holds only because validate first skips
     * annotations without a registered validator.
     */
    private static String[] when(Annotation annotation) {
        if (annotation instanceof NotNull) {
            return ((NotNull) annotation).when();
        }
        if (annotation instanceof NotEmpty) {
            return ((NotEmpty) annotation).when();
        }
        return ((Range) annotation).when();
    }

    private static Object valueOf(Field field, Object parameter) {
        try {
            // Lets private fields, including those declared in superclasses, be read.
            field.setAccessible(true);
            return field.get(parameter);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
