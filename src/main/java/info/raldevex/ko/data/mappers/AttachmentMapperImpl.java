/*
 * Copies attachment fields between Attachment, AttachmentRealm and AttachmentRest with plain
 * setter calls, and the list methods loop over the single-object ones. Null input gives null
 * output at every level. The REST forms carry only original, preview and source, while the Realm
 * form also keeps filename, type and createdAt.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.realm.AttachmentRealm;
import info.raldevex.ko.data.model.rest.AttachmentRest;

import java.util.ArrayList;
import java.util.List;

public class AttachmentMapperImpl implements AttachmentMapper {

    public AttachmentMapperImpl() {
    }

    /**
     * Only original, preview and source come from REST, so filename, type and createdAt stay at
     * whatever a new Attachment starts with.
     */
    @Override
    public Attachment toBase(AttachmentRest obj) {
        if ( obj == null ) {
            return null;
        }
        Attachment attachment = new Attachment();

        attachment.setOriginal( obj.getOriginal() );
        attachment.setPreview( obj.getPreview() );
        attachment.setSource( obj.getSource() );

        return attachment;
    }

    /**
     * Full copy: the Realm form holds every field this mapper handles, so a Realm round trip keeps
     * filename, type and createdAt.
     */
    @Override
    public Attachment toBase(AttachmentRealm obj) {
        if ( obj == null ) {
            return null;
        }
        Attachment attachment = new Attachment();

        attachment.setFilename( obj.getFilename() );
        attachment.setType( obj.getType() );
        attachment.setCreatedAt( obj.getCreatedAt() );
        attachment.setOriginal( obj.getOriginal() );
        attachment.setPreview( obj.getPreview() );
        attachment.setSource( obj.getSource() );

        return attachment;
    }

    @Override
    public AttachmentRealm toRealm(Attachment obj) {
        if ( obj == null ) {
            return null;
        }
        AttachmentRealm attachment = new AttachmentRealm();
        attachment.setOriginal( obj.getOriginal() );
        attachment.setPreview( obj.getPreview() );
        attachment.setSource( obj.getSource() );
        attachment.setFilename( obj.getFilename() );
        attachment.setType( obj.getType() );
        attachment.setCreatedAt( obj.getCreatedAt() );
        return attachment;
    }

    /**
     * Drops filename, type and createdAt, so an Attachment sent through toRest and back through
     * toBase(AttachmentRest) keeps only original, preview and source.
     */
    @Override
    public AttachmentRest toRest(Attachment obj) {
        if ( obj == null ) {
            return null;
        }
        AttachmentRest attachment = new AttachmentRest();

        attachment.setOriginal( obj.getOriginal() );
        attachment.setPreview( obj.getPreview() );
        attachment.setSource( obj.getSource() );

        return attachment;
    }

    @Override
    public List<Attachment> fromRest(List<AttachmentRest> obj) {
        if ( obj == null ) {
            return null;
        }
        // Builds a new ArrayList rather than reusing the input, in input order. For example, three
        // REST items give three Attachments in the same order, and an empty list gives an empty
        // list.
        List<Attachment> list = new ArrayList<>();
        for ( AttachmentRest attachmentRest : obj ) {
            list.add( toBase( attachmentRest ) );
        }
        return list;
    }

    @Override
    public List<Attachment> fromRealm(List<AttachmentRealm> obj) {
        if ( obj == null ) {
            return null;
        }
        List<Attachment> list = new ArrayList<>();
        for ( AttachmentRealm attachmentRealm : obj ) {
            list.add( toBase( attachmentRealm ) );
        }
        return list;
    }

    @Override
    public List<AttachmentRest> toRest(List<Attachment> obj) {
        if ( obj == null ) {
            return null;
        }
        List<AttachmentRest> list = new ArrayList<>();
        for ( Attachment attachment : obj ) {
            list.add( toRest( attachment ) );
        }
        return list;
    }
}
