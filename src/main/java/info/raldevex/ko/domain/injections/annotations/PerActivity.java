/*
 * Scope annotation: tagged bindings share one instance within a component of this scope.
 */
package info.raldevex.ko.domain.injections.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {}
