/*
 * Converts category trees between Category, CategoryRealm and CategoryRest. Each single-object
 * method copies id, name and parentId and hands the children list to a list helper. That helper
 * calls the single-object method again for every child, so the whole subtree is copied by mutual
 * recursion. Null categories and null child lists map to null.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.Category;
import info.raldevex.ko.data.model.database.realm.CategoryRealm;
import info.raldevex.ko.data.model.rest.CategoryRest;

import io.realm.RealmList;

import java.util.ArrayList;

public class CategoryMapperImpl implements CategoryMapper {

    /**
     * The icon is not copied from the Realm form, so a Category read from storage comes back
     * without one, while the REST path below sets it.
     */
    @Override
    public Category toBase(CategoryRealm obj) {
        if ( obj == null ) {
            return null;
        }

        Category category = new Category();

        category.setParentId(obj.getParentId());
        // Recurses through the helper. For example, a root with two children that each have one
        // child yields two Category children, each built with its own one-element list.
        category.setChildren(categoryRealmRealmListToCategoryArrayList(obj.getChildren()));
        category.setId(obj.getId());
        category.setName(obj.getName());

        return category;
    }

    @Override
    public Category toBase(CategoryRest obj) {
        if ( obj == null ) {
            return null;
        }

        Category category = new Category();

        category.setParentId( obj.getParentId() );
        category.setChildren( categoryRestArrayListToCategoryArrayList( obj.getChildren() ) );
        category.setId(obj.getId());
        category.setName(obj.getName());
        category.setIcon(obj.getIcon());

        return category;
    }

    /**
     * Also leaves out the icon, so a category received from REST, written to Realm and read back,
     * no longer has it.
     */
    @Override
    public CategoryRealm toRealm(Category obj) {
        if ( obj == null ) {
            return null;
        }
        CategoryRealm categoryRealm = new CategoryRealm();

        categoryRealm.setId( obj.getId() );
        categoryRealm.setName( obj.getName() );
        categoryRealm.setParentId( obj.getParentId() );
        categoryRealm.setChildren( categoryArrayListToCategoryRealmRealmList(obj.getChildren()));

        return categoryRealm;
    }

    @Override
    public CategoryRest toRest(Category obj) {
        if ( obj == null ) {
            return null;
        }
        CategoryRest category = new CategoryRest();

        category.setId( obj.getId() );
        category.setName( obj.getName() );
        category.setParentId( obj.getParentId() );
        category.setChildren( categoryArrayListToCategoryRestArrayList( obj.getChildren() ) );
        category.setIcon( obj.getIcon() );

        return category;
    }

    /**
     * Returns null for a null list and a new empty list for an empty one, converting the elements
     * in input order.
     */
    protected ArrayList<Category> categoryRealmRealmListToCategoryArrayList(RealmList<CategoryRealm> list) {
        if ( list == null ) {
            return null;
        }

        ArrayList<Category> arrayList = new ArrayList<>();
        for ( CategoryRealm categoryRealm : list ) {
            arrayList.add( toBase( categoryRealm ) );
        }

        return arrayList;
    }

    protected ArrayList<Category> categoryRestArrayListToCategoryArrayList(ArrayList<CategoryRest> list) {
        if ( list == null ) {
            return null;
        }
        ArrayList<Category> arrayList = new ArrayList<>();
        for ( CategoryRest categoryRest : list ) {
            arrayList.add( toBase( categoryRest ) );
        }

        return arrayList;
    }

    protected RealmList<CategoryRealm> categoryArrayListToCategoryRealmRealmList(ArrayList<Category> list) {
        if ( list == null ) {
            return null;
        }
        // Collects the children into a new RealmList for the CategoryRealm children field,
        // converting each child recursively with toRealm.
        RealmList<CategoryRealm> realmList = new RealmList<>();
        for ( Category category : list ) {
            realmList.add( toRealm( category ) );
        }

        return realmList;
    }

    protected ArrayList<CategoryRest> categoryArrayListToCategoryRestArrayList(ArrayList<Category> list) {
        if ( list == null ) {
            return null;
        }
        ArrayList<CategoryRest> arrayList = new ArrayList<CategoryRest>();
        for ( Category category : list ) {
            arrayList.add( toRest( category ) );
        }

        return arrayList;
    }
}
