/*
 * Router contract for starting an activity for a result and for keeping the listeners that receive
 * those results.
 */
package info.raldevex.ko.presentation.main;

import android.content.Intent;

import java.util.ArrayList;

public interface IOnActivityResultProvider extends BaseRouter {

    /**
     * Takes the Intent to start and the request code that the later result is matched by.
     */
    boolean runActivityForResult(Intent intent, int requestCode);

    void addOnActivityResultListener(IOnActivityResultListener listener);

    void removeOnActivityResultListener(IOnActivityResultListener listener);

    /**
     * Returns the listener collection as a concrete ArrayList.
     */
    ArrayList<IOnActivityResultListener> getOnActivityResultListeners();

    void clearOnActivityResultListeners();

}
