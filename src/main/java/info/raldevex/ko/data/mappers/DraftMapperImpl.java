/*
 * Converts draft data between three shapes: REST transfer objects, Realm database objects and the
 * plain base model. Each public method returns null for a null argument, then builds a new target
 * object and copies fields through getters and setters. Composite objects such as Draft,
 * AddressLocation and Category pass their nested values to the other overloads in this class, and
 * the list methods loop over the single-object ones. There are no fields, so calls need no
 * particular order and an instance carries no state. The protected helpers handle nested
 * collections whose getters use the concrete ArrayList or RealmList types.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Category;
import info.raldevex.ko.data.model.database.Draft;
import info.raldevex.ko.data.model.database.ProposalStatus;
import info.raldevex.ko.data.model.database.ProposalType;
import info.raldevex.ko.data.model.database.realm.AddressLocationRealm;
import info.raldevex.ko.data.model.database.realm.AttachmentRealm;
import info.raldevex.ko.data.model.database.realm.CategoryRealm;
import info.raldevex.ko.data.model.database.realm.DraftRealm;
import info.raldevex.ko.data.model.database.realm.LocationRealm;
import info.raldevex.ko.data.model.database.realm.ProposalStatusRealm;
import info.raldevex.ko.data.model.database.realm.ProposalTypeRealm;
import info.raldevex.ko.data.model.rest.AttachmentRest;
import info.raldevex.ko.data.model.rest.CategoryRest;
import info.raldevex.ko.data.model.rest.ProposalStatusRest;
import info.raldevex.ko.data.model.rest.ProposalTypeRest;
import info.raldevex.ko.services.Location;
import info.raldevex.ko.services.location.AddressLocation;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state. Each call returns newly built top-level and nested objects, while leaf values
 * such as strings and dates are passed from getter to setter as they are.
 */
public class DraftMapperImpl implements DraftMapper {

    /**
     * The REST form has only original, preview and source, so filename, type and createdAt stay at
     * whatever a new Attachment starts with.
     */
    @Override
    public Attachment toBase(AttachmentRest attachmentRest) {
        if ( attachmentRest == null ) {
            return null;
        }

        Attachment attachment = new Attachment();

        attachment.setOriginal( attachmentRest.getOriginal() );
        attachment.setPreview( attachmentRest.getPreview() );
        attachment.setSource( attachmentRest.getSource() );

        return attachment;
    }

    /**
     * The Realm form carries all six attachment fields, so a base-to-Realm-to-base round trip
     * keeps filename, type and createdAt, unlike the REST path.
     */
    @Override
    public Attachment toBase(AttachmentRealm attachmentRealm) {
        if ( attachmentRealm == null ) {
            return null;
        }

        Attachment attachment = new Attachment();

        attachment.setFilename( attachmentRealm.getFilename() );
        attachment.setType( attachmentRealm.getType() );
        attachment.setCreatedAt( attachmentRealm.getCreatedAt() );
        attachment.setOriginal( attachmentRealm.getOriginal() );
        attachment.setPreview( attachmentRealm.getPreview() );
        attachment.setSource( attachmentRealm.getSource() );

        return attachment;
    }

    /**
     * Writes all six fields, mirroring toBase(AttachmentRealm).
     */
    @Override
    public AttachmentRealm toRealm(Attachment attachment) {
        if ( attachment == null ) {
            return null;
        }

        AttachmentRealm attachmentRealm = new AttachmentRealm();

        attachmentRealm.setOriginal( attachment.getOriginal() );
        attachmentRealm.setPreview( attachment.getPreview() );
        attachmentRealm.setSource( attachment.getSource() );
        attachmentRealm.setFilename( attachment.getFilename() );
        attachmentRealm.setType( attachment.getType() );
        attachmentRealm.setCreatedAt( attachment.getCreatedAt() );

        return attachmentRealm;
    }

    /**
     * Copies only the three fields the REST form has. An Attachment sent through toRest and back
     * through toBase(AttachmentRest) comes back without filename, type and createdAt.
     */
    @Override
    public AttachmentRest toRest(Attachment attachment) {
        if ( attachment == null ) {
            return null;
        }

        AttachmentRest attachmentRest = new AttachmentRest();

        attachmentRest.setOriginal( attachment.getOriginal() );
        attachmentRest.setPreview( attachment.getPreview() );
        attachmentRest.setSource( attachment.getSource() );

        return attachmentRest;
    }

