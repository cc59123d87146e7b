/*
 * Holds one event as it arrives from the REST layer through Gson and carries it between Android
 * components as a Parcelable. The constructor fields are filled from JSON by their serialized
 * names. A few mutable fields and extra properties hold screen state and build date strings for
 * display. writeToParcel and the nested Creator share one hand-kept binary layout. Every field is
 * written and read in the same fixed order, each nullable object or list is preceded by an int
 * presence flag, and each list also by its size. Adding, removing or reordering a field means
 * changing both methods in step, or every later field reads shifted data.
 */
package info.raldevex.ko.data.model.rest.events

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateFormat
import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.directLine.Image
import info.raldevex.ko.data.model.rest.guber.Link
import info.raldevex.ko.presentation.views.Stories.Story
import java.util.Calendar
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * title also accepts the JSON key "name", and commentsCount also accepts "commentsCount". images
 * is private and is read only through getImages.
 */
data class Event(
        val id: Int,

        @SerializedName(alternate = ["name"], value = "title")
        val title: String? = null,

        @SerializedName("desc")
        val description: String? = null,

        val content: String? = null,

        @SerializedName("html_tag_content")
        val contentHtmlTagged: String? = null,

        @SerializedName("types")
        val eventTypes: List<EventType>? = null,

        @SerializedName("payment_type")
        val paymentType: EventType? = null,

        @SerializedName("views_counter")
        var viewsCount: Int = 0,

        var shared: ShareInfo? = null,

        val organizer: Organizer? = null,

        @SerializedName(alternate = ["commentsCount"], value = "comments_count")
        var commentsCount: Int = 0,

        @SerializedName("comments_enabled")
        val showComments: Boolean? = null,

        @SerializedName("preview")
        val image: Image? = null,

        private var images: List<Image>? = null,

        @SerializedName("date_text")
        val dateText: String? = null,

        @SerializedName("date_start")
        var dateStart: Date? = null,

        @SerializedName("date_end")
        var dateEnd: Date? = null,

        var category: Category? = null,

        var comments: List<Comment>? = null,

        var follows: Follows? = null,

        val address: String? = null,

        @SerializedName("hide_time")
        val hideTime: Boolean = false,

        @SerializedName("is_public")
        val isPublic: Boolean = false,

        val links: List<Link>? = null,

        val tags: List<EventTag>? = null,

        val fixed: Boolean = false,

        @SerializedName("button_similar_title")
        val buttonSimilarTitle: String? = null,

        @SerializedName("similar_title")
        val similarTitle: String? = null,

        @SerializedName("enable_comments_links")
        val enableCommentsLinks: Boolean = false,

        @SerializedName("age_rating")
        val ageRating: String? = null,

        @SerializedName("feedback_button")
        val feedbackButton: Story? = null,

        @SerializedName("external_ticket_url")
        val ticketUrl: String? = null,

        @SerializedName("additional_category")
        var additionalCategory: String? = null,

        @SerializedName("feed")
        var feeds: List<Event>? = null,

        @SerializedName("story_link")
        val storyVideoLink: Story? = null,

        @SerializedName("is_favorite")
        var isLiked: Boolean = false

) : Parcelable {
    // These three are declared in the class body, so they are outside equals, hashCode, copy and
    // toString, and writeToParcel does not write them. An Event rebuilt from a parcel starts with
    // false, false and -1.
    var isOpenContact = false
    var isOpenMore = false
    // -1 marks no tab; hasTabId treats any value from 0 upward as set.
    var tabId = -1

    // A missing comments_enabled value counts as enabled.
    val _showComments: Boolean
        get() = showComments ?: true

    // Falls back to the preview image when no image list was provided
    fun getImages(): List<Image> {
        // images is filled once, on the first call; after that the cached list is returned even if
        // image changes later.
        if (images == null) {
            // With no preview the list stays empty, so callers get an empty list rather than null.
            // Because images is then non-null, a later writeToParcel writes this fallback list
            // instead of the absent flag.
            images = mutableListOf<Image>().apply { image?.let { add(it) } }
        }

        // Non-null here because the branch above assigns it whenever it was null.
        return images!!
    }

    val dateForMainWidget: String
        get() {
            // Without a start date the current moment is shown, e.g. "5 March" when called on 5
            // March. Month names follow the device locale.
            val startDate = dateStart ?: Date()

            return DateFormat.format("d MMMM", startDate).toString()
        }

    // Builds the date text for lists (isDetail false) and for the detail screen (isDetail true). A
    // missing start or end date becomes the current time.
    fun getFormattedDateRange(isDetail: Boolean = false): String {
        val startDate = dateStart ?: Date()
        val endDate = dateEnd ?: Date()

        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()


        startCalendar.time = startDate
        endCalendar.time = endDate

        // Only hour-of-day is compared, so 10:00 on 5 March and 10:40 on 6 March count as the same
        // hour. This matters only together with isOneDay below.
        val startHourRead = startCalendar.get(Calendar.HOUR_OF_DAY)
        val endHourRead = endCalendar.get(Calendar.HOUR_OF_DAY)

        val isOneHour = startHourRead == endHourRead
        val isOneDay = startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR) &&
                startCalendar.get(Calendar.DAY_OF_YEAR) == endCalendar.get(Calendar.DAY_OF_YEAR)
        // Month is compared without the year, and it is only consulted where isOneDay already
        // holds.
        val isOneMonth = startCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH)

        // Time of day is shown only for minutes 0, 15, 30 or 45, so a start at 10:20 drops to the
        // date alone.
        val isStartDateQuarter = startCalendar.get(Calendar.MINUTE) % 15 == 0
        val isEndDateIsQuarter = endCalendar.get(Calendar.MINUTE) % 15 == 0

        // These are the full forms, each with a trailing space. The steps below replace them with
        // date-only forms when the time must not show.
        var start: CharSequence = DateFormat.format("d MMMM HH:mm ", startCalendar.time)
        var end: CharSequence = DateFormat.format("d MMMM HH:mm ", endCalendar.time)
        // Used only for same-day, different-hour detail ranges. Unlike start and end, it is not
        // reduced by hideTime or the quarter check.
        val endShort: CharSequence = DateFormat.format("HH:mm ", endCalendar.time)


        val startDateText = DateFormat.format("d MMMM", startCalendar.time)
        val endDateText = DateFormat.format("d MMMM", endCalendar.time)
        val dateText = startDateText.toString() + " - " + endDateText + " "
        val timeStartText = DateFormat.format("HH:mm", startCalendar.time)
        val timeEndText = DateFormat.format("HH:mm", endCalendar.time)
        val timeText = timeStartText.toString() + " - " + timeEndText


        // This default is kept only when isDetail is true and the range spans different days. For
        // example, 5 March 10:00 to 7 March 18:00 gives "5 March - 7 March 10:00 - 18:00".
        var dateTime = dateText + timeText

        // In list mode, or with hideTime set, start is always date-only; the same rule applies to
        // end below.
        if (hideTime || !isStartDateQuarter || !isDetail) {
            start = DateFormat.format("d MMMM ", startCalendar.time)
        }

        if (hideTime || !isEndDateIsQuarter || !isDetail) {
            end = DateFormat.format("d MMMM ", endCalendar.time)
        }

        // Example: in detail mode, 5 March 10:00 to 5 March 12:30 joins start "5 March 10:00 ", "
        // - " and "12:30 ". The result is "5 March 10:00  - 12:30 " with a double space.
        if ((isOneDay && !isOneHour) && isDetail) {
            dateTime = start.toString() + " - " + endShort
        } else {
            // A single day shows only the start. In list mode that is the date, e.g. "5 March ".
            // In detail mode, where the hour must also match, it is e.g. "5 March 10:00 ".
            if (isOneDay && isOneMonth) {
                dateTime = start.toString()
            } else if (!isDetail) {
                dateTime = start.toString() + " - " + end
            }
        }

        return dateTime
    }

    fun hasTabId(): Boolean {
        return tabId > -1
    }

    // 0 means the parcel holds no file descriptors.
    override fun describeContents() = 0

    // The write order here must match the argument order in Creator.createFromParcel exactly. Null
    // checks on val fields let Kotlin smart-cast. The var fields (shared, images, category,
    // comments, follows, feeds) need !! because a mutable property cannot be smart-cast.
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeInt(id)
        writeString(title)
        writeString(description)
        writeString(content)
        writeString(contentHtmlTagged)
        // A list is written as flag 1, then its size, then each item in its own layout; flag 0
        // alone stands for null. An empty list writes 1 then 0, so empty and null stay distinct.
        if (eventTypes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(eventTypes.size)
            for (item in eventTypes) {
                item.writeToParcel(dest, flags)
            }
        }
        if (paymentType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            paymentType.writeToParcel(dest, flags)
        }
        writeInt(viewsCount)
        if (shared == null) {
            writeInt(0)
        } else {
            writeInt(1)
            shared!!.writeToParcel(dest, flags)
        }
        if (organizer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            organizer.writeToParcel(dest, flags)
        }
        writeInt(commentsCount)
        // Two ints keep all three states of the Boolean?: 0 for null, or 1 followed by 1 or 0.
        if (showComments == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (showComments) 1 else 0)
        }
        if (image == null) {
            writeInt(0)
        } else {
            writeInt(1)
            image.writeToParcel(dest, flags)
        }
        // This writes the field directly, not getImages, so the fallback list appears here only if
        // getImages was called earlier.
        if (images == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(images!!.size)
            for (item in images!!) {
                item.writeToParcel(dest, flags)
            }
        }
        writeString(dateText)
        // Date is Serializable, and readSerializable gives it back, null included.
        writeSerializable(dateStart)
        writeSerializable(dateEnd)
        if (category == null) {
            writeInt(0)
        } else {
            writeInt(1)
            category!!.writeToParcel(dest, flags)
        }
        if (comments == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(comments!!.size)
            for (item in comments!!) {
                item.writeToParcel(dest, flags)
            }
        }
        if (follows == null) {
            writeInt(0)
        } else {
            writeInt(1)
            follows!!.writeToParcel(dest, flags)
        }
        writeString(address)
        // Non-null Booleans take one int each, with no presence flag.
        writeInt(if (hideTime) 1 else 0)
        writeInt(if (isPublic) 1 else 0)
        if (links == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(links.size)
            for (item in links) {
                item.writeToParcel(dest, flags)
            }
        }
        if (tags == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(tags.size)
            for (item in tags) {
                item.writeToParcel(dest, flags)
            }
        }
        writeInt(if (fixed) 1 else 0)
        writeString(buttonSimilarTitle)
        writeString(similarTitle)
        writeInt(if (enableCommentsLinks) 1 else 0)
        writeString(ageRating)
        if (feedbackButton == null) {
            writeInt(0)
        } else {
            writeInt(1)
            feedbackButton.writeToParcel(dest, flags)
        }
        writeString(ticketUrl)
        writeString(additionalCategory)
        // Nested events are written recursively in this same layout, so each one also carries its
        // own feeds.
        if (feeds == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(feeds!!.size)
            for (item in feeds!!) {
                item.writeToParcel(dest, flags)
            }
        }
        if (storyVideoLink == null) {
            writeInt(0)
        } else {
            writeInt(1)
            storyVideoLink.writeToParcel(dest, flags)
        }
        // This is the last field, and the Creator reads it last as well.
        writeInt(if (isLiked) 1 else 0)
    }

    class Creator : Parcelable.Creator<Event> {
        /**
         * Kotlin evaluates constructor arguments left to right, so each inline read takes from the
         * parcel in the order writeToParcel wrote it.
         */
        override fun createFromParcel(source: Parcel): Event = with(source) {
            Event(source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),

            if (source.readInt() == 0) {
                null
            } else {
                val item: Int = source.readInt()
                // Capacity is preset to the written size. A size of 0 yields an empty list, not
                // null.
                val subItemValue: MutableList<EventType> = ArrayList(item)

                for (i in 0 until item) {
                    subItemValue.add(EventType.CREATOR.createFromParcel(source))
                }

                subItemValue
            },

            if (source.readInt() == 0) null else EventType.CREATOR.createFromParcel(source),
            source.readInt(),
            if (source.readInt() == 0) null else parcelableCreator<ShareInfo>().createFromParcel(source),
            if (source.readInt() == 0) null else Organizer.CREATOR.createFromParcel(source),
            source.readInt(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else Image.CREATOR.createFromParcel(source),

            if (source.readInt() == 0) {
                null
            } else {
                val item: Int = source.readInt()
                val subItemValue: MutableList<Image> = ArrayList(item)

                for (i in 0 until item) {
                    subItemValue.add(Image.CREATOR.createFromParcel(source))
                }

                subItemValue
            },

            source.readString(),

            source.readSerializable() as Date?,
            source.readSerializable() as Date?,
            if (source.readInt() == 0) null else Category.CREATOR.createFromParcel(source),

            if (source.readInt() == 0) {
                null
            } else {
                val item: Int = source.readInt()
                val subItemValue: MutableList<Comment> = ArrayList(item)

                for (i in 0 until item) {
                    subItemValue.add(Comment.CREATOR.createFromParcel(source))
                }

                subItemValue
            },

            if (source.readInt() == 0) null else Follows.CREATOR.createFromParcel(source),
            source.readString(),
            source.readInt() != 0,
            source.readInt() != 0,

            if (source.readInt() == 0) {
                null
            } else {
                val item: Int = source.readInt()
                val subItemValue: MutableList<Link> = ArrayList(item)

                for (i in 0 until item) {
                    subItemValue.add(Link.CREATOR.createFromParcel(source))
                }

                subItemValue
            },

            if (source.readInt() == 0) {
                null
            } else {
                val item: Int = source.readInt()
                val subItemValue: MutableList<EventTag> = ArrayList(item)

                for (i in 0 until item) {
                    subItemValue.add(EventTag.CREATOR.createFromParcel(source))
                }

                subItemValue
            },

            source.readInt() != 0,
            source.readString(),
            source.readString(),
            source.readInt() != 0,
            source.readString(),
            if (source.readInt() == 0) null else parcelableCreator<Story>().createFromParcel(source),
            source.readString(),
            source.readString(),

            if (source.readInt() == 0) {
                null
            } else {
                val item: Int = source.readInt()
                val subItemValue: MutableList<Event> = ArrayList(item)

                for (i in 0 until item) {
                    // Calls back into this same Creator for each nested event.
                    subItemValue.add(Event.CREATOR.createFromParcel(source))
                }

                subItemValue
            },

            if (source.readInt() == 0) null else parcelableCreator<Story>().createFromParcel(source),
            source.readInt() != 0
        )
        }

        /**
         * Returns an array for the platform to fill; every slot starts as null.
         */
        override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on Event, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField val CREATOR: Parcelable.Creator<Event> = Creator()
    }
}
