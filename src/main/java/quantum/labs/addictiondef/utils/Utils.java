/*
 * Small Android helpers: converting density-independent pixels to pixels, and saving and reading a
 * login denial flag in a private shared preferences file.
 */
package quantum.labs.addictiondef.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class Utils {
    private static final String TAG = "Utils";

    // method for converting DP into pixel in android
    public static int dpToPix(int dps, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5 pixels.
        final int pixels = (int) (dps * scale + 0.5f);
        return pixels;
    }

    private static final String PREF_ID = "preferences";

    private static final String LOGIN_DENIAL = "login_denial";
    public static void setLoginDenial(Activity context, boolean isDenial) {

        SharedPreferences settings = context.getSharedPreferences(PREF_ID, Context.MODE_PRIVATE);
        Log.i(TAG, "setLoginDenial() setting: " + isDenial);

        // Commit the edits!
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(LOGIN_DENIAL, isDenial);
        // commit writes synchronously before returning, so a following isLoginDenial call sees the
        // new value.
        editor.commit();
    }
    public static boolean isLoginDenial(Activity context) {

        SharedPreferences settings = context.getSharedPreferences(PREF_ID,
                Context.MODE_PRIVATE);

        // Returns false when the flag has never been saved.
        boolean result = settings.getBoolean(LOGIN_DENIAL, false);
        Log.i(TAG, "isLoginDenial() result: " + result);

        return result;
    }
}