    /**
     * A null list gives null rather than an empty list, and an empty list gives a new empty list.
     * A null element becomes a null entry because toBase returns null for it, so size and order
     * always match the input. The name differs from toBase because a toBase(List<AttachmentRest>)
     * would erase to the same signature as toBase(List<ProposalTypeRealm>) below, which Java
     * rejects.
     */
    @Override
    public List<Attachment> fromRest(List<AttachmentRest> attachmentRestList) {
        if ( attachmentRestList == null ) {
            return null;
        }

        List<Attachment> list = new ArrayList<Attachment>();
        for ( AttachmentRest attachmentRest : attachmentRestList ) {
            list.add( toBase( attachmentRest ) );
        }

        return list;
    }

    /**
     * Follows the same null, empty and ordering rules as fromRest, and picks the Realm overload of
     * toBase from the element's static type.
     */
    @Override
    public List<Attachment> fromRealm(List<AttachmentRealm> attachmentRealmList) {
        if ( attachmentRealmList == null ) {
            return null;
        }

        List<Attachment> list = new ArrayList<Attachment>();
        for ( AttachmentRealm attachmentRealm : attachmentRealmList ) {
            list.add( toBase( attachmentRealm ) );
        }

        return list;
    }

    /**
     * Same rules as fromRest. As an overload of toRest, it is told apart from toRest(Attachment)
     * by its List parameter.
     */
    @Override
    public List<AttachmentRest> toRest(List<Attachment> attachmentList) {
        if ( attachmentList == null ) {
            return null;
        }

        List<AttachmentRest> list = new ArrayList<AttachmentRest>();
        for ( Attachment attachment : attachmentList ) {
            list.add( toRest( attachment ) );
        }

        return list;
    }

    /**
     * The Realm form maps no icon here, so a Category read from Realm has whatever icon a new
     * Category starts with.
     */
    @Override
    public Category toBase(CategoryRealm categoryRealm) {
        if ( categoryRealm == null ) {
            return null;
        }

        Category category = new Category();

        category.setParentId( categoryRealm.getParentId() );
        // The helper calls this method for each child, which in turn converts that child's
        // children. So the whole subtree is copied, and the call depth grows with the depth of the
        // tree. A null children list stays null instead of becoming empty.
        category.setChildren( categoryRealmRealmListToCategoryArrayList( categoryRealm.getChildren() ) );
        category.setId( categoryRealm.getId() );
        category.setName( categoryRealm.getName() );

        return category;
    }

    /**
     * Same recursive copy as the Realm overload, except that the REST form also supplies the icon.
     */
    @Override
    public Category toBase(CategoryRest categoryRest) {
        if ( categoryRest == null ) {
            return null;
        }

        Category category = new Category();

        category.setParentId( categoryRest.getParentId() );
        category.setChildren( categoryRestArrayListToCategoryArrayList( categoryRest.getChildren() ) );
        category.setId( categoryRest.getId() );
        category.setName( categoryRest.getName() );
        category.setIcon( categoryRest.getIcon() );

        return category;
    }

    /**
     * Icon is not written, so Category to CategoryRealm and back loses the icon, while id, name,
     * parentId and the children tree survive.
     */
    @Override
    public CategoryRealm toRealm(Category category) {
        if ( category == null ) {
            return null;
        }

        CategoryRealm categoryRealm = new CategoryRealm();

        categoryRealm.setId( category.getId() );
        categoryRealm.setName( category.getName() );
        categoryRealm.setParentId( category.getParentId() );
        // Example: take a Category with children [A, B], where A has children [C] and B has null
        // children. The result is a CategoryRealm whose RealmList holds two entries; A's copy
        // holds one entry, and B's copy has null children.
        categoryRealm.setChildren( categoryArrayListToCategoryRealmRealmList( category.getChildren() ) );

        return categoryRealm;
    }

