/*
 * Presenter for a list of organizations that is filtered by category or search text and loaded
 * page by page. It also loads the category dictionary, the user's town and street. The first view
 * attach subscribes to the filter-state subject, loads categories and starts the town lookup. Each
 * attach then reloads the list only while needRefreshContent is set. The flag starts true and is
 * later set from the subject. Requests marked with the USEFUL pseudo-category id stay on the
 * useful page but send no category ids to the repository.
 */
package info.raldevex.ko.presentation.organizations

import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.rest.LikesTotal
import info.raldevex.ko.data.model.rest.Street
import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.data.model.rest.misc.Dictionaries
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.data.model.rest.organizations.Organizations
import info.raldevex.ko.domain.repository.mix.IMixRepository
import info.raldevex.ko.domain.repository.organizations.IOrganizationRepository
import info.raldevex.ko.domain.repository.profile.IProfileRepository
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Named

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class OrganizationsListPresenter @Inject constructor(
    private val profileRepository: IProfileRepository,
    private val organizationRepository: IOrganizationRepository,
    private val mixRepository: IMixRepository,
    @Named("NAMED_SUBJECT_FILTER_CONTENT_STATE")
    val subjectFilterState: PublishSubject<Boolean>
) : ABasePresenter<IOrganizationListView>() {

    companion object{
        /**
         * Id of the pseudo-category added at the front of the category list. It stands for the
         * useful page, not for a repository category.
         */
        const val USEFUL = -1L
    }

    /**
     * Set by every loadOrganizations call: true when the request's categories include USEFUL, even
     * when a search is given.
     */
    var isUsefullPage = false
    var street: Street? = null
    private var town: Town? = null

    /**
     * Starts true so that the first attachView loads the list. After that, a reload on attach
     * happens only when the filter subject has emitted true.
     */
    private var needRefreshContent = true

    private var filterStateDisposable: Disposable? = null

    /**
     * Handler the view calls to set or clear a like. On a non-null total it stores the new likes
     * on the organization and notifies the view with "LIKE_STATUS_CHANGED". A null total, or an
     * error, changes nothing. The statistic is logged only when the returned totals report a like.
     */
    val onLike: (Organization, Boolean) -> Unit = { organization, like ->
        organizationRepository.likes(
            SubRX<LikesTotal> { total, _ ->
                total?.let {
                    organization.likes = it
                    viewState.onUpdate(
                        organization,
                        "LIKE_STATUS_CHANGED"
                    )
                    if (it.hasLike()) {
                        StatHelper.logStat(
                            "Организации. Добавить в избранное (М)",
                            StatAttr()
                                .put("ID организации", organization.id)
                                .put("вид организации", organization.category?.title())
                        )
                    }
                }
            }, organization, like
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Only values the subject emits after this subscribe are seen, because it is a
        // PublishSubject. Each value is held until the next attachView reads it.
        filterStateDisposable = subjectFilterState.subscribe {
            needRefreshContent = it
        }

        loadCategories()
        loadTown {
            town = it
        }
    }

    override fun attachView(view: IOrganizationListView?) {
        super.attachView(view)

        if (needRefreshContent) {
            needRefreshContent = false
            loadStreet()
            // Clears the flag before loading, so a re-attach does not reload again. It loads page
            // 0 of the useful list with no search text.
            loadOrganizations(listOf(Category(USEFUL)))
        }
    }

    override fun onDestroy() {
        filterStateDisposable?.dispose()
        filterStateDisposable = null
        super.onDestroy()
    }

    /**
     * Unlike the three-argument overload, this one defaults to the USEFUL category rather than an
     * empty list. It always passes a null search.
     */
    fun loadOrganizations(categories: List<Category> = listOf(Category(id = USEFUL)), page: Int = 0) {
        loadOrganizations(categories, null, page)
    }

    fun loadOrganizations(categories: List<Category> = listOf(), search: String? = null, page: Int = 0) {
        isUsefullPage = categories.any { it.id == USEFUL }

        // The USEFUL pseudo-category is not passed to the repository
        val categoriesFiltered = if (search.isNullOrEmpty()) categories.filter { it.id != USEFUL } else null
        // True only when there is no search and USEFUL was removed by the filter. For example,
        // [USEFUL, 5] filters to [5], so 2 != 1 gives true. [5] alone gives false, and any
        // non-empty search gives false.
        val needChengeCategories = (search.isNullOrEmpty() && categoriesFiltered?.let { categories.size != it.size } != false)

        viewState.wait(true)

        if (categories.isNotEmpty()) {
            var categoryCaption = ""
            categories.forEach {
                categoryCaption += "${it.title()}, "
            }
        }

        // The repository page is one-based, so view page 0 is requested as page 1. With a search,
        // the categories are passed as null.
        organizationRepository.loadOrganizations(
            SubRX<Organizations> { organizations, e ->
                if (organizations != null) {
                    // This is whatever loadTown has stored so far. It stays null until that
                    // callback has run.
                    organizations.town = town
                    viewState.wait(false)

                    // Page 0 replaces the shown list; any later page is appended to it.
                    if(page == 0) {
                        viewState.setOrganizations(organizations)
                    } else {
                        viewState.appendOrganization(organizations)
                    }
                } else if (e != null) {
                    e.logStackTrace()
                    viewState.wait(false)
                    viewState.showError(errorProcessing(e))
                }
            }, page+1, categoriesFiltered, search, needChengeCategories)
    }

    fun loadCategories() {
        mixRepository.loadDictionaries(
            SubRX<Dictionaries?> { dictionaries, e ->
                val categoryList = dictionaries?.organizationCategories
                if (categoryList != null) {
                    // Places the USEFUL pseudo-category first and preselected, then the dictionary
                    // categories. If the dictionary has no list, only the error is logged and the
                    // view gets no categories.
                    viewState.setCategories(mutableListOf<Category>().apply {
                        add(Category(USEFUL, "Полезное").apply { isSelected = true })
                        addAll(categoryList)
                    })
                } else {
                    e?.logStackTrace()
                }
            }
        )
    }

    /**
     * Tries three sources in order: the stored town, which also refreshes the street, then the
     * cached profile city, then a profile fetch that sets the street as well.
     */
    private fun loadTown(callback: (town: Town?) -> Unit) {
        town?.let {
            callback(it)
            loadStreet()
            return
        }

        // This reads the profile without a network request.
        profileRepository.profileWithoutRest?.address?.city?.let {
            // The cached city is used only when its emblem is set; otherwise the full profile is
            // fetched.
            if (!it.emblem.isNullOrEmpty()){
                callback(it)
                return
            }
        }

        profileRepository.getProfile(
            SubRX<Profile> { profile, e ->
                this@OrganizationsListPresenter.street = profile?.street
                callback(profile?.address?.city)
                e.logStackTrace()
            }
        )
    }

    /**
     * Reads the cached profile only. If it has no address, street keeps its previous value.
     */
    private fun loadStreet() {
        profileRepository.profileWithoutRest?.address?.let {
            street = it.street
        }
    }
}
