/*
 * Packs a list of image URLs plus the index of the image the user tapped, so the pair can travel
 * between Android components as a Parcelable. Four public constructors fill the same two fields,
 * from attachments, from one URL or from a URL list. The Parcel constructor must read the fields
 * in the order writeToParcel writes them.
 */
package info.raldevex.ko.presentation.images;

import android.os.Parcel;
import android.os.Parcelable;

import info.raldevex.ko.data.model.database.Attachment;

import java.util.ArrayList;
import java.util.List;

public class ShowImagesSelector implements Parcelable {
    public static final Creator<ShowImagesSelector> CREATOR = new Creator<ShowImagesSelector>() {
        @Override
        public ShowImagesSelector createFromParcel(Parcel source) {
            return new ShowImagesSelector(source);
        }

        @Override
        public ShowImagesSelector[] newArray(int size) {
            return new ShowImagesSelector[size];
        }
    };
    /**
     * Position in imageUrls of the tapped image. It stays 0 when no URL equals the clicked one.
     */
    private int clickedIndex;
    private String[] imageUrls;

    public ShowImagesSelector(List<Attachment> attachments, int clickedIndex) {
        // The index is stored as given and is not checked against the number of attachments.
        this.clickedIndex = clickedIndex;
        initImageUrls(attachments);

    }

    public ShowImagesSelector(String url) {
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(url);
        initImageLinks(url, imageUrls);
    }

    public ShowImagesSelector(List<String> images) {
        // The first URL counts as the clicked one, so an empty list throws
        // IndexOutOfBoundsException from get(0).
        initImageLinks(images.get(0), images);
    }

    public ShowImagesSelector(String clickedImage, List<String> imageUrls) {
        initImageLinks(clickedImage,imageUrls);
    }

    protected ShowImagesSelector(Parcel in) {
        // Reads the int before the array, the same order writeToParcel uses, or the values would
        // be misread.
        this.clickedIndex = in.readInt();
        this.imageUrls = in.createStringArray();
    }

    private void initImageLinks(String clickedImage, List<String> imageUrls) {
        this.imageUrls = new String[imageUrls.size()];
        for (int i = 0; i < imageUrls.size(); i++) {
            String link = imageUrls.get(i);
            this.imageUrls[i] = link;
            // With duplicate URLs the last equal entry wins: for [a, b, a] with a clicked, the
            // index ends up 2.
            if (clickedImage.equals(link))
                this.clickedIndex = i;

        }
    }

    private void initImageUrls(List<Attachment> attachments) {
        this.imageUrls = new String[attachments.size()];
        for (int i = 0; i < attachments.size() ; i++) {
            imageUrls[i] = attachments.get(i).getOriginal();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.clickedIndex);
        dest.writeStringArray(this.imageUrls);
    }

    public int getClickedIndex() {
        return clickedIndex;
    }

    public String[] getImageUrls() {
        // Returns the stored array itself, so changes made by a caller are seen by this object
        // too.
        return imageUrls;
    }
}
