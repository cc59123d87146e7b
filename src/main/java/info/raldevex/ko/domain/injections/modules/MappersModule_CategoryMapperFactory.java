/*
 * Dagger factory for CategoryMapper that needs only the module. get and the static categoryMapper
 * helper both delegate to MappersModule.categoryMapper with a null check.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.data.mappers.CategoryMapper;

public final class MappersModule_CategoryMapperFactory
    implements Factory<CategoryMapper> {
  private final MappersModule module;

  public MappersModule_CategoryMapperFactory(MappersModule module) {
    this.module = module;
  }

  @Override
  public CategoryMapper get() {
    // No instance is stored here, so each call goes back to the module method.
    return categoryMapper(module);
  }

  public static MappersModule_CategoryMapperFactory create(MappersModule module) {
    return new MappersModule_CategoryMapperFactory(module);
  }

  public static CategoryMapper categoryMapper(MappersModule instance) {
    // A null result from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.categoryMapper());
  }
}
