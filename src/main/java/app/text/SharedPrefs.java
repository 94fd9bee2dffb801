/*
 * Wraps one private preferences file behind a process-wide instance. It offers typed getters and
 * setters, a put that picks the stored type, and Gson-encoded objects and string lists. Every
 * write goes through apply, so it reaches memory at once and disk later.
 */
package app.text;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalmeto.lib.framework.BaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * SharedPreferences 存取工具
 */
public class SharedPrefs {

    private static SharedPrefs instance;
    private final Context app;
    private final SharedPreferences sp;

    private SharedPrefs(Context app) {
        this.app = app;
        sp = app.getSharedPreferences("ztd_prefs", Context.MODE_PRIVATE);
    }

    /**
     * 使用应用的 Context（BaseApp 已创建时用它，页面构造期间传入的 Activity 还不能取 Context）
     */
    public static synchronized SharedPrefs getInstance(Context context) {
        Context app = BaseApp.getContext() != null ? BaseApp.getContext() : context.getApplicationContext();
        // The instance is rebuilt whenever the chosen application context differs from the one it
        // was made with.
        if (instance == null || instance.app != app) {
            instance = new SharedPrefs(app);
        }
        return instance;
    }

    public static SharedPrefs with(Context context) {
        return getInstance(context);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    /**
     * 按值的类型保存（布尔值或文本）
     */
    public void put(String key, Object value) {
        // Anything that is not a Boolean is stored as its String.valueOf text, so an Integer 5
        // becomes "5" and null becomes "null". Read such keys with getString, since getInt on a
        // string entry throws ClassCastException.
        if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else {
            putString(key, String.valueOf(value));
        }
    }

    /**
     * 读取保存为 JSON 的对象，没有时返回 null
     */
    public Object get(String key, Class<?> cls) {
        String json = sp.getString(key, null);
        // The key must hold JSON written for cls; a value that does not parse as that type makes
        // fromJson throw.
        return json == null ? null : new Gson().fromJson(json, cls);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public List<String> getList(String key) {
        // A missing key reads as "[]", an empty list. Stored JSON null parses to null and is also
        // turned into an empty list.
        List<String> list = new Gson().fromJson(sp.getString(key, "[]"), new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void putList(String key, List<String> list) {
        sp.edit().putString(key, new Gson().toJson(list)).apply();
    }

    public List<String> getStringList(String key) {
        return getList(key);
    }

    public void putStringList(String key, List<String> list) {
        putList(key, list);
    }

    /** A search history under key: the list SearchActivity keeps, or the string set ServiceSearchActivity saves. */
    @SuppressWarnings("unchecked")
    public List<String> getHistory(String key) {
        Object stored = sp.getAll().get(key);
        // getAll exposes the raw stored type. A string set is copied into a list in the set's
        // iteration order, and anything else is parsed as a JSON list.
        return stored instanceof Set ? new ArrayList<>((Set<String>) stored) : getList(key);
    }

    public Set<String> getStringSet(String key) {
        // The copy is needed because the set SharedPreferences returns must not be modified by
        // callers.
        return new HashSet<>(sp.getStringSet(key, new HashSet<>()));
    }

    public void putStringSet(String key, Set<String> set) {
        sp.edit().putStringSet(key, set).apply();
    }
}
