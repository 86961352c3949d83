package com.evvovik.utils;

public class Constants {
    /**
     * Root passed to every RemoteApiCalls builder in AppPresenterImpl. The system property
     * "evvovik.base_url" points the app at another server, such as the API stand-in in stubs/.
     */
    public static final String BASE_URL=System.getProperty("evvovik.base_url", "http://service.example/index.php/api/");
    public static final String TRUCK_FAIL="TruckListFailed";
    public static final String ON_FAIL="Failed";
    /**
     * Same text as TRUCK_FAIL, so onFail receives one message for both failures.
     */
    public static final String CUSINIE_FAIL="TruckListFailed";
    public static final String SETTING_PREF="com.setting";
    public static final String SETTING_DATA="com.setting.data";
    public static final String SETTING_OVER_ENGLISH="com.setting.english";
    public static final String SETTING_OVER_ARABIC="com.setting.arabic";
    public static final String TRUCK_LOCATION="com.bundle.location";
    public static final String TRUCK_ICON="com.bundle.icom";
    public static final String TRUCK_ID="com.truck_bundle.id";
    public static final String TRUCK_CUSINE="cu";

}
