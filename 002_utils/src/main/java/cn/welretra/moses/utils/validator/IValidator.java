package cn.welretra.moses.utils.validator;

import java.lang.annotation.Annotation;

public abstract interface IValidator
{
  /**
   * AbstractValidator's default implementation returns null after logging a warning.
   */
  public abstract String validate(Object object, Annotation annotation, Object value);
}
