/*
 * Converts proposal responses between their REST, plain and Realm forms, with the plain object as
 * the middle step. All attachment conversion goes to a separately obtained attachment mapper
 * rather than being done in line. Null inputs give null results. Images are shallow-copied on the
 * REST side but converted one by one on the Realm side, so only the Realm conversions touch
 * attachment fields.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.ProposalResponses;
import info.raldevex.ko.data.model.database.realm.AttachmentRealm;
import info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm;
import info.raldevex.ko.data.model.rest.ProposalResponsesRest;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.factory.Mappers;

public class ProposalResponsesMapperImpl implements ProposalResponsesMapper {

    /**
     * Resolved through MapStruct's Mappers.getMapper when each instance is created; that lookup
     * loads the AttachmentMapper implementation class by name, so building this mapper fails if no
     * implementation can be found.
     */
    private final AttachmentMapper attachmentMapper = Mappers.getMapper(AttachmentMapper.class);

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
        // Copies the list without converting its elements; a null list leaves the field at its
        // default.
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
        // Converts the Realm images through the attachment mapper; the images list is handed over
        // as returned, null included.
        proposalResponses.setImages(attachmentMapper.fromRealm(proposalResponsesRealm.getImages()));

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
        // The RealmList is built here rather than by the attachment mapper, but each element still
        // goes through attachmentMapper.toRealm.
        proposalResponsesRealm.setImages(attachmentListToAttachmentRealmRealmList(proposalResponses.getImages()));

        return proposalResponsesRealm;
    }

    /**
     * Null in gives null out; otherwise order and size are kept, with one AttachmentRealm per
     * input element.
     */
    protected RealmList<AttachmentRealm> attachmentListToAttachmentRealmRealmList(List<Attachment> list) {
        if (list == null) {
            return null;
        }

        RealmList<AttachmentRealm> realmList = new RealmList<AttachmentRealm>();
        for (Attachment attachment : list) {
            realmList.add(attachmentMapper.toRealm(attachment));
        }

        return realmList;
    }
}
