/*
 * Converts proposal data, and everything nested inside it, between three shapes: REST transfer
 * objects, Realm persistence objects and the plain models in between. The plain model is always
 * the hub: REST or Realm goes in through toBase, and comes back out through toRest or toRealm.
 * Every single-object method returns null for null input, and every list method returns null for a
 * null list, so nulls pass through nested calls without extra checks. Each method builds a fresh
 * target and copies fields one by one; a field one side lacks is not copied. Nested parts go
 * through the other overloads, picked by each getter's static type.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Author;
import info.raldevex.ko.data.model.database.Category;
import info.raldevex.ko.data.model.database.Comment;
import info.raldevex.ko.data.model.database.GroupProposal;
import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.data.model.database.ProposalResponses;
import info.raldevex.ko.data.model.database.ProposalStatus;
import info.raldevex.ko.data.model.database.ProposalType;
import info.raldevex.ko.data.model.database.realm.AttachmentRealm;
import info.raldevex.ko.data.model.database.realm.AuthorRealm;
import info.raldevex.ko.data.model.database.realm.CategoryRealm;
import info.raldevex.ko.data.model.database.realm.CommentRealm;
import info.raldevex.ko.data.model.database.realm.ProposalRealm;
import info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm;
import info.raldevex.ko.data.model.database.realm.ProposalStatusRealm;
import info.raldevex.ko.data.model.database.realm.ProposalTypeRealm;
import info.raldevex.ko.data.model.rest.AttachmentRest;
import info.raldevex.ko.data.model.rest.AuthorRest;
import info.raldevex.ko.data.model.rest.CategoryRest;
import info.raldevex.ko.data.model.rest.CommentableType;
import info.raldevex.ko.data.model.rest.GroupProposalRest;
import info.raldevex.ko.data.model.rest.ProposalResponsesRest;
import info.raldevex.ko.data.model.rest.ProposalRest;
import info.raldevex.ko.data.model.rest.ProposalStatusRest;
import info.raldevex.ko.data.model.rest.ProposalTypeRest;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no fields, so each result depends only on the argument passed in.
 */
public class ProposalMapperImpl implements ProposalMapper {

    @Override
    public GroupProposal toBase(GroupProposalRest groupProposalRest) {
        // Null in, null out; toBase(ProposalRest) relies on this when a proposal has no group.
        if (groupProposalRest == null) {
            return null;
        }

        // Copies only the id and the children count.
        GroupProposal groupProposal = new GroupProposal();

        groupProposal.setId(groupProposalRest.getId());
        groupProposal.setChildrenCount(groupProposalRest.getChildrenCount());

        return groupProposal;
    }

    @Override
    public GroupProposalRest toRest(GroupProposal groupProposal) {
        if (groupProposal == null) {
            return null;
        }

        GroupProposalRest groupProposalRest = new GroupProposalRest();

        // Writes back the same two fields toBase reads, so a group passes REST to plain to REST
        // unchanged in them.
        groupProposalRest.setId(groupProposal.getId());
        groupProposalRest.setChildrenCount(groupProposal.getChildrenCount());

        return groupProposalRest;
    }

    @Override
    public Attachment toBase(AttachmentRest attachmentRest) {
        if (attachmentRest == null) {
            return null;
        }

        // The REST attachment supplies only original, preview and source. Filename, type and
        // createdAt stay at whatever a new Attachment holds, so they are filled only when the
        // attachment comes from Realm.
        Attachment attachment = new Attachment();

        attachment.setOriginal(attachmentRest.getOriginal());
        attachment.setPreview(attachmentRest.getPreview());
        attachment.setSource(attachmentRest.getSource());

        return attachment;
    }

    @Override
    public Attachment toBase(AttachmentRealm attachmentRealm) {
        if (attachmentRealm == null) {
            return null;
        }

        // Copies all six attachment fields: the three link fields plus filename, type and
        // createdAt, which the REST form does not supply.
        Attachment attachment = new Attachment();

        attachment.setFilename(attachmentRealm.getFilename());
        attachment.setType(attachmentRealm.getType());
        attachment.setCreatedAt(attachmentRealm.getCreatedAt());
        attachment.setOriginal(attachmentRealm.getOriginal());
        attachment.setPreview(attachmentRealm.getPreview());
        attachment.setSource(attachmentRealm.getSource());

        return attachment;
    }

