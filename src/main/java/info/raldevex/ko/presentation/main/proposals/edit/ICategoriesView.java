/*
 * Contract for the category picker view, which also takes part in form validation through
 * IValidator. It is filled with categories, reports the selection, and can be preset from a
 * category name or object.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import android.view.View;

import info.raldevex.ko.data.model.database.Category;

import java.util.List;

public interface ICategoriesView extends IValidator {

    void fillData(List<Category> categories);

    void setOnClickListener(View.OnClickListener onClickListener);

    Category getSelectedCategory();

    void setProposalCategory(String category);

    void setFilledProposal(boolean flag);

    void setSelectedCategory(Category category);
}
