/*
 * Dagger factory for ProfileMapper with no injected dependencies. Both access paths, get and the
 * static profileMapper helper, call MappersModule.profileMapper and null-check it.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.data.mappers.ProfileMapper;

public final class MappersModule_ProfileMapperFactory
    implements Factory<ProfileMapper> {
  private final MappersModule module;

  public MappersModule_ProfileMapperFactory(MappersModule module) {
    this.module = module;
  }

  @Override
  public ProfileMapper get() {
    // Each call reaches the module again, because the factory keeps no mapper.
    return profileMapper(module);
  }

  public static MappersModule_ProfileMapperFactory create(MappersModule module) {
    return new MappersModule_ProfileMapperFactory(module);
  }

  public static ProfileMapper profileMapper(MappersModule instance) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.profileMapper());
  }
}
