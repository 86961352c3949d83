// Stand-in for Fabric's SDK, which is not served here: a crash-reporting service is not rebuilt.
// It keeps only the call that Appcontroller makes, and starts nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}