    @Override
    public AttachmentRealm toRealm(Attachment attachment) {
        if (attachment == null) {
            return null;
        }

        // Writes the same six fields the Realm-side toBase reads, so an Attachment keeps all of
        // them through a Realm round trip.
        AttachmentRealm attachmentRealm = new AttachmentRealm();

        attachmentRealm.setOriginal(attachment.getOriginal());
        attachmentRealm.setPreview(attachment.getPreview());
        attachmentRealm.setSource(attachment.getSource());
        attachmentRealm.setFilename(attachment.getFilename());
        attachmentRealm.setType(attachment.getType());
        attachmentRealm.setCreatedAt(attachment.getCreatedAt());

        return attachmentRealm;
    }

    @Override
    public AttachmentRest toRest(Attachment attachment) {
        if (attachment == null) {
            return null;
        }

        // Sends only original, preview and source; filename, type and createdAt are dropped on the
        // way out.
        AttachmentRest attachmentRest = new AttachmentRest();

        attachmentRest.setOriginal(attachment.getOriginal());
        attachmentRest.setPreview(attachment.getPreview());
        attachmentRest.setSource(attachment.getSource());

        return attachmentRest;
    }

    @Override
    public List<Attachment> fromRest(List<AttachmentRest> list) {
        if (list == null) {
            return null;
        }

        // Converts element by element in source order. A null element becomes a null entry rather
        // than being skipped, because toBase returns null for it; an empty list gives an empty,
        // non-null list.
        List<Attachment> list1 = new ArrayList<Attachment>();
        for (AttachmentRest attachmentRest : list) {
            list1.add(toBase(attachmentRest));
        }

        return list1;
    }

    @Override
    public List<Attachment> fromRealm(List<AttachmentRealm> list) {
        if (list == null) {
            return null;
        }

        // Same element-wise pattern as fromRest: order and size are kept, and null elements stay
        // null entries.
        List<Attachment> list1 = new ArrayList<Attachment>();
        for (AttachmentRealm attachmentRealm : list) {
            list1.add(toBase(attachmentRealm));
        }

        return list1;
    }

    @Override
    public List<AttachmentRest> toRest(List<Attachment> list) {
        if (list == null) {
            return null;
        }

        // Each element goes to toRest(Attachment); this list overload and the single-object one
        // share a name and are told apart by argument type.
        List<AttachmentRest> list1 = new ArrayList<AttachmentRest>();
        for (Attachment attachment : list) {
            list1.add(toRest(attachment));
        }

        return list1;
    }

    @Override
    public Author toBase(AuthorRealm authorRealm) {
        if (authorRealm == null) {
            return null;
        }

        // Copies the same five fields (highlighted flag, id, both names, avatar) as the REST path
        // below, so Realm and REST authors carry the same data.
        Author author = new Author();

        author.setHighlighted(authorRealm.isHighlighted());
        author.setId(authorRealm.getId());
        author.setLastName(authorRealm.getLastName());
        author.setFirstName(authorRealm.getFirstName());
        author.setAvatar(authorRealm.getAvatar());

        return author;
    }

    @Override
    public Author toBase(AuthorRest authorRest) {
        if (authorRest == null) {
            return null;
        }

        Author author = new Author();

        author.setHighlighted(authorRest.isHighlighted());
        author.setId(authorRest.getId());
        author.setLastName(authorRest.getLastName());
        author.setFirstName(authorRest.getFirstName());
        author.setAvatar(authorRest.getAvatar());

        return author;
    }

    @Override
    public AuthorRealm toRealm(Author author) {
        if (author == null) {
            return null;
        }

        AuthorRealm authorRealm = new AuthorRealm();

        authorRealm.setHighlighted(author.isHighlighted());
        authorRealm.setId(author.getId());
        authorRealm.setFirstName(author.getFirstName());
        authorRealm.setLastName(author.getLastName());
        authorRealm.setAvatar(author.getAvatar());

        return authorRealm;
    }

    @Override
    public AuthorRest toRest(Author author) {
        if (author == null) {
            return null;
        }

        AuthorRest authorRest = new AuthorRest();

        authorRest.setHighlighted(author.isHighlighted());
        authorRest.setId(author.getId());
        authorRest.setAvatar(author.getAvatar());
        authorRest.setLastName(author.getLastName());
        authorRest.setFirstName(author.getFirstName());

        return authorRest;
    }

