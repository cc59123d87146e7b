/*
 * Shows the app's side menu as a full activity whose items each open another screen. onCreate
 * injects dependencies and then wires every item, most of them through throttled clicks that log a
 * statistics event. The utilities item's visibility comes from remote config, and the utilities
 * item turns red when the injected debt subject holds or emits a positive sum. onCreate and finish
 * pair opposite slide animations, so the menu enters from the right and leaves the same way.
 */
package info.raldevex.ko.presentation.menu

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.core.content.ContextCompat

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.FbRemoteCfg
import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel
import info.raldevex.ko.databinding.ActivityRightMenuBinding
import info.raldevex.ko.presentation.bugreport.BugReportActivity
import info.raldevex.ko.presentation.eds_numbers.EdsNumbersActivity
import info.raldevex.ko.presentation.events.EventsActivity
import info.raldevex.ko.presentation.jkh.root.RootJkhScreenActivity
import info.raldevex.ko.presentation.main.feed.filters.FeedFilterActivity
import info.raldevex.ko.presentation.main.feed.news_polls.RootNewsPollsScreenActivity
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity
import info.raldevex.ko.presentation.organizations.OrganizationActivity
import info.raldevex.ko.presentation.urban_objects.UrbanObjectsActivity
import info.raldevex.ko.stats.StatHelper

import io.reactivex.rxjava3.subjects.BehaviorSubject

import javax.inject.Inject

import soft.eac.appmvptemplate.common.Tools
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.tools.setThrottlingClick
import soft.eac.appmvptemplate.views.ABaseActivity

class RightMenuActivity : ABaseActivity<ActivityRightMenuBinding>(ActivityRightMenuBinding::class.java, R.id.container) {

    /**
     * Set only by the inject call in onCreate, so it must not be read before that call runs.
     */
    @Inject
    lateinit var jkhDebtSubject: BehaviorSubject<JkhDebtLabel>

    /**
     * Re-exposes the base class's viewBinding as the concrete binding type, so views can be
     * reached without casting at each use.
     */
    private val binding: ActivityRightMenuBinding
        get() = viewBinding as ActivityRightMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Plays the enter animation for this screen. finish plays the mirror pair.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        // Must run before the last statement of onCreate reads jkhDebtSubject. Otherwise that read
        // of the lateinit field throws.
        App.components.appComponent.inject(this)

        // Closing uses a plain listener rather than setThrottlingClick.
        binding.ivCloseScreen.setOnClickListener { finish() }

        binding.tvMenuItemFeedback.setThrottlingClick {
            StatHelper.logStat("Открытие раздела \"ОС разработчикам\" (М)")
            BugReportActivity.show(it.context)
        }

        binding.tvMenuEdsNumbers.setThrottlingClick {
            EdsNumbersActivity.show(it.context)
        }

        binding.tvMenuItemFilters.setThrottlingClick {
            StatHelper.logStat("Открытие раздела \"Фильтры ленты\" (М)")
            FeedFilterActivity.show(it.context)
        }

        // The flag is read only once, at creation. The click listener below is attached even when
        // the item is hidden.
        binding.tvMenuUrbanObjects.visible(FbRemoteCfg.isShowMenuUrbanObjects)
        binding.tvMenuUrbanObjects.setThrottlingClick { UrbanObjectsActivity.show(this) }

        binding.tvMenuItemProfile.setThrottlingClick {
            StatHelper.logStat("Открытие раздела \"Профиль пользователя\" (М)")
            ProfileActivity.show(this)
        }

        binding.tvMenuItemNews.setThrottlingClick {
            RootNewsPollsScreenActivity.show(this)
            StatHelper.logStat("Открытие раздела \"Новости\" с бургера (М)")
        }

        binding.tvMenuItemPolls.setThrottlingClick {
            // Opens the same screen as the News item and differs only by the extra true argument.
            RootNewsPollsScreenActivity.show(this, true)
            StatHelper.logStat("Открытие раздела \"Опросы\" с бургера (М)")
        }

        binding.tvMenuItemEvents.setThrottlingClick {
            EventsActivity.openTab(this)
            StatHelper.logStat("Открытие раздела \"События\" с бургера (М)")
        }

        binding.tvMenuItemOrganizations.setThrottlingClick {
            OrganizationActivity.show(this)
            StatHelper.logStat("Открытие раздела \"Организации\" с бургера (М)")
        }

        binding.tvMenuItemJKH.setThrottlingClick {
            RootJkhScreenActivity.show(this)
            StatHelper.logStat("ЖКХ. Открыл раздел ЖКХ через бургер (М)")
        }
        // A label already held decides at once; otherwise an emission does it. Only a label with a
        // sum above zero (a debt) turns the item red.
        if (jkhDebtSubject.hasValue()) { if (jkhDebtSubject.value!!.sum > 0) redJkh() } else jkhDebtSubject.subscribe { if (it.sum > 0) redJkh() }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so that the reverse slide applies to this screen's exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    // Marks the JKH menu item red once a debt label is available
    private fun redJkh() {
        // Text colour and icon are both replaced. Nothing here resets them to normal.
        binding.tvMenuItemJKH.setTextColor(Color.RED)
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_right_menu_jkh_red)
        // setCompoundDrawables draws with the drawable's own bounds, so the 30dp size converted to
        // pixels is applied here first. Without bounds, the icon would not appear.
        val size = Tools.dp2px(30f, this).toInt()
        // If the drawable is null, bounds are skipped and the call below clears the left icon.
        drawable?.setBounds(0, 0, size, size)
        binding.tvMenuItemJKH.setCompoundDrawables(drawable, null, null, null)
    }

    companion object {

        @JvmStatic
        fun show(context: Context) {
            // The event is logged on every call, before the activity is started.
            StatHelper.logStat("Открытие бургера (М)")
            context.startActivity(Intent(context, RightMenuActivity::class.java))
        }
    }
}
