/*
 * Hosts a question's detail screen. show() packs the question id and the itsMe flag into the
 * launch intent, and onCreate() reads them back and places a QuestionDetailFragment built from
 * them into the container given to the base class. It also opens the image viewer when the
 * fragment asks.
 */
package info.raldevex.ko.presentation.main.proposals.question

import android.content.Context
import android.content.Intent
import android.os.Bundle

import info.raldevex.ko.R
import info.raldevex.ko.databinding.ActivityQuestionDetailsBinding
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.images.ShowImagesActivity
import info.raldevex.ko.presentation.images.ShowImagesSelector

class QuestionDetailActivity :
    ABaseActivity<ActivityQuestionDetailsBinding>(ActivityQuestionDetailsBinding::class.java, R.id.container) {

    companion object {
        private const val ITS_ME = "ITS_ME"
        /**
         * The key string differs from the constant's name. show() and questionId() both use this
         * constant, so writer and reader agree.
         */
        private const val QUESTION_ID = "PROPOSAL_ID"

        @JvmStatic
        fun show(context: Context, questionId: Int, itsMe: Boolean) {
            val intent = Intent(context, QuestionDetailActivity::class.java)
            intent.putExtra(QUESTION_ID, questionId)
            intent.putExtra(ITS_ME, itsMe)

            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replace(QuestionDetailFragment.create(questionId(), itsMe()))
    }

    fun showImages(showImagesSelector: ShowImagesSelector) {
        ShowImagesActivity.show(this, showImagesSelector)
    }

    /**
     * Yields -1 when the extra is missing, for example when the activity is started without
     * show().
     */
    private fun questionId() = intent.getIntExtra(QUESTION_ID, -1)
    private fun itsMe() = intent.getBooleanExtra(ITS_ME, false)

}
