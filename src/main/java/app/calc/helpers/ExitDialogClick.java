/*
 * Dialog button handler that ends the main screen: it passes the activity to
 * StartAppAd.onBackPressed first, then calls finish; the button index is ignored.
 */
package app.calc.helpers;

import android.content.DialogInterface;

import com.privaren.iqdtousd.MainActivity;
import com.startapp.sdk.adsbase.StartAppAd;

public final class ExitDialogClick implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitDialogClick(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        StartAppAd.onBackPressed(activity);
        activity.finish();
    }
}
