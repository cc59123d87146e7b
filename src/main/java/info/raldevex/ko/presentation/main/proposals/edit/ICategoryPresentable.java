/*
 * Presenter contract for the category picker: simple presenter lifecycle plus receipt of the
 * user's category choice.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import info.raldevex.ko.data.model.database.Category;
import info.raldevex.ko.presentation.common.ISimplePresentable;

public interface ICategoryPresentable<View> extends ISimplePresentable<View> {

    void onCategorySelected(Category category);
}
