/*
 * Converts in both directions between the app's base models (REST-shaped or domain types) and
 * their Realm persistence classes, using one extension function per direction for each entity. The
 * Realm-side functions build a new Realm object and copy fields one by one, while the read-side
 * functions build base objects through their constructors. Nested objects and lists are converted
 * by calling the matching mapper for the child type, so storing a Proposal also runs the
 * Attachment, Comment, Author and ProposalResponse mappers. Collection helpers wrap the
 * single-item mappers into a RealmList for storing or an ArrayList for reading, and both keep
 * iteration order. Where a base type needs a value that Realm may not hold, the read side fills a
 * default, throws, or sets a fixed value. Draft can also be serialized to a Gson JsonObject for
 * sending.
 */
package info.raldevex.ko.data

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import info.raldevex.ko.data.model.GeoPoint
import info.raldevex.ko.data.model.GeoZone
import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.data.model.database.AnswerStatus
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Author
import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.data.model.database.Draft
import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.database.ProposalResponse
import info.raldevex.ko.data.model.database.ProposalStatus
import info.raldevex.ko.data.model.database.ProposalType
import info.raldevex.ko.data.model.database.Statistics
import info.raldevex.ko.data.model.database.Text
import info.raldevex.ko.data.model.database.realm.AddressLocationRealm
import info.raldevex.ko.data.model.database.realm.AddressRealm
import info.raldevex.ko.data.model.database.realm.AttachmentRealm
import info.raldevex.ko.data.model.database.realm.AuthorRealm
import info.raldevex.ko.data.model.database.realm.CategoryRealm
import info.raldevex.ko.data.model.database.realm.CommentRealm
import info.raldevex.ko.data.model.database.realm.ContentFilterRealm
import info.raldevex.ko.data.model.database.realm.DraftRealm
import info.raldevex.ko.data.model.database.realm.GeoPointRealm
import info.raldevex.ko.data.model.database.realm.GeoZoneRealm
import info.raldevex.ko.data.model.database.realm.HouseRealm
import info.raldevex.ko.data.model.database.realm.LocationRealm
import info.raldevex.ko.data.model.database.realm.ProfileRealm
import info.raldevex.ko.data.model.database.realm.ProposalRealm
import info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm
import info.raldevex.ko.data.model.database.realm.ProposalStatusRealm
import info.raldevex.ko.data.model.database.realm.ProposalTypeRealm
import info.raldevex.ko.data.model.database.realm.StatisticsRealm
import info.raldevex.ko.data.model.database.realm.StreetRealm
import info.raldevex.ko.data.model.database.realm.TextRealm
import info.raldevex.ko.data.model.database.realm.TownRealm
import info.raldevex.ko.data.model.rest.CommentableType
import info.raldevex.ko.data.model.rest.House
import info.raldevex.ko.data.model.rest.LocationRest
import info.raldevex.ko.data.model.rest.Street
import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.presentation.main.feed.models.Answer
import info.raldevex.ko.presentation.main.feed.models.AnswerRealm
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.models.NewsRealm
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.presentation.main.feed.models.PollRealm

import io.realm.RealmList

import java.util.ArrayList
import java.util.Date

import soft.eac.appmvptemplate.services.Location
import soft.eac.appmvptemplate.services.location.AddressLocation

/**
 * Мапперы REST-моделей и Realm-моделей во внутреннюю (корневую) модель.
 */

/* Town */

fun Town.toRealm() = TownRealm().also {
    it.id = this.id
    it.name = this.name
    it.guid = this.guid
    it.isActive = this.isActive
    it.emblem = this.emblem
    it.shortName = this.shortName
}

/**
 * Reads all six fields straight back, so a Town that goes through toRealm and then toBase keeps
 * every field.
 */
fun TownRealm.toBase() = Town(
        id = this.id,
        name = this.name,
        guid = this.guid,
        isActive = this.isActive,
        emblem = this.emblem,
        shortName = this.shortName
)

/**
 * Builds a new unmanaged RealmList with one converted TownRealm for each element, in iteration
 * order; an empty collection gives an empty list.
 */
