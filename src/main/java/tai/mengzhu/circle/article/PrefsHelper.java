/*
 * Reads and writes ints in a private SharedPreferences file chosen by name; putInt and clear use
 * apply, so they write to disk asynchronously.
 */
package tai.mengzhu.circle.article;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    private final SharedPreferences prefs;

    public PrefsHelper(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
