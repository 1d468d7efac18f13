/*
 * Contract for building a Notification from a Context.
 */
package app;

import android.app.Notification;
import android.content.Context;

public interface NotificationProvider {
    Notification createNotification(Context context);
}
