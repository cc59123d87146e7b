/*
 * Hosts the horizontal slider of urban objects in the feed: bind hands the list to a fresh
 * UrbanObjectsListAdapter on the inherited rvList and shows the see-all button only when there are
 * items. Taps on that button log a stat event and call onUrbanObjectsListClicked, which the owner
 * sets.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.urban_objects

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.databinding.ItemMainWidgetUrbanObjectBinding
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.main.feed.widgets.sliders.BaseSliderWidgetView
import info.raldevex.ko.stats.StatHelper

class UrbanObjectWidgetItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseSliderWidgetView(ItemMainWidgetUrbanObjectBinding::class.java, context, attrs, defStyleAttr) {

    private val binding
        get() = viewBinding as ItemMainWidgetUrbanObjectBinding

    private var urbanObjects: List<UrbanObject>? = null
    var onUrbanObjectsListClicked: (() -> Unit)? = null

    init {
        rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.btnUrbanObjectsAll.setOnClickListener {
            StatHelper.logStat("Открытие раздела \"Градостроительные планы\" с ленты (М)")
            onUrbanObjectsListClicked?.invoke()
        }
    }

    fun bind(urbanObjects: List<UrbanObject>?) {
        // Equal lists (by ==) return early and keep the current adapter; since the field starts as
        // null, a first call with null also returns here and sets nothing up.
        if (this.urbanObjects == urbanObjects) {
            return
        }
        this.urbanObjects = urbanObjects

        val adapter = UrbanObjectsListAdapter()
        // Copies every item; a null list yields an empty one, which hides the button.
        val filteredList = mutableListOf<UrbanObject>().apply {
            urbanObjects?.forEach { item ->
                add(item)
            }
        }
        binding.btnUrbanObjectsAll.setVisibility(filteredList.isNotEmpty())

        adapter.data(filteredList)
        rvList.adapter = adapter
    }
}
