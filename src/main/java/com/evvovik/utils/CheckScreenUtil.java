/*
 * Reports whether the device runs API level 16 or lower and its language resource is something
 * other than "en".
 */
package com.evvovik.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.evvovik.R;

public class CheckScreenUtil {

    /**
     * For example, API 16 with language "ar" gives true, while API 17 gives false whatever the
     * language.
     */
    public static boolean isPreVersion(Context context) {
        boolean status=false;
        if (Build.VERSION.SDK_INT <=  16) {
            String language = context.getResources().getString(R.string.language);

            Log.d("waaaa","----------"+language);
            if (!language.equals("en")) {
                status = true;
            }
        }
        return  status;
    }
}
