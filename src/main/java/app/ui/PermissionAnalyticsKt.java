/*
 * Static helpers that log permission results and map-button clicks as analytics events. Each
 * builds a category/action/label map and hands it to AnalyticsTracker.logEvent along with
 * Utils.getMetropolitanCity().
 */
package app.ui;

import java.util.HashMap;

import app.analytics.AnalyticsTracker;

public final class PermissionAnalyticsKt {
    public static final void logDeniedPermissions(String[] permissions, String category) {
        StringBuilder tmp = new StringBuilder("denied permissions: ");
        int i = 0;
        int size = permissions.length;
        // Joins the names with ", " and adds no separator after the last one. ["A", "B"] gives
        // "denied permissions: A, B", and an empty array leaves only the prefix.
        while (i < size) {
            String permission = permissions[i];
            tmp.append(permission);
            if (i != permissions.length - 1) {
                tmp.append(", ");
            }
            i++;
        }
        String t = tmp.toString();
        // The action is the device id with "_denied" appended, which ties the event to this
        // device.
        String action = Utils.getDeviceId() + "_denied";
        HashMap<String, Object> params = new HashMap<>();
        params.put("category", category);
        params.put("action", action);
        params.put("label", t);
        AnalyticsTracker.logEvent("OnDeniedPermissions", params, Utils.getMetropolitanCity());
    }

    public static final void logGrantedPermissions(String[] permissions, String category) {
        StringBuilder tmp = new StringBuilder("granted permissions: ");
        int i = 0;
        int size = permissions.length;
        while (i < size) {
            String permission = permissions[i];
            tmp.append(permission);
            if (i != permissions.length - 1) {
                tmp.append(", ");
            }
            i++;
        }
        String t = tmp.toString();
        // Same layout as the denied case, but with the "_granted" suffix and the
        // "OnGrantedAllPermissions" event name.
        String action = Utils.getDeviceId() + "_granted";
        HashMap<String, Object> params = new HashMap<>();
        params.put("category", category);
        params.put("action", action);
        params.put("label", t);
        AnalyticsTracker.logEvent("OnGrantedAllPermissions", params, Utils.getMetropolitanCity());
    }

    public static final void logMapButtonClick(String cityName, String mitarelCategory, String category) {
        // The caller's category gets a suffix, so "home" becomes "home_onMapButtonClick". The city
        // name is the action.
        String mapCategory = category + "_onMapButtonClick";
        String label = "category: " + mitarelCategory;
        HashMap<String, Object> params = new HashMap<>();
        params.put("category", mapCategory);
        params.put("action", cityName);
        params.put("label", label);
        AnalyticsTracker.logEvent("OnMapClick", params, Utils.getMetropolitanCity());
    }
}
