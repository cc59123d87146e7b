package info.raldevex.ko.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wrapper over SharedPreferences with one optional global instance. Writes are buffered in a
 * single editor until apply().
 */
public class Storage {

    private static Storage globalStorage;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    /**
     * Конструктор, работает с настройками активити. Преимущественно используется
     * для сохранения сведений о текущей активити.
     * <p>
     *
     * @param activity Контекст текущей активити
     * @param mode     Момент управления доступом (MODE_PRIVATE, MODE_APPEND)
     */
    public Storage(Activity activity, int mode) {
        // Preferences private to this activity class.
        pref = activity.getPreferences(mode);
        // There is one editor per instance, so pending puts and removes from every caller are
        // saved together by a single apply().
        editor = pref.edit();
    }

    /**
     * Конструктор, позволяющий структурировать хранение данных по группам. При
     * этом, если будет использован и (Context, String), в результате будет адресация
     * к одной и той же группе значений
     *
     * @param context   Контекст текущей активити
     * @param groupName Имя группы
     * @param mode      Момент управления доступом (MODE_PRIVATE, MODE_APPEND)
     */
    public Storage(Context context, String groupName, int mode) {
        pref = context.getSharedPreferences(groupName, mode);
        editor = pref.edit();
    }

    /**
     * @param context   Текущий контекст
     * @param groupName Имя группы
     */
    public Storage(Context context, String groupName) {
        this(context, groupName, Context.MODE_PRIVATE);
    }


    /**
     * Throws until one of the other getInstance overloads has created the global instance.
     */
    public static Storage getInstance() {
        if (globalStorage != null) {
            return globalStorage;
        }
        throw new IllegalStateException("Create preferences storage!");
    }

    /**
     * The first getInstance call with arguments fixes the backing preferences. Later calls return
     * that same instance and ignore their arguments.
     */
    public static Storage getInstance(Activity activity){
        if (globalStorage == null) {
            globalStorage = new Storage(activity, Context.MODE_PRIVATE);
        }
        return globalStorage;
    }
    public static Storage getInstance(Context context, String groupName){
        if (globalStorage == null) {
            globalStorage = new Storage(context, groupName, Context.MODE_PRIVATE);
        }
        return globalStorage;
    }


    /**
     * Целочисленная
     *
     * @param id       Идентификатор
     * @param defValue Вариант по умолчанию
     * @return int
     */
    public int getInt(String id, int defValue) {
        return pref.getInt(id, defValue);
    }

    public Storage put(String id, int value) {
        editor.putInt(id, value);
        return this;
    }

    public Storage put(String id, boolean value) {
        editor.putBoolean(id, value);
        return this;
    }

    /**
     * Длинное целочисленное
     *
     * @param id       Идентификатор
     * @param defValue Вариант по умолчанию
     * @return long
     */
    public long getLong(String id, long defValue) {
        return pref.getLong(id, defValue);
    }

    public Storage put(String id, long value) {
        editor.putLong(id, value);
        return this;
    }

    /**
     * Строковая
     *
     * @param id       Идентификатор
     * @param defValue Вариант по умолчанию
     * @return String
     */
    public String getString(String id, String defValue) {
        return pref.getString(id, defValue);
    }

    public Storage put(String id, String value) {
        editor.putString(id, value);
        return this;
    }

    /**
     * Логическая
     *
     * @param id       Идентификатор
     * @param defValue Вариант по умолчанию
     * @return boolean
     */
    public boolean getBoolean(String id, boolean defValue) {
        return pref.getBoolean(id, defValue);
    }

    /**
     * Same effect as put(String, boolean).
     */
    public Storage putBoolean(String id, boolean value) {
        editor.putBoolean(id, value);
        return this;
    }


    /**
     * Like the puts, this takes effect only after apply().
     */
    public Storage remove(String id) {
        editor.remove(id);
        return this;
    }


    /**
     * Каждый put должен завершиться с помощью apply,
     * иначе изменения не будут сохранены
     */
    public void apply() {
        editor.apply();
    }
}
