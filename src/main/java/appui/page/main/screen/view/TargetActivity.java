package appui.page.main.screen.view;

import android.app.Activity;

/**
 * The activity that ActivityFinisher always closes after the display delay.
 */
public class TargetActivity extends Activity {
}
