/*
 * Click handler for the buy option: it highlights the buy label in white, greys the sell label,
 * switches conversionRate to buyRate and redraws the result.
 */
package app.calc.helpers;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.privaren.iqdtousd.Calculator;
import com.privaren.iqdtousd.R;

public final class WantBuyClick implements View.OnClickListener {
    public final Calculator calculator;

    public WantBuyClick(Calculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View view) {
        ((TextView) calculator.findViewById(R.id.want_buy)).setTextColor(Color.parseColor("#FFFFFF"));
        ((TextView) calculator.findViewById(R.id.want_sell)).setTextColor(Color.parseColor("#C8C8C8"));
        calculator.conversionRate = calculator.buyRate;
        // The redraw follows currencyCode: "USD" shows the IQD result, while any other code,
        // including null, shows the USD result.
        if ("USD".equals(calculator.currencyCode)) {
            calculator.showResultInIqd();
        } else {
            calculator.showResultInUsd();
        }
    }
}
