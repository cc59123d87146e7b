/*
 * Hosts one video upload: it opens the video editor, hands the edited video to
 * MediaUploadPresenter, and reports the outcome to a callback supplied through videoIntent before
 * finishing. The callback sits in a static map under a random key, and only the key travels in the
 * intent; pollCall takes it out, so the caller hears at most once, on success, cancel or a
 * declined retry. The presenter drives this screen through the IMediaUploadView methods, which
 * toggle the wait overlay and progress bar or show a retry dialog. Extras such as duration,
 * quality, ratio, meta and stat_event arrive as plain strings from the args map.
 */
package info.raldevex.ko.usecase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.UploadedMedia
import info.raldevex.ko.databinding.ActivityMediaUploadBinding
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import java.util.UUID

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.views.ABaseActivity
import soft.eac.videoeditor.trim.EditVideoActivity

class MediaUploadActivity : ABaseActivity<ActivityMediaUploadBinding>(ActivityMediaUploadBinding::class.java),
    IMediaUploadView {

    @Inject
    @InjectPresenter
    lateinit var presenter: MediaUploadPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private val binding: ActivityMediaUploadBinding by lazy {
        viewBinding
    }

    companion object {

        private const val ARG_RUNNABLE_TYPE = "ARG_RUNNABLE_TYPE"

        private const val ARG_RESULT_CALLBACK_KEY = "ARG_RESULT_CALLBACK_KEY"

        private const val RUNNABLE_TYPE_VIDEO = "VIDEO"

        /**
         * Keyed by the UUID placed in the intent; an entry stays until pollCall removes it. Being
         * static, the map is empty after the process dies, and pollCall then finds no callback.
         */
        private val calls = mutableMapOf<String, (UploadedMedia?, Throwable?) -> Unit>()

        private const val REQUEST_CODE_VIDEO_EDITOR = 36432

        @JvmStatic
        @JvmOverloads
        fun videoIntent(
            context: Context,
            args: Map<String, String> = mapOf(),
            call: ((UploadedMedia?, Throwable?) -> Unit)? = null
        ): Intent {
            return Intent(context, MediaUploadActivity::class.java).apply {

                // Caller args go in first, so an args key equal to ARG_RUNNABLE_TYPE or
                // ARG_RESULT_CALLBACK_KEY is overwritten by the values set below.
                args.forEach {
                    putExtra(it.key, it.value)
                }

                putExtra(ARG_RUNNABLE_TYPE, RUNNABLE_TYPE_VIDEO)

                call?.let {
                    val key = UUID.randomUUID().toString()
                    putExtra(ARG_RESULT_CALLBACK_KEY, key)
                    calls[key] = call
                }
            }
        }
    }

    override fun inject() {
        App.components.mediaComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The editor starts only on a fresh create, because after recreation the editor result
        // still arrives through onActivityResult. Any type other than VIDEO, compared ignoring
        // case, closes the screen at once, and an absent extra counts as empty.
        if (isVideoType(runnableType)) { if (savedInstanceState == null) onRunnableType() }
        else finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_VIDEO_EDITOR) {
            // Any non-OK result counts as a cancel: the caller gets (null, null), meaning neither
            // media nor error.
            if (resultCode != Activity.RESULT_OK) {
                pollCall()?.invoke(null, null)
                sendStat("cancel")
                finish()
            } else {
                // An OK result with no data Uri starts no upload and does not finish.
                data?.data?.let {
                    presenter.uploadMedia(this, it, arg("meta"))
                }
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun wait(state: Boolean) {
        binding.flWait.visibility = if (state) View.VISIBLE else View.GONE
        // Only showing forces indeterminate mode; hiding leaves the mode as the last progress
        // update set it.
        if (state) binding.pbWaitProcessing.isIndeterminate = true
    }

    override fun onProcessing(value: Double) {
        // Posted to the UI thread because progress comes through the presenter's upload callback,
        // which may fire off the main thread.
        runOnUiThread {
            binding.flWait.visibility = View.VISIBLE
            // A value of exactly 1.0 switches to a spinning bar instead of a full one; otherwise,
            // with max 100, a value of 0.42 draws 42.
            binding.pbWaitProcessing.isIndeterminate = value == 1.0
            binding.pbWaitProcessing.progress = (binding.pbWaitProcessing.max * value).toInt()
        }
    }

    override fun onSuccess(media: UploadedMedia) {
        pollCall()?.invoke(media, null)
        sendStat("success")
        finish()
    }

    /**
     * Declining gives the caller (null, th) and closes. Retrying re-sends the same uri and meta,
     * so the dialog comes back on each failure until success or refusal.
     */
    override fun onError(uri: Uri, meta: String?, th: Throwable) {
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
        builder.setTitle("Ошибка")
            .setMessage("Не удалось загрузить видео" + "\n" + "Повторить загрузку?")
            .setNeutralButton("Нет") { _, _ ->
                pollCall()?.invoke(null, th)
                sendStat("error")
                finish()
            }
            .setPositiveButton("Повторить") {
                    _,_ -> presenter.uploadMedia(this, uri, meta)
            }
            .show()
    }

    private fun onRunnableType() {

        EditVideoActivity.Starter().apply {
            durationMs(arg("duration"))
            quality(arg("quality"))
            ratio(arg("ratio"))
        }.start(this, REQUEST_CODE_VIDEO_EDITOR)
    }

    private fun pollCall(): ((UploadedMedia?, Throwable?) -> Unit)? {
        // Removing the entry makes any later call return null; null also comes back when no
        // callback was registered.
        return intent.getStringExtra(ARG_RESULT_CALLBACK_KEY)?.let { key ->
            calls[key].also {
                calls.remove(key)
            }
        }
    }

    private val runnableType: String
        get() = intent.getStringExtra(ARG_RUNNABLE_TYPE) ?: ""

    private fun isVideoType(value: String?) = value.equals(RUNNABLE_TYPE_VIDEO, true)

    private fun arg(key: String) = intent.getStringExtra(key)

    private fun statEvent() = arg("stat_event")

    /**
     * Logs only when the caller passed stat_event; result is one of success, cancel or error.
     */
    private fun sendStat(result: String) = statEvent()?.also {
        StatHelper.logStat(it, StatAttr()
            .put("result", result)
        )
    }
}
