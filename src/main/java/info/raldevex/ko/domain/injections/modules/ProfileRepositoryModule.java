/*
 * Declares a Dagger module with no provider methods, so adding it to a component contributes no
 * bindings.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.Module;

@Module
public class ProfileRepositoryModule {
}
