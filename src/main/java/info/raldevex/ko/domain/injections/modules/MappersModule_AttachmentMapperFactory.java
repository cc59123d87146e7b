/*
 * Dagger factory for AttachmentMapper with no dependencies of its own. Both get and the static
 * attachmentMapper helper call MappersModule.attachmentMapper and reject a null result.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.data.mappers.AttachmentMapper;

public final class MappersModule_AttachmentMapperFactory
    implements Factory<AttachmentMapper> {
  private final MappersModule module;

  public MappersModule_AttachmentMapperFactory(MappersModule module) {
    this.module = module;
  }

  @Override
  public AttachmentMapper get() {
    // Calls the module on every request; the factory caches nothing, so reuse depends on the
    // module or on the binding scope.
    return attachmentMapper(module);
  }

  public static MappersModule_AttachmentMapperFactory create(MappersModule module) {
    return new MappersModule_AttachmentMapperFactory(module);
  }

  public static AttachmentMapper attachmentMapper(MappersModule instance) {
    // Throws NullPointerException via checkNotNullFromProvides when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.attachmentMapper());
  }
}