fun Collection<Town>.toRealmTowns() = RealmList<TownRealm>().apply {
    this@toRealmTowns.forEach { add(it.toRealm()) }
}

/**
 * mapTo an ArrayList gives a mutable list in the same order as the source collection.
 */
fun Collection<TownRealm>.toBaseTowns(): List<Town> = this.mapTo(ArrayList(), { it.toBase() })

/* Location */

fun LocationRealm.toBase() = Location(this.lat, this.lng)

/**
 * Only the two coordinates are stored, and LocationRealm.toBase rebuilds the Location from exactly
 * these two values.
 */
fun Location.toRealm() = LocationRealm().also {
    it.lat = this.lat
    it.lng = this.lng
}

/* Address mapper */

fun AddressLocation.toRealm() = AddressLocationRealm().also {
    it.country = this.country
    it.town = this.town
    it.street = this.street
    it.house = this.house
    // The location is read here without a null check, yet AddressLocationRealm.toBase accepts a
    // null stored location and turns it into a default Location().
    it.location = this.location.toRealm()
}

/**
 * The parameters are positional, so their order must match the AddressLocation constructor:
 * country, town, street, house, location.
 */
fun AddressLocationRealm.toBase() = AddressLocation(
        this.country,
        this.town,
        this.street,
        this.house,
        this.location?.toBase() ?: Location()
)

/* Draft */

fun Draft?.toJson(): JsonObject? = this?.let { draft ->
    JsonObject().apply {
        // Each key is added only when its source value is non-null, so the JSON holds only the
        // fields that are filled in rather than explicit nulls.
        draft.category?.let { addProperty("category_id", it.id) }
        draft.message?.let { addProperty("content", it) }

        // The "images" key is added only when the list has items, so a draft with no images sends
        // no images array at all.
        val images = draft.images()
        if (images.isNotEmpty()) {
            val imagesJson = JsonArray()
            images.forEach {
                val image = JsonObject()
                // An image with no original sends no "original" key; if both original and preview
                // are null, the element is an empty object {}.
                it.original?.let { original -> image.addProperty("original", original) }
                (it.preview ?: it.original)?.let { preview -> image.addProperty("preview", preview) }
                imagesJson.add(image)
            }
            // Inside apply, this is the JsonObject being built, not the draft.
            this.add("images", imagesJson)
        }
        // Location and address text come from the same address object: an address at lat 55.7, lng
        // 37.6 gives "lat": 55.7, "lng": 37.6 and "geo" set to the text from forHuman().
        draft.address?.let {
            addProperty("lat", it.location.lat)
            addProperty("lng", it.location.lng)
            addProperty("geo", it.forHuman())
        }
    }
}

/**
 * A null images list in Realm stays null here, whereas toRealm below always stores a list from
 * images(), so a stored draft reads back with a non-null list.
 */
fun DraftRealm.toBase() = Draft(
        id = this@toBase.id,
        proposalType = this@toBase.proposalType?.toBase(),
        category = this@toBase.category?.toBase(),
        dateAt = this@toBase.dateAt,
        lastStatusUpdatedAt = this@toBase.lastStatusUpdatedAt,
        message = this@toBase.message,
        images = this.images?.toBaseAttachments(),
        address = this@toBase.address?.toBase(),
        isEnabledInHistory = this.isEnabledShowInHistory
)

/**
 * isEnabledInHistory on the base model maps to isEnabledShowInHistory on the Realm side; those
 * names must stay paired in both directions.
 */
fun Draft.toRealm() = DraftRealm().also {
    it.id = this.id
    it.proposalType = this.proposalType?.toRealm()
    it.category = this.category?.toRealm()
    it.dateAt = this.dateAt
    it.lastStatusUpdatedAt = this.lastStatusUpdatedAt
    it.message = this.message
    it.images = this.images().toRealmAttachments()
    it.address = this.address?.toRealm()
    it.isEnabledShowInHistory = this@toRealm.isEnabledInHistory
}

/**
 * Each element goes through DraftRealm.toBase, so any nested ProposalTypeRealm with a null name
 * makes the whole list conversion throw.
 */
