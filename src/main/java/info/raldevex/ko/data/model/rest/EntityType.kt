/*
 * Lists the entity kinds as enum constants, each tagged with a SerializedName equal to its value,
 * so Gson reads and writes the same lowercase string that value returns; for example Poll becomes
 * "polls".
 */
package info.raldevex.ko.data.model.rest

import com.google.gson.annotations.SerializedName

enum class EntityType(val value: String) {
    @SerializedName("polls")
    Poll("polls"),
    @SerializedName("news")
    News("news"),
    @SerializedName("proposals")
    Proposal("proposals"),
    @SerializedName("groups")
    GroupProposal("groups"),
    @SerializedName("authorities")
    Authority("authorities"),
    @SerializedName("workmap")
    Workmap("workmap"),
    @SerializedName("questions")
    Question("questions"),
    @SerializedName("announcements")
    Announcements("announcements"),
    @SerializedName("comments")
    Comment("comments"),
    @SerializedName("events")
    Event("events")
}
