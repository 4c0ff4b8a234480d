package com.cynezo.app.newclassrooms.util;

/**
 * Global state of the enterprise or campus the user last opened: its type ("0" enterprise,
 * "2" campus), its cmyid, whether the user is its admin, and whether its status hides the
 * question and discussion actions.
 */
public class UtilsType {
    public static String type;
    public static String cmyid;
    public static boolean isAdmin = false;
    public static boolean isStatus = false;
}
