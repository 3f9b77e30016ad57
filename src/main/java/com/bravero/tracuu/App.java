/*
 * Configures the process at startup: it silences logging with a filter that rejects every message,
 * then builds a push-service configuration, installs it as the current one and starts the service
 * with values read from the app manifest's meta-data. A failure anywhere in the push setup is
 * caught and printed, so the app still starts.
 */
package com.bravero.tracuu;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import unnamed.LogFilter;
import unnamed.LogUtil;
import unnamed.PushService;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // Suppresses all log output
        LogFilter filter = new LogFilter() {
            @Override public boolean isLoggable(int i, String s) {
                return false;
            }
        };
        LogUtil.printer.filters.add(filter);

        PushService.Builder builder = PushService.newBuilder(this);
        builder.displayTypeCarryOver = false;
        builder.displayType = PushService.DisplayType.Notification;
        builder.autoPrompt = true;
        PushService.Builder previous = PushService.currentBuilder;
        // The new builder's display type is kept only when the builder it replaces asked to carry
        // its own type over; in that case the previous builder's type wins over Notification.
        if (previous.displayTypeCarryOver) {
            builder.displayType = previous.displayType;
        }
        PushService.currentBuilder = builder;
        Context context = builder.context;
        // The context is taken out of the builder before use, so the stored configuration keeps no
        // reference to it.
        builder.context = null;
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A missing key gives null here, and null or a value of four characters or fewer is
            // passed on unchanged below.
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // Drops the first four characters of the stored project number
            PushService.init(context, projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber,
                    metaData.getString("onesignal_app_id"), PushService.currentBuilder.openedHandler,
                    PushService.currentBuilder.receivedHandler);
        } catch (Throwable e) {
            // Catching Throwable also covers an app with no meta-data bundle, where getString on
            // null throws, so PushService.init is simply skipped.
            e.printStackTrace();
        }
    }
}
