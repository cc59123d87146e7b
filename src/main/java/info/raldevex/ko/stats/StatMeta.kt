/*
 * Describes statistics metadata read with Gson: the JSON field "key" fills trigger, and data holds
 * a title plus key/value attributes whose values may be of any type.
 */
package info.raldevex.ko.stats

import com.google.gson.annotations.SerializedName
import kotlin.random.Random

data class StatMeta(
  @SerializedName("key") val trigger: String? = null,
  val data: Data? = null
) {
  data class Data(
    val title: String? = null,
    val attrs: List<Attr>? = null
  ) {
    data class Attr(
      val key: String? = null,
      val value: Any? = null
    )
  }

  companion object {
    /**
     * A null trigger becomes "mock", and both attributes get random number suffixes, so repeated
     * calls usually differ.
     */
    fun mock(trigger: String? = null) = StatMeta(
      trigger = trigger ?: "mock",
      data = Data(
        title = "title",
        attrs = listOf(
          Data.Attr(key = "key_${Random.nextInt()}", value = "value_${Random.nextInt()}"),
          Data.Attr(key = "key_${Random.nextFloat()}", value = "value_${Random.nextFloat()}")
        )
      )
    )
  }
}
