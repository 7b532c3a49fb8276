/*
 * Contract for checking a parameter object's attributes under an optional condition name; a failed
 * check throws.
 */
package cn.welretra.moses.utils.validator;

public interface IClassAttributeValidator {
    void validate(BaseAbstractParameter parameter, String condition) throws AttributeValidatorException;
}
