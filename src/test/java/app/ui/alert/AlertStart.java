/*
 * Runs AlertActivity once with extras read from a JSON file named by the extras system property,
 * each entry mapping an extra key to a City. It prints the application, the latest toast and
 * whether the activity is finishing, then each log entry with its tag. Last comes the view tree
 * under the content root, indented two spaces per level, with id names, visibility and width.
 */
package app.ui.alert;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.city.City;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.FileReader;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** README's start command: AlertActivity with the extras of the -Dextras JSON file; prints the app log, then the screen. */
@RunWith(RobolectricTestRunner.class)
public class AlertStart {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent();
        // The TypeToken keeps the generic Map<String, City> type for Gson, and each City is put
        // under its JSON key, so the file decides which keys the activity sees.
        new Gson().<Map<String, City>>fromJson(new FileReader(System.getProperty("extras")), new TypeToken<Map<String, City>>() { }.getType())
                .forEach(intent::putExtra);
        AlertActivity a = Robolectric.buildActivity(AlertActivity.class, intent).setup().get();
        System.out.println(a.getApplication() + ": toast " + ShadowToast.getTextOfLatestToast() + ", finishing " + a.isFinishing());
        StringBuilder log = new StringBuilder("log:");
        ShadowLog.getLogs().forEach(l -> log.append(" [").append(l.tag).append("] ").append(l.msg).append(";"));
        System.out.println(log);
        print(a.findViewById(android.R.id.content), "");
    }

    private static void print(View v, String in) {
        // getId() > 0 skips views without an id, since View.NO_ID is -1; hidden marks a view not
        // shown on screen, and a TextView adds its text in quotes.
        System.out.println(in + v.getClass().getSimpleName() + (v.getId() > 0 ? " " + v.getResources().getResourceEntryName(v.getId()) : "")
                + (v.isShown() ? " " : " hidden ") + v.getWidth() + "px" + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        // instanceof is checked before the cast, so a leaf view prints one line and the recursion
        // stops.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            print(((ViewGroup) v).getChildAt(i), in + "  ");
        }
    }
}
