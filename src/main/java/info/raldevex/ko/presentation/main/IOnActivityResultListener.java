/*
 * Callback for an activity result, given the request code, the result code and the returned Intent
 * data.
 */
package info.raldevex.ko.presentation.main;

import android.content.Intent;

public interface IOnActivityResultListener {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

}
