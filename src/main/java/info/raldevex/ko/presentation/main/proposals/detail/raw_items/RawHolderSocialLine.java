/*
 * Holds one count, the number of comments on a proposal, which is zero until set.
 */
package info.raldevex.ko.presentation.main.proposals.detail.raw_items;

public class RawHolderSocialLine {

    /** Количество комментариев*/
    private int commentsAmount;



    public int getCommentsAmount() {
        return commentsAmount;
    }

    public void setCommentsAmount(int commentsAmount) {
        this.commentsAmount = commentsAmount;
    }
}
