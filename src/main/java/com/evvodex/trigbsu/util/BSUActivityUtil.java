/*
 * Reads the logged-in user's ID, cookie and role from one preferences file, each under a fixed
 * key. Logout opens the navigation screen, writes null to those same three keys and then deletes
 * data through DatabaseManager.
 */
package com.evvodex.trigbsu.util;

import android.content.Context;
import android.content.Intent;

import com.evvodex.trigbsu.NavigationActivity;
import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigbsu.dbs.DatabaseManager;
import com.evvodex.trigmudp.util.PreferencesUtil;

public class BSUActivityUtil {

    public static String getCurrentUserId(Context context) {
        return PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(), context, "cur_user_id", "");
    }

    public static String getCurrentUserCookie(Context context) {
        return PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(), context, "cur_user_cookie", "");
    }

    public static String getCurrentUserRole(Context context) {
        return PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(), context, "cur_user_role", "");
    }

    public static void logout(Context context) {
        // FLAG_ACTIVITY_NEW_TASK is required when the given Context is not an Activity, such as an
        // Application or Service context, so logout works from either.
        context.startActivity(new Intent(context, NavigationActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        PreferencesUtil.putString(Constants.Preferences.User.getPreferencesName(), context, "cur_user_id", null);
        PreferencesUtil.putString(Constants.Preferences.User.getPreferencesName(), context, "cur_user_role", null);
        PreferencesUtil.putString(Constants.Preferences.User.getPreferencesName(), context, "cur_user_cookie", null);
        new DatabaseManager(context).delete();
    }
}
