/*
 * Holds static values that activities read and write directly: the app name and ID, store,
 * developer, privacy and service link strings, a folder name for edits, and mutable state such as
 * the dialog flag, the finished Bitmap and the screen size.
 */
package soldatec.sddatarecovery.Splashexit10.TokanData;

import android.graphics.Bitmap;

public class Glob {

    public static String  app_name="Birthday Photo Frames";
    public static int appID = 1347;

    public static String _url;
    public static boolean dialog = true;

    public static String app_link="https://play.google.com/store/apps/details?id=com.example.photoframes&hl=en";

    public static String acc_link="https://play.google.com/store/apps/developer?id=Example+Developer";

    public static String privacy_link="http://privacy-policy.example/";

    public static String GSM_link="http://store-service.example/service/storeGCM/sample_app";

    public static String  Edit_Folder_name="Birthday Photo Frames";

    /**
     * ShareActivity shows and shares this bitmap whenever it was not opened for a greeting card,
     * so it must be assigned before that screen starts.
     */
    public static Bitmap finalbit;
    public static int intScreenHeight;
    public static int intScreenWidth;
}
