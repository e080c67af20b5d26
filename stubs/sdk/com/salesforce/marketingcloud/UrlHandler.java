/* Stand-in for the Marketing Cloud push SDK (not served): opens the URLs of messages. */
package com.salesforce.marketingcloud;

import android.app.PendingIntent;
import android.content.Context;

public interface UrlHandler {
    PendingIntent handleUrl(Context context, String url, String urlSource);
}
