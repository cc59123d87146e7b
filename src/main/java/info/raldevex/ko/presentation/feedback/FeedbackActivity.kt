/*
 * Hosts the feedback screen. The static sendFeedback launcher packs rating, target and proposal id
 * into an Intent, and onCreate reads them back and places a FeedbackFragment built from them. The
 * activity also acts as the fragment's result listener: on success it shows a toast, hides the
 * keyboard and closes, and on error it shows the message as a toast. The companion forwards the
 * draft checks to the fragment's companion, so callers can query or wipe the stored draft text
 * without an instance.
 */
package info.raldevex.ko.presentation.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import info.raldevex.ko.databinding.ActivityFeedbackBinding
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity

class FeedbackActivity :
    ABaseActivity<ActivityFeedbackBinding>(
        ActivityFeedbackBinding::class.java
    ),
    FeedbackFragment.IOnResult {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showBackArrowAtToolbar(true)
        setToolbarTitle("Написать отзыв")

        // Missing extras fall back to rating 0 and proposal id 0. The title is set after the
        // fragment is placed, so rating an admin answer replaces the default title.
        intent?.let {
            val target = it.getStringExtra(KEY_TARGET)
            goToFeedback(it.getIntExtra(KEY_RATING, 0), target, it.getLongExtra(KEY_PROPOSAL_ID, 0))

            if (target == TARGET_RATE_ANSWER_OF_ADMIN) {
                setToolbarTitle("Оцените решение")
            }
        }
    }

    private fun goToFeedback(rating: Int, target: String? = TARGET_RATE_APP, proposalId: Long) {
        // The rating travels as a string because the fragment stores map entries with putString
        // and reads them back only with getString.
        val map = mutableMapOf<String, String>()
        map["rating"] = rating.toString()

        replace(FeedbackFragment.newInstance(map, target, proposalId))
    }

    override fun onSuccess() {
        toast("Ваше сообщение отправлено")
        hideKeyboard()
        finish()
    }

    override fun onError(message: String) {
        toast(message)
    }

    override fun isEnableRightMenu(): Boolean {
        return false
    }

    companion object {
        const val TARGET_RATE_APP = "TARGET_RATE_APP"
        const val TARGET_RATE_ANSWER_OF_ADMIN = "TARGET_RATE_ANSWER_OF_ADMIN"
        const val KEY_RATING = "rating"
        const val KEY_TARGET = "target"
        const val KEY_PROPOSAL_ID = "proposal_id"

        @JvmStatic
        @JvmOverloads
        fun sendFeedback(
            context: Context,
            rating: Int,
            target: String = TARGET_RATE_APP,
            proposalId: Long? = null
        ) {
            val intent = Intent(context, FeedbackActivity::class.java)
            intent.putExtra(KEY_RATING, rating)
            intent.putExtra(KEY_TARGET, target)
            intent.putExtra(KEY_PROPOSAL_ID, proposalId)
            context.startActivity(intent)
        }

        @JvmStatic
        fun hasSavedFeedback(): Boolean {
            return FeedbackFragment.hasSavedFeedback()
        }

        @JvmStatic
        fun clearFeedback() {
            FeedbackFragment.clearFeedback()
        }
    }
}
