package app.calc.helpers;

import android.view.MenuItem;

import com.privaren.iqdtousd.MainActivity;
import com.google.android.material.navigation.NavigationView;

public final class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Every item is reported as handled, but nothing else happens.
        return true;
    }
}
