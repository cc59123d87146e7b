/*
 * Dagger factory for StatisticsMapper, obtained through the module method statMapper. The instance
 * get and the static statMapper helper share the same null-checked call.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.raldevex.ko.data.mappers.StatisticsMapper;

public final class MappersModule_StatMapperFactory
    implements Factory<StatisticsMapper> {
  private final MappersModule module;

  public MappersModule_StatMapperFactory(MappersModule module) {
    this.module = module;
  }

  @Override
  public StatisticsMapper get() {
    // Goes back to the module each time, and reuse depends on the binding scope.
    return statMapper(module);
  }

  public static MappersModule_StatMapperFactory create(MappersModule module) {
    return new MappersModule_StatMapperFactory(module);
  }

  public static StatisticsMapper statMapper(MappersModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.statMapper());
  }
}
