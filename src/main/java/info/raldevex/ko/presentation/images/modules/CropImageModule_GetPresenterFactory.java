/*
 * Adapts CropImageModule.getPresenter to the Factory interface. get() and the static getPresenter
 * both run through the module instance held here.
 */
package info.raldevex.ko.presentation.images.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.presentation.images.ICropImagePresenter;

public final class CropImageModule_GetPresenterFactory implements Factory<ICropImagePresenter> {
  private final CropImageModule module;

  public CropImageModule_GetPresenterFactory(CropImageModule module) {
    this.module = module;
  }

  @Override
  public ICropImagePresenter get() {
    return getPresenter(module);
  }

  public static CropImageModule_GetPresenterFactory create(CropImageModule module) {
    return new CropImageModule_GetPresenterFactory(module);
  }

  public static ICropImagePresenter getPresenter(CropImageModule instance) {
    // A null result from the module throws NullPointerException here instead of reaching the
    // fragment.
    return Preconditions.checkNotNullFromProvides(instance.getPresenter());
  }
}
