/*
 * Base of the feed widget models. Every shared field has a default, so subclasses declare only
 * their payload, and each subclass supplies getData for APriorityAdapter.IPriorityData.
 */
package info.raldevex.ko.data.model.rest.widget

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.database.SlidersFirstCard
import info.raldevex.ko.presentation.common.APriorityAdapter

abstract class Feed<T>(
    val id: Int = 0,
    val title: String? = null,
    @SerializedName("short_name") val shortName: String? = null,
    private var priority: Int = 0,
    @SerializedName("sub_title") val subTitle: String? = null,
    @SerializedName("is_enabled") private val isEnabled: Int = 1,
    val onboard: SlidersFirstCard? = null
) : APriorityAdapter.IPriorityData<T> {

    /**
     * Only exactly 1 counts as enabled, so 0 or any other number disables the feed.
     */
    fun isEnabled(): Boolean {
        return isEnabled == 1
    }

    override fun getPriority(): Int {
        return priority
    }

    fun setPriority(value: Int): Feed<T> {
        this.priority = value
        return this
    }
}
