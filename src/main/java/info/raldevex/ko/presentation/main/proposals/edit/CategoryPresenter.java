/*
 * Loads public or private categories from the repository, adds "Не выбрано" placeholders and hands
 * the list to the view's fillData. A placeholder with id -1 goes to index 0 of the top level, and
 * one shared pseudo-child with id and parent id -1 goes to index 0 of every non-empty child list.
 * onPrivate switches the source and reloads.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import info.raldevex.ko.data.model.database.Category;
import info.raldevex.ko.domain.repository.proposals.category.ICategoryRepository;
import info.raldevex.ko.presentation.common.ABaseSimplePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CategoryPresenter extends ABaseSimplePresenter<CategoriesView> implements ICategoryPresentable<CategoriesView> {

    private final ICategoryRepository repository;
    private boolean isPrivate = false;

    @Inject
    public CategoryPresenter(ICategoryRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onCategorySelected(Category category) {
        // Prints the category to standard output and changes no state.
        System.out.println(category);
    }

    @Override
    public void onStart() {
        List<Category> categories;
        if (isPrivate)
            categories = repository.getPrivateCategories();
        else
            categories = repository.getCategories();

        Category invalidCategory = new Category();
        invalidCategory.setId(-1);
        invalidCategory.setName("Не выбрано");

        Category pseudoChild = new Category();
        pseudoChild.setId(-1);
        pseudoChild.setParentId(-1);
        pseudoChild.setName("Не выбрано");

        for (Category category : categories) {
            List<Category> children = category.getChildren();
            if (children !=null && !children.isEmpty()) {
                // The same pseudoChild object is inserted into every non-empty child list,
                // changing the lists the repository returned.
                children.add(0, pseudoChild);
            }
        }

        List<Category> children = new ArrayList<>(1);
        children.add(pseudoChild);

        invalidCategory.setChildren(children);
        // Inserting at index 0 requires the repository to return a modifiable list.
        categories.add(0, invalidCategory);

        // Needs the view to be set first; CategoriesView calls setView before onStart.
        getView().fillData(categories);
    }

    @Override
    public void onStop() {

    }

    public void onPrivate() {
        // No code in this class resets the flag, so once set the presenter stays on private
        // categories.
        isPrivate = true;
        onStart();
    }
}