    /**
     * Mirror of toBase(CategoryRest): copies all five fields, with children converted recursively
     * through the ArrayList helper.
     */
    @Override
    public CategoryRest toRest(Category category) {
        if ( category == null ) {
            return null;
        }

        CategoryRest categoryRest = new CategoryRest();

        categoryRest.setId( category.getId() );
        categoryRest.setName( category.getName() );
        categoryRest.setParentId( category.getParentId() );
        categoryRest.setChildren( categoryArrayListToCategoryRestArrayList( category.getChildren() ) );
        categoryRest.setIcon( category.getIcon() );

        return categoryRest;
    }

    /**
     * Statuses and proposal types have only id and name in every shape, so each of these mappers
     * is a two-field copy.
     */
    @Override
    public ProposalStatus toBase(ProposalStatusRest proposalStatusRest) {
        if ( proposalStatusRest == null ) {
            return null;
        }

        ProposalStatus proposalStatus = new ProposalStatus();

        proposalStatus.setId( proposalStatusRest.getId() );
        proposalStatus.setName( proposalStatusRest.getName() );

        return proposalStatus;
    }

    @Override
    public ProposalStatus toBase(ProposalStatusRealm proposalStatusRealm) {
        if ( proposalStatusRealm == null ) {
            return null;
        }

        ProposalStatus proposalStatus = new ProposalStatus();

        proposalStatus.setId( proposalStatusRealm.getId() );
        proposalStatus.setName( proposalStatusRealm.getName() );

        return proposalStatus;
    }

    @Override
    public ProposalStatusRealm toRealm(ProposalStatus proposalStatus) {
        if ( proposalStatus == null ) {
            return null;
        }

        ProposalStatusRealm proposalStatusRealm = new ProposalStatusRealm();

        proposalStatusRealm.setId( proposalStatus.getId() );
        proposalStatusRealm.setName( proposalStatus.getName() );

        return proposalStatusRealm;
    }

    @Override
    public ProposalStatusRest toRest(ProposalStatus proposalStatus) {
        if ( proposalStatus == null ) {
            return null;
        }

        ProposalStatusRest proposalStatusRest = new ProposalStatusRest();

        proposalStatusRest.setId( proposalStatus.getId() );
        proposalStatusRest.setName( proposalStatus.getName() );

        return proposalStatusRest;
    }

    @Override
    public ProposalType toBase(ProposalTypeRealm proposalTypeRealm) {
        if ( proposalTypeRealm == null ) {
            return null;
        }

        ProposalType proposalType = new ProposalType();

        proposalType.setId( proposalTypeRealm.getId() );
        proposalType.setName( proposalTypeRealm.getName() );

        return proposalType;
    }

    @Override
    public ProposalTypeRealm toRealm(ProposalType proposalType) {
        if ( proposalType == null ) {
            return null;
        }

        ProposalTypeRealm proposalTypeRealm = new ProposalTypeRealm();

        proposalTypeRealm.setId( proposalType.getId() );
        proposalTypeRealm.setName( proposalType.getName() );

        return proposalTypeRealm;
    }

    @Override
    public ProposalType toBase(ProposalTypeRest proposalTypeRest) {
        if ( proposalTypeRest == null ) {
            return null;
        }

        ProposalType proposalType = new ProposalType();

        proposalType.setId( proposalTypeRest.getId() );
        proposalType.setName( proposalTypeRest.getName() );

        return proposalType;
    }

    /**
     * The only method here whose erased signature is toBase(List). Each element goes through
     * toBase(ProposalTypeRealm), and null elements are kept as null entries.
     */
    @Override
    public List<ProposalType> toBase(List<ProposalTypeRealm> proposalTypeRealmList) {
        if ( proposalTypeRealmList == null ) {
            return null;
        }

        List<ProposalType> list = new ArrayList<ProposalType>();
        for ( ProposalTypeRealm proposalTypeRealm : proposalTypeRealmList ) {
            list.add( toBase( proposalTypeRealm ) );
        }

        return list;
    }

