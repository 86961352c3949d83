// Stand-in for the Crashlytics kit, which is not served here: a crash-reporting service is not
// rebuilt. Appcontroller only creates it and hands it to Fabric.with.
package com.crashlytics.android;

public class Crashlytics {
}
