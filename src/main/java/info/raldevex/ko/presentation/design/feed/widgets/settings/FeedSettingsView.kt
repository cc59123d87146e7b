/*
 * Declares the settings feed widget, which reuses the shared widget base with its own layout
 * binding and adds no members or commands of its own.
 */
package info.raldevex.ko.presentation.design.feed.widgets.settings

import android.content.Context

import info.raldevex.ko.data.model.design.FeedSettingController
import info.raldevex.ko.databinding.ViewFeedSettingsWidgetBinding
import info.raldevex.ko.presentation.design.feed.widgets.base.ABaseWidgetView

class FeedSettingsView(context: Context) :
   ABaseWidgetView<IFeedSettings, FeedSettingController>(context, ViewFeedSettingsWidgetBinding::class.java),
   IFeedSettings
