/*
 * Shows a route card and turns its button into navigation. bind stores the model, sets the button
 * and title text with fixed fallbacks, and attaches a click handler. On click, a non-null id opens
 * the detail screen for the stored entity kind; otherwise the matching list screen opens. A
 * statistics event is logged either way.
 */
package info.raldevex.ko.presentation.main.feed.widgets.kuzbass_300_years

import android.content.Context
import android.util.AttributeSet
import android.view.View

import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.databinding.ItemMainWidgetDirectRouteBinding
import info.raldevex.ko.presentation.common.moxymvp.lists.IListItemView
import info.raldevex.ko.presentation.events.EventsActivity
import info.raldevex.ko.presentation.main.feed.news.NewsDetailActivity
import info.raldevex.ko.presentation.main.feed.news_polls.RootNewsPollsScreenActivity
import info.raldevex.ko.presentation.main.feed.polls.PollDetailActivity
import info.raldevex.ko.presentation.main.proposals.detail.ProposalDetailActivity
import info.raldevex.ko.presentation.organizations.OrganizationActivity
import info.raldevex.ko.presentation.urban_objects.UrbanObjectsActivity
import info.raldevex.ko.presentation.works.detail.WorkDetailActivity
import info.raldevex.ko.presentation.works.list.WorkListActivity
import info.raldevex.ko.stats.StatHelper

import soft.eac.appmvptemplate.views.ABaseView

class DirectRouteWidgetItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ItemMainWidgetDirectRouteBinding>(ItemMainWidgetDirectRouteBinding::class.java, context, attrs, defStyleAttr),
    IListItemView<DirectRouteModel> {

    /**
     * Last bound model: bind compares against it to skip repeat binds, and both openers read its
     * entity at click time.
     */
    private var directRouteModel: DirectRouteModel? = null

    private val binding: ItemMainWidgetDirectRouteBinding
        get() = viewBinding

    override fun bind(item: DirectRouteModel, onClickListener: View.OnClickListener?) {
        // Skip rebinding when the same model is already shown
        if (directRouteModel == item) return
        directRouteModel = item

        // The id is captured at bind time, while the entity is read from the field only when the
        // button is clicked.
        val id = item.id
        // Null server texts fall back to fixed labels.
        binding.btnRead.text = item.button ?: "Читать"
        binding.tvTitle.text = item.title ?: "ВАЖНО ДЛЯ ВАС"
        binding.btnRead.setOnClickListener {
            if (id != null) openDetail(id)
            else openList()
            // Logged on every click, even when no branch opens a screen.
            StatHelper.logStat("Нажатие на онбординг \"Важно для вас\" (М)")
        }
    }

    /**
     * A null or unmapped entity opens nothing. proposal needs a Long, so id 5 becomes 5L;
     * organization and workmap wrap the id in a model object first.
     */
    private fun openDetail(id: Int) {
        when (directRouteModel?.entity) {
            RouteEntity.gradplan -> UrbanObjectsActivity.show(context, id)
            RouteEntity.poll -> PollDetailActivity.open(context, id)
            RouteEntity.proposal -> ProposalDetailActivity.open(context, id.toLong())
            RouteEntity.news -> NewsDetailActivity.open(context, id)
            RouteEntity.event -> EventsActivity.show(context, id)
            RouteEntity.organization -> OrganizationActivity.show(context, Organization.initOrganization(id))
            RouteEntity.workmap -> WorkDetailActivity.show(context, Work.initWork(id), false, false, 0)
            else -> {}
        }
    }

    /**
     * poll and news share one screen, told apart by the flag; proposal has no branch here, so it
     * opens nothing.
     */
    private fun openList() {
        when (directRouteModel?.entity) {
            RouteEntity.gradplan -> UrbanObjectsActivity.show(context)
            RouteEntity.poll -> RootNewsPollsScreenActivity.show(context, true)
            RouteEntity.news -> RootNewsPollsScreenActivity.show(context, false)
            RouteEntity.event -> EventsActivity.show(context)
            RouteEntity.organization -> OrganizationActivity.show(context)
            RouteEntity.workmap -> WorkListActivity.show(context)
            else -> {}
        }
    }
}
