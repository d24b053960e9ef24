/*
 * Click handler for the last-update icon; each tap calls the main activity's refresh method
 * directly, with nothing checked first.
 */
package app.calc.helpers;

import android.view.View;

import com.privaren.iqdtousd.MainActivity;

public final class LastUpdateClick implements View.OnClickListener {
    public final MainActivity activity;

    public LastUpdateClick(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Same action as the refresh button.
        activity.refresh();
    }
}