    /**
     * Counterpart of the list above: order and size are kept, and a null list gives null.
     */
    @Override
    public List<ProposalTypeRealm> toRealm(List<ProposalType> proposalTypeList) {
        if ( proposalTypeList == null ) {
            return null;
        }

        List<ProposalTypeRealm> list = new ArrayList<ProposalTypeRealm>();
        for ( ProposalType proposalType : proposalTypeList ) {
            list.add( toRealm( proposalType ) );
        }

        return list;
    }

    /**
     * Copies latitude and longitude only.
     */
    @Override
    public Location toBase(LocationRealm locationRealm) {
        if ( locationRealm == null ) {
            return null;
        }

        Location location = new Location();

        location.setLat( locationRealm.getLat() );
        location.setLng( locationRealm.getLng() );

        return location;
    }

    @Override
    public LocationRealm toRealm(Location location) {
        if ( location == null ) {
            return null;
        }

        LocationRealm locationRealm = new LocationRealm();

        locationRealm.setLat( location.getLat() );
        locationRealm.setLng( location.getLng() );

        return locationRealm;
    }

    /**
     * The nested location goes through toBase(LocationRealm), which is picked by the getter's
     * static type. A missing location leaves the result's location null, while the address text
     * fields are still copied.
     */
    @Override
    public AddressLocation toBase(AddressLocationRealm addressLocationRealm) {
        if ( addressLocationRealm == null ) {
            return null;
        }

        AddressLocation addressLocation = new AddressLocation();

        addressLocation.setCountry( addressLocationRealm.getCountry() );
        addressLocation.setTown( addressLocationRealm.getTown() );
        addressLocation.setStreet( addressLocationRealm.getStreet() );
        addressLocation.setHouse( addressLocationRealm.getHouse() );
        addressLocation.setLocation( toBase( addressLocationRealm.getLocation() ) );
        addressLocation.setFullAddress( addressLocationRealm.getFullAddress() );

        return addressLocation;
    }

    @Override
    public AddressLocationRealm toRealm(AddressLocation addressLocation) {
        if ( addressLocation == null ) {
            return null;
        }

        AddressLocationRealm addressLocationRealm = new AddressLocationRealm();

        addressLocationRealm.setCountry( addressLocation.getCountry() );
        addressLocationRealm.setTown( addressLocation.getTown() );
        addressLocationRealm.setStreet( addressLocation.getStreet() );
        addressLocationRealm.setHouse( addressLocation.getHouse() );
        addressLocationRealm.setLocation( toRealm( addressLocation.getLocation() ) );
        addressLocationRealm.setFullAddress( addressLocation.getFullAddress() );

        return addressLocationRealm;
    }

    /**
     * Id, message and the two dates are passed straight through. Proposal type, category, images
     * and address are rebuilt by the overloads above, so a category subtree or image list is
     * deep-copied along with the draft.
     */
    @Override
    public Draft toBase(DraftRealm draft) {
        if ( draft == null ) {
            return null;
        }

        Draft draft1 = new Draft();

        draft1.setId( draft.getId() );
        // Each overload is resolved at compile time from the getter's declared return type, so
        // changing a getter's type in DraftRealm changes which toBase runs.
        draft1.setProposalType( toBase( draft.getProposalType() ) );
        draft1.setCategory( toBase( draft.getCategory() ) );
        draft1.setMessage( draft.getMessage() );
        draft1.setDateAt( draft.getDateAt() );
        draft1.setLastStatusUpdatedAt( draft.getLastStatusUpdatedAt() );
        // Images use the RealmList helper because that is the type the getter returns. A null list
        // stays null, and each AttachmentRealm keeps all six fields.
        draft1.setImages( attachmentRealmRealmListToAttachmentArrayList( draft.getImages() ) );
        draft1.setAddress( toBase( draft.getAddress() ) );

        return draft1;
    }

