// Stand-in for play-services-analytics (com.google.android.gms.analytics), which no registry serves here; it sends no hits.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** A tracker for the configuration in the given xml resource. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
