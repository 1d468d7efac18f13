/*
 * Static helpers that never throw. stackTraceText turns a throwable into text. hasAnyPermission
 * tells whether this process holds at least one of the given permissions. commandOutput runs a
 * command through Shell.run without root and maps the result to one string. Each helper catches
 * its own failures and returns a fallback, "" or false.
 */
package com.velbeno.kuaishou.addfp.android.b;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.velbeno.kuaishou.addfp.c.a.Shell;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public class CommonUtils {
    private static boolean flag;

    /**
     * Null and "" both come back as "", so callers never get null.
     */
    public static String nullToEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    // Returns only the class name when the cause chain holds an UnknownHostException, else the full stack trace
    public static String stackTraceText(Throwable th) {
        Throwable cause = th;
        while (true) {
            if (cause == null) {
                break;
            } else if (cause instanceof UnknownHostException) {
                return "UnknownHostException";
            } else {
                try {
                    // A throw from getCause ends the method with "" instead of any trace.
                    cause = cause.getCause();
                } catch (Throwable th2) {
                    th2.printStackTrace();
                    return "";
                }
            }
        }
        try {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            // Reaching here means no cause was an UnknownHostException; the printed trace includes
            // the nested causes.
            th.printStackTrace(printWriter);
            String trace = stringWriter.toString();
            printWriter.close();
            return trace;
        } catch (Throwable th3) {
            th3.printStackTrace();
            return "";
        }
    }

    public static void setFlag(boolean value) {
        flag = value;
    }

    public static boolean hasAnyPermission(Context context, String[] permissions) {
        try {
            for (String permission : permissions) {
                // Checks against this process's own pid and uid, and the first granted permission
                // returns true at once. An empty array gives false, and so does a null one, since
                // its throw is caught.
                if (context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        } catch (Throwable th) {
            // a failed check counts as not granted
        }
        return false;
    }

    // Returns the command's output; "" when it fails with "denied", "KWE_OTHER" for another error text
    public static String commandOutput(String command) {
        String output = "";
        try {
            CommandResult result = Shell.run(command, false);
            // Output wins whenever it is non-empty, even if error text was also printed. With both
            // empty, the result stays "".
            if (!TextUtils.isEmpty(result.output)) {
                output = result.output;
            } else if (!TextUtils.isEmpty(result.error) && result.error.contains("denied")) {
                output = "";
            } else if (!TextUtils.isEmpty(result.error)) {
                output = "KWE_OTHER";
            }
            return output;
        } catch (Throwable th) {
            th.printStackTrace();
            return "";
        }
    }
}
