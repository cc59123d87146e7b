/*
 * Header view for a direct-line screen. bind stores a DirectLine and a create-question callback,
 * then fills in the message, avatar image, action button and optional recording link. The click
 * listener set in init reads those stored values, so bind must run before the button can be
 * tapped. If it is tapped earlier, the lateinit properties throw
 * UninitializedPropertyAccessException.
 */
package info.raldevex.ko.presentation.direct_line

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bumptech.glide.Glide
import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.directLine.DirectLine
import info.raldevex.ko.databinding.QuestionsHeadViewBinding
import info.raldevex.ko.presentation.common.makeLinks
import info.raldevex.ko.stats.StatHelper
import soft.eac.appmvptemplate.common.Tools
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class QuestionsHeadView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseView<QuestionsHeadViewBinding>(QuestionsHeadViewBinding::class.java, context, attrs, defStyleAttr) {

    private val binding get() = viewBinding

    /**
     * Set only by bind and read by the action button's click listener.
     */
    private lateinit var data: DirectLine
    private lateinit var onCreateQuestion: (DirectLine) -> Unit

    init {
        // The callback gets the most recently bound DirectLine, and the statistics event is logged
        // after it returns.
        binding.mbAction.setOnClickListener {
            onCreateQuestion.invoke(data)
            StatHelper.logStat("Открытие формы по заданию вопроса к прямой линии с деталки (М)")
        }
    }

    fun bind(data: DirectLine, onCreateQuestion: (DirectLine) -> Unit) {
        this.data = data
        this.onCreateQuestion = onCreateQuestion

        binding.tvMessage.text = data.message
        Glide.with(context).load(data.image?.original).into(binding.ivAvatar);

        // The create-question button shows only while isActive() returns true.
        visible(binding.mbAction, data.isActive())

        // The recording link appears only when both title and link are non-null. If either is
        // missing, the text view is hidden.
        if (data.btnRecordingTitle != null && data.btnRecordingLink != null) {
            binding.tvGoToRecord.visible(true)
            binding.tvGoToRecord.text = data.btnRecordingTitle
            // makeLinks is given the title text paired with a listener that opens btnRecordingLink
            // through Tools.openUrl.
            makeLinks(binding.tvGoToRecord,
                    R.color.accent_text_color,
                    true,
                    Pair(data.btnRecordingTitle, View.OnClickListener {
                        Tools.openUrl(context, data.btnRecordingLink)
                    })
            )
        } else {
            binding.tvGoToRecord.visible(false)
        }

    }
}