    /**
     * Builds a fresh Realm object for every nested value rather than looking any up. The result is
     * a self-contained copy of the draft graph, and its category tree and images are new objects
     * too.
     */
    @Override
    public DraftRealm toRealm(Draft draft) {
        if ( draft == null ) {
            return null;
        }

        DraftRealm draftRealm = new DraftRealm();

        draftRealm.setId( draft.getId() );
        draftRealm.setProposalType( toRealm( draft.getProposalType() ) );
        draftRealm.setCategory( toRealm( draft.getCategory() ) );
        draftRealm.setMessage( draft.getMessage() );
        // Image order is kept in the new RealmList, and a null image list stays null.
        draftRealm.setImages( attachmentArrayListToAttachmentRealmRealmList( draft.getImages() ) );
        draftRealm.setDateAt( draft.getDateAt() );
        draftRealm.setLastStatusUpdatedAt( draft.getLastStatusUpdatedAt() );
        draftRealm.setAddress( toRealm( draft.getAddress() ) );

        return draftRealm;
    }

    /**
     * Named apart from toBase for the same erasure reason as fromRest. A null list gives null, and
     * each element keeps its position.
     */
    @Override
    public List<Draft> realmToDraft(List<DraftRealm> draftRealm) {
        if ( draftRealm == null ) {
            return null;
        }

        List<Draft> list = new ArrayList<Draft>();
        for ( DraftRealm draftRealm1 : draftRealm ) {
            list.add( toBase( draftRealm1 ) );
        }

        return list;
    }

    /**
     * Walks the children for toBase(CategoryRealm) and calls it back for each element, which is
     * what makes the category conversion recursive.
     */
    protected ArrayList<Category> categoryRealmRealmListToCategoryArrayList(RealmList<CategoryRealm> realmList) {
        if ( realmList == null ) {
            return null;
        }

        ArrayList<Category> arrayList = new ArrayList<Category>();
        for ( CategoryRealm categoryRealm : realmList ) {
            arrayList.add( toBase( categoryRealm ) );
        }

        return arrayList;
    }

    protected ArrayList<Category> categoryRestArrayListToCategoryArrayList(ArrayList<CategoryRest> arrayList) {
        if ( arrayList == null ) {
            return null;
        }

        ArrayList<Category> arrayList1 = new ArrayList<Category>();
        for ( CategoryRest categoryRest : arrayList ) {
            arrayList1.add( toBase( categoryRest ) );
        }

        return arrayList1;
    }

    /**
     * A RealmList made with its no-argument constructor is not attached to any Realm; it just
     * holds the converted children in input order.
     */
    protected RealmList<CategoryRealm> categoryArrayListToCategoryRealmRealmList(ArrayList<Category> arrayList) {
        if ( arrayList == null ) {
            return null;
        }

        RealmList<CategoryRealm> realmList = new RealmList<CategoryRealm>();
        for ( Category category : arrayList ) {
            realmList.add( toRealm( category ) );
        }

        return realmList;
    }

    /**
     * REST counterpart of the helper above, recursing through toRest(Category).
     */
    protected ArrayList<CategoryRest> categoryArrayListToCategoryRestArrayList(ArrayList<Category> arrayList) {
        if ( arrayList == null ) {
            return null;
        }

        ArrayList<CategoryRest> arrayList1 = new ArrayList<CategoryRest>();
        for ( Category category : arrayList ) {
            arrayList1.add( toRest( category ) );
        }

        return arrayList1;
    }

    /**
     * Turns the RealmList of draft images into an ArrayList for the base Draft, converting element
     * by element through toBase(AttachmentRealm).
     */
    protected ArrayList<Attachment> attachmentRealmRealmListToAttachmentArrayList(RealmList<AttachmentRealm> realmList) {
        if ( realmList == null ) {
            return null;
        }

        ArrayList<Attachment> arrayList = new ArrayList<Attachment>();
        for ( AttachmentRealm attachmentRealm : realmList ) {
            arrayList.add( toBase( attachmentRealm ) );
        }

        return arrayList;
    }

    /**
     * Reverse of the helper above, producing an unattached RealmList of AttachmentRealm in the
     * same order.
     */
    protected RealmList<AttachmentRealm> attachmentArrayListToAttachmentRealmRealmList(ArrayList<Attachment> arrayList) {
        if ( arrayList == null ) {
            return null;
        }

        RealmList<AttachmentRealm> realmList = new RealmList<AttachmentRealm>();
        for ( Attachment attachment : arrayList ) {
            realmList.add( toRealm( attachment ) );
        }

        return realmList;
    }
}
