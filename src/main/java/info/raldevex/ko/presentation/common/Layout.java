/*
 * Runtime-visible type annotation carrying a layout resource id and an optional fragment container
 * id, which defaults to 0.
 */
package info.raldevex.ko.presentation.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    int value();

    int fragmentContainerId() default 0;
}