fun Collection<DraftRealm>.toBaseDrafts(): List<Draft> = this.mapTo(ArrayList(), { it.toBase() })

/* ProposalType */

fun ProposalTypeRealm.toBase() = ProposalType(
        this.id,
        this.name ?: throw IllegalArgumentException("Undefined ProposalTypeRealm.name")
)

/**
 * ProposalTypeRealm.toBase throws IllegalArgumentException when name is null, so a type stored
 * with a null name here cannot be read back.
 */
fun ProposalType.toRealm() = ProposalTypeRealm().also {
    it.id = this.id
    it.name = this.name
}

/**
 * A single element with a null name aborts the whole call, and no partial list is returned.
 */
fun Collection<ProposalTypeRealm>.toBaseProposalTypes(): List<ProposalType> =
        this.mapTo(ArrayList(), { it.toBase() })

/**
 * Each element is converted on its own, so duplicate types in the source become duplicate Realm
 * objects in the list.
 */
fun Collection<ProposalType>.toRealmProposalTypes(): RealmList<ProposalTypeRealm> =
        RealmList<ProposalTypeRealm>().apply {
            this@toRealmProposalTypes.forEach { add(it.toRealm()) }
        }

/* ProposalStatus */

fun ProposalStatusRealm.toBase() = ProposalStatus(
        this.id,
        this.name ?: throw IllegalArgumentException("Undefined ProposalStatusRealm.name")
)

/**
 * Like ProposalType, ProposalStatusRealm.toBase throws IllegalArgumentException on a null name, so
 * the stored name must be non-null to be readable.
 */
fun ProposalStatus.toRealm() = ProposalStatusRealm().also {
    it.id = this.id
    it.name = this.name
}

/* Category */

fun CategoryRealm.toBase() = Category(
        this.id,
        this.name ?: "",
        this.parentId,
        this.children?.toBaseCategories()
)

/**
 * Children are converted by recursion through toRealmCategories, so the whole subtree is copied; a
 * null children list stays null, while an empty one becomes an empty RealmList.
 */
fun Category.toRealm() = CategoryRealm().also {
    it.id = this.id
    it.name = this.name
    it.parentId = this.parentId
    it.children = this.children?.toRealmCategories()
}

/**
 * Recursion through CategoryRealm.toBase rebuilds nested children to any depth, and a null stored
 * name turns into an empty string.
 */
fun Collection<CategoryRealm>.toBaseCategories(): List<Category> = this.mapTo(ArrayList(), { it.toBase() })

/**
 * Each category brings its own converted subtree along, so the resulting list holds the full tree.
 */
fun Collection<Category>.toRealmCategories(): RealmList<CategoryRealm> = RealmList<CategoryRealm>().apply {
    this@toRealmCategories.forEach { add(it.toRealm()) }
}

/* Attachment */

fun AttachmentRealm.toBase() = Attachment(
        id = 0,
        source = this.source,
        original = this.original,
        preview = this.preview,
        filename = this.filename,
        type = this.type,
        createdAt = this.createdAt ?: Date()
)

/**
 * The id is not stored, so on reading AttachmentRealm.toBase sets id to 0, and a null createdAt
 * becomes the time of reading.
 */
fun Attachment.toRealm() = AttachmentRealm().also {
    it.source = this.source
    it.original = this.original
    it.preview = this.preview
    it.filename = this.filename
    it.createdAt = this.createdAt
    it.type = this.type
}

/**
 * Every element read back has id 0, so ids cannot tell these attachments apart.
 */
fun Collection<AttachmentRealm>.toBaseAttachments(): List<Attachment> = this.mapTo(ArrayList(), { it.toBase() })

/**
 * Order is kept, which matters for image lists shown in sequence.
 */
fun Collection<Attachment>.toRealmAttachments(): RealmList<AttachmentRealm> = RealmList<AttachmentRealm>().apply {
    this@toRealmAttachments.forEach { add(it.toRealm()) }
}

/* Author */

fun AuthorRealm.toBase() = Author(
        id = this.id,
        firstName = this.firstName,
        lastName = this.lastName,
        isHighlighted = this.isHighlighted,
        avatar = this.avatar
)

