/*
 * Parameter base that adds a Long id and repeats the validation entry points of
 * BaseAbstractParameter. The id's @NotNull is scoped to the conditions update and delete.
 * validate(condition) passes that condition to the shared GenericClassAttributeValidator instance,
 * and validate() passes null.
 */
package cn.welretra.moses.utils.validator;

import cn.welretra.moses.utils.validator.annotations.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractParameter extends BaseAbstractParameter {
    private static final Logger log = LoggerFactory.getLogger(AbstractParameter.class);

    @NotNull(when = {"update", "delete"})
    private Long id;

    @Override
    public void validateWith(IClassAttributeValidator validator) throws AttributeValidatorException {
        // The supplied validator always receives a null condition, so rules scoped to update or
        // delete see no condition on this path.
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

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "AbstractParameter(id=" + getId() + ")";
    }
}
