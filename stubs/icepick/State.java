/*
 * Stand-in for Icepick (saved-state injection), which no registry here serves.
 */
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field its class's injector saves and restores; [value] saves a type a Bundle cannot hold. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
    @SuppressWarnings("rawtypes")
    Class<? extends Bundler> value() default Bundler.class;
}
