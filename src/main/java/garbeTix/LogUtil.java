/*
 * Writes debug messages under the tag MESLog, but only while IsDev is true.
 */
package garbeTix;

import android.util.Log;

public class LogUtil {
    public static boolean IsDev = true;

    public static void Log(String str)
    {
        if(IsDev)
            Log.d("MESLog", str);
    }
}
