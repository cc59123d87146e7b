/*
 * Shows a text page picked by a key from the fragment arguments: the presenter loads it, and the
 * result is shown either as HTML in a WebView or as a video followed by that HTML. When a video
 * link is present, the HTML is held in textContent and only loaded once the player becomes ready
 * or fails, so the text appears after the video state is known. The ExoPlayer is created lazily,
 * bound to the current view binding, stopped on pause and released with the view. Companion
 * functions open the fragment in a container activity or build it with its arguments.
 */
package info.raldevex.ko.presentation.auth.registration.agreement

import android.content.Context
import android.os.Bundle
import android.view.View

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

import info.raldevex.ko.app.App
import info.raldevex.ko.data.WebTexts
import info.raldevex.ko.data.model.database.Text
import info.raldevex.ko.databinding.FragmentWebTextBinding
import info.raldevex.ko.stats.StatHelper

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.common.view.FragmentContainerActivity
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseFragment

class WebTextFragment : ABaseFragment<FragmentWebTextBinding>(FragmentWebTextBinding::class.java), IWebTextView {

    @Inject
    @InjectPresenter
    lateinit var presenter: WebTextPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Read once on first access; null when the fragment was built without a key.
     */
    private val textKey by lazy {
        arguments?.getString(ARG_TEXT_KEY)
    }

    private val binding: FragmentWebTextBinding
        get() = viewBinding

    private var _player: Player? = null
    /**
     * Builds the player and its listener on first access and reuses it until onDestroyView clears
     * _player, after which the next access builds a new one for the new view.
     */
    private val player: Player get() {
        if (_player == null) {
            val player = ExoPlayer.Builder(requireContext()).build()
            player.addListener(object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    error.message?.also { toast(it) }
                    // Clearing textContent before loading means the held HTML is shown at most
                    // once per playVideo, whichever of the error or the ready state comes first.
                    textContent?.also {
                        textContent = null
                        initTextContent(it)
                    }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_READY -> {
                            // The player area is revealed only once media is ready to play.
                            binding.flPlayerContainer.visible()
                            textContent?.also {
                                textContent = null
                                initTextContent(it)
                            }
                        }
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying) {
                        StatHelper.logStat("Открытие видео \"О проекте\" (М)")
                    }
                }
            })
            binding.pvPlayer.player = player
            _player = player
        }
        return _player!!
    }

    override fun inject() {
        App.components.textsComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        if (textKey != null) {
            presenter.loadText(textKey!!)
        } else {
            // Without a key there is nothing to load, so the screen closes.
            activity?.onBackPressed()
        }
    }

    private var videoLink: String? = null
    private var textContent: String? = null
    private fun playVideo(link: String, content: String?) {
        videoLink = link
        textContent = content
        player.setMediaItem(MediaItem.fromUri(link))
        player.prepare()
    }

    override fun onWebViewLoaded(text: Text) {
        // The video link takes priority over plain content. Content alone is loaded at once, and
        // when both are null only the card fade-in runs.
        text.videoLink?.also {
            playVideo(it, text.content)
        } ?: text.content?.also {
            initTextContent(it)
        }
        binding.cvContent.animate()
            .alpha(1f)
            .start()
    }

    private fun initTextContent(content: String) {
        // JavaScript is turned on for the loaded HTML, which is given with no base URL.
        binding.webAgreement.settings.javaScriptEnabled = true
        binding.webAgreement.loadDataWithBaseURL(null, content, "text/html; charset=utf-8", "UTF-8", null)
        binding.btnBack.visible()
    }

    override fun wait(state: Boolean) {
        binding.pbWait.visible(state)
    }

    override fun onPause() {
        super.onPause()
        // Checks videoLink so a text-only page never builds a player just to stop it.
        videoLink?.also { player.stop() }
    }

    override fun onDestroyView() {
        // Releasing here and nulling the field keeps a player from outliving the view whose
        // PlayerView it is attached to.
        _player?.release()
        _player = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_TEXT_KEY = "ARG_TEXT_KEY"
        private const val ARG_TITLE = "ARG_TITLE"

        @JvmStatic
        fun show(context: Context, webTexts: WebTexts) = show(
            context,
            webTexts.key,
            webTexts.title
        )

        @JvmStatic
        @JvmOverloads
        fun show(context: Context, textKey: String, title: String? = null) {
            FragmentContainerActivity.show(
                context,
                WebTextFragment::class.java,
                hashMapOf<String, String>().apply {
                    // Arguments travel as a string map, and the title is put only when given.
                    put(ARG_TEXT_KEY, textKey)
                    title?.let { put(ARG_TITLE, it) }
                }
            )
        }

        /**
         * Builds an instance carrying only the key argument, without opening an activity.
         */
        fun create(textKey: String) = WebTextFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TEXT_KEY, textKey)
            }
        }
    }
}
