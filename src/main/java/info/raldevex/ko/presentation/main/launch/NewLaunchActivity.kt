/*
 * Shows a two-scene launch screen. Scene 1 plays until the presenter delivers statistics to
 * setStatistics. That call switches to scene 2, continues the Lottie animation from the same frame
 * and counts the proposal and user totals up from zero. Navigation requested through
 * goToMainScreen or goToAuthScreen is held in completeRunnable until scene 2's animation ends,
 * unless the animation has already ended or App.isDev is set.
 */
package info.raldevex.ko.presentation.main.launch

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.HapticFeedbackConstants
import androidx.lifecycle.lifecycleScope
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.Statistics
import info.raldevex.ko.databinding.ActivityLaunchScreenBinding
import info.raldevex.ko.databinding.SceneLaunch1Binding
import info.raldevex.ko.databinding.SceneLaunch2Binding
import info.raldevex.ko.presentation.auth.AuthActivity
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.main.MainActivity
import info.raldevex.ko.services.emergency.Emergency
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.setSystemBarPadding
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@SuppressLint("CheckResult")
class NewLaunchActivity : ABaseActivity<ActivityLaunchScreenBinding>(ActivityLaunchScreenBinding::class.java), ILaunchView {

    /**
     * Set only by scene 2's animation end listener. The goTo methods read it to decide between
     * navigating now and deferring.
     */
    val isCompleteAnimation = AtomicBoolean()

    // Navigation deferred until the launch animation has finished
    var completeRunnable: Runnable? = null

    @Inject
    @InjectPresenter
    lateinit var presenter: LaunchPresenter

    @ProvidePresenter
    fun providePresenter(): LaunchPresenter = presenter

    private val binding: ActivityLaunchScreenBinding
        get() = viewBinding

    private val toMain = Runnable {
        MainActivity.show()
        finish()
    }

    private val toAuth = Runnable {
        AuthActivity.logout()
        finish()
    }

    override fun inject() {
        App.components.launchActivityComponent.inject(this)
    }

    override fun provideSceneContainer() = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatHelper.logStat("Запуск приложения пользователем")
        // Scene 1 is entered only when currentScene reports no scene yet.
        if (currentScene() != null) return
        toScene(scene1)
    }

    override fun onStart() {
        super.onStart()
        Emergency.start { active ->
            if (!active) Emergency.stop()
            else Emergency.isIgnoreEnd = true
        }
    }

    private val scene1 by lazy { onSceneEnter(R.layout.scene_launch_1) { sceneBind1 = SceneLaunch1Binding.bind(it) } }
    /**
     * Lazy, so the scene 2 layout and its listener are bound on first use in setStatistics. The
     * listener vibrates on start and, on end, marks completion and runs any deferred navigation.
     */
    private val scene2 by lazy {
        onSceneEnter(R.layout.scene_launch_2) {
            sceneBind2 = SceneLaunch2Binding.bind(it).apply {
                lottieAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        vibrateDevice()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The flag is set before running completeRunnable, so a goTo call arriving
                        // later navigates at once instead of waiting for an end that already
                        // happened.
                        isCompleteAnimation.set(true)
                        completeRunnable?.run()
                    }
                })
            }
        }
    }

    override fun setStatistics(statistics: Statistics) {
        // sceneBind2 is assigned inside scene2's enter block, so the scene switch comes before
        // sceneBind2 is first used. Copying scene 1's frame lets scene 2 resume where scene 1
        // paused.
        sceneBind1.lottieAnimation.pauseAnimation()
        toScene(scene2, R.transition.launch_motion)
        sceneBind2.lottieAnimation.playAnimation()
        sceneBind2.lottieAnimation.frame = sceneBind1.lottieAnimation.frame

        // For example, countProposals = 250 counts 0 to 250 over the default 1000 ms, while a
        // count of 0 shows "0" at once.
        animate(0, statistics.countProposals) { sceneBind2.tvCountProposals.text = it.toString() }
        animate(0, statistics.countUsers) { sceneBind2.tvCountPeoples.text = it.toString() }
    }

    override fun finish() {
        overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout)
        super.finish()
    }

    override fun goToMainScreen() {
        // The latest request replaces any earlier deferred one and runs when the animation ends.
        if (!isCompleteAnimation.get() && !App.isDev) { completeRunnable = toMain }
        else toMain.run()
    }

    override fun goToAuthScreen() {
        if (!isCompleteAnimation.get() && !App.isDev) { completeRunnable = toAuth }
        else toAuth.run()
    }

    override fun wait(show: Boolean) {
    }

    override fun initEdgeToEdge() {
        super.initEdgeToEdge()
        binding.root.setSystemBarPadding()
    }

    @SuppressLint("NewApi")
    internal fun vibrateDevice() {
        lifecycleScope.launch {
            // Each 100 entry fires a keyboard-tap haptic and then waits 100 ms, and each 650 entry
            // is a silent pause. Taps land at about 0, 750, 1500 and 2250 ms, and lifecycleScope
            // stops the sequence when the activity is destroyed.
            val pattern = longArrayOf(100, 650, 100, 650, 100, 650, 100)
            pattern.forEach {
                if (it == 100L) binding.root.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                delay(it)
            }
        }
    }

    private fun animate(from: Int, to: Int, duration: Long = 1000, block: (Int) -> Unit) {
        // Equal endpoints skip the animator and deliver the final value directly.
        if (from == to) return block(to)
        ValueAnimator.ofInt(from, to).apply {
            // Negative durations are clamped to 0.
            this.duration = max(0, duration)
            addUpdateListener { block(it.animatedValue as Int) }
            start()
        }
    }

    /**
     * Set by the enter callbacks of scene1 and scene2. Reading either one before its scene is
     * entered throws UninitializedPropertyAccessException.
     */
    private lateinit var sceneBind1: SceneLaunch1Binding
    private lateinit var sceneBind2: SceneLaunch2Binding
}
