/*
 * Concrete ParameterizedPropertyParameter type; adds nothing to its abstract superclass.
 */
package klass.model.meta.domain;

public class ParameterizedPropertyParameter extends ParameterizedPropertyParameterAbstract
{
}
