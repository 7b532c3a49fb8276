package cn.welretra.moses.utils.validator;

public abstract interface IClassAttributeValidator {
    /**
     * condition may be null, since validate() and validateWith both pass null.
     */
    public abstract void validate(BaseAbstractParameter parameter, String condition) throws AttributeValidatorException;
}
