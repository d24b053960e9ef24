/*
 * Click handler that switches the calculator to USD input, mirroring the IQD selector: it records
 * the currency code, restores the label texts, shows the USD flag at full colour and opacity, dims
 * and greys the IQD flag, then redraws the result.
 */
package app.calc.helpers;

import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaren.iqdtousd.Calculator;
import com.privaren.iqdtousd.R;

public final class UsdSelectClick implements View.OnClickListener {
    public final Calculator calculator;

    public UsdSelectClick(Calculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View view) {
        // Set first, so the branch below always runs showResultInIqd.
        calculator.currencyCode = "USD";
        ((TextView) calculator.findViewById(R.id.dinar)).setText(calculator.getString(R.string.dinar));
        ((TextView) calculator.findViewById(R.id.dollar)).setText(calculator.getString(R.string.dollar));
        ((ImageView) calculator.findViewById(R.id.cUsd)).setAlpha(1.0F);
        ((ImageView) calculator.findViewById(R.id.cIqd)).setAlpha(0.5F);
        // The shared saturationMatrix is set, used for one filter, then changed again, so each
        // filter is created before the next setSaturation call.
        calculator.saturationMatrix.setSaturation(1.0F);
        ((ImageView) calculator.findViewById(R.id.cUsd)).setColorFilter(new ColorMatrixColorFilter(calculator.saturationMatrix));
        calculator.saturationMatrix.setSaturation(0.0F);
        ((ImageView) calculator.findViewById(R.id.cIqd)).setColorFilter(new ColorMatrixColorFilter(calculator.saturationMatrix));
        if ("USD".equals(calculator.currencyCode)) {
            calculator.showResultInIqd();
        } else {
            calculator.showResultInUsd();
        }
    }
}
