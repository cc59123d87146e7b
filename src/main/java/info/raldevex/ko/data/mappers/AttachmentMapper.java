/*
 * Declares conversions of attachments between the domain Attachment, the Realm-stored
 * AttachmentRealm and the REST AttachmentRest, either one object at a time or as whole lists.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.realm.AttachmentRealm;
import info.raldevex.ko.data.model.rest.AttachmentRest;

import java.util.List;

public interface AttachmentMapper {

    Attachment toBase(AttachmentRealm obj);

    Attachment toBase(AttachmentRest obj);

    List<Attachment> fromRest(List<AttachmentRest> obj);

    AttachmentRealm toRealm(Attachment obj);

    AttachmentRest toRest(Attachment obj);

    List<Attachment> fromRealm(List<AttachmentRealm> obj);

    List<AttachmentRest> toRest(List<Attachment> obj);
}
