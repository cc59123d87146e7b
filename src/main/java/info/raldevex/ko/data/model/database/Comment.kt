/*
 * A comment in a reply tree that can be written to and read from an Android Parcel. Replies are
 * held in answers and reached through answers(), which creates the list on demand and points each
 * reply's parent back at this comment on every call; addAnswers goes through it. writeToParcel and
 * createFromParcel walk the fields in one shared order and put a 0/1 int flag before each nullable
 * field. They recurse into replies, so a whole subtree is sent, but parent links stay unset until
 * answers() runs again.
 */
package info.raldevex.ko.data.model.database

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.rest.CommentableType
import info.raldevex.ko.utils.BlackList
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class Comment(
    var id: Long = 0,
    var commentableType: CommentableType? = CommentableType.News,
    var message: String = "",
    var dateAt: Date? = null,
    var author: Author? = null,
    @SerializedName("likes")
    var likesStatistic: EntityLikesStatistic? = null,
    @SerializedName("children_count")
    private var countAnswers: Int = 0,
    @SerializedName("parent_id")
    var parentCommentId: Int? = null,
    var answerStatus: AnswerStatus = AnswerStatus.Hidden,
    var answers: MutableList<Comment>? = null,
    var images: List<CommentAttachment>? = null,
    var editable: Boolean = false,
    var isLinksActive: Boolean = false,
    var isCommentable: Boolean = true,
): Parcelable {

    /**
     * Declared outside the constructor, so it is not parceled and is left out of the data class
     * equals, hashCode and toString, which keeps them from following the back link.
     */
    var parent: Comment? = null

    // Ensures images is initialised before mapping
    val attachments: List<Attachment>
        get() = (images ?: mutableListOf<CommentAttachment>().also {
            // Reading attachments on a comment with null images leaves images as an empty list, so
            // a later writeToParcel writes flag 1 and size 0 instead of flag 0.
            images = it
        })
            .map(CommentAttachment::toAttachment)

    /**
     * False when author is null.
     */
    val isMy: Boolean
        get() = author?.itsMe == true

    val isHidden: Boolean
        get() = BlackList.has(author)

    /**
     * Stores a copy of data but sets no parent links; they are set on the next answers() call.
     */
    fun answers(data: List<Comment>) {
        answers = data.toMutableList()
    }

    /**
     * Relinks every reply on each call, so it costs one pass over the list each time.
     */
    fun answers(): MutableList<Comment> {
        val list = answers ?: mutableListOf<Comment>().also {
            answers = it
        }
        list.forEach {
            it.parent = this
        }

        return list
    }
    fun addAnswers(answer: Comment): Boolean {
        val list = answers()
        answer.parent = this

        return list.add(answer)
    }

    /**
     * Larger of the server count and the loaded replies, e.g. a count of 5 with 2 loaded gives 5,
     * and a count of 0 with 3 loaded gives 3.
     */
    fun countAnswers(): Int = maxOf(countAnswers, answers?.size ?: 0)

    /**
     * Each read here must match writeToParcel in order and type, or every later field is read from
     * the wrong bytes.
     */
    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            return Comment(
                id = parcel.readLong(),
                commentableType = if (parcel.readInt() == 0) null else CommentableType.valueOf(parcel.readString()!!),
                message = parcel.readString()!!,
                dateAt = parcel.readSerializable() as Date?,
                author = if (parcel.readInt() == 0) null else Author.CREATOR.createFromParcel(parcel),
                likesStatistic = if (parcel.readInt() == 0) null else parcelableCreator<EntityLikesStatistic>().createFromParcel(parcel),
                countAnswers = parcel.readInt(),
                parentCommentId = if (parcel.readInt() == 0) null else parcel.readInt(),
                answerStatus = parcel.readString()?.let { AnswerStatus.valueOf(it) }!!,
                answers = if (parcel.readInt() == 0) null else mutableListOf<Comment>().apply {
                    // Calls itself for nested replies, so the tree is rebuilt depth first with
                    // parent left null.
                    repeat(parcel.readInt()) {
                        add(createFromParcel(parcel))
                    }
                },
                images = if (parcel.readInt() == 0) null else mutableListOf<CommentAttachment>().apply {
                    repeat(parcel.readInt()) {
                        add(CommentAttachment.createFromParcel(parcel))
                    }
                },
                editable = parcel.readInt() != 0,
                isLinksActive = parcel.readInt() != 0,
                isCommentable = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        if (commentableType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(commentableType?.name)
        }
        parcel.writeString(message)
        // Written even when null, so dateAt has no flag int of its own.
        parcel.writeSerializable(dateAt)
        if (author == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            author?.writeToParcel(parcel, flags)
        }

        if (likesStatistic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            likesStatistic?.writeToParcel(parcel, flags)
        }
        // Writes the stored count rather than countAnswers(), so the read side gets back the
        // server value.
        parcel.writeInt(countAnswers)
        if (parentCommentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentCommentId!!)
        }
        parcel.writeString(answerStatus.name)
        if (answers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(answers!!.size)
            answers!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images!!.size)
            images!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Booleans go out as 1 or 0, and the read side treats any non-zero int as true.
        parcel.writeInt(if (editable) 1 else 0)
        parcel.writeInt(if (isLinksActive) 1 else 0)
        parcel.writeInt(if (isCommentable) 1 else 0)
    }
}
