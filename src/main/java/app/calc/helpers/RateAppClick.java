/*
 * Click handler that sends the user to this app's store listing, with the link built from the
 * running package name.
 */
package app.calc.helpers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privaren.iqdtousd.MainActivity;

public final class RateAppClick implements View.OnClickListener {
    public final MainActivity activity;

    public RateAppClick(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Opens this app's store page, falling back to the web page when no store app handles it.
    @Override
    public final void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // NO_HISTORY means the store screen is not kept on the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