/**
 * itsMe is not stored, so an Author made by Profile.toAuthor with itsMe = true does not keep that
 * flag once saved.
 */
fun Author.toRealm() = AuthorRealm().also {
    it.id = this.id
    it.firstName = this.firstName
    it.lastName = this.lastName
    it.isHighlighted = this.isHighlighted
    it.avatar = this.avatar
}

/* Statistics */

fun StatisticsRealm.toBase() = Statistics(
        this.countProposals,
        this.countUsers
)

/**
 * The id is always 1, so every stored Statistics object carries the same key.
 */
fun info.raldevex.ko.data.model.database.Statistics.toRealm() = StatisticsRealm().also {
    it.id = 1
    it.countProposals = this.countProposals
    it.countUsers = this.countUsers
}

/* Street */

fun StreetRealm.toBase() = Street(
        this.guid,
        this.parentguid,
        this.regioncode,
        this.prefix,
        this.name,
        this.type
)

/**
 * Fields are copied as they are, except name.
 */
fun Street.toRealm() = StreetRealm().also {
    it.guid = this.guid
    it.parentguid = this.parentguid
    it.regioncode = this.regioncode
    it.prefix = this.prefix
    // A null street name is stored as an empty string, so reading back gives "" rather than null.
    it.name = this.name ?: ""
    it.type = this.type
}

/* House */

fun HouseRealm.toBase() = House(
        this.guid,
        this.parentguid,
        this.housenum
)

/**
 * All three fields are copied unchanged in both directions.
 */
fun House.toRealm() = HouseRealm().also {
    it.guid = this.guid
    it.parentguid = this.parentguid
    it.housenum = this.housenum
}

/* Address */

fun AddressRealm.toBase() = Address(
        id = this.id,
        city = this.city?.toBase(),
        street = this.street?.toBase(),
        house = this.house?.toBase(),
        isPrivateSector = this.isPrivateSector
)

/**
 * city, street and house are converted through the Town, Street and House mappers; a null part
 * stays null.
 */
fun Address.toRealm() = AddressRealm().also {
    it.id = this.id
    it.city = this.city?.toRealm()
    it.street = this.street?.toRealm()
    it.house = this.house?.toRealm()
    it.isPrivateSector = this.isPrivateSector
}

/* Profile */

fun ProfileRealm.toBase() = Profile(
        id = this.id,
        fullName = this.fullName,
        firstName = this.firstName,
        lastName = this.lastName,
        patronymic = this.patronymic,
        phone = this.phoneNumber,
        email = this.email,
        isEmailConfirmed = this.isEmailConfirmed,
        photoPreview = this.profilePhoto,
        photo = this.photoOrigin,
        accessToken = this.accessToken,
        refreshToken = this.refreshToken,
        socialType = this.socialType,
        socialToken = this.socialToken,
        address = this.address?.toBase(),
        openEvents = this.openEvents,
        isAcceptedJkh = this.acceptedJkh
)

/**
 * Several names differ between the two sides: phone and phoneNumber, photoPreview and
 * profilePhoto, photo and photoOrigin, isAcceptedJkh and acceptedJkh. A rename on one side must be
 * matched in both mappers.
 */
fun Profile.toRealm() = ProfileRealm().also {
    it.id = this.id
    it.fullName = this.fullName
    it.lastName = this.lastName
    it.firstName = this.firstName
    it.patronymic = this.patronymic
    it.phoneNumber = this.phone
    it.email = this.email
    it.isEmailConfirmed = this.isEmailConfirmed
    it.profilePhoto = this.photoPreview
    it.photoOrigin = this.photo
    it.accessToken = this.accessToken
    it.refreshToken = this.refreshToken
    it.socialType = this.socialType
    it.socialToken = this.socialToken
    // The nested address runs through Address.toRealm, which in turn converts city, street and
    // house.
    it.address = this.address?.toRealm()
    it.openEvents = this.openEvents
    it.acceptedJkh = this.isAcceptedJkh
}

/* ContentFilter */

