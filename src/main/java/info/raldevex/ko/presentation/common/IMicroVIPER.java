/*
 * Lifecycle callbacks a host fragment forwards to embedded widgets; onStart carries the activity
 * used as router.
 */
package info.raldevex.ko.presentation.common;

import android.app.Activity;

public interface IMicroVIPER {
    void onStart(Activity activity);

    void onStop();

    void onDestroyView();
}
