/*
 * Stores session data and app settings as strings and booleans in one private SharedPreferences
 * file, behind a lazily created singleton. getInstance must run first: it opens the file and
 * creates the single shared editor that every setter writes through. Each setter then commits
 * synchronously. Getters read straight from the preferences object and return a default when a key
 * is absent.
 */
package com.milevex.data.local;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSharedPreferences {

    // Shared Preferences
    private static AppSharedPreferences uniqInstance;
    /**
     * Static, so every caller shares the same preferences object and editor, and pending edits
     * from one caller are visible to the next commit.
     */
    private static SharedPreferences sSharedPreferences;
    private static SharedPreferences.Editor editor;

    // Context
    private static Context mContext;

    // Shared Preferences reference
    private static final String PREF_NAME = "mileVex_preferences";
    private static int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Shared pref key
    private static final String USER_DATA = "user_data";
    private static final String SECURITY_HEADER = "security_header";
    private static final String KEY_BASE_URL = "base_url";
    private static final String CURR_LANG = "current_language";
    private static final String IS_LOGGED_IN = "is_logged_in";
    private static final String IS_FP_SUPPORTED = "is_fp_supported";
    private static final String IS_FP_ENABLED = "is_fp_enabled";
    private static final String REMEMBER_ME = "is_remembered";

    /**
     * Only the context from the first call is kept; later calls ignore their argument and return
     * the existing instance. synchronized stops two threads from both seeing null and each
     * creating an editor.
     */
    public synchronized static AppSharedPreferences getInstance(Context context) {

        if (uniqInstance == null) {
            mContext = context;
            sSharedPreferences = mContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
            editor = sSharedPreferences.edit();
            uniqInstance = new AppSharedPreferences();
        }
        return uniqInstance;
    }

    /**
     * Removes every key, including the logged-in flag, so getIsLoggedIn returns false afterwards.
     */
    public void clearData() {
        editor.clear();
        editor.commit();
    }

    public void saveUserData(String userInfo) {
        editor.putString(USER_DATA, userInfo);
        editor.commit();

        // Saving user data also sets the logged-in flag, in a second commit after the user data is
        // written.
        setIsLoggedIn(true);
    }

    public String getUserData() {
        // Returns null when no user data has been saved.
        return sSharedPreferences.getString(USER_DATA, null);
    }

    public void saveBaseUrl(String baseUrl) {
        editor.putString(KEY_BASE_URL, baseUrl);
        editor.commit();
    }

    /**
     * Returns an empty string, not null, when no base URL was saved.
     */
    public String geBaseUrl() {
        return sSharedPreferences.getString(KEY_BASE_URL, "");
    }

    public void saveSecurityHeader(String header) {
        editor.putString(SECURITY_HEADER, header);
        editor.commit();
    }

    public String getSecurityHeader() {
        // Returns null when no header was saved.
        return sSharedPreferences.getString(SECURITY_HEADER, null);
    }

    public String getCurrentLanguage() {
        // Returns an empty string when the key is absent.
        return sSharedPreferences.getString(CURR_LANG, "");
    }

    public void setIsLoggedIn(boolean loggedIn)
    {
        editor.putBoolean(IS_LOGGED_IN, loggedIn);
        editor.commit();
    }

    public boolean getIsLoggedIn()
    {
        // Each boolean getter here returns false when its key has never been written.
        return sSharedPreferences.getBoolean(IS_LOGGED_IN, false);

    }

    public void setIsFpSupported(boolean isFpSupported)
    {
        editor.putBoolean(IS_FP_SUPPORTED, isFpSupported);
        editor.commit();
    }

    public boolean getIsFpSupported()
    {
        return sSharedPreferences.getBoolean(IS_FP_SUPPORTED, false);
    }

    public void setIsFpEnabled(boolean isFpEnabled)
    {
        editor.putBoolean(IS_FP_ENABLED, isFpEnabled);
        editor.commit();
    }

    public boolean getIsFpEnabled()
    {
        return sSharedPreferences.getBoolean(IS_FP_ENABLED, false);
    }

    public void setRememberMe(boolean flag)
    {
        editor.putBoolean(REMEMBER_ME, flag);
        editor.commit();
    }
}
