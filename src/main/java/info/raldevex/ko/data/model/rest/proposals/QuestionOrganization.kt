/*
 * Represents a question sent to an organization, built by Gson from JSON where several properties
 * also accept alternate key names. It implements Parcelable by hand. writeToParcel writes the
 * fields in a fixed sequence, and CREATOR reads them back in that same sequence straight into the
 * constructor. Each nullable field is preceded by a 0/1 presence flag, and each list is also
 * preceded by its size.
 */
package info.raldevex.ko.data.model.rest.proposals

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.database.AnswerStatus
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.directLine.DirectLine

import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class QuestionOrganization(
  var id: Int,
  @SerializedName(alternate = ["message"], value = "content") var message: String,
  @SerializedName(value = "status", alternate = ["questionStatus"]) var status: QuestionStatus,
  var author: ProposalAuthor? = null,
  var attachments: List<QuestionAttachment>? = null,
  @SerializedName(alternate = ["created_at"], value = "createdAt") var createdAt: Date,
  @SerializedName(alternate = ["status_updated_at"], value = "updatedAt") var updatedAt: Date,
  var lastStatusUpdatedAt: Date,
  @SerializedName(value = "responses", alternate = ["questionResponses"]) var responses: List<QuestionResponse>? = null,
  @SerializedName(value = "responsesCount", alternate = ["question_responses_count"]) var responsesCount: Int = 0,
  var rating: Int? = null,
  @SerializedName(value = "organization", alternate = ["authority"]) var organization: Organization? = null,
  val comments: List<Comment>? = null,
  @SerializedName(value = "commentsCount", alternate = ["comments_count"]) var commentsCount: Int = 0,
  @SerializedName(value = "directline", alternate = ["directLine"]) var directLine: DirectLine? = null,
  var answerStatus: AnswerStatus? = AnswerStatus.Hidden
): Parcelable{
  fun hasResponses(): Boolean {
    // This is true when either source reports responses. For example, with responses null and
    // responsesCount 3 it returns true. `or` evaluates both sides and does not short-circuit.
    return !responses.isNullOrEmpty() or (responsesCount != 0)
  }

  fun getCountResponses(): Int {
    // This counts only the responses list that was loaded, so it can be 0 while responsesCount is
    // nonzero.
    return responses?.size ?: 0
  }

  override fun describeContents() = 0

  /**
   * Each value written here must be read in the same position by createFromParcel, so any field
   * added or reordered has to change both methods together.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeInt(id)
    writeString(message)
    status.writeToParcel(this, flags)
    if (author == null) {
      writeInt(0)
    } else {
      writeInt(1)
      author!!.writeToParcel(this, flags)
    }
    if (attachments == null) {
      writeInt(0)
    } else {
      writeInt(1)
      // The size is written after the presence flag, so the reader can tell a null list (0) from
      // an empty one (1 followed by 0).
      writeInt(attachments!!.size)
      for (i  in attachments!!){
        i.writeToParcel(this, flags)
      }
    }
    writeSerializable(createdAt)
    writeSerializable(updatedAt)
    writeSerializable(lastStatusUpdatedAt)
    if (responses == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(responses!!.size)
      for (i  in responses!!){
          i.writeToParcel(this, flags)
      }
    }
    writeInt(responsesCount)
    if (rating == null) {
      writeInt(0)
    } else {
      writeInt(1)
      // The rating follows its flag, so a null rating takes one int and a set rating takes two.
      writeInt(rating!!)
    }
    if (organization == null) {
      writeInt(0)
    } else {
      writeInt(1)
      organization!!.writeToParcel(this, flags)
    }
    if (comments == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(comments!!.size)
      for (i  in comments!!){
        i.writeToParcel(this, flags)
      }
    }
    writeInt(commentsCount)
    if (directLine == null) {
      writeInt(0)
    } else {
      writeInt(1)
      directLine!!.writeToParcel(this, flags)
    }
    if (answerStatus == null) {
      writeInt(0)
    } else {
      writeInt(1)
      // The enum is stored by its name and restored with valueOf, which throws if the name no
      // longer matches a constant.
      writeString(answerStatus!!.name)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<QuestionOrganization> = object : Parcelable.Creator<QuestionOrganization> {
      override fun createFromParcel(source: Parcel): QuestionOrganization = with(source) {
        // The constructor arguments are read by position, so their order must mirror writeToParcel
        // and the parameter order of the primary constructor.
        QuestionOrganization(
          readInt(),
          readString()!!,
          QuestionStatus.CREATOR.createFromParcel(source),
          if (readInt() == 0) null else ProposalAuthor.CREATOR.createFromParcel(source),
          if (readInt() == 0) null else readInt().let { arrayListOf<QuestionAttachment>().apply { for (i in 0.until(it)) { add(parcelableCreator<QuestionAttachment>().createFromParcel(source))} } },
          readSerializable() as Date,
          readSerializable() as Date,
          readSerializable() as Date,
          if (readInt() == 0) null else readInt().let { arrayListOf<QuestionResponse>().apply { for (i in 0.until(it)) { add(
            QuestionResponse.CREATOR.createFromParcel(source)
          )} }},
          readInt(),
          if (readInt() == 0) null else readInt(),
          if (readInt() == 0) null else Organization.CREATOR.createFromParcel(source),
          if (readInt() == 0) null else readInt().let { arrayListOf<Comment>().apply { for (i in 0.until(it)) { add(
            Comment.CREATOR.createFromParcel(source)
          )} }},
          readInt(),
          if (readInt() == 0) null else DirectLine.CREATOR.createFromParcel(source),
          if (readInt() == 0) null else AnswerStatus.valueOf(source.readString()!!)
        )
      }

      // Returns an array of the requested length with every slot null.
      override fun newArray(size: Int): Array<QuestionOrganization?> = arrayOfNulls(size)
    }
  }
}
