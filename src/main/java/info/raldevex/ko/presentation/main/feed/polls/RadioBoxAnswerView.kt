/*
 * Radio-style poll answer view that reuses CheckBoxPollAnswerView's behaviour but inflates the
 * radio item binding.
 */
package info.raldevex.ko.presentation.main.feed.polls

import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.databinding.PollAnswerItemRadioBinding

class RadioBoxAnswerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckBoxPollAnswerView(PollAnswerItemRadioBinding::class.java, context, attrs, defStyleAttr)
