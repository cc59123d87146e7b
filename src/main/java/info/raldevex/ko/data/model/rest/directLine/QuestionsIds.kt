/*
 * Wraps a list of question ids, serialized under the JSON key questions_id.
 */
package info.raldevex.ko.data.model.rest.directLine

import com.google.gson.annotations.SerializedName

data class QuestionsIds(
        @SerializedName("questions_id")
        val questionsIds: List<Int>
)
