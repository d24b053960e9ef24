package app.calc.helpers;

import android.view.View;

import com.privaren.iqdtousd.MainActivity;

public final class MainResetClick implements View.OnClickListener {
    public final MainActivity activity;

    public MainResetClick(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Same action as the clear button.
        activity.refresh();
    }
}
