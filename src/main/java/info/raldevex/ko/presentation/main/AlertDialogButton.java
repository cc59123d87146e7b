/*
 * Holds one alert dialog button: its POSITIVE or NEGATIVE type, its click listener, and a label
 * given either as literal text or as a resource id.
 */
package info.raldevex.ko.presentation.main;

import android.content.DialogInterface;

public class AlertDialogButton {
    private Type type;
    private int titleId;
    private String title;

    /**
     * With this constructor titleId stays 0.
     */
    public AlertDialogButton(Type type, String title, DialogInterface.OnClickListener listener) {
        this.type = type;
        this.title = title;
        this.listener = listener;
    }

    /**
     * With this constructor title stays null, so readers must check which label form was set.
     */
    public AlertDialogButton(Type type, int titleId, DialogInterface.OnClickListener listener) {
        this.type = type;
        this.titleId = titleId;
        this.listener = listener;
    }

    public enum Type {
        POSITIVE,
        NEGATIVE
    }

    private DialogInterface.OnClickListener listener;

    public Type getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleId() {
        return titleId;
    }

    public DialogInterface.OnClickListener getListener() {
        return listener;
    }
}
