/*
 * Serves proposal lists, details, comments, ratings and favorites by combining a REST API with
 * local proposal, draft and content-filter storage, and delivers results to SubRX observers,
 * mostly through standardIO. List loaders build query parameters from the enabled content filters
 * and request a page from the server. REST errors are mapped through handleError, and received
 * proposals are written to local storage: replaced on a full update, appended otherwise. Loaders
 * for the user's own proposals, others' proposals and details mark whether each author matches the
 * locally stored author. Anonymous proposals are fetched separately, cached in memory and merged
 * into the user's own list.
 */
package info.raldevex.ko.domain.repository.proposals

import info.raldevex.ko.app.Log
import info.raldevex.ko.data.Page
import info.raldevex.ko.data.model.AnonymousProposal
import info.raldevex.ko.data.model.database.Author
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.AddCommentRequest
import info.raldevex.ko.data.model.rest.BaseResponse
import info.raldevex.ko.data.model.rest.ProposalsRestResponse
import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount
import info.raldevex.ko.data.model.rest.proposals.MessagesItem
import info.raldevex.ko.data.model.rest.proposals.getProposals
import info.raldevex.ko.data.model.rest.proposals.map2Data
import info.raldevex.ko.data.model.rest.proposals.toMessageItems
import info.raldevex.ko.data.model.rest.proposals.toProposals
import info.raldevex.ko.data.model.rest.proposals.ResponsesIds
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.domain.repository.localStorage.IContentFilterLocalStorage
import info.raldevex.ko.domain.repository.localStorage.IDraftLocalStorage
import info.raldevex.ko.domain.repository.localStorage.IProposalLocalStorage
import info.raldevex.ko.domain.repository.proposals.rest.ProposalRestApi
import io.reactivex.rxjava3.core.Single
import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO
import java.util.Date

/**
 * Nested lambdas reuse the names page and it, which is why the shadowing warning is suppressed.
 */
