package info.raldevex.ko.data.model.rest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A proposal as it is sent for publishing (new, edited or a "my village" problem). A top-level
 * category goes alone; a subcategory goes with its parent as the category.
 */
public class DraftRest {
    @SerializedName("category_id")
    private long categoryId;

    @SerializedName("subcategory_id")
    private Long subcategoryId;

    @SerializedName("type_id")
    private long typeId;

    private String message;

    private List<String> images;

    private LocationRest address;

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getSubcategoryId() {
        return subcategoryId;
    }

    public void setSubcategoryId(Long subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public LocationRest getAddress() {
        return address;
    }

    public void setAddress(LocationRest address) {
        this.address = address;
    }
}
