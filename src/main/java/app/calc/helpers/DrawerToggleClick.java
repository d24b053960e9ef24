package app.calc.helpers;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.privaren.iqdtousd.MainActivity;
import com.privaren.iqdtousd.R;

public final class DrawerToggleClick implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerToggleClick(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Closes the drawer when open, opens it otherwise.
    @Override
    public final void onClick(View view) {
        DrawerLayout layout = activity.findViewById(R.id.main_main);
        // The drawer is looked up by edge, not by view id.
        // With no start drawer present, the branch falls through to opening it.
        if (layout.isDrawerOpen(Gravity.START)) {
            layout.closeDrawer(Gravity.START);
        } else {
            layout.openDrawer(Gravity.START);
        }
    }
}
