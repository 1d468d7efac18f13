package com.velbeno.kuaishou.addfp.android.b;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.velbeno.kuaishou.addfp.c.a.a;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public class g {
    private static boolean a_3;

    public static String a(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    // Returns only the class name when the cause chain holds an UnknownHostException, else the full stack trace
    public static String a(Throwable th) {
        Throwable cause = th;
        while (true) {
            if (cause == null) {
                break;
            } else if (cause instanceof UnknownHostException) {
                return "UnknownHostException";
            } else {
                try {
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
            th.printStackTrace(printWriter);
            String stringWriter2 = stringWriter.toString();
            printWriter.close();
            return stringWriter2;
        } catch (Throwable th3) {
            th3.printStackTrace();
            return "";
        }
    }

    public static void a(boolean z) {
        a_3 = z;
    }

    public static boolean a(Context context, String[] strArr) {
        try {
            for (String str : strArr) {
                if (context.checkPermission(str, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        } catch (Throwable th) {
            // a failed check counts as not granted
        }
        return false;
    }

    // Returns the command's output; "" when it fails with "denied", "KWE_OTHER" for another error text
    public static String b(String str) {
        String str2 = "";
        try {
            e result = a.a(str, false);
            if (!TextUtils.isEmpty(result.b)) {
                str2 = result.b;
            } else if (!TextUtils.isEmpty(result.c) && result.c.contains("denied")) {
                str2 = "";
            } else if (!TextUtils.isEmpty(result.c)) {
                str2 = "KWE_OTHER";
            }
            return str2;
        } catch (Throwable th) {
            th.printStackTrace();
            return "";
        }
    }
}