    @Override
    public Comment toBase(CommentRealm commentRealm) {
        if (commentRealm == null) {
            return null;
        }

        Comment comment = new Comment();

        comment.setId(commentRealm.getId());
        // Realm stores the commentable type as the enum constant's name string, written by
        // toRealm(Comment) via name(). The check matters because Enum.valueOf throws
        // NullPointerException on a null name, and IllegalArgumentException on any string that is
        // not exactly a constant name, such as a differently cased value.
        if (commentRealm.getCommentableType() != null) {
            comment.setCommentableType(Enum.valueOf(CommentableType.class, commentRealm.getCommentableType()));
        }
        comment.setMessage(commentRealm.getMessage());
        comment.setDateAt(commentRealm.getDateAt());
        // Delegates to toBase(AuthorRealm), which yields null when the comment has no author.
        comment.setAuthor(toBase(commentRealm.getAuthor()));
        comment.setEditable(commentRealm.isEditable());

        return comment;
    }

    @Override
    public CommentRealm toRealm(Comment comment) {
        if (comment == null) {
            return null;
        }

        CommentRealm commentRealm = new CommentRealm();

        // Stores the enum as its name() so toBase(CommentRealm) can read it back with
        // Enum.valueOf; a null type leaves the Realm field unset instead of failing.
        if (comment.getCommentableType() != null) {
            commentRealm.setCommentableType(comment.getCommentableType().name());
        }
        commentRealm.setId(comment.getId());
        commentRealm.setMessage(comment.getMessage());
        commentRealm.setDateAt(comment.getDateAt());
        commentRealm.setAuthor(toRealm(comment.getAuthor()));
        commentRealm.setEditable(comment.getEditable());

        return commentRealm;
    }

    @Override
    public List<Comment> fromRealm(RealmList<CommentRealm> list) {
        if (list == null) {
            return null;
        }

        // Used by toBase(ProposalRealm) for its comments; order is preserved, and a null list
        // stays null rather than becoming empty.
        List<Comment> list1 = new ArrayList<Comment>();
        for (CommentRealm commentRealm : list) {
            list1.add(toBase(commentRealm));
        }

        return list1;
    }

    @Override
    public RealmList<CommentRealm> fromBase(List<Comment> list) {
        if (list == null) {
            return null;
        }

        // A RealmList created with new is standalone, not tied to any open Realm;
        // toRealm(Proposal) passes it to ProposalRealm.setComments.
        RealmList<CommentRealm> realmList = new RealmList<CommentRealm>();
        for (Comment comment : list) {
            realmList.add(toRealm(comment));
        }

        return realmList;
    }

    @Override
    public ProposalResponses toBase(ProposalResponsesRest proposalResponsesRest) {
        if (proposalResponsesRest == null) {
            return null;
        }

        ProposalResponses proposalResponses = new ProposalResponses();

        proposalResponses.setId(proposalResponsesRest.getId());
        proposalResponses.setMessage(proposalResponsesRest.getMessage());
        proposalResponses.setProposalId(proposalResponsesRest.getProposalId());
        proposalResponses.setCreatedAt(proposalResponsesRest.getCreatedAt());
        // The REST images list is copied into a new ArrayList without converting its elements, so
        // the result shares the element objects but not the list instance. When the REST list is
        // null the setter is skipped and the field keeps the ProposalResponses default.
        if (proposalResponsesRest.getImages() != null) {
            proposalResponses.setImages(new ArrayList<>(proposalResponsesRest.getImages()));
        }

        return proposalResponses;
    }

    @Override
    public ProposalResponses toBase(ProposalResponsesRealm proposalResponsesRealm) {
        if (proposalResponsesRealm == null) {
            return null;
        }

        ProposalResponses proposalResponses = new ProposalResponses();

        proposalResponses.setId(proposalResponsesRealm.getId());
        proposalResponses.setMessage(proposalResponsesRealm.getMessage());
        proposalResponses.setProposalId(proposalResponsesRealm.getProposalId());
        proposalResponses.setCreatedAt(proposalResponsesRealm.getCreatedAt());
        // Unlike the REST path, Realm images are converted one by one through
        // fromRealm(List<AttachmentRealm>), which also carries filename, type and createdAt.
        proposalResponses.setImages(fromRealm(proposalResponsesRealm.getImages()));

        return proposalResponses;
    }

