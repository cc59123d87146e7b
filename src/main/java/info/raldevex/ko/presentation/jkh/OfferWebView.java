/*
 * A WebView that calls an optional OnScrollBottomListener whenever a scroll leaves the bottom edge
 * of the view within 10 pixels of the end of the zoomed page content.
 */
package info.raldevex.ko.presentation.jkh;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class OfferWebView extends WebView {
    public OfferWebView(Context context) {
        super(context);
    }

    public OfferWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OfferWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OfferWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private OfferWebView.OnScrollBottomListener bottomListener;

    public void setBottomListener(OfferWebView.OnScrollBottomListener bottomListener) {
        this.bottomListener = bottomListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Content height is in unscaled page units, so it is multiplied by the zoom scale. For
        // example, 1000 × 2.0 gives 2000, and an 800-pixel-tall view then fires once scrollY
        // reaches 1190. It fires on every scroll change inside that band, not just once.
        final int webViewContentHeight = (int) Math.floor(getContentHeight() * getScale());
        int currentHeight = getMeasuredHeight();
        if(getScrollY() + currentHeight >= webViewContentHeight - 10) {
            if(bottomListener != null){
                bottomListener.onScrollBottom();
            }
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public interface OnScrollBottomListener{
        void onScrollBottom();
    }
}
