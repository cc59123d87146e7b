/*
 * Renders one poll answer either as a selectable row with a checkbox, optionally with a free-text
 * field, or as a result row with percentage, vote count and progress bar. bind picks the mode from
 * enabled and wires listeners that report check changes to an AnswerSelectionListener. For
 * editable answers the typed text is written back into the Answer and drives the checkbox. The
 * first image, if any, loads as a preview that opens the full picture on tap, and uncheck lets
 * outside code clear the selection.
 */
package info.raldevex.ko.presentation.main.feed.polls

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import info.raldevex.ko.R
import info.raldevex.ko.databinding.PollAnswerItemCheckBoxBinding
import info.raldevex.ko.presentation.common.IShowImageListener
import info.raldevex.ko.presentation.common.PhotoSourcesView
import info.raldevex.ko.presentation.main.feed.models.Answer

import soft.eac.appmvptemplate.common.ATextWatcher
import soft.eac.appmvptemplate.views.ABaseView

open class CheckBoxPollAnswerView : ABaseView<PollAnswerItemCheckBoxBinding>, UncheckableAnswerView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        PollAnswerItemCheckBoxBinding::class.java,
        context,
        attrs,
        defStyleAttr
    )

    /**
     * These constructors let a subclass supply its own binding class, and the views below are then
     * looked up by id in that layout.
     */
    constructor(viewBinding: Class<*>, context: Context) : this(viewBinding, context, null)
    constructor(viewBinding: Class<*>, context: Context, set: AttributeSet?) : this(
        viewBinding,
        context,
        set,
        0
    )

    constructor(viewBinding: Class<*>, context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        viewBinding,
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Minimum length a typed answer needs before it can be checked.
     */
    private val symbolCount = 3

    private var answerCheck: AppCompatCheckBox = findViewById(R.id.answerCheck)
    private var tvAnswerText: TextView = findViewById(R.id.tvAnswerText)
    private var etAnswerText: EditText = findViewById(R.id.etAnswerText)
    private var tvAnswerPercentage: TextView = findViewById(R.id.tvAnswerPercentage)
    private var tvAnswersCount: TextView = findViewById(R.id.tvAnswersCount)
    private var answerProgress: ProgressBar = findViewById(R.id.answerProgress)
    private var rlRoot: LinearLayout = findViewById(R.id.rlRoot)
    private var clAnswerImageContainer: ConstraintLayout = findViewById(R.id.clAnswerImageContainer)
    private var ivAnswerImage: ImageView = findViewById(R.id.ivAnswerImage)
    /**
     * Only this lookup is nullable and every use goes through a safe call, so a layout may leave
     * it out.
     */
    protected val psvSources: PhotoSourcesView? = findViewById(R.id.psvSources)

    fun bind(
        answer: Answer,
        answerSelectListener: AnswerSelectionListener? = null,
        enabled: Boolean,
        showImageListener: IShowImageListener?,
    ) {
        // Restores the saved vote before this call's check listener is attached.
        answerCheck.isChecked = answer.isMyVote
        tvAnswerText.text = answer.text
        loadImageToAnswer(answer, showImageListener)
        answer.images?.let { psvSources?.setPhotoSources(it) }
        if (enabled) {
            // A tap anywhere on the row toggles the checkbox, so it ends up in the same check
            // listener.
            rlRoot.setOnClickListener { answerCheck.isChecked = !answerCheck.isChecked }
            answerCheck.setOnCheckedChangeListener { _, isChecked ->
                //не позволяем отметить галочку, если ответ короче symbolCount символов
                if (answer.editable && etAnswerText.text.length < symbolCount && isChecked) {
                    // Reverting the check calls this listener again with false, which reaches the
                    // selection listener. For example, with "ab" typed, a tap checks, is undone,
                    // and onAnswerSelected(answer, false) is reported.
                    answerCheck.isChecked = false
                    return@setOnCheckedChangeListener
                }
                answerSelectListener?.onAnswerSelected(answer, isChecked)
            }
            if (answer.editable) {
                tvAnswerText.visibility = View.GONE
                etAnswerText.visibility = View.VISIBLE
                etAnswerText.setTextColor(Color.BLACK)
                etAnswerText.setHintTextColor(Color.GRAY)
                etAnswerText.hint = answer.text
                // Each edit overwrites answer.text. The box is checked once the text reaches three
                // characters and unchecked when it drops below three. Both branches read
                // answer.isMyVote, which this class never changes.
                etAnswerText.addTextChangedListener(ATextWatcher { str ->
                    answer.text = str
                    if (str.length >= symbolCount) {
                        if (!answer.isMyVote) {
                            answerCheck.isChecked = true
                        }
                    } else {
                        if (answer.isMyVote) {
                            answerCheck.isChecked = false
                        }
                    }
                })
            } else {
                tvAnswerText.visibility = View.VISIBLE
                etAnswerText.visibility = View.GONE
            }
            answerCheck.visibility = View.VISIBLE
            tvAnswerPercentage.visibility = View.GONE
            tvAnswersCount.visibility = View.GONE
            answerProgress.visibility = View.GONE
        } else {
            // Results mode hides and disables the checkbox and shows the percentage, count and bar
            // instead.
            answerCheck.visibility = View.GONE
            answerCheck.isEnabled = false
            tvAnswerPercentage.text = "${answer.percent}%"
            tvAnswersCount.text = "(${answer.votes})"
            answerProgress.visibility = View.VISIBLE
            // A fractional percent such as 66.7 shows as "66.7%" but fills the bar only to 66,
            // since toInt truncates.
            answerProgress.progress = answer.percent.toInt()
            tvAnswerText.visibility = View.VISIBLE
            etAnswerText.visibility = View.GONE
            tvAnswerPercentage.visibility = View.VISIBLE
            tvAnswersCount.visibility = View.VISIBLE
        }
    }

    /**
     * Uses only the first image and does nothing if the list is null, empty or has no preview URL.
     */
    private fun loadImageToAnswer(answer: Answer, showImageListener: IShowImageListener?) {
        answer.images?.let { images ->
            if (images.isEmpty()) return
            val previewUrl = images[0].preview ?: return
            val originalUrl = images[0].original
            clAnswerImageContainer.visibility = View.VISIBLE
            // Skips Glide's disk cache, so the preview is not stored on disk between loads.
            Glide
                .with(context)
                .load(previewUrl)
                .apply(RequestOptions().centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.bg_image_placeholder)
                .into(ivAnswerImage)
            // The tap opens the original URL, falling back to the preview when the original is
            // null.
            ivAnswerImage.setOnClickListener { showImageListener?.show(listOf(originalUrl ?: previewUrl)) }
        }
    }

    /**
     * When bind ran with enabled true, clearing the box fires the check listener, so the selection
     * listener learns of the deselection.
     */
    override fun uncheck() {
        answerCheck.isChecked = false
    }

    interface AnswerSelectionListener {
        fun onAnswerSelected(answer: Answer, selected: Boolean)
    }

}
