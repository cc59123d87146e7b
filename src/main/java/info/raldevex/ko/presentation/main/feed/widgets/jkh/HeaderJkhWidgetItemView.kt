/*
 * Header row view built on ABaseView with the ItemMainWidgetJkhHeaderBinding layout; bind looks up
 * tvTitle by id and replaces its text with the given string.
 */
package info.raldevex.ko.presentation.main.feed.widgets.jkh

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import info.raldevex.ko.R
import info.raldevex.ko.databinding.ItemMainWidgetJkhHeaderBinding

import soft.eac.appmvptemplate.views.ABaseView

class HeaderJkhWidgetItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        ABaseView<ItemMainWidgetJkhHeaderBinding>(ItemMainWidgetJkhHeaderBinding::class.java, context, attrs, defStyleAttr) {

    fun bind(value: String) {

        findViewById<TextView>(R.id.tvTitle).text = value
    }

}
