// Replacement for jconfiglib's ConfigField: marks a field that ConfigLoader reads and writes.
package dev.gardetec.jconfiglib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigField {
    String comment() default "";
}
