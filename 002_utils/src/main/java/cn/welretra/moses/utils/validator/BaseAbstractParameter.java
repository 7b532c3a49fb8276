/*
 * Root of the validatable, serializable parameter types, with each Validateable method narrowed to
 * throw AttributeValidatorException. Validation runs through an IClassAttributeValidator: the
 * caller's own in validateWith, or the shared GenericClassAttributeValidator instance in validate.
 */
package cn.welretra.moses.utils.validator;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseAbstractParameter
        implements Validateable, Serializable {
    private static final Logger log = LoggerFactory.getLogger(BaseAbstractParameter.class);

    @Override
    public void validateWith(IClassAttributeValidator validator) throws AttributeValidatorException {
        // A null condition is passed whatever the caller wants, so no condition name reaches the
        // validator.
        validator.validate(this, null);
    }

    @Override
    public void validate(String condition) throws AttributeValidatorException {
        IClassAttributeValidator validator = GenericClassAttributeValidator.getInstance();
        validator.validate(this, condition);
    }

    @Override
    public void validate() throws AttributeValidatorException {
        validate(null);
    }

    @Override
    public String toString() {
        return "BaseAbstractParameter()";
    }
}
