/*
 * Shows the paged, pull-to-refresh news list and passes user actions to NewsPresenter: like and
 * share taps, refresh, filter changes and reaching the end of the list. The presenter answers
 * through INewsView. setNewsData replaces the list with the first page, and addNewsToData appends
 * each later page. The date of the last item is the paging cursor. A trailing NewsEnded marker
 * stops paging, because onScrollDown returns at that marker and addNewsToData leaves scrolling
 * locked. Dagger fills the presenter in inject(), and Moxy takes that same instance through
 * providePresenter.
 */
package info.raldevex.ko.presentation.main.feed.news

import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.databinding.BaseSwipeListFragmentBinding
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.ImagePopup
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABasePullListFragmentMvp
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.models.NewsEnded
import info.raldevex.ko.presentation.main.feed.widgets.contest.profile.ContestProfileActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class NewsFragment :
	ABasePullListFragmentMvp<News, AListAdapter.DefaultViewHolder<News>>(
		BaseSwipeListFragmentBinding::class.java
	),
	INewsView {

	/**
	 * Dagger fills this field in inject(). providePresenter then hands it to Moxy, and the
	 * presenters binder writes Moxy's instance back here.
	 */
	@Inject
	@InjectPresenter
	lateinit var presenter: NewsPresenter

	/**
	 * The cast holds because the constructor passes BaseSwipeListFragmentBinding as the binding
	 * class.
	 */
	private val binding: BaseSwipeListFragmentBinding
		get() = viewBinding as BaseSwipeListFragmentBinding

	@ProvidePresenter
	fun providePresenter(): NewsPresenter = presenter

	override fun isInitToolbarDefault(): Boolean = false

	override val emptyViewText: Int get() = R.string.empty_news_list

	/**
	 * Like and share taps go straight to the presenter with the adapter's own News object.
	 * onLikeStatusChanged later mutates that object in place.
	 */
	override fun initAdapter(): NewsAdapter {
		return NewsAdapter().apply {
			onNewsLikeClicked = object : NewsAdapter.OnClickAction {
				override fun onAction(item: News) {
					presenter.onLikeNewsClick(item)
				}
			}
			onShareClickListener = object : NewsAdapter.OnClickAction {
				override fun onAction(item: News) {
					presenter.onShareClicked(item)
				}
			}
		}
	}

	override fun initLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)

	override fun initRefreshLayout(view: SwipeRefreshLayout) {
		// The spinner starts at offset 0 and ends at padding_top_filters pixels, so it stops below
		// the filter strip height.
		view.setProgressViewOffset(false, 0, App.getDimensionPixel(R.dimen.padding_top_filters))
	}

	override fun inject() {
		App.components.feedComponent.inject(this)
	}

	/**
	 * Pull-to-refresh and filter changes both reload the first page.
	 */
	override fun onRefresh() {
		presenter.loadLastNews()
	}

	override fun addNewsToData(otherData: List<News>) {
		adapter.add(otherData)
		// When the page ends with NewsEnded, releaseScroll is skipped. onScrollDown also returns
		// at that marker, so nothing loads past the last page.
		if (otherData.lastOrNull() is NewsEnded) return
		releaseScroll()
	}

	override fun onScrollDown() {
		super.onScrollDown()
		// An empty adapter returns early because last() would throw NoSuchElementException.
		if (adapter.isEmpty()) return
		val news = adapter.data().last()
		if (news is NewsEnded) return
		// The last shown item's datePub is the cursor for the next page. For example, if the last
		// item was published at T, the next request is keyed by T.
		presenter.loadMoreNews(news.datePub)
	}

	override fun showShareAppChooser(
		uri: Uri?,
		text: String?,
		link: String?,
		shareObject: Any?
	) {
		// Nothing is shown if the host activity is not an ABaseActivity, for example when the
		// fragment is detached.
		val activity = activity as? ABaseActivity<*> ?: return
		showShareAppChooser(
			activity,
			uri,
			text,
			link,
			"SHARE_TYPE_NEWS",
			"SHARE_FROM_NEWS_LIST",
			shareObject
		)
	}

	override fun showReferralPopUp(onboardModel: OnboardModel) {
		// The popup appears only when the onboarding model carries an image_link value. Tapping
		// its root opens the contest profile web view and dismisses the popup.
		val image = onboardModel.getMetaValue("image_link") ?: return
		val popup = ImagePopup(
			image,
			EntityType.News
		)
		popup.isLikeContentPopUp = true
		popup.onRootClicked = {
			ContestProfileActivity.showAndGetWebViewInfo(popup.context)
			popup.dismiss()
		}
		popup.show(childFragmentManager, "refPopUpNewsList")
	}

	override fun showBtnUp(show: Boolean) {}

	override fun showRefreshing() {
		// If the refresh layout is null, nothing happens.
		srViewLayout?.isRefreshing = true
	}

	override fun setFilters(filters: ArrayList<ContentFilter>?) {
		// Applying filters scrolls to the top, logs a stat event with the category name, and
		// passes onRefresh to the presenter as the callback of onFiltersChanged.
		binding.npfvFilters.setFilters(filters, { category, _ ->
			scrollToPosition(0)
			StatHelper.logStat(
				"\u041f\u0440\u0438\u043c\u0435\u043d\u0438\u043b \u043d\u043e\u0432\u044b\u0435 \u0444\u0438\u043b\u044c\u0442\u0440\u044b: \u043d\u043e\u0432\u043e\u0441\u0442\u0438 (\u041c)",
				StatAttr().put("\u043a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u044f", category.name())
			)
			presenter.onFiltersChanged {
				onRefresh()
			}
		})
	}

	/**
	 * Unlike addNewsToData, this releases scrolling even when the list ends with NewsEnded.
	 * onScrollDown still stops at that marker.
	 */
	override fun setNewsData(dataSet: List<News>) {
		setData(dataSet)
		releaseScroll()
	}
}
