/*
 * Click handler that switches the calculator to IQD input: it records the currency code, swaps the
 * text of the two currency labels, dims and greys the USD flag, shows the IQD flag at full colour
 * and opacity, then redraws the result.
 */
package app.calc.helpers;

import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaren.iqdtousd.Calculator;
import com.privaren.iqdtousd.R;

public final class IqdSelectClick implements View.OnClickListener {
    public final Calculator calculator;

    public IqdSelectClick(Calculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View view) {
        // Set first, so the branch below always runs showResultInUsd.
        calculator.currencyCode = "IQD";
        ((TextView) calculator.findViewById(R.id.dinar)).setText(calculator.getString(R.string.dollar));
        ((TextView) calculator.findViewById(R.id.dollar)).setText(calculator.getString(R.string.dinar));
        // The shared saturationMatrix is changed in place, so each ColorMatrixColorFilter is built
        // right after its setSaturation call to take the value just set.
        calculator.saturationMatrix.setSaturation(0.0F);
        ((ImageView) calculator.findViewById(R.id.cIqd)).setColorFilter(new ColorMatrixColorFilter(calculator.saturationMatrix));
        ((ImageView) calculator.findViewById(R.id.cUsd)).setAlpha(0.5F);
        ((ImageView) calculator.findViewById(R.id.cIqd)).setAlpha(1.0F);
        calculator.saturationMatrix.setSaturation(0.0F);
        ((ImageView) calculator.findViewById(R.id.cUsd)).setColorFilter(new ColorMatrixColorFilter(calculator.saturationMatrix));
        // Saturation 1 leaves colours unchanged and 0 gives greyscale, so cIqd ends in full colour
        // while cUsd stays grey.
        calculator.saturationMatrix.setSaturation(1.0F);
        ((ImageView) calculator.findViewById(R.id.cIqd)).setColorFilter(new ColorMatrixColorFilter(calculator.saturationMatrix));
        if ("USD".equals(calculator.currencyCode)) {
            calculator.showResultInIqd();
        } else {
            calculator.showResultInUsd();
        }
    }
}
