/*
 * Deprecated contract for reading two category lists, the general one and the private one.
 */
package info.raldevex.ko.domain.repository.proposals.category;

import info.raldevex.ko.data.model.database.Category;

import java.util.List;

@Deprecated
public interface ICategoryRepository {

    List<Category> getCategories();

    List<Category> getPrivateCategories();
}
