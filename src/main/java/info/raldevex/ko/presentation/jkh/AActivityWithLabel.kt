/*
 * Keeps a debt label for this activity and shows it in the options menu. setJkhDebtLabel stores a
 * changed label and calls invalidateOptionsMenu, which leads to onCreateOptionsMenu binding the
 * label into the menu item's action view.
 */
package info.raldevex.ko.presentation.jkh

import android.view.Menu

import androidx.viewbinding.ViewBinding

import info.raldevex.ko.R
import info.raldevex.ko.data.OnboardingTimeouts
import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity

abstract class AActivityWithLabel<VB : ViewBinding> @JvmOverloads constructor(
    viewBinding: Class<out ViewBinding>,
    containerId: Int = R.id.container
) : ABaseActivity<VB>(viewBinding, containerId)
{

    private var jkhDebtLabel: JkhDebtLabel? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        jkhDebtLabel?.let {
            // This item's action view is cast to JkhLabelView, and the item is made visible only
            // while a label is stored.
            menu.findItem(R.id.menu_item_jkh_debt).apply {
                (actionView as JkhLabelView).bind(it)
            }.isVisible = true
        }
        return true
    }

    fun setJkhDebtLabel(debtLabel: JkhDebtLabel) {
        jkhDebtLabel.let {
            // A label counts as new only if none is stored or its sum or addressId differs. An
            // equal label is ignored, so the menu is not rebuilt and the onboarding callbacks do
            // not run again.
            if (it == null || it.sum != debtLabel.sum || it.addressId != debtLabel.addressId) {
                jkhDebtLabel = debtLabel
                invalidateOptionsMenu()

                OnboardingTimeouts.showPaymentReminder {
                    OnboardingTimeouts.showNewJkhDebtLabel {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        invalidateOptionsMenu()
    }
}
