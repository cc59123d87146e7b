/*
 * Dagger factory for ContentFilterMapper backed only by MappersModule. The instance get and the
 * static contentFilterMapper helper both call the module and reject null.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.data.mappers.ContentFilterMapper;

public final class MappersModule_ContentFilterMapperFactory
    implements Factory<ContentFilterMapper> {
  private final MappersModule module;

  public MappersModule_ContentFilterMapperFactory(MappersModule module) {
    this.module = module;
  }

  @Override
  public ContentFilterMapper get() {
    // Delegates on every request; whether the mapper is shared is up to the module or scope, not
    // this factory.
    return contentFilterMapper(module);
  }

  public static MappersModule_ContentFilterMapperFactory create(MappersModule module) {
    return new MappersModule_ContentFilterMapperFactory(module);
  }

  public static ContentFilterMapper contentFilterMapper(MappersModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.contentFilterMapper());
  }
}
