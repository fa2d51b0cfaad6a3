/*
 * Dialog button handler that builds a view intent for the Play Store details page of the running
 * app's package and starts it from the splash activity.
 */
package app.splash.init;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dortevex.lens.ui.splash.SplashActivity;

/** Opens the app's page on the Google Play Store. */
public final class PlayStoreRedirectListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public PlayStoreRedirectListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The id query parameter is the package name reported at run time, so each build links to
        // the listing of its own package.
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        // Neither the dialog nor the pressed button index is used; if no installed app can handle
        // the URL, startActivity throws ActivityNotFoundException.
        activity.startActivity(intent);
    }

}
