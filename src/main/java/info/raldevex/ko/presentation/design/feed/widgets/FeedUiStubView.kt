/*
 * Inflates the feed UI stub layout through the base view and adds no behaviour of its own.
 */
package info.raldevex.ko.presentation.design.feed.widgets

import android.content.Context
import info.raldevex.ko.databinding.ViewFeedUiStubBinding
import soft.eac.appmvptemplate.views.ABaseView

class FeedUiStubView(context: Context) :
    ABaseView<ViewFeedUiStubBinding>(ViewFeedUiStubBinding::class.java, context) {
}
