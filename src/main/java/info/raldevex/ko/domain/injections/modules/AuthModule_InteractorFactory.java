/*
 * Supplies IAuthAndRegisterInteracting to Dagger by taking a repository from its provider and
 * passing it to AuthModule.interactor. Both get and the static interactor helper go through the
 * same null check on the module's result.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.domain.auth.IAuthAndRegisterInteracting;
import info.raldevex.ko.domain.repository.auth.IAuthRepository;

import javax.inject.Provider;

public final class AuthModule_InteractorFactory
    implements Factory<IAuthAndRegisterInteracting> {
  private final AuthModule module;

  private final Provider<IAuthRepository> iAuthRepositoryProvider;

  public AuthModule_InteractorFactory(
      AuthModule module, Provider<IAuthRepository> iAuthRepositoryProvider) {
    this.module = module;
    this.iAuthRepositoryProvider = iAuthRepositoryProvider;
  }

  @Override
  public IAuthAndRegisterInteracting get() {
    // A repository is requested from the provider each time, and the module then builds a new
    // AuthInteractor around it.
    return interactor(module, iAuthRepositoryProvider.get());
  }

  public static AuthModule_InteractorFactory create(
      AuthModule module, Provider<IAuthRepository> iAuthRepositoryProvider) {
    return new AuthModule_InteractorFactory(module, iAuthRepositoryProvider);
  }

  public static IAuthAndRegisterInteracting interactor(
      AuthModule instance, IAuthRepository authRepository) {
    // Throws NullPointerException through checkNotNullFromProvides if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.interactor(authRepository));
  }
}
