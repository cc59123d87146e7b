/*
 * Holds the app's Dagger graph for one Context. The root AppComponent is built on first access,
 * with an AppModule wrapping that Context and a new NetModule. Every other property lazily asks
 * AppComponent for one child, or for proposalListComponent asks the proposals-process child, and
 * keeps it. All readers of a property therefore share one instance and its @PerActivity bindings.
 * Nothing resets these caches, so each child lives as long as this provider.
 */
package info.raldevex.ko.domain.injections.components

import android.content.Context
import info.raldevex.ko.domain.injections.modules.AppModule
import info.raldevex.ko.domain.injections.modules.NetModule
import info.raldevex.ko.presentation.filters.di.IFiltersComponent
import info.raldevex.ko.presentation.images.components.IPostProposalDraftComponent

class ComponentProvider(private val context: Context) {
    /**
     * The by lazy delegate is synchronized by default, so concurrent first reads still build only
     * one AppComponent.
     */
    val appComponent: AppComponent by lazy {
        DaggerAppComponent.builder()
                .appModule(AppModule(context))
                .netModule(NetModule())
                .build()
    }

    /**
     * Reading any child property first forces appComponent, so whichever child is read first also
     * builds the root graph.
     */
    val textsComponent: TextsComponent by lazy {
        appComponent.textsComponent()
    }

    /**
     * The delegate keeps the first returned subcomponent and never calls authComponent() again,
     * since each call would create a fresh instance with its own scoped objects.
     */
    val authComponent: AuthComponent by lazy {
        appComponent.authComponent()
    }

    val profileComponent: ProfileComponent by lazy {
        appComponent.profileComponent()
    }

    val proposalsProcessComponent: ProposalsProcessComponent by lazy {
        appComponent.proposalsProcessComponent()
    }

    val proposalDetailComponent: ProposalDetailComponent by lazy {
        appComponent.proposalDetailComponent()
    }

    val pageComponent: PageComponent by lazy {
        appComponent.pageComponent()
    }

    val editActivityComponent: EditActivityComponent by lazy {
        appComponent.editActivityComponent()
    }

    val mainComponent: MainComponent by lazy {
        appComponent.mainComponent()
    }

    /**
     * CategoryComponent is deprecated, so this property's declared type raises a compiler warning.
     */
    val categoryComponent: CategoryComponent by lazy {
        appComponent.categoryComponent()
    }

    val typesProposalsComponent: TypesProposalsComponent by lazy {
        appComponent.typesProposalsComponent()
    }

    val postProposalDraftComponent: IPostProposalDraftComponent by lazy {
        appComponent.postProposalDraftComponent()
    }

    val fieldComponent: FieldComponent by lazy {
        appComponent.fieldComponent()
    }

    val filtersComponent: IFiltersComponent by lazy {
        appComponent.filtersComponent()
    }

    val launchActivityComponent: LaunchActivityComponent by lazy {
        appComponent.launchActivityComponent()
    }

    val feedComponent: FeedComponent by lazy {
        appComponent.feedComponent()
    }

    val bugReportComponent: BugReportComponent by lazy {
        appComponent.bugReportComponent()
    }

    val pushComponent: IPushComponent by lazy {
        appComponent.pushComponent()
    }

    val questionComponent: QuestionComponent by lazy {
        appComponent.questionComponent()
    }

    val organizationComponent: OrganizationComponent by lazy {
        appComponent.organizationComponent()
    }

    val announcementComponent: AnnouncementComponent by lazy {
        appComponent.announcementComponent()
    }

    val worksComponent: WorksComponent by lazy {
        appComponent.worksComponent()
    }

    val jkhComponent: JkhComponent by lazy {
        appComponent.jkhComponent()
    }

    val edsNumbersComponent: EdsNumbersComponent by lazy {
        appComponent.edsNumbersComponent()
    }

    val urbanObjectsComponent: UrbanObjectsComponent by lazy {
        appComponent.urbanObjectsComponent()
    }

    val petitionComponent: PetitionComponent by lazy {
        appComponent.petitionComponent()
    }

    val eventComponent: EventComponent by lazy {
        appComponent.eventComponent()
    }

    val contestProfileComponent: ContestProfileComponent by lazy {
        appComponent.contestProfileComponent()
    }

    /**
     * Built from the cached proposalsProcessComponent, so it shares that parent's scoped bindings,
     * and the first read also creates the parent if it does not exist yet.
     */
    val proposalListComponent: ProposalListComponent by lazy {
        proposalsProcessComponent.plusProposalListComponent()
    }

    val mediaComponent: MediaComponent by lazy {
        appComponent.mediaComponent()
    }

}
