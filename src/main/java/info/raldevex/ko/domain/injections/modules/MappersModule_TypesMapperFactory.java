/*
 * Dagger factory for TypesMapper that needs only MappersModule. get and the static typesMapper
 * helper both call the module's typesMapper and reject a null result.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.data.mappers.TypesMapper;

public final class MappersModule_TypesMapperFactory
    implements Factory<TypesMapper> {
  private final MappersModule module;

  public MappersModule_TypesMapperFactory(MappersModule module) {
    this.module = module;
  }

  @Override
  public TypesMapper get() {
    // Each request calls the module again; caching, if any, happens outside this factory.
    return typesMapper(module);
  }

  public static MappersModule_TypesMapperFactory create(MappersModule module) {
    return new MappersModule_TypesMapperFactory(module);
  }

  public static TypesMapper typesMapper(MappersModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module gives null.
    return Preconditions.checkNotNullFromProvides(instance.typesMapper());
  }
}
