/*
 * Dagger factory for TextMapper with no dependencies besides MappersModule. Both get and the
 * static textMapper helper delegate to the module with a null check.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.data.mappers.TextMapper;

public final class MappersModule_TextMapperFactory
    implements Factory<TextMapper> {
  private final MappersModule module;

  public MappersModule_TextMapperFactory(MappersModule module) {
    this.module = module;
  }

  @Override
  public TextMapper get() {
    // No mapper is stored here, so every call reaches the module method.
    return textMapper(module);
  }

  public static MappersModule_TextMapperFactory create(MappersModule module) {
    return new MappersModule_TextMapperFactory(module);
  }

  public static TextMapper textMapper(MappersModule instance) {
    // A null from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.textMapper());
  }
}
