/*
 * Stores booleans, ints, longs, floats and strings in the private SharedPreferences file
 * stickutil_save, picking the typed put or get from the runtime class of the value or default.
 * Instances bind a key to a Type: Once uses the key as is, while Daily and Monthly prefix it with
 * the current day or month. Each new period therefore reads a fresh key and gets the default until
 * something is saved.
 */
package com.ixrilor.zzxdongji;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PrefUtil {
    Context mContext;
    String mKey;
    Type mType;

    public static final String key_value_pay_request_id = "key_value_pay_request_id";
    public static final String key_value_pay_type = "key_value_pay_type";
    /**
     * Each matching branch opens its own editor and applies asynchronously; a value of any other
     * class, or null, is dropped silently.
     */
    public static void saveValue(Context mContext,String key, Object value) {
        SharedPreferences sharedPref = mContext.getSharedPreferences("stickutil_save", Context.MODE_PRIVATE);
        if (value instanceof Boolean) {
            sharedPref.edit().putBoolean(key, (Boolean) value).apply();
        }
        if (value instanceof Integer) {
            sharedPref.edit().putInt(key, (Integer) value).apply();
        }
        if (value instanceof Long) {
            sharedPref.edit().putLong(key, (Long) value).apply();
        }
        if (value instanceof Float) {
            sharedPref.edit().putFloat(key, (Float) value).apply();
        }

        if (value instanceof String) {
            sharedPref.edit().putString(key, (String) value).apply();
        }
    }

    /**
     * The default's class, not the stored entry, picks the getter: after saveValue(ctx, "k", 5),
     * getValue(ctx, "k", 0L) makes SharedPreferences throw ClassCastException, which the catch
     * turns into null.
     */
    public static <T> T getValue(Context mContext,String key, T defaultValue) {
        try {
            SharedPreferences sharedPref = mContext.getSharedPreferences("stickutil_save", Context.MODE_PRIVATE);
            if (defaultValue instanceof Boolean) {
                return (T) (Boolean) sharedPref.getBoolean(key, (Boolean) defaultValue);
            }
            if (defaultValue instanceof Integer) {
                return (T) (Integer) sharedPref.getInt(key, (Integer) defaultValue);
            }
            if (defaultValue instanceof Long) {
                return (T) (Long) sharedPref.getLong(key, (Long) defaultValue);
            }
            if (defaultValue instanceof Float) {
                return (T) (Float) sharedPref.getFloat(key, (Float) defaultValue);
            }
            if (defaultValue instanceof String) {
                return (T) sharedPref.getString(key, (String) defaultValue);
            }
            // A null default, or one of another class such as Double, yields null.
            return null;
        } catch (Throwable t) {
            return null;
        }
    }

    //生成当天日期
    public static String keyOfToday(String key) {
        Date date = new Date();
        SimpleDateFormat s = new SimpleDateFormat("yyyy_MM_dd");
        // The date comes first with no separator, so key coins becomes the yyyy_MM_dd text
        // followed directly by coins, in the default time zone.
        return s.format(date) + key;
    }

    //生成当月日期
    public static String keyOfThisMonth(String key) {
        Date date = new Date();
        SimpleDateFormat s = new SimpleDateFormat("yyyy_MM");
        return s.format(date) + key;
    }


    /**
     * true maps to Daily and false to Once; Monthly is reachable only through the Type
     * constructor.
     */
    public PrefUtil(Context mContext, String key, boolean daily) {
        this.mContext = mContext;
        this.mKey = key;
        if (daily) {
            mType = Type.Daily;
        } else {
            mType = Type.Once;
        }
    }

    public PrefUtil(Context mContext, String key, Type type) {
        this.mContext = mContext;
        this.mKey = key;
        this.mType = type;
    }

    public enum Type {
        Once, Daily, Monthly
    }

    /**
     * Computed on every lSaveValue and lGetValue call, so a save just before midnight and a read
     * just after use different keys.
     */
    private String selfKey() {
        switch (mType) {
            case Monthly:
                return keyOfThisMonth(mKey);
            case Daily:
                return keyOfToday(mKey);
            case Once:
            default:
                return mKey;
        }
    }

    public void lSaveValue(Object value) {
        saveValue(mContext, selfKey(), value);
    }

    public <T> T lGetValue(T defaultValue) {
        return getValue(mContext, selfKey(), defaultValue);
    }
}