    @Override
    public ProposalResponsesRest toRest(ProposalResponses proposalResponses) {
        if (proposalResponses == null) {
            return null;
        }

        ProposalResponsesRest proposalResponsesRest = new ProposalResponsesRest();

        proposalResponsesRest.setId(proposalResponses.getId());
        proposalResponsesRest.setMessage(proposalResponses.getMessage());
        proposalResponsesRest.setProposalId(proposalResponses.getProposalId());
        proposalResponsesRest.setCreatedAt(proposalResponses.getCreatedAt());
        // Shallow copy, mirroring toBase(ProposalResponsesRest): elements go out unconverted, and
        // a null list leaves the REST field unset.
        if (proposalResponses.getImages() != null) {
            proposalResponsesRest.setImages(new ArrayList<>(proposalResponses.getImages()));
        }

        return proposalResponsesRest;
    }

    @Override
    public ProposalResponsesRealm toRealm(ProposalResponses proposalResponses) {
        if (proposalResponses == null) {
            return null;
        }

        ProposalResponsesRealm proposalResponsesRealm = new ProposalResponsesRealm();

        proposalResponsesRealm.setId(proposalResponses.getId());
        proposalResponsesRealm.setMessage(proposalResponses.getMessage());
        proposalResponsesRealm.setProposalId(proposalResponses.getProposalId());
        proposalResponsesRealm.setCreatedAt(proposalResponses.getCreatedAt());
        // Uses the protected helper because the Realm side takes a RealmList, not a plain List; a
        // null image list yields null.
        proposalResponsesRealm.setImages(attachmentListToAttachmentRealmRealmList(proposalResponses.getImages()));

        return proposalResponsesRealm;
    }

    @Override
    public Category toBase(CategoryRealm categoryRealm) {
        if (categoryRealm == null) {
            return null;
        }

        // No icon is read on this path; only the REST form below sets it.
        Category category = new Category();

        category.setParentId(categoryRealm.getParentId());
        // Children are converted recursively: the helper calls toBase(CategoryRealm) for each
        // child, which converts that child's own children, so the whole subtree is copied. The
        // children must form a tree, since a category reachable from itself would recurse until
        // the stack overflows.
        category.setChildren(categoryRealmRealmListToCategoryArrayList(categoryRealm.getChildren()));
        category.setId(categoryRealm.getId());
        category.setName(categoryRealm.getName());

        return category;
    }

    @Override
    public Category toBase(CategoryRest categoryRest) {
        if (categoryRest == null) {
            return null;
        }

        Category category = new Category();

        category.setParentId(categoryRest.getParentId());
        // Same recursive descent over the REST children; this path also copies icon, which the
        // Realm path neither reads nor writes.
        category.setChildren(categoryRestArrayListToCategoryArrayList(categoryRest.getChildren()));
        category.setId(categoryRest.getId());
        category.setName(categoryRest.getName());
        category.setIcon(categoryRest.getIcon());

        return category;
    }

    @Override
    public CategoryRealm toRealm(Category category) {
        if (category == null) {
            return null;
        }

        CategoryRealm categoryRealm = new CategoryRealm();

        categoryRealm.setId(category.getId());
        categoryRealm.setName(category.getName());
        categoryRealm.setParentId(category.getParentId());
        // Recurses through categoryArrayListToCategoryRealmRealmList; icon is not written here, so
        // a category stored and reloaded through Realm comes back without it.
        categoryRealm.setChildren(categoryArrayListToCategoryRealmRealmList(category.getChildren()));

        return categoryRealm;
    }

    @Override
    public CategoryRest toRest(Category category) {
        if (category == null) {
            return null;
        }

        CategoryRest categoryRest = new CategoryRest();

        categoryRest.setId(category.getId());
        categoryRest.setName(category.getName());
        categoryRest.setParentId(category.getParentId());
        // Recursive like toRealm(Category), but the REST form also receives icon.
        categoryRest.setChildren(categoryArrayListToCategoryRestArrayList(category.getChildren()));
        categoryRest.setIcon(category.getIcon());

        return categoryRest;
    }

