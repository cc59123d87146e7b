/*
 * Dagger factory for DraftMapper, reached through the module method named proposalDraftMapper. get
 * and the static helper of the same name both null-check the module's result.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.data.mappers.DraftMapper;

public final class MappersModule_ProposalDraftMapperFactory
    implements Factory<DraftMapper> {
  private final MappersModule module;

  public MappersModule_ProposalDraftMapperFactory(MappersModule module) {
    this.module = module;
  }

  @Override
  public DraftMapper get() {
    // Delegates every request to the module, and this factory holds no mapper between calls.
    return proposalDraftMapper(module);
  }

  public static MappersModule_ProposalDraftMapperFactory create(MappersModule module) {
    return new MappersModule_ProposalDraftMapperFactory(module);
  }

  public static DraftMapper proposalDraftMapper(MappersModule instance) {
    // A null DraftMapper from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.proposalDraftMapper());
  }
}
