/*
 * Splash screen that plays a Lottie animation and holds back navigation until the animation ends.
 * The presenter calls goToMainScreen or goToAuthScreen. The chosen action runs at once if the
 * animation has finished or in a dev build; otherwise it is stored and the animation end listener
 * runs it. The screen also starts Emergency on every start, shows user and proposal counts, and
 * applies a fade transition on finish.
 */
package info.raldevex.ko.presentation.main.launch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.Statistics
import info.raldevex.ko.databinding.ActivityLaunchBinding
import info.raldevex.ko.presentation.auth.AuthActivity
import info.raldevex.ko.presentation.main.MainActivity
import info.raldevex.ko.services.emergency.Emergency
import info.raldevex.ko.stats.StatHelper

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseActivity

@Deprecated("Use NewLaunchActivity")
class LaunchActivity : ABaseActivity<ActivityLaunchBinding>(
    ActivityLaunchBinding::class.java
), ILaunchView {

    /**
     * Pending navigation action; a later request overwrites an earlier one, so only the last one
     * runs.
     */
    private var completeRunnable: Runnable? = null
    private val isCompleteAnimation = AtomicBoolean()

    private val binding: ActivityLaunchBinding
        get() = viewBinding

    private val toMain = Runnable {
        MainActivity.show()
        finish()
    }

    private val toAuth = Runnable {
        AuthActivity.logout()
        finish()
    }

    /**
     * Dagger fills this in inject(), and providePresenter hands the same instance to Moxy, so
     * injection must happen before Moxy asks for the presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: LaunchPresenter

    @ProvidePresenter
    fun providePresenter(): LaunchPresenter = presenter

    override fun inject() {
        App.components.launchActivityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatHelper.logStat("Запуск приложения пользователем")

        binding.lottieAnimationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The flag is set first so that any later navigation request runs at once instead
                // of waiting; if no request has arrived yet, nothing runs here.
                isCompleteAnimation.set(true)
                completeRunnable?.run()
            }
        })
    }

    override fun onStart() {
        super.onStart()

        // If the start reports that nothing was added, Emergency is stopped again; otherwise
        // isIgnoreEnd is set to true.
        Emergency.start { wasAdded ->
            if (!wasAdded) {
                Emergency.stop()
            } else {
                Emergency.isIgnoreEnd = true
            }
        }
    }

    override fun setStatistics(statistics: Statistics) {
        with(binding) {
            tvCountProposals.text = statistics.countProposals.toString()
            tvCountPeoples.text = statistics.countUsers.toString()

            llProposalCounter.visible()
            llPeopleCounter.visible()
        }
    }

    override fun finish() {
        overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout)
        super.finish()
    }

    override fun wait(show: Boolean) {
        // it not work on Launch Activity
    }

    /**
     * Example: the presenter answers while the animation is still playing, so toMain is stored.
     * When the animation ends, the listener sets the flag and runs it, which opens the main screen
     * and finishes this one.
     */
    override fun goToMainScreen() {
        if (isCompleteAnimation.get() || App.isDev) {
            toMain.run()
        } else {
            completeRunnable = toMain
        }
    }

    override fun goToAuthScreen() {
        if (isCompleteAnimation.get() || App.isDev) {
            toAuth.run()
        } else {
            completeRunnable = toAuth
        }
    }
}
