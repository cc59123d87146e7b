/*
 * Drives the urban objects list screen: on first attach it gives the view three filter tabs and
 * requests the type dictionaries, whose callback starts the first page load. Each tab records its
 * mode in lastLoadType, so loadData and nextPage reload or page under that same mode with the
 * saved types. Repository results replace the list on page 1 or are appended on later pages, and
 * they also switch the wait indicator and the empty view. The like and follow callbacks send
 * requests, update the object in place, send onUpdate to the view, and log statistics.
 */
package info.raldevex.ko.presentation.urban_objects

import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObjects
import info.raldevex.ko.domain.repository.mix.IMixRepository
import info.raldevex.ko.domain.repository.urban_objects.IUrbanObjectsRepository
import info.raldevex.ko.presentation.common.CustomToggleButtonGroup
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import javax.inject.Inject

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class UrbanObjectsPresenter
@Inject constructor(
        private val mixRepository: IMixRepository,
        private val urbanObjectsRepository: IUrbanObjectsRepository)
    : ABasePresenter<IUrbanObjectsListView>() {

    companion object {
        private const val FIRST_PAGE_INDEX = 1

        private const val TYPE_ALL = 0
        private const val TYPE_COMPLETED = 1
        private const val TYPE_IN_PROCESS = 2
    }

    // Mode that loadData reuses. It starts as all, so a load made before any tab tap fetches
    // without a completion filter.
    private var lastLoadType = TYPE_ALL

    // Last page received. It stays null until the first successful load, so nextPage does nothing
    // before then.
    private var lastUrbanObjects: UrbanObjects? = null
    // Filter types applied to every load. They are replaced only when loadData gets a non-null
    // list, so passing null keeps the previous filter.
    private var types: List<Type>? = null

    // Sets the object's like counts from the returned totals and logs one of four messages, chosen
    // by which button was pressed and the resulting state. For example, isLike true with hasLike
    // false means a like was removed.
    val onLike: (UrbanObject, Boolean) -> Unit = { urbanObject: UrbanObject, isLike: Boolean ->

        urbanObjectsRepository.likes(SubRX { likesTotal, throwable ->

            likesTotal?.let {
                urbanObject.setLikes(likesTotal)
                viewState.onUpdate(urbanObject, "LIKE_STATUS_CHANGED")

                throwable.logStackTrace()
                val message =
                        when {
                            isLike && likesTotal.hasLike() -> "Градостроительные планы. Лайк объекту добавлен"
                            isLike && !likesTotal.hasLike() -> "Градостроительные планы. Лайк объекту снят"
                            !isLike && likesTotal.hasDislike() -> "Градостроительные планы. Дизлайк объекту добавлен"
                            !isLike && !likesTotal.hasDislike() -> "Градостроительные планы. Дизлайк объекту снят"

                            else -> null
                        }

                message ?: return@SubRX

                StatHelper.logStat(
                        message,
                        StatAttr().put("ID град.плана", urbanObject.id)
                )

            }

        }, urbanObject, isLike)
    }

    // The statistic is logged outside the request callback, so it records the tap no matter how
    // the request ends.
    val onFollow: (UrbanObject, Boolean) -> Unit = { urbanObject: UrbanObject, isFollow: Boolean ->

        urbanObjectsRepository.followStatus(SubRX { followResult, throwable ->

            followResult?.let {
                urbanObject.followStatus = followResult.followStatus
                viewState.onUpdate(urbanObject, "FOLLOW_STATUS_CHANGED")
            }

            throwable.logStackTrace()

        }, urbanObject, isFollow)

        StatHelper.logStat(
                when (isFollow) {
                    true -> "Градостроительные планы. Добавить в избранное"
                    else -> "Градостроительные планы. Убрать из избранного"
                },

                StatAttr().put("ID град.плана", urbanObject.id))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Each tab logs its title and then reloads from the first page in its own mode.
        viewState.setTabs(listOf(
                CustomToggleButtonGroup.Button("Все", {
                    StatHelper.logStat(
                            "Переключил вкладку в разделе \"Развитие Кузбасса\" (М)",
                            StatAttr().put("Название вкладки", it.title)
                    )
                    loadAll()
                }),
                CustomToggleButtonGroup.Button("Готовые", {
                    StatHelper.logStat(
                            "Переключил вкладку в разделе \"Развитие Кузбасса\" (М)",
                            StatAttr().put("Название вкладки", it.title)
                    )
                    loadFinished()
                }),
                CustomToggleButtonGroup.Button("В процессе", {
                    StatHelper.logStat(
                            "Переключил вкладку в разделе \"Развитие Кузбасса\" (М)",
                            StatAttr().put("Название вкладки", it.title)
                    )
                    loadInProcessing()
                })
        ))

        // The list is not loaded here directly; the dictionary callback starts it once the types
        // are known.
        loadTypes()
    }

    // Dispatches on lastLoadType. The default page of 1 produces a fresh list instead of an
    // append.
    fun loadData(types: List<Type>? = null, page: Int = FIRST_PAGE_INDEX) {
        if (types != null) {
            this.types = types
        }

        when (lastLoadType) {
            TYPE_ALL -> loadAll(page)
            TYPE_COMPLETED -> loadFinished(page)
            TYPE_IN_PROCESS -> loadInProcessing(page)
        }
    }

    // For example, if the last page was 3, this requests page 4 with the same types and mode.
    fun nextPage() {
        lastUrbanObjects ?: return
        loadData(types, lastUrbanObjects!!.page + 1)
    }

    private fun loadAll(page: Int = FIRST_PAGE_INDEX) {
        lastLoadType = TYPE_ALL
        loadUrbanObjects(page, types, null)
    }

    private fun loadFinished(page: Int = FIRST_PAGE_INDEX) {
        lastLoadType = TYPE_COMPLETED
        loadUrbanObjects(page, types, true)
    }

    private fun loadInProcessing(page: Int = FIRST_PAGE_INDEX) {
        lastLoadType = TYPE_IN_PROCESS
        loadUrbanObjects(page, types, false)
    }

    // In isFinished, null means no completion filter, true means finished only, and false means in
    // progress only.
    private fun loadUrbanObjects(page: Int,
                                 types: List<Type>?,
                                 isFinished: Boolean?) {
        viewState.wait(true)

        // Titles are joined with each one followed by ", ", as in "A, B, ". This is logged on
        // every load with non-null types, including page turns.
        if (types != null) {
            val message = StringBuilder()

            for (type in types) {
                message.append(type.title).append(", ")
            }

            StatHelper.logStat(
                    "Воспользовался фильтрами Развития Кузбасса (М)",
                    StatAttr().put("Виды фильтров", message.toString()))
        }

        urbanObjectsRepository.loadUrbanObjects(SubRX { urbanObjects, throwable ->

            viewState.showEmptyView(page == FIRST_PAGE_INDEX && (urbanObjects?.data?.isEmpty() ?: true))

            if (urbanObjects != null) {
                viewState.wait(false)

                lastUrbanObjects = urbanObjects

                // Page 1 replaces the shown list; any other page is added to its end.
                if (page == FIRST_PAGE_INDEX) viewState.setUrbanObjects(urbanObjects)
                else viewState.appendUrbanObjects(urbanObjects)
            } else {
                viewState.wait(false)
                throwable.logStackTrace()
            }
        }, page, types, isFinished)
    }

    private fun loadTypes() {
        mixRepository.loadDictionaries(SubRX { results, throwable ->

            results?.urbanObjectsTypes?.let { viewState.setTypes(it.toMutableList()) }

            throwable?.logStackTrace()

            // Runs even when the dictionaries fail. A null list keeps the current types, so the
            // list still loads, unfiltered on first attach.
            loadData(results?.urbanObjectsTypes)
        })
    }
}
