/*
 * Shows either the public offer or the privacy policy as a remote PDF in a paged viewer. onCreate
 * picks the toolbar title and statistics message from the URL extra, shows a progress bar and
 * creates the RemotePDFViewPager with this activity as its DownloadFile.Listener. The download
 * ends in onSuccess, which builds the PDFPagerAdapter and attaches the viewer to pdfLayout, or in
 * onFailure, which hides the bar and shows a toast. onDestroy closes the adapter if one was built.
 */
package info.raldevex.ko.presentation.jkh

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import es.voghdev.pdfviewpager.library.util.FileUtil

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.databinding.ActivityJkhOfferBinding
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.stats.StatHelper

import java.io.Serializable

class OfferActivity : ABaseActivity<ActivityJkhOfferBinding>(
    ActivityJkhOfferBinding::class.java,
    R.id.container
),
    DownloadFile.Listener {

    private val binding: ActivityJkhOfferBinding
        get() = viewBinding

    private var remotePDFViewPager: RemotePDFViewPager? = null
    private var pdfPagerAdapter: PDFPagerAdapter? = null

    override fun inject() {
        App.components.jkhComponent.inject(this)
    }

    override fun isEnableRightMenu(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        showBackArrowAtToolbar(true)

        // A missing extra gives null, which is not equal to OFFER_URL and so falls into the
        // privacy policy branch below.
        val url = intent.getStringExtra(OFFER_URL_KEY)

        // Any document other than the offer is shown as the privacy policy
        val (title, log) = if (url != OFFER_URL) {
            "Политика конфиденциальности" to "ЖКХ. Открытие \"Политики конфиденциальности\""
        } else {
            "Оферта" to "ЖКХ. Открытие \"Публичной оферты\""
        }

        setToolbarTitle(title)
        StatHelper.logStat(log)
        binding.loadOfferBar.setVisibility(true)

        // This activity is passed as the listener, so the result of the download comes back
        // through onSuccess or onFailure, not here.
        remotePDFViewPager = RemotePDFViewPager(this, url, this)
    }

    override fun onSuccess(url: String, destinationPath: String) {
        // The adapter receives the file name cut from url, not destinationPath, and is kept in a
        // field so onDestroy can close it.
        pdfPagerAdapter = PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url)).apply {
            remotePDFViewPager?.adapter = this
            updateLayout()
        }
        binding.loadOfferBar.setVisibility(false)
    }

    override fun onFailure(e: Exception) {
        binding.loadOfferBar.setVisibility(false)
        toast("Не удалось загрузить документ")
    }

    override fun onProgressUpdate(progress: Int, total: Int) {

    }

    private fun updateLayout() {
        // ViewGroup.addView throws if the view already has a parent, so this relies on onSuccess
        // running only once per viewer.
        binding.pdfLayout.addView(
            remotePDFViewPager,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        if (pdfPagerAdapter != null) {
            pdfPagerAdapter!!.close()
        }
    }

    companion object {
        const val OFFER_URL_KEY = "OFFER_URL_KEY"
        const val OFFER_ALREADY_ACCEPTED_KEY = "OFFER_ALREADY_ACCEPTED_KEY"

        const val REQUEST_OFFER = 994

        const val OFFER_RESULT_REJECTED = 0
        /**
         * This is the same string as OFFER_ALREADY_ACCEPTED_KEY, so reading either key returns the
         * same extra.
         */
        const val OFFER_RESULT_KEY = OFFER_ALREADY_ACCEPTED_KEY

        const val OFFER_URL = "https://portal.example/static-web/docs/oferta.pdf"
        const val PRIVACY_URL = "https://portal.example/static-web/docs/policy.pdf"

        /**
         * Starts the screen for a result with REQUEST_OFFER. Because Activity is the more specific
         * type, Kotlin picks this overload whenever an Activity is passed. The cast makes putExtra
         * use its Serializable overload, so a null accepted value can still be put.
         */
        @JvmStatic
        fun show(
            activity: Activity,
            url: String,
            accepted: Boolean? = null
        ) {
            activity
                .startActivityForResult(
                    Intent(
                        activity,
                        OfferActivity::class.java
                    )
                        .putExtra(OFFER_URL_KEY, url)
                        .putExtra(OFFER_ALREADY_ACCEPTED_KEY, accepted as Serializable?),
                    REQUEST_OFFER
                )
        }

        @JvmStatic
        fun show(
            context: Context,
            url: String,
            accepted: Boolean? = null
        ) {
            context
                .startActivity(
                    Intent(
                        context, OfferActivity::class.java
                    )
                        .putExtra(OFFER_URL_KEY, url)
                        .putExtra(OFFER_ALREADY_ACCEPTED_KEY, accepted as Serializable?)
                )
        }
    }

}
