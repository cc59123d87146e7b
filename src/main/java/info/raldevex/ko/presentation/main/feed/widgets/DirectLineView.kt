/*
 * Renders a direct-line card from a DirectLine model: bind fills the title, question counter,
 * avatar and action button, and wires two click targets that open DirectLineActivity and log a
 * stat. A routing flag in RAMStorage also makes bind open the activity by itself, once.
 */
package info.raldevex.ko.presentation.main.feed.widgets

import android.content.Context
import android.util.AttributeSet
import com.bumptech.glide.Glide
import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.directLine.DirectLine
import info.raldevex.ko.databinding.ItemMainWidgetDirectLineBinding
import info.raldevex.ko.presentation.direct_line.DirectLineActivity
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Utils
import soft.eac.appmvptemplate.common.RAMStorage
import soft.eac.appmvptemplate.views.ABaseView

class DirectLineView
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseView<ItemMainWidgetDirectLineBinding>(
    ItemMainWidgetDirectLineBinding::class.java, context, attrs, defStyleAttr
) {

    private var data: DirectLine? = null

    private val binding get() = viewBinding

    fun bind(data: DirectLine) {
        // Equal data skips the whole body, so listeners, the avatar load and the routing check run
        // only when the model changes.
        if (this.data == data) return
        this.data = data

        binding.llRoot.setOnClickListener {
            DirectLineActivity.show(context, data)
            StatHelper.logStat("Открытие карточки прямой линии (М)")
        }
        binding.flAction.setOnClickListener {
            // Unlike the root click, this also passes data.isActive() to the activity.
            DirectLineActivity.show(context, data, data.isActive())
            StatHelper.logStat("Открытие формы по заданию вопроса к прямой линии с главного экрана (М)")
        }

        binding.tvTitle.setText(data.title)
        // Shown for any count of zero or more, and hidden at -1 or below.
        visible(binding.llQuestionCounter, data.questionsCount > -1)
        binding.tvQuestionCounter.setText(data.questionsCount.toString())
        binding.tvQuestionTitle.setText(Utils.morph(data.questionsCount, "вопрос", "вопроса", "вопросов"))

        // avatar
        val avatarUrl = data.image?.preview ?: data.image?.original
        Glide.with(context).load(avatarUrl).circleCrop().into(binding.ivAvatar)

        // buttons
        binding.tvAction.setText( data.actionText ?: context.getString(R.string.title_send_query))
        visible(binding.flActionContainer, true)

        if (RAMStorage.has("ROUTING_TO_DIRECTLINE")) {
            // The key is removed right after opening, so a later bind with new data does not open
            // the activity again.
            DirectLineActivity.show(context, data)
            RAMStorage.remove("ROUTING_TO_DIRECTLINE")
        }
    }
}