    @Override
    public ProposalStatus toBase(ProposalStatusRest proposalStatusRest) {
        if (proposalStatusRest == null) {
            return null;
        }

        // Status and type conversions copy just id and name, in every direction.
        ProposalStatus proposalStatus = new ProposalStatus();

        proposalStatus.setId(proposalStatusRest.getId());
        proposalStatus.setName(proposalStatusRest.getName());

        return proposalStatus;
    }

    @Override
    public ProposalStatus toBase(ProposalStatusRealm proposalStatusRealm) {
        if (proposalStatusRealm == null) {
            return null;
        }

        ProposalStatus proposalStatus = new ProposalStatus();

        proposalStatus.setId(proposalStatusRealm.getId());
        proposalStatus.setName(proposalStatusRealm.getName());

        return proposalStatus;
    }

    @Override
    public ProposalStatusRealm toRealm(ProposalStatus proposalStatus) {
        if (proposalStatus == null) {
            return null;
        }

        ProposalStatusRealm proposalStatusRealm = new ProposalStatusRealm();

        proposalStatusRealm.setId(proposalStatus.getId());
        proposalStatusRealm.setName(proposalStatus.getName());

        return proposalStatusRealm;
    }

    @Override
    public ProposalStatusRest toRest(ProposalStatus proposalStatus) {
        if (proposalStatus == null) {
            return null;
        }

        ProposalStatusRest proposalStatusRest = new ProposalStatusRest();

        proposalStatusRest.setId(proposalStatus.getId());
        proposalStatusRest.setName(proposalStatus.getName());

        return proposalStatusRest;
    }

    @Override
    public ProposalType toBase(ProposalTypeRest proposalTypeRest) {
        if (proposalTypeRest == null) {
            return null;
        }

        ProposalType proposalType = new ProposalType();

        proposalType.setId(proposalTypeRest.getId());
        proposalType.setName(proposalTypeRest.getName());

        return proposalType;
    }

    @Override
    public ProposalType toBase(ProposalTypeRealm proposalTypeRealm) {
        if (proposalTypeRealm == null) {
            return null;
        }

        ProposalType proposalType = new ProposalType();

        proposalType.setId(proposalTypeRealm.getId());
        proposalType.setName(proposalTypeRealm.getName());

        return proposalType;
    }

    @Override
    public ProposalTypeRealm toRealm(ProposalType proposalType) {
        if (proposalType == null) {
            return null;
        }

        ProposalTypeRealm proposalTypeRealm = new ProposalTypeRealm();

        proposalTypeRealm.setId(proposalType.getId());
        proposalTypeRealm.setName(proposalType.getName());

        return proposalTypeRealm;
    }

    @Override
    public ProposalTypeRest toRest(ProposalType proposalType) {
        if (proposalType == null) {
            return null;
        }

        ProposalTypeRest proposalTypeRest = new ProposalTypeRest();

        proposalTypeRest.setId(proposalType.getId());
        proposalTypeRest.setName(proposalType.getName());

        return proposalTypeRest;
    }

    @Override
    public Proposal toBase(ProposalRest proposalRest) {
        if (proposalRest == null) {
            return null;
        }

        Proposal proposal = new Proposal();

        if (proposalRest.getProposalResponses() != null) {
            // Responses and comments are copied into new lists but their elements are not mapped,
            // unlike images, author, type and the other nested parts below; a null list leaves the
            // field at the Proposal default.
            proposal.setProposalResponses(new ArrayList<>(proposalRest.getProposalResponses()));
        }
        if (proposalRest.getComments() != null) {
            proposal.setComments(new ArrayList<>(proposalRest.getComments()));
        }
        proposal.setId(proposalRest.getId());
        // Each nested toBase call is the overload for the getter's REST type, and returns null
        // when the REST object lacks that part; for example, a proposal with no group gives a null
        // groupProposal.
        proposal.setType(toBase(proposalRest.getType()));
        proposal.setCategory(toBase(proposalRest.getCategory()));
        proposal.setMessage(proposalRest.getMessage());
        proposal.setStatus(toBase(proposalRest.getStatus()));
        // fromRest converts each REST attachment, so images carry only original, preview and
        // source at this point.
        proposal.setImages(fromRest(proposalRest.getImages()));
        proposal.setDateAt(proposalRest.getDateAt());
        proposal.setLastStatusUpdatedAt(proposalRest.getLastStatusUpdatedAt());
        proposal.setPublishedAt(proposalRest.getPublishedAt());
        proposal.setAuthor(toBase(proposalRest.getAuthor()));
        proposal.setCommentsCount(proposalRest.getCommentsCount());
        proposal.setAddress(proposalRest.getAddress());
        proposal.setNeedVote(proposalRest.isNeedVote());
        proposal.setNeedRating(proposalRest.isNeedRating());
        proposal.setViewsCount(proposalRest.getViewsCount());
        proposal.setGroupProposal(toBase(proposalRest.getGroupProposal()));
        proposal.setEditable(proposalRest.isEditable());
        proposal.setCanShare(proposalRest.isCanShare());
        proposal.setLikesStatistic(proposalRest.getLikesStatistic());
        proposal.setFavorite(proposalRest.getFavorite());

        return proposal;
    }

