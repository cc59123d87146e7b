/*
 * Turns requested auth fields, given as index marks, into the VK login scope strings; other
 * networks get an empty array.
 */
package info.raldevex.ko.domain.networks;

import java.util.ArrayList;

public class AuthParams {
    private static ArrayList<String> parameters;

    /**
     * These constants index into the list that prepareForVK builds.
     */
    public static final int EMAIL = 0;
    public static final int PROFILE = 1;
    public static final int BIRTHDAY = 2;

    private static void prepareForVK() {
        parameters = new ArrayList<>();
        parameters.add("email");
    }

    private static void prepareForFACEBOOK() {
        parameters = new ArrayList<>();
        parameters.add("email");
        parameters.add("public_profile");
        parameters.add("user_birthday");
    }

    public static String[] getFilteredParams(SocialWrapper.Type type, int[] marks) {
        if (type == SocialWrapper.Type.VK) {
            return getForVK(marks);
        } else {
            return new String[0];
        }
    }

    /**
     * The VK list holds only email, so BIRTHDAY (2) is out of range and dropped: marks {EMAIL,
     * BIRTHDAY} become {"email"}.
     */
    private static String[] getForVK(int[] marks) {
        prepareForVK();
        return SUtils.fillParameters(parameters, marks);
    }
}
