/*
 * Router contract for checking and requesting runtime permissions and for registering listeners
 * for the request outcome.
 */
package info.raldevex.ko.presentation.main;

import java.util.ArrayList;

public interface IOnRequestPermissionsResultProvider extends BaseRouter {

    /**
     * The two overloads check permissions either by name or from the grant results of a finished
     * request, and both return a float.
     */
    float checkPermissions(String[] permissions);

    float checkPermissions(int[] grantResults);

    /**
     * Takes the permissions to request and the request code that the results are matched by.
     */
    boolean runRequestPermissions(String[] permissions, int requestCode);

    void addOnRequestPermissionsResultListener(IOnRequestPermissionsResultListener listener);

    void removeOnRequestPermissionsResultListener(IOnRequestPermissionsResultListener listener);

    ArrayList<IOnRequestPermissionsResultListener> getOnRequestPermissionsResultListeners();

    void clearOnRequestPermissionsResultListeners();

}
