/*
 * Hosts the bug report screen. show builds an intent that carries optional prefilled text, and
 * onCreate passes that text to a new BugReportFragment and swaps it in. The fragment reports back
 * through the IOnResult callbacks. On success, a dialog that cannot be cancelled stays up for 1.5
 * seconds, then the dialog and the activity close. On error, the message appears as a toast.
 */
package info.raldevex.ko.presentation.bugreport

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Window
import info.raldevex.ko.R
import info.raldevex.ko.databinding.ActivityBugreportBinding
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.feedback.FeedbackFragment
import javax.inject.Inject

class BugReportActivity : ABaseActivity<ActivityBugreportBinding>(ActivityBugreportBinding::class.java),
    FeedbackFragment.IOnResult {

    @Inject
    lateinit var presenter: BugReportPresenter

    companion object {
        private const val ARG_TEXT_REPORT_KEY = "ARG_TEXT_REPORT_KEY"

        @JvmStatic
        @JvmOverloads
        fun show(context: Context, text: String? = null) {
            context.startActivity(Intent(context, BugReportActivity::class.java)
                .apply {
                    if (text != null)
                        putExtra(ARG_TEXT_REPORT_KEY, text)
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBackArrowAtToolbar(true)
        setToolbarTitle(getString(R.string.menu_support))
        replace(BugReportFragment.create(getTextReport()))
    }

    override fun isEnableRightMenu(): Boolean = false

    override fun onSuccess() {
        Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.dialog_success_report)
            show()
            // Since the dialog is not cancelable, this delayed callback is what closes it, and it
            // finishes the activity once 1500 ms have passed.
            Handler().postDelayed({
                dismiss()
                finish()
            }, 1500)
        }
    }

    override fun onError(message: String) {
        toast(message = message)
    }

    private fun getTextReport(): String? = intent?.getStringExtra(ARG_TEXT_REPORT_KEY)
}
