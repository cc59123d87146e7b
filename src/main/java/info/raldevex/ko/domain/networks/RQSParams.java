/*
 * Maps requested profile fields, given as index marks, to the field names for a VK users request.
 * The VK list is rebuilt on each call and holds an empty string at every position VK does not
 * serve, so SUtils.fillParameters drops those marks. Any non-VK type gets an empty array.
 */
package info.raldevex.ko.domain.networks;

import java.util.ArrayList;

public class RQSParams {
    private static ArrayList<String> parameters;

    /**
     * Each constant is an index into the lists built below, so list order must match these values.
     */
    public static final int NAME = 0;
    public static final int FIRST_NAME = 1;
    public static final int LAST_NAME = 2;
    public static final int MOBILE_PHONE = 3;
    public static final int CONTACTS = 4;
    public static final int EMAIL = 5;
    public static final int ID = 6;
    public static final int LINK = 7;
    public static final int GENDER = 8;
    public static final int LOCALE = 9;
    public static final int BIRTHDAY = 10;

    /**
     * Positions 0, 3 and 6 through 10 are empty placeholders that keep later indexes aligned with
     * the constants.
     */
    private static void prepareForVK() {
        parameters = new ArrayList<>();
        parameters.add("");
        parameters.add("first_name");
        parameters.add("last_name");
        parameters.add("");
        parameters.add("contacts");
        parameters.add("email");
        parameters.add("");
        parameters.add("");
        parameters.add("");
        parameters.add("");
        parameters.add("");
    }

    private static void prepareForFACEBOOK() {
        parameters = new ArrayList<>();
        parameters.add("name");
        parameters.add("first_name");
        parameters.add("last_name");
        parameters.add("");
        parameters.add("");
        parameters.add("email");
        parameters.add("id");
        parameters.add("link");
        parameters.add("gender");
        parameters.add("locale");
        parameters.add("birthday");
    }

    public static String[] getFilteredParams(SocialWrapper.Type type, int[] marks) {
        if (type == SocialWrapper.Type.VK) {
            return getForVK(marks);
        } else {
            return new String[0];
        }
    }

    /**
     * Marks {FIRST_NAME, ID, EMAIL} give indexes 1, 6 and 5; index 6 is empty, so the result is
     * {"first_name", "email"}.
     */
    private static String[] getForVK(int[] marks) {
        prepareForVK();
        return SUtils.fillParameters(parameters, marks);
    }
}
