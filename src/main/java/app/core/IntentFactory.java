/*
 * Builds share and view intents: text is shared through a system chooser, and a URL is either
 * shared as text or opened with ACTION_VIEW.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentFactory {

    public Intent createShareIntent(Context context, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        // A null title gives the chooser no custom title; the context argument is not used.
        return Intent.createChooser(intent, null);
    }

    public Intent buildUrlIntent(String url) {
        // Shares the URL as plain text instead of opening it.
        return createShareIntent(null, url);
    }

    public Intent createExternalIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
