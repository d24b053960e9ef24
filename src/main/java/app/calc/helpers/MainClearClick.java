package app.calc.helpers;

import android.view.View;

import com.privaren.iqdtousd.MainActivity;

public final class MainClearClick implements View.OnClickListener {
    public final MainActivity activity;

    public MainClearClick(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Same action as the reset button.
        activity.refresh();
    }
}
