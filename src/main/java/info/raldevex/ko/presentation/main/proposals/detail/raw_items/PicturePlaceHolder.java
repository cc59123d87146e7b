/*
 * Placeholder item whose only accessor always returns an empty string.
 */
package info.raldevex.ko.presentation.main.proposals.detail.raw_items;

public class PicturePlaceHolder {

    /**
     * Уникальный код заглушки
     */
    public String getPlaceHolder1() {
        return "";
    }
}