@Suppress("NAME_SHADOWING")
class ProposalRepository(
    val localStorage: IProposalLocalStorage,
    private val draftStorage: IDraftLocalStorage,
    private val restApi: ProposalRestApi,
    private val filterLocalStorage: IContentFilterLocalStorage
) : BaseRepository(), IProposalRepository {

    /**
     * Holds the anonymous proposals, each already converted and marked private.
     * getAnonymousProposals fills it on the first successful load and reuses it until a full
     * update is requested.
     */
    private var cachePrivateProposals: Page<MessagesItem>? = null

    /**
     * Read by initMyProposals. When it holds items and updateAll is false, they are merged with
     * the anonymous items and no server request is made.
     */
    private var cacheProposals: Page<MessagesItem>? = null

    override fun loadWidgetProposals(observer: SubRX<List<Proposal>>) {
        val observable = restApi.loadWidgetProposals()
        standardIO(observable, observer)
    }

    /**
     * Works synchronously and offline. Drafts are sorted newest first, stamped with the local
     * author and returned as a single page marked last.
     */
    override fun initDraft(observer: SubRX<Page<MessagesItem>>) {
        val drafts = draftStorage.drafts.toProposals()

        if (drafts.size > 1) drafts.sortByDescending { it.dateAt }

        val me = draftStorage.author

        drafts.forEach { it.author = me }

        observer.onComplete(Page(isLast = true, data = drafts.toMessageItems()))
    }

    /**
     * First collects anonymous proposals (from cache or server), then appends the server's page of
     * own proposals. The merged list is sorted by date, newest first.
     */
    override fun initMyProposals(
        observer: SubRX<Page<MessagesItem>>,
        updateAll: Boolean
    ) {
        val myProposals = localStorage.myProposals

        val me = draftStorage.author

        myProposals.forEach { it.author = me }

        // Example: with three stored own proposals and updateAll false, this formats the dateAt of
        // the third (last) entry. With no stored proposals, or when updateAll is true, it is an
        // empty string.
        val latestDate =
            if (myProposals.size > 0 && !updateAll) formatDate(myProposals[myProposals.size - 1].dateAt) else ""

        val params = hashMapOf<String, String>()

        // Unlike initOtherProposals, latestDate is always present here, even when empty.
        // needShowOnlyDrafts relies on this, treating one parameter as no active filters.
        params.put("latestDate", latestDate)

        val queryFilters = getQueryFilters(ContentFilter.TYPE_PROPOSALS_CATEGORY)

        if (queryFilters.isNotEmpty()) {
            params.put(
                "category",
                queryFilters.joinToString(",")
            )
        }

        val statuses = filterLocalStorage.filters(ContentFilter.TYPE_PROPOSAL_STATUS)

        // getQueryFiltersIds skips disabled filters and the draft filter, so selecting only drafts
        // leaves no status parameter.
        val statusesId = getQueryFiltersIds(statuses)

        if (statusesId.isNotEmpty()) {
            params.put("status", statusesId.joinToString(","))
        }

        val types = getQueryFilters(ContentFilter.TYPE_PROPOSAL_TYPE)

        if (types.isNotEmpty()) {
            params.put("type", types.joinToString(","))
        }

        val jkhServices = getQueryFilters(13)

        if (jkhServices.isNotEmpty()) {
            params.put("type", jkhServices.joinToString(","))
        }

        val filtersByLocation = filterLocalStorage.filters(13)
            .filter { it.state }

        if (filtersByLocation.isNotEmpty()) {
            params.put("location", filtersByLocation.map { it.shortName }.joinToString(","))
        }

        // Example: the draft status filter is enabled and no category, status, type or location
        // filter is active. params then holds only latestDate (size 1), so an empty page is
        // returned with no request.
        if (needShowOnlyDrafts(statuses, params)) {
            observer.onComplete(Page.empty())
            return
        }

        getAnonymousProposals(updateAll) { page ->
            val result = page.data.toMutableList()

            val cache = cacheProposals

            // Merging the cached page skips the network entirely. The unconditional return below
            // keeps the REST path from also running.
            if (cache != null && cache.data.isNotEmpty() && !updateAll) {
                result.addAll(cache.data)

                if (result.size > 1) {
                    // Entries without a proposal sort as if dated now, so they appear before any
                    // past-dated proposal.
                    result.sortByDescending { it.proposal?.dateAt ?: Date() }
                }

                observer.onComplete(Page.create(result))

                return@getAnonymousProposals
            }

            val observable = createRestGetProposalsObservable(
                proposalsFromRest = restApi.getMyProposals(params),
                updateAll = updateAll
            ).doOnSuccess { page ->
                page.data.forEach {
                    // Marks each own proposal's author as the current user by comparing ids with
                    // the locally stored author.
                    it.proposal?.author?.itsMe = it.proposal?.author?.id == me.id
                }
            }

            standardIO(observable, SubRX { page, error ->
                page?.let { page ->
                    result.addAll(page.data)

                    if (result.size > 1) {
                        result.sortByDescending { it.proposal?.dateAt ?: Date() }
                    }

                    observer.onComplete(Page.create(result))
                }

                // On a REST failure, any anonymous items already collected are delivered as a
                // successful page. The error reaches the observer only when the result is empty.
                error?.let {
                    if (result.isNotEmpty()) {
                        observer.onComplete(Page.create(result))
                    } else {
                        observer.onError(it)
                    }
                }
            })
        }

    }

    /**
     * Always invokes call exactly once. The argument is the cached page, a freshly fetched page or
     * an empty page on failure, so the caller always continues.
     */
    private fun getAnonymousProposals(
        needUpdate: Boolean,
        call: (Page<MessagesItem>) -> Unit
    ) {
        val cache = cachePrivateProposals

        if (cache != null && cache.data.isNotEmpty() && !needUpdate) {
            call(cache)

            return
        }

        val rx = restApi.getAnonymousProposals()

        standardIO(rx, SubRX { page, error ->
            page?.let {
                cachePrivateProposals =
                    it.map { MessagesItem(it.toProposal().onPrivate()) }

                // The cache is read back right after assignment inside this same callback, so it
                // is non-null here.
                call(cachePrivateProposals!!)

                return@SubRX
            }

            error?.printStackTrace()

            // A failed anonymous load is only printed. The caller gets an empty page and still
            // loads the regular proposals.
            call(Page.empty())
        })
    }

    override fun initOtherProposals(
        observer: SubRX<Page<MessagesItem>>,
        updateAll: Boolean
    ) {
        val otherProposals = localStorage.otherProposals

        val me = draftStorage.author

        // Example: with stored proposals and updateAll false, the last stored entry's formatted
        // dateAt becomes latestDate. Otherwise the parameter is left out, not sent empty.
        val curDate =
            if (otherProposals.size > 0 && !updateAll) formatDate(otherProposals[otherProposals.size - 1].dateAt) else ""

        otherProposals.forEach { it.author?.itsMe = it.author?.id == me.id }

        val params = hashMapOf<String, String>()

        if (curDate.isNotEmpty()) {
            params["latestDate"] = curDate
        }

        val queryFilters = getQueryFilters(ContentFilter.TYPE_PROPOSALS_CATEGORY)

        if (queryFilters.isNotEmpty()) {
            params.put(
                "category",
                queryFilters.joinToString(",")
            )
        }

        val types = getQueryFilters(ContentFilter.TYPE_PROPOSAL_TYPE)

        if (types.isNotEmpty()) {
            params.put("type", types.joinToString(","))
        }

        // Status ids go through getQueryFiltersIds, so the draft filter is never sent here either.
        val statuses = getQueryFilters(ContentFilter.TYPE_PROPOSAL_STATUS)

        if (statuses.isNotEmpty()) {
            params.put("status", statuses.joinToString(","))
        }

        val filtersByLocation = filterLocalStorage.filters(13)
            .filter { it.state }

        if (filtersByLocation.isNotEmpty()) {
            params.put("location", filtersByLocation.map { it.shortName }.joinToString(","))
        }

        val observable = createRestGetProposalsObservable(
            proposalsFromRest = restApi.getOtherProposals(params),
            updateAll = updateAll
        ).doOnSuccess { page ->
            page.data.forEach {
                it.proposal?.author?.itsMe = it.proposal?.author?.id == me.id
            }
        }

        standardIO(observable, observer)
    }

    override fun initFavoritesProposals(
        observer: SubRX<Page<MessagesItem>>,
        updateAll: Boolean
    ) {
        // Favorites are requested without filters. Their authors are not matched against the local
        // author.
        val oservable = restApi.getFavoritesProposals(hashMapOf())

        val observable = createRestGetProposalsObservable(
            proposalsFromRest = oservable,
            updateAll = updateAll
        )

        standardIO(observable, observer)
    }

    override fun initDetailProposal(
        observer: SubRX<Proposal>,
        id: Long,
        isPrivate: Boolean
    ) {
        // Private proposals arrive as AnonymousProposal and are converted before storing. Both
        // paths save the result as a detail proposal before the observer sees it.
        val proposal =
            if (isPrivate) prepareAnonymous(restApi.getDetailPrivateProposal(id)) else prepare(
                restApi.getDetailProposal(id)
            )

        // Falls back to an empty Author when none is stored, so the id comparisons below still
        // have an object to read.
        val me = draftStorage.author ?: Author()

        standardIO(proposal.doOnSuccess {
            // Marks the current user's comments and proposal authorship for the detail screen.
            it.comments().forEach { it.author?.itsMe = it.author?.id == me.id }
            it.author?.itsMe = it.author?.id == me.id
        }, observer)
    }

    override fun getShareInfoFacebook(observer: SubRX<ShareInfo>) {
        standardIO(restApi.getShareInfoFacebook(), observer)
    }

    override fun getProposalShareInfo(observer: SubRX<ShareInfo>, id: Long) {
        standardIO(restApi.getProposalShareInfo(id), observer)
    }

    override fun postComment(
        observer: SubRX<Comment>,
        proposalId: Long,
        commentMessage: String
    ) {
        val request = AddCommentRequest(commentMessage, null)

        // The comment is stored locally only after the server accepts it. On error, nothing is
        // written and the mapped error is emitted.
        val observable = restApi.postComment(proposalId.toInt(), request)
            .onErrorResumeNext { e: Throwable -> Single.error(handleError(e)) }
            .doOnSuccess { comment -> localStorage.addComment(proposalId, comment) }

        standardIO(observable, observer)
    }

    override fun sendRatingForResponseOfAdministration(
        observer: SubRX<BaseResponse>,
        proposalId: Long,
        evaluation: Int
    ) {
        val observable = restApi.sendRatingForResponseOfAdministration(proposalId, evaluation)
            .onErrorResumeNext { throwable: Throwable -> Single.error(handleError(throwable)) }

        standardIO(observable, observer)
    }

    override fun sendRatingForResponseOfAdministration(
        observer: SubRX<BaseResponse>,
        proposalId: Long,
        params: Map<String, String>
    ) {
        val observable = restApi.sendRatingForResponseOfAdministration(proposalId, params)
            .onErrorResumeNext { throwable: Throwable -> Single.error(handleError(throwable)) }

        standardIO(observable, observer)
    }

    override fun updateFavorite(observer: SubRX<Boolean>, proposalId: Long) {
        val observable = restApi.updateFavorite(proposalId)
            .flatMap {
                // The server reply is reduced to its is_favorite field, the favorite state after
                // the toggle.
                Single.just(it.get("is_favorite").asBoolean)
            }

        standardIO(observable, observer)
    }

    override fun markResponsesAsView(observer: SubRX<Boolean>, responsesIds: ResponsesIds) {
        // Emits only whether the HTTP response reports success; the body is ignored.
        val observable = restApi.markResponsesAsView(responsesIds)
            .map { it.isSuccessful }

        standardIO(observable, observer)
    }

    override fun getUnwatchedResponsesCount(observer: SubRX<UnwatchedProposalsCount>) {
        val observable = restApi.getUnwatchedResponsesCount()

        standardIO(observable, observer)
    }

    /**
     * Returns the ids of the enabled filters of the given type, ready to be joined into a
     * comma-separated parameter.
     */
    private fun getQueryFilters(type: Int): ArrayList<Int> {
        val filters = filterLocalStorage.filters(type)

        return getQueryFiltersIds(list = filters)
    }

    /**
     * A null or empty list yields an empty result. Disabled filters are skipped.
     */
    private fun getQueryFiltersIds(
        list: List<ContentFilter>?
    ): ArrayList<Int> {
        val queryFilters = arrayListOf<Int>()

        if (list?.isNotEmpty() == true) list.forEach {
            if (!it.state) return@forEach

            // filter 2111 is never sent as a query parameter
            if (it.id == ContentFilter.DRAFT_PROPOSAL_ID) return@forEach

            queryFilters.add(it.id)
        }

        return queryFilters
    }

    private fun needShowOnlyDrafts(
        filters: List<ContentFilter>,
        params: HashMap<String, String>
    ): Boolean {
        // Returns false unless the draft filter is present and enabled. It then returns true only
        // when no parameter besides latestDate was added.
        if (filters.firstOrNull { it.isDraftProposalFilter() && it.state } == null) return false

        return params.size == 1
    }

    private fun createRestGetProposalsObservable(
        proposalsFromRest: Single<ProposalsRestResponse>,
        updateAll: Boolean,
        drafts: List<Proposal>? = null
    ): Single<Page<MessagesItem>> {

        // The REST error is mapped by handleError before map runs, so observers receive the
        // handled error type.
        val isMyProposals = drafts != null

        return proposalsFromRest
            .onErrorResumeNext { e: Throwable -> Single.error(handleError(e)) }
            .map { r ->
                val data = r.data.map2Data()

                // Supplied drafts are placed before the server items, so they head the page.
                drafts?.let {
                    data.addAll(
                        index = 0,
                        elements = it.toMessageItems()
                    )
                }

                Page<MessagesItem>(isLast = r.isLast, data = data)
            }
            .doOnSuccess { page ->
                try {
                    // A full update replaces the stored proposals, while incremental loads append
                    // to them.
                    if (updateAll) {
                        localStorage.updateProposals(
                            page.data.getProposals(),
                            isMyProposals
                        )
                    } else {
                        localStorage.addProposals(page.data.getProposals())
                    }
                } catch (e: IllegalStateException) {
                    // An IllegalStateException from storage is logged and swallowed, so the page
                    // still reaches the observer.
                    Log.e(this::class.java.simpleName, "realm error ", e)
                }
            }
    }

    /**
     * Maps errors and stores the detail proposal as a side effect; the proposal itself passes
     * through unchanged.
     */
    private fun prepare(
        observable: Single<Proposal>
    ) = observable
        .onErrorResumeNext { e: Throwable -> Single.error(handleError(e)) }
        .doOnSuccess { localStorage.addDetailProposal(it) }

    private fun prepareAnonymous(
        observable: Single<AnonymousProposal>
    ) = observable
        .onErrorResumeNext { e: Throwable -> Single.error(handleError(e)) }
        .map { it.toProposal().onPrivate() }
        .doOnSuccess {
            // Private proposals may come without an author, so the locally stored author is filled
            // in before saving.
            if (it.author == null)
                it.author = draftStorage.author

            localStorage.addDetailProposal(it)
        }

}
