/*
 * Dagger factory for ProposalMapper that depends only on MappersModule. get and the static
 * proposalMapper helper both call the module and reject a null.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.data.mappers.ProposalMapper;

public final class MappersModule_ProposalMapperFactory
    implements Factory<ProposalMapper> {
  private final MappersModule module;

  public MappersModule_ProposalMapperFactory(MappersModule module) {
    this.module = module;
  }

  @Override
  public ProposalMapper get() {
    // The module is asked again on every request; nothing is cached here.
    return proposalMapper(module);
  }

  public static MappersModule_ProposalMapperFactory create(MappersModule module) {
    return new MappersModule_ProposalMapperFactory(module);
  }

  public static ProposalMapper proposalMapper(MappersModule instance) {
    // checkNotNullFromProvides raises NullPointerException for a null result.
    return Preconditions.checkNotNullFromProvides(instance.proposalMapper());
  }
}
