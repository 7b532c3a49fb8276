package cn.welretra.moses.utils.validator;

public abstract interface Validateable {

    /**
     * These methods declare Exception, and the implementations here narrow that to
     * AttributeValidatorException.
     */
    public abstract void validateWith(IClassAttributeValidator validator) throws Exception;

    public abstract void validate(String condition) throws Exception;

    public abstract void validate() throws Exception;
}
