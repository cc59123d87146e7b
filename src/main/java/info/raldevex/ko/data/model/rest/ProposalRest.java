/*
 * Holds one proposal as Gson reads it from the server JSON or writes it back. It nests REST
 * objects for category, status, type, location, author, attachments and group, and uses model
 * classes directly for likes, comments and responses. Several fields accept more than one JSON key
 * through SerializedName alternates, so the same class can parse payloads that name a field
 * differently. There is no logic here. Each accessor reads or writes exactly one field.
 */
package info.raldevex.ko.data.model.rest;

import com.google.gson.annotations.SerializedName;

import info.raldevex.ko.data.model.database.Comment;
import info.raldevex.ko.data.model.database.EntityLikesStatistic;
import info.raldevex.ko.data.model.database.ProposalResponses;

import java.util.Date;
import java.util.List;

public class ProposalRest {

    private long id;

    /**
     * When parsing, either dateAt or created_at fills this field, and if a payload has both, the
     * one Gson reads last wins. When writing, Gson always uses dateAt.
     */
    @SerializedName(value = "dateAt", alternate = "created_at")
    private Date dateAt;

    /**
     * Has no SerializedName, so its key comes from whatever Gson field naming is in use.
     */
    private Date lastStatusUpdatedAt;

    private Date publishedAt;

    /**
     * Filled from message or content, and written back as message.
     */
    @SerializedName(value = "message", alternate = "content")
    private String message;

    /**
     * Filled from images or attachments. The elements are parsed as AttachmentRest whichever key
     * is used.
     */
    @SerializedName(value = "images", alternate = "attachments")
    private List<AttachmentRest> images;

    private CategoryRest category;

    private ProposalStatusRest status;

    private ProposalTypeRest type;

    /**
     * The JSON key geoposition maps to the Java name address, so the getter and setter use
     * address.
     */
    @SerializedName("geoposition")
    private LocationRest address;

    /**
     * Accepts views_counter or views_count. If neither is present, the count stays 0.
     */
    @SerializedName(value = "views_counter", alternate = "views_count")
    private int viewsCount;

    private int commentsCount;

    private AuthorRest author;

    /**
     * Accepts group, groupProposal or groups. The accessors are named getGroupProposal and
     * setGroupProposal, not after the field.
     */
    @SerializedName(value = "group", alternate = {"groupProposal", "groups"})
    private GroupProposalRest groupProposalRest;

    private boolean canShare;

    /**
     * Primitive booleans read false when their key is missing, so a payload without needVote looks
     * the same as an explicit false.
     */
    @SerializedName("needVote")
    private boolean isNeedVote;

    @SerializedName("needRating")
    private boolean isNeedRating;

    @SerializedName("likes")
    private EntityLikesStatistic likesStatistic;

    /**
     * Boxed Boolean, so a missing is_favorite leaves null. getFavorite returns that null, and
     * unboxing it into a boolean throws NullPointerException.
     */
    @SerializedName("is_favorite")
    private Boolean isFavorite;

    private List<Comment> comments;

    /**
     * Also boxed and null when absent. isEditable returns the Boolean unchanged, null included.
     */
    private Boolean editable;

    private List<ProposalResponses> proposalResponses;

    public Boolean isEditable() {
        return editable;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public int getViewsCount() {
        return viewsCount;
    }

    public void setViewsCount(int viewsCount) {
        this.viewsCount = viewsCount;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public List<ProposalResponses> getProposalResponses() {
        return proposalResponses;
    }

    public void setProposalResponses(List<ProposalResponses> proposalResponses) {
        this.proposalResponses = proposalResponses;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ProposalTypeRest getType() {
        return type;
    }

    public void setType(ProposalTypeRest type) {
        this.type = type;
    }

    public CategoryRest getCategory() {
        return category;
    }

    public void setCategory(CategoryRest category) {
        this.category = category;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ProposalStatusRest getStatus() {
        return status;
    }

    public void setStatus(ProposalStatusRest status) {
        this.status = status;
    }

    public List<AttachmentRest> getImages() {
        return images;
    }

    public void setImages(List<AttachmentRest> images) {
        this.images = images;
    }

    public Date getDateAt() {
        return dateAt;
    }

    public void setDateAt(Date dateAt) {
        this.dateAt = dateAt;
    }

    public Date getLastStatusUpdatedAt() {
        return lastStatusUpdatedAt;
    }

    public void setLastStatusUpdatedAt(Date lastStatusUpdatedAt) {
        this.lastStatusUpdatedAt = lastStatusUpdatedAt;
    }

    public Date getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(Date publishedAt) {
        this.publishedAt = publishedAt;
    }

    public AuthorRest getAuthor() {
        return author;
    }

    public void setAuthor(AuthorRest author) {
        this.author = author;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public LocationRest getAddress() {
        return address;
    }

    public void setAddress(LocationRest address) {
        this.address = address;
    }

    public boolean isNeedVote() {
        return isNeedVote;
    }

    public void setNeedVote(boolean needVote) {
        isNeedVote = needVote;
    }

    public boolean isNeedRating() {
        return isNeedRating;
    }

    public void setNeedRating(boolean needRating) {
        isNeedRating = needRating;
    }

    public boolean isCanShare() {
        return canShare;
    }

    public void setCanShare(boolean canShare) {
        this.canShare = canShare;
    }

    public EntityLikesStatistic getLikesStatistic() {
        return likesStatistic;
    }

    public void setLikesStatistic(EntityLikesStatistic likesStatistic) {
        this.likesStatistic = likesStatistic;
    }

    public Boolean getFavorite() {
        return isFavorite;
    }

    public void setFavorite(Boolean favorite) {
        isFavorite = favorite;
    }

    public GroupProposalRest getGroupProposal() {
        return groupProposalRest;
    }

    public void setGroupProposal(GroupProposalRest groupProposalRest) {
        this.groupProposalRest = groupProposalRest;
    }
}
