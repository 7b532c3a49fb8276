/*
 * Checks one value, given its owning object and its annotation, and returns a String result.
 */
package cn.welretra.moses.utils.validator;

import java.lang.annotation.Annotation;

public interface IValidator
{
  String validate(Object object, Annotation annotation, Object value);
}
