/*
 * Callback for a permission request result, given the request code, the requested permissions and
 * their grant results.
 */
package info.raldevex.ko.presentation.main;

public interface IOnRequestPermissionsResultListener {

    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

}
