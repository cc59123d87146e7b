/*
 * Opens the EDS numbers screen. show logs a statistics event and starts this activity. Its
 * onCreate sets up a white toolbar with a back arrow and title, then hosts an EdsNumbersFragment,
 * which does the list work.
 */
package info.raldevex.ko.presentation.eds_numbers

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import info.raldevex.ko.R
import info.raldevex.ko.databinding.ActivityEdsNumbersBinding
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.stats.StatHelper

import javax.inject.Inject

class EdsNumbersActivity : ABaseActivity<ActivityEdsNumbersBinding>(ActivityEdsNumbersBinding::class.java) {

    companion object {
        fun show(context: Context) {
            StatHelper.logStat("Открытие раздела \"Номера ЕДС\"")
            context.startActivity(Intent(context, EdsNumbersActivity::class.java))
        }
    }

    @Inject
    lateinit var presenter: EdsNumbersPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar is set up before the back arrow and title are applied, because both act on
        // it.
        initToolBar()
        showBackArrowAtToolbar(true)
        setToolbarTitle(getString(R.string.right_menu_title_eds_numbers))
        this.replace(EdsNumbersFragment())
    }

    override fun initToolBar() {
        super.initToolBar()
        // Because of the safe call, the colour is simply not set when the layout has no view with
        // this id.
        findViewById<Toolbar>(R.id.toolbar)?.setBackgroundColor(Color.WHITE)
    }

    override fun isEnableRightMenu() = false

}
