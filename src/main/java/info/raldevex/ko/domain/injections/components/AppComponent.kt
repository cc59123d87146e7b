/*
 * Root Dagger component, singleton-scoped, assembled from the net, app, local storage, REST and
 * repository modules. Accessors such as eventComponent() or authComponent() create child
 * subcomponents that inherit every binding of this graph and add their own modules. The two inject
 * methods fill the @Inject members of RightMenuActivity and GeoZoneService straight from this
 * graph. ComponentProvider builds one instance lazily and caches the children it hands out.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Component
import info.raldevex.ko.domain.injections.modules.AppModule
import info.raldevex.ko.domain.injections.modules.LocalStorageModules
import info.raldevex.ko.domain.injections.modules.NetModule
import info.raldevex.ko.domain.injections.modules.RepositoriesModule
import info.raldevex.ko.domain.injections.modules.RestModules
import info.raldevex.ko.presentation.filters.di.IFiltersComponent
import info.raldevex.ko.presentation.images.components.IPostProposalDraftComponent
import info.raldevex.ko.presentation.menu.RightMenuActivity
import info.raldevex.ko.services.location.GeoZoneService
import javax.inject.Singleton

/**
 * Singleton bindings live once per AppComponent instance, so they are app-wide only because
 * ComponentProvider keeps a single root.
 */
@Singleton
@Component(modules = [
    NetModule::class,
    AppModule::class,
    LocalStorageModules::class,
    RestModules::class,
    RepositoriesModule::class
])
interface AppComponent {

    //FILTERS
    fun filtersComponent(): IFiltersComponent

    fun eventComponent(): EventComponent
    fun contestProfileComponent(): ContestProfileComponent
    fun announcementComponent(): AnnouncementComponent
    fun questionComponent(): QuestionComponent

    fun textsComponent(): TextsComponent
    fun authComponent(): AuthComponent
    fun petitionComponent(): PetitionComponent

    fun organizationComponent(): OrganizationComponent
    fun profileComponent(): ProfileComponent
    fun proposalsProcessComponent(): ProposalsProcessComponent
    fun proposalDetailComponent(): ProposalDetailComponent
    fun pageComponent(): PageComponent
    fun editActivityComponent(): EditActivityComponent
    fun mainComponent(): MainComponent
    fun categoryComponent(): CategoryComponent
    fun typesProposalsComponent(): TypesProposalsComponent
    fun postProposalDraftComponent(): IPostProposalDraftComponent
    fun fieldComponent(): FieldComponent
    fun launchActivityComponent(): LaunchActivityComponent
    fun feedComponent(): FeedComponent
    fun bugReportComponent(): BugReportComponent
    fun pushComponent(): IPushComponent

    fun worksComponent(): WorksComponent
    fun jkhComponent(): JkhComponent
    fun edsNumbersComponent(): EdsNumbersComponent
    fun urbanObjectsComponent(): UrbanObjectsComponent
    fun mediaComponent(): MediaComponent

    /**
     * Members injection for classes whose fields come from the root graph rather than from a
     * subcomponent.
     */
    fun inject(target: RightMenuActivity)
    fun inject(target: GeoZoneService)
}
