package app.calc.helpers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privaren.iqdtousd.MainActivity;

public final class StoreLinkClick implements View.OnClickListener {
    public final MainActivity activity;

    public StoreLinkClick(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Opens the store page of the pro app, falling back to the web page when no store app handles it.
    @Override
    public final void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=" + "com.example.iqtousdpro");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            // Any exception leads to the web fallback, which is not guarded.
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id=" + "com.example.iqtousdpro")));
        }
    }
}
