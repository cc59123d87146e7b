/*
 * Holds a poll as mapped from JSON by Gson, including its answers, comments, likes and
 * attachments, and derives display values from it. Attachment images come through a getter that
 * builds the list on first use. The user's vote count comes from the answers. A status text says
 * whether the poll has closed or how long remains. Two polls are equal only when they have the
 * same runtime class and id.
 */
package info.raldevex.ko.presentation.main.feed.models

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.rest.directLine.Image
import info.raldevex.ko.utils.DateFormatter
import info.raldevex.ko.utils.calcDayString
import info.raldevex.ko.utils.calcHourString
import info.raldevex.ko.utils.calcMinutesString
import java.util.Date
import java.util.concurrent.TimeUnit

open class Poll(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("question")
    val question: String = "",
    @SerializedName("html_tag_question")
    val htmlQuestion: String? = null,
    @SerializedName("imageLink")
    val imageLink: String? = null,
    @SerializedName("isImportant")
    val isImportant: Boolean = false,
    @SerializedName("startDate")
    val startDate: Date = Date(),
    @SerializedName("completionDate")
    val completionDate: Date = Date(),
    @SerializedName("votable")
    var votable: Boolean = false,
    @SerializedName("maxAnswerCount")
    val maxAnswers: Int = 1,
    @SerializedName("commentsCount")
    var commentsCount: Int = 0,
    @SerializedName("category")
    val category: Category? = null,
    @SerializedName("comments")
    val comments: List<Comment>? = null,
    @SerializedName("answers")
    val answers: List<Answer> = emptyList(),
    @SerializedName("likes")
    var likesStatistic: EntityLikesStatistic? = null,
    @SerializedName("views_counter")
    var viewsCount: Int = 0,
    var needVote: Boolean? = false,
    val fixed: Boolean = false,
    var currentlyVoted: Boolean = false,
    @SerializedName("enable_comments_links")
    val enableCommentsLinks: Boolean = false,
    val datePub: Date = Date(),
    @SerializedName("attachments")
    private var imageList: MutableList<Image>? = null
) {
    /**
     * This getter changes the stored list. The first read replaces a null list with an empty one
     * and, if imageLink is set, appends it. Later reads return that same list, so changes made to
     * it persist.
     */
    val images: MutableList<Image>
        get() {
            if (imageList == null) {
                imageList = mutableListOf()
            }
            // Falls back to the single image link when there are no attachments
            if (imageList!!.isEmpty() && imageLink != null) {
                imageList!!.add(
                    Image(
                        imageLink
                    )
                )
            }
            return imageList!!
        }

    /**
     * Counts the answers flagged isMyVote, which is zero when answers is empty.
     */
    val myAnswerCount: Int
        get() = answers
            .count { it.isMyVote }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This checks the exact class, so a PollEnded and a Poll with the same id are not equal.
        if (javaClass != other?.javaClass) return false

        other as Poll

        if (id != other.id) return false

        return true
    }

    /**
     * Matches equals, which compares only id.
     */
    override fun hashCode(): Int {
        return id
    }

    fun formatDate(): String {
        val currTime = App.now()

        // completionDate is treated as UTC and shifted to local time before it is compared with
        // App.now() in milliseconds. At or past that moment, the poll counts as finished.
        return if (currTime >= DateFormatter.utcToLocal(completionDate).time) {
            "Опрос завершен"
        } else "Опрос завершится через " + calcDate(currTime)
    }

    /**
     * Picks the largest whole unit left. TimeUnit.convert truncates, so 36 hours left gives 1 day,
     * while 23h59m gives 0 days and then 23 hours. With 59 minutes left, it falls through to
     * minutes.
     */
    private fun calcDate(currTime: Long): String {
        var diff = TimeUnit.DAYS.convert(
            DateFormatter.utcToLocal(
                completionDate
            ).time - currTime,
            TimeUnit.MILLISECONDS
        )
        if (diff > 0) {
            return diff.toInt().calcDayString()
        }
        diff = TimeUnit.HOURS.convert(
            DateFormatter.utcToLocal(
                completionDate
            ).time - currTime,
            TimeUnit.MILLISECONDS
        )
        return if (diff > 0) diff.toInt().calcHourString()
        else TimeUnit.MINUTES.convert(
            DateFormatter.utcToLocal(
                completionDate
            ).time - currTime,
            TimeUnit.MILLISECONDS
        ).toInt().calcMinutesString()
    }

}
