/*
 * A Dagger module that binds IFilterInteractor to a FilterInteractor wrapped around whatever
 * IFiltersRepository the graph supplies. The method has no scope annotation, so each request gets
 * a new interactor.
 */
package info.raldevex.ko.presentation.filters.di;

import dagger.Module;
import dagger.Provides;

import info.raldevex.ko.presentation.filters.FilterInteractor;
import info.raldevex.ko.presentation.filters.IFilterInteractor;
import info.raldevex.ko.presentation.filters.repository.IFiltersRepository;

@Module
public class FiltersModule {

    @Provides
    public IFilterInteractor getIFilterInteractor(IFiltersRepository repository) {
        return new FilterInteractor(repository);
    }
}
