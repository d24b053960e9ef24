/*
 * Click handler that launches the OpenAd activity from the main activity through an explicit
 * intent that carries no extras.
 */
package app.calc.helpers;

import android.content.Intent;
import android.view.View;

import com.privaren.iqdtousd.MainActivity;
import com.privaren.iqdtousd.OpenAd;

public final class OpenAdClick implements View.OnClickListener {
    public final MainActivity activity;

    public OpenAdClick(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, OpenAd.class));
    }
}
