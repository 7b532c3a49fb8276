/*
 * Default IValidator whose validate only logs a warning and returns null, so any subclass that
 * does not override it checks nothing.
 */
package cn.welretra.moses.utils.validator;

import java.lang.annotation.Annotation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractValidator
  implements IValidator
{
  private static final Logger log = LoggerFactory.getLogger(AbstractValidator.class);

  @Override
  public String validate(Object object, Annotation annotation, Object value)
  {
    log.warn("method validate is not implemented");
    return null;
  }
}
