/*
 * Parses a JSON string into ValidatorRules with Gson, returning null on any parse failure.
 */
package info.raldevex.ko.app.matcher

import com.google.gson.Gson

internal fun String.toRules(): ValidatorRules? {
  return try {
    Gson().fromJson(this, ValidatorRules::class.java)
  } catch (e: Throwable) {
    null
  }
}
