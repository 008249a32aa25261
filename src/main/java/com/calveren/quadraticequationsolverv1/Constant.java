/*
 * Holds mutable static app id, app key and base endpoint strings.
 */
package com.calveren.quadraticequationsolverv1;

public class Constant {
    public static String app_id = "YOUR_APP_ID";
    public static String app_key = "YOUR_APP_KEY";
    public static String base_Url = "https://api.mathpix.com/v2/latex";
}
