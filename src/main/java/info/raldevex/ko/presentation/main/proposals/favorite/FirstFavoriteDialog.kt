/*
 * Shows a one-time dialog built from the ad_first_favorite layout, gated by a boolean persisted in
 * App.storage. The flag is read once, when the object is first used. show returns early while the
 * flag is true, and dismissing the dialog sets it, so later calls do nothing.
 */
package info.raldevex.ko.presentation.main.proposals.favorite

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.presentation.common.MainButton

object FirstFavoriteDialog {

    private const val HAS_FAVORITE_KEY = "HAS_FAVORITE_KEY"
    /**
     * The setter keeps the in-memory field and storage in step, queuing the write with apply().
     */
    private var hasFavoriteKey = App.storage.getBoolean(HAS_FAVORITE_KEY, false)
        set(value) {
            field = value
            App.storage.put(HAS_FAVORITE_KEY, value).apply()
        }

    @JvmStatic
    fun show(context: Context) {
        if (hasFavoriteKey) return
        val v = View.inflate(context, R.layout.ad_first_favorite, null)
        val dialog = MaterialAlertDialogBuilder(context)
            .setCancelable(false)
            .setView(v)
            .setOnDismissListener { hasFavoriteKey = true }
            .create()

        v.findViewById<MainButton>(R.id.btnOk).setOnClickListener {
            dialog.dismiss()
        }

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
}
