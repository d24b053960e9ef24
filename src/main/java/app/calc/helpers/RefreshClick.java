/*
 * Click handler for the refresh button; each tap calls the main activity's refresh method
 * directly, with nothing checked first.
 */
package app.calc.helpers;

import android.view.View;

import com.privaren.iqdtousd.MainActivity;

public final class RefreshClick implements View.OnClickListener {
    public final MainActivity activity;

    public RefreshClick(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Same action as the last-update icon.
        activity.refresh();
    }
}
