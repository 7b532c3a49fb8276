/*
 * Validation contract offering three ways to validate: with a given validator, under a named
 * condition, or with none.
 */
package cn.welretra.moses.utils.validator;

public interface Validateable {

    void validateWith(IClassAttributeValidator validator) throws Exception;

    void validate(String condition) throws Exception;

    void validate() throws Exception;
}
