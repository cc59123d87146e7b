/*
 * Helpers that turn parameter lists into string arrays and comma-joined query values.
 */
package info.raldevex.ko.domain.networks;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public class SUtils {
    /**
     * A null list gives null; otherwise the elements are copied into a new array of the same size.
     */
    public static String[] convert(ArrayList<String> list) {
        if (list == null)
            return null;
        String[] array = new String[list.size()];
        return list.toArray(array);
    }

    /**
     * Marks at or beyond the list size are skipped and empty entries are dropped. Only the upper
     * bound is checked, so marks must be non-negative. Duplicate marks repeat the entry.
     */
    public static String[] fillParameters(ArrayList<String> parameters, int[] marks) {
        ArrayList<String> temp = new ArrayList<>();
        int length = parameters.size();
        for (int mark : marks) {
            if (mark < length) {
                String item = parameters.get(mark);
                if (item.length() > 0) temp.add(item);
            }
        }
        return SUtils.convert(temp);
    }

    /**
     * Logs the joined string at info level before returning it.
     */
    public static String join(String[] params, String separator) {
        String result = TextUtils.join(separator, params);
        Log.i("EAC", "join: " + result);
        return result;
    }
}
