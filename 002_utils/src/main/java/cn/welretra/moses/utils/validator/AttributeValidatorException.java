/*
 * Checked exception that carries the message of a failed attribute validation.
 */
package cn.welretra.moses.utils.validator;

public class AttributeValidatorException extends Exception {
    public AttributeValidatorException(String message) {
        super(message);
    }
}
