/*
 * Click handler that opens the calculator screen, passing the main activity's three rates to it as
 * string extras.
 */
package app.calc.helpers;

import android.content.Intent;
import android.view.View;

import com.privaren.iqdtousd.Calculator;
import com.privaren.iqdtousd.MainActivity;

public final class OpenCalculatorClick implements View.OnClickListener {
    public final MainActivity activity;

    public OpenCalculatorClick(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, Calculator.class);
        intent.putExtra("cbiSale", String.valueOf(activity.cbiSale));
        intent.putExtra("exSale", String.valueOf(activity.exSale));
        intent.putExtra("exBuy", String.valueOf(activity.exBuy));
        // The intent is built on every tap but started only when loadState is 1, so taps in any
        // other state do nothing.
        if (activity.loadState == 1) {
            activity.startActivity(intent);
        }
    }
}