    @Override
    public Proposal toBase(ProposalRealm proposalRealm) {
        if (proposalRealm == null) {
            return null;
        }

        Proposal proposal = new Proposal();

        // The Realm path reads a narrower set. Proposal responses, category, publishedAt, address,
        // the vote and rating flags, viewsCount, group, editable, likesStatistic and favorite are
        // not read, so a Proposal loaded from Realm has them at their defaults.
        proposal.setComments(fromRealm(proposalRealm.getComments()));
        proposal.setId(proposalRealm.getId());
        proposal.setType(toBase(proposalRealm.getType()));
        proposal.setMessage(proposalRealm.getMessage());
        proposal.setStatus(toBase(proposalRealm.getStatus()));
        // The cast fixes the static type, so the call binds to fromRealm(List<AttachmentRealm>)
        // and not to the RealmList<CommentRealm> overload of the same name.
        proposal.setImages(fromRealm((List<AttachmentRealm>) proposalRealm.getImages()));
        proposal.setDateAt(proposalRealm.getDateAt());
        proposal.setLastStatusUpdatedAt(proposalRealm.getLastStatusUpdatedAt());
        proposal.setAuthor(toBase(proposalRealm.getAuthor()));
        // draftId exists only on the Realm path; neither REST method reads or writes it.
        proposal.setDraftId(proposalRealm.getDraftId());
        proposal.setCommentsCount(proposalRealm.getCommentsCount());
        proposal.setCanShare(proposalRealm.isCanShare());

        return proposal;
    }

    @Override
    public ProposalRest toRest(Proposal proposal) {
        if (proposal == null) {
            return null;
        }

        ProposalRest proposalRest = new ProposalRest();

        // Field order differs from toBase(ProposalRest), but both copy the same fields. Images go
        // out through toRest(List<Attachment>), which drops filename, type and createdAt.
        proposalRest.setEditable(proposal.isEditable());
        proposalRest.setViewsCount(proposal.getViewsCount());
        // Comments and responses leave as shallow copies with unchanged elements, matching how
        // toBase(ProposalRest) brought them in.
        if (proposal.getComments() != null) {
            proposalRest.setComments(new ArrayList<>(proposal.getComments()));
        }
        if (proposal.getProposalResponses() != null) {
            proposalRest.setProposalResponses(new ArrayList<>(proposal.getProposalResponses()));
        }
        proposalRest.setId(proposal.getId());
        proposalRest.setType(toRest(proposal.getType()));
        proposalRest.setCategory(toRest(proposal.getCategory()));
        proposalRest.setMessage(proposal.getMessage());
        proposalRest.setStatus(toRest(proposal.getStatus()));
        proposalRest.setImages(toRest(proposal.getImages()));
        proposalRest.setDateAt(proposal.getDateAt());
        proposalRest.setLastStatusUpdatedAt(proposal.getLastStatusUpdatedAt());
        proposalRest.setPublishedAt(proposal.getPublishedAt());
        proposalRest.setAuthor(toRest(proposal.getAuthor()));
        proposalRest.setCommentsCount(proposal.getCommentsCount());
        proposalRest.setAddress(proposal.getAddress());
        proposalRest.setNeedVote(proposal.isNeedVote());
        proposalRest.setNeedRating(proposal.isNeedRating());
        proposalRest.setCanShare(proposal.isCanShare());
        proposalRest.setLikesStatistic(proposal.getLikesStatistic());
        proposalRest.setFavorite(proposal.getFavorite());
        proposalRest.setGroupProposal(toRest(proposal.getGroupProposal()));

        return proposalRest;
    }

