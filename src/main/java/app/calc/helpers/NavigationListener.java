/*
 * Drawer menu handler that maps the selected item to one of four screens and launches that screen
 * from the main activity.
 */
package app.calc.helpers;

import android.content.Intent;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.privaren.iqdtousd.About;
import com.privaren.iqdtousd.Donate;
import com.privaren.iqdtousd.MainActivity;
import com.privaren.iqdtousd.PrivacyPolicy;
import com.privaren.iqdtousd.R;
import com.privaren.iqdtousd.Settings;
import com.google.android.material.navigation.NavigationView;

public final class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Every item opens its screen, the drawer closes, and the item is reported as handled.
        int id = menuItem.getItemId();
        // Any id other than nav_about, nav_settings or nav_donate falls through to PrivacyPolicy,
        // so an unmatched item, for example a new menu entry, opens the privacy policy screen.
        Class<?> screen = id == R.id.nav_about ? About.class : id == R.id.nav_settings ? Settings.class
                : id == R.id.nav_donate ? Donate.class : PrivacyPolicy.class;
        activity.startActivity(new Intent(activity, screen));
        ((DrawerLayout) activity.findViewById(R.id.main_main)).closeDrawer(Gravity.START);
        // Returning true lets NavigationView mark this item as the selected one.
        return true;
    }
}
