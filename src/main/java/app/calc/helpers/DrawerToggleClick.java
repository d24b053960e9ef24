package app.calc.helpers;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.privaren.iqdtousd.MainActivity;
import com.privaren.iqdtousd.R;

public final class DrawerToggleClick implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerToggleClick(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // 8388611 is Gravity.START; closes the drawer when open, opens it otherwise.
    @Override
    public final void onClick(View view) {
        DrawerLayout layout = (DrawerLayout) activity.findViewById(R.id.main_main);
        // 8388611 is Gravity.START; the drawer is looked up by edge, not by view id.
        // With no start drawer present, the branch falls through to opening it.
        if (layout.isDrawerOpen(8388611)) {
            ((DrawerLayout) activity.findViewById(R.id.main_main)).closeDrawer(8388611);
        } else {
            ((DrawerLayout) activity.findViewById(R.id.main_main)).openDrawer(8388611);
        }
    }
}