    @Override
    public ProposalRealm toRealm(Proposal proposal) {
        if (proposal == null) {
            return null;
        }

        ProposalRealm proposalRealm = new ProposalRealm();

        // Comments go through fromBase, turning each Comment into a CommentRealm inside a new
        // RealmList; a null list is passed on as null.
        proposalRealm.setComments(fromBase(proposal.getComments()));
        proposalRealm.setId(proposal.getId());
        proposalRealm.setType(toRealm(proposal.getType()));
        proposalRealm.setMessage(proposal.getMessage());
        proposalRealm.setStatus(toRealm(proposal.getStatus()));
        // Images need a RealmList, hence the protected helper instead of the List-returning toRest
        // overload.
        proposalRealm.setImages(attachmentListToAttachmentRealmRealmList(proposal.getImages()));
        proposalRealm.setDateAt(proposal.getDateAt());
        proposalRealm.setLastStatusUpdatedAt(proposal.getLastStatusUpdatedAt());
        proposalRealm.setAuthor(toRealm(proposal.getAuthor()));
        // Writes the same subset that toBase(ProposalRealm) reads, so saving and reloading keeps
        // these fields and loses the rest.
        proposalRealm.setDraftId(proposal.getDraftId());
        proposalRealm.setCommentsCount(proposal.getCommentsCount());
        proposalRealm.setCanShare(proposal.isCanShare());

        return proposalRealm;
    }

    /**
     * Shared by toRealm(ProposalResponses) and toRealm(Proposal); because it is protected, a
     * subclass can override it to change how both store attachments. Each element goes through
     * toRealm(Attachment), keeping all six attachment fields and the list order.
     */
    protected RealmList<AttachmentRealm> attachmentListToAttachmentRealmRealmList(List<Attachment> list) {
        if (list == null) {
            return null;
        }

        RealmList<AttachmentRealm> realmList = new RealmList<AttachmentRealm>();
        for (Attachment attachment : list) {
            realmList.add(toRealm(attachment));
        }

        return realmList;
    }

    /**
     * Together with toBase(CategoryRealm) this forms a mutual recursion that walks the child tree
     * depth first, producing new Category objects at every level.
     */
    protected ArrayList<Category> categoryRealmRealmListToCategoryArrayList(RealmList<CategoryRealm> realmList) {
        if (realmList == null) {
            return null;
        }

        ArrayList<Category> list = new ArrayList<Category>();
        for (CategoryRealm categoryRealm : realmList) {
            list.add(toBase(categoryRealm));
        }

        return list;
    }

    /**
     * Mutual recursion with toBase(CategoryRest): a tree three levels deep (root, child,
     * grandchild) nests three calls to this helper, each producing a new list of new Category
     * objects.
     */
    protected ArrayList<Category> categoryRestArrayListToCategoryArrayList(ArrayList<CategoryRest> list) {
        if (list == null) {
            return null;
        }

        ArrayList<Category> list1 = new ArrayList<Category>();
        for (CategoryRest categoryRest : list) {
            list1.add(toBase(categoryRest));
        }

        return list1;
    }

    /**
     * Builds the Realm children list for toRealm(Category), recursing into each child; a null
     * children list stays null instead of becoming an empty RealmList.
     */
    protected RealmList<CategoryRealm> categoryArrayListToCategoryRealmRealmList(ArrayList<Category> list) {
        if (list == null) {
            return null;
        }

        RealmList<CategoryRealm> realmList = new RealmList<CategoryRealm>();
        for (Category category : list) {
            realmList.add(toRealm(category));
        }

        return realmList;
    }

    /**
     * Mirror of the Realm helper for the REST form; child order is kept, and null child entries
     * come back as null because toRest returns null for them.
     */
    protected ArrayList<CategoryRest> categoryArrayListToCategoryRestArrayList(ArrayList<Category> list) {
        if (list == null) {
            return null;
        }

        ArrayList<CategoryRest> list1 = new ArrayList<CategoryRest>();
        for (Category category : list) {
            list1.add(toRest(category));
        }

        return list1;
    }
}
