/*
 * Converts a stored Draft into the DraftRest body. It splits the category into parent and child
 * ids, copies each attachment's original value into an image list, copies type and message, and
 * adds the address with its coordinates when one is present. The mapper keeps no state.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Category;
import info.raldevex.ko.data.model.database.Draft;
import info.raldevex.ko.data.model.rest.DraftRest;
import info.raldevex.ko.data.model.rest.LocationRest;

import java.util.ArrayList;

import soft.eac.appmvptemplate.services.Location;
import soft.eac.appmvptemplate.services.location.AddressLocation;

public class DraftToProposalMapper {

	public DraftRest toRest(Draft draft) {
		DraftRest rest = new DraftRest();

		Category category = draft.getCategory();
		// A nonzero parent id marks a subcategory: parent 5 with id 12 sends category 5 and
		// subcategory 12, while parent 0 with id 7 sends only category 7 and leaves subcategory
		// unset.
		if (category.getParentId() != 0) {
			rest.setCategoryId(category.getParentId());
			rest.setSubcategoryId(category.getId());
		} else {
			rest.setCategoryId(category.getId());
		}

		// The capacity of 3 is only a starting size; the list grows if the draft has more
		// attachments.
		ArrayList<String> imageBytes = new ArrayList<>(3);
		for (Attachment img : draft.images()) {
			imageBytes.add(img.getOriginal());
		}
		rest.setImages(imageBytes);

		rest.setTypeId(draft.getProposalType().getId());
		rest.setMessage(draft.getMessage());

		AddressLocation address = draft.getAddress();
		// With no address the rest address stays unset; when one exists, its location is read
		// without a null check.
		if(address != null) {
			Location location = address.getLocation();
			rest.setAddress(new LocationRest(location.getLat(), location.getLng(), address.toString()));
		}
		return rest;
	}
}