fun ContentFilterRealm.toBase() = ContentFilter(
        this.id,
        this.type,
        this.name ?: "ERROR[${this@toBase.id}]",
        this.shortName,
        this.state,
        this.position
)

/**
 * A stored null name reads back as a marker built from the id; for example, id 7 becomes
 * "ERROR[7]".
 */
fun ContentFilter.toRealm() = ContentFilterRealm().also {
    it.id = this.id
    it.type = this.type
    it.name = this.name
    it.shortName = this.shortName
    it.state = this.state
    it.position = this.position
}

/**
 * Each element reads through ContentFilterRealm.toBase, so the "ERROR[id]" fallback for names
 * applies here too.
 */
fun Collection<ContentFilterRealm>.toBaseContentFilters(): List<ContentFilter> =
        this.mapTo(ArrayList()) { it.toBase() }

/* Comment */

fun CommentRealm.toBase() = Comment(
        id = id!!,
        commentableType = CommentableType.from(commentableType),
        message = message ?: error("Undefined: CommentRealm.message"),
        dateAt = dateAt,
        author = author?.toBase(),
        null,
        0,
        0,
        answerStatus = status?.let(AnswerStatus::valueOf) ?: AnswerStatus.Hidden,
        editable = editable()
).apply {
    // editable is set again after construction, from the same editable() call that was passed to
    // the constructor.
    editable = editable()
}

/**
 * status is not written here; on reading, a null status maps to AnswerStatus.Hidden, and a
 * non-null status string that matches no AnswerStatus constant makes valueOf throw
 * IllegalArgumentException.
 */
fun Comment.toRealm() = CommentRealm().also {
    it.id = this.id
    // A null commentableType is stored as an empty string; the read side passes that string to
    // CommentableType.from.
    it.commentableType = this.commentableType?.value ?: ""
    it.message = this.message
    it.dateAt = this.dateAt
    it.author = this.author?.toRealm()
    it.editable = this.editable
}

/**
 * Reading throws if any element has a null id (through !!) or a null message (through error), so
 * one bad row aborts the whole list.
 */
fun Collection<CommentRealm>.toBaseComments(): List<Comment> = this.mapTo(ArrayList(), { it.toBase() })

/**
 * The list holds a new CommentRealm for each comment, in order.
 */
fun Collection<Comment>.toRealmComments() = RealmList<CommentRealm>().apply {
    this@toRealmComments.forEach { add(it.toRealm()) }
}

/* Proposal response */

fun ProposalResponsesRealm.toBase() = ProposalResponse(
        id = this.id,
        message = this.message,
        createdAt = this.createdAt(),
        images = this.images?.toBaseAttachments(),
        isViewed = false
)

/**
 * Reading back always gives isViewed false, because it is not stored.
 */
fun ProposalResponse.toRealm() = ProposalResponsesRealm().also {
    it.id = this.id
    it.message = this.message
    it.createdAt = this.createdAt
    // Null images are stored as an empty RealmList, so a response saved with null images reads
    // back with an empty list rather than null.
    it.images = this.images?.toRealmAttachments() ?: RealmList<AttachmentRealm>()
}

/**
 * isViewed comes back false for every element, whatever was set before saving.
 */
fun Collection<ProposalResponsesRealm>.toBaseProposalResponses(): List<ProposalResponse> =
        this.mapTo(ArrayList(), { it.toBase() })

/**
 * Each response converts its own images, so nested attachments lose their ids as described for
 * Attachment.
 */
fun Collection<ProposalResponse>.toRealmProposalResponses() =
        RealmList<ProposalResponsesRealm>().apply {
            this@toRealmProposalResponses.forEach { add(it.toRealm()) }
        }

/* Proposal */

fun Proposal.toRealm() = ProposalRealm().also {
    // editable is not stored, and ProposalRealm.toBase always returns editable = false.
    it.id = this.id
    it.draftId = this.draftId
    it.type = this.type?.toRealm()
    it.categoryRealm = this.category?.toRealm()
    it.message = this.message
    it.status = this.status?.toRealm()
    // Unlike ProposalResponse, null images stay null here, so a proposal saved without images
    // reads back with null.
    it.images = this.images?.toRealmAttachments()
    it.dateAt = this.dateAt
    it.lastStatusUpdatedAt = this.lastStatusUpdatedAt
    it.author = this.author?.toRealm()
    it.proposalResponsesRealms = this.proposalResponses?.toRealmProposalResponses()
    it.commentsCount = this.commentsCount
    it.isCanShare = this.canShare
    it.comments = this.comments?.toRealmComments()

    // The coordinates and geo text are written only when geoPosition is present; otherwise these
    // fields keep whatever ProposalRealm starts with.
    this@toRealm.geoPosition?.let { geoPosition ->
        it.lat = geoPosition.lat
        it.lng = geoPosition.lng
        it.geo = geoPosition.geo
    }
}

/**
 * geoPosition is always built from lat, lng and geo, so a proposal saved without a position still
 * reads back with a non-null LocationRest.
 */
fun ProposalRealm.toBase() = Proposal(
        id = this@toBase.id,
        draftId = this@toBase.draftId,
        type = this@toBase.type?.toBase(),
        category = this@toBase.categoryRealm?.toBase(),
        message = this@toBase.message,
        status = this@toBase.status?.toBase(),
        images = this@toBase.images?.toBaseAttachments(),
        dateAt = this@toBase.dateAt,
        lastStatusUpdatedAt = this@toBase.lastStatusUpdatedAt,
        editable = false,
        author = this@toBase.author?.toBase(),
        proposalResponses = this@toBase.proposalResponsesRealms?.toBaseProposalResponses(),
        commentsCount = this@toBase.commentsCount,
        comments = this@toBase.comments?.toBaseComments(),
        geoPosition = this@toBase.let { LocationRest(it.lat, it.lng, it.geo) },
        canShare = this@toBase.isCanShare
)

/**
 * Each element runs the full nested conversion, including comments, so the rules that make comment
 * reading throw apply here too.
 */
fun Collection<ProposalRealm>.toBaseProposals(): List<Proposal> = this.mapTo(ArrayList(), { it.toBase() })

/**
 * Every proposal is converted in full, with its responses, comments and attachments.
 */
fun Collection<Proposal>.toRealmProposals() = RealmList<ProposalRealm>().apply {
    this@toRealmProposals.forEach { add(it.toRealm()) }
}

/* Proposal authoring */
fun Profile.toAuthor() = Author(id = this.id,
        firstName = this.firstName,
        lastName = this.lastName,
        isHighlighted = false,
        avatar = this.photoPreview,
        itsMe = true
)

/* Poll Answer */

fun Answer.toRealm(): AnswerRealm {
    // Every field of Answer is copied, so the pair toRealm and toBase keeps all six values.
    val realm = AnswerRealm()
    realm.id = id
    realm.text = text
    realm.editable = editable
    realm.percent = percent
    realm.isMyVote = isMyVote
    realm.votes = votes
    return realm
}

/**
 * The arguments are positional, in the order id, text, editable, percent, votes, isMyVote, which
 * is not the order of the assignments in toRealm; keep it in line with the Answer constructor.
 */
fun AnswerRealm.toBase() = Answer(id, text, editable, percent, votes, isMyVote)

/**
 * The answers keep their stored order, which decides the order they are shown in.
 */
fun Collection<AnswerRealm>.toBaseAnswers(): List<Answer> = this.mapTo(ArrayList(), { it.toBase() })

/* News */

fun NewsRealm.toBase() = News(
        id = id,
        title = title,
        content = content,
        htmlContent = htmlContent,
        imageLink = imageLink,
        isImportant = isImportant,
        commentsCount = commentsCount,
        category = category?.toBase(),
        comments = this.comments.toBaseComments(),
        datePub = datePub
)

/**
 * Null comments are stored as an empty RealmList, so News read back always has a comment list.
 */
fun News.toRealm(): NewsRealm {
    val realm = NewsRealm()
    realm.id = this.id
    realm.title = this.title
    realm.content = this.content
    realm.htmlContent = this.htmlContent
    realm.isImportant = this.isImportant
    realm.commentsCount = this.commentsCount
    realm.category = this.category?.toRealm()
    realm.comments = this.comments?.toRealmComments() ?: RealmList<CommentRealm>()
    realm.datePub = this.datePub
    realm.imageLink = this.imageLink

    return realm
}

/**
 * Dates are passed through as they are; Poll.toRealm has already replaced null dates with the time
 * of saving.
 */
fun PollRealm.toBase() = Poll(
        id = id,
        title = title,
        question = question,
        htmlQuestion = htmlQuestion,
        imageLink = imageLink,
        isImportant = isImportant,
        startDate = startDate,
        completionDate = completionDate,
        votable = votable,
        maxAnswers = maxAnswers,
        commentsCount = commentsCount,
        category = category?.toBase(),
        comments = this.comments.toBaseComments(),
        answers = this.answers.toBaseAnswers()
)

/**
 * Answers are copied into a new RealmList in order; the read side converts them back through
 * toBaseAnswers.
 */
fun Poll.toRealm(): PollRealm {
    val realm = PollRealm()
    realm.id = this.id
    realm.title = this.title
    realm.question = this.question
    realm.htmlQuestion = this.htmlQuestion
    realm.isImportant = this.isImportant
    realm.imageLink = this.imageLink
    // A null start or completion date is stored as the time of saving, so a poll read back never
    // has null dates, even if it had none at first.
    realm.startDate = this.startDate ?: Date()
    realm.completionDate = this.completionDate ?: Date()
    realm.votable = this.votable
    realm.category = this.category?.toRealm()
    realm.commentsCount = this.commentsCount
    realm.maxAnswers = this.maxAnswers
    // Null comments become an empty RealmList, as in News.toRealm.
    realm.comments = this.comments?.toRealmComments() ?: RealmList<CommentRealm>()
    val answers = RealmList<AnswerRealm>()
    this.answers.forEach {
        answers.add(it.toRealm())
    }
    realm.answers = answers
    return realm
}

/* Text */

fun TextRealm.toBase() = Text(
        id = this.id,
        key = this.key,
        title = this.title,
        content = this.content
)

/**
 * All four fields are copied unchanged in both directions.
 */
fun Text.toRealm() = TextRealm().also {
    it.id = this.id
    it.key = this.key
    it.title = this.title
    it.content = this.content
}

/* GeoPoint */

fun GeoPointRealm.toBase() = GeoPoint(lat, lng)

/**
 * Only the coordinates are stored, which matches GeoPointRealm.toBase.
 */
fun GeoPoint.toRealm() = GeoPointRealm().also {
    it.lat = this.lat
    it.lng = this.lng
}

/**
 * The point order is kept, so a polygon's vertex order survives storage.
 */
fun Collection<GeoPoint>.toRealmGeoPoints() = RealmList<GeoPointRealm>().apply {
    this@toRealmGeoPoints.forEach { add(it.toRealm()) }
}

/**
 * The receiver is nullable: a null collection gives an empty list instead of throwing, so a zone
 * with no stored polygon reads back with zero points.
 */
fun Collection<GeoPointRealm>?.toBaseGeoPoints(): List<GeoPoint> = ArrayList<GeoPoint>().also {
    this?.forEach { point -> it.add(point.toBase()) }
}

/* GeoZone */

fun GeoZoneRealm.toBase() = GeoZone(id, polygon.toBaseGeoPoints())

/**
 * The polygon is taken from polygon() and stored as a RealmList of points in the same order.
 */
fun GeoZone.toRealm() = GeoZoneRealm().also {
    it.id = this.id
    it.polygon = this@toRealm.polygon().toRealmGeoPoints()
}

/**
 * Each zone converts its own polygon, so the list holds zones with their points attached.
 */
fun Collection<GeoZone>.toRealmGeoZones() = RealmList<GeoZoneRealm>().apply {
    this@toRealmGeoZones.forEach { add(it.toRealm()) }
}

/**
 * Zones are read in stored order, and a null polygon in any of them becomes an empty point list.
 */
fun Collection<GeoZoneRealm>.toBaseGeoZones(): List<GeoZone> = this.mapTo(ArrayList(), { it.toBase() })
