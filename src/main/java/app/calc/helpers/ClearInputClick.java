/*
 * Click handler for the clear key, which delegates all clearing to the calculator's resetInput.
 */
package app.calc.helpers;

import android.view.View;

import com.privaren.iqdtousd.Calculator;
import com.privaren.iqdtousd.R;

import me.grantland.widget.AutofitTextView;

public final class ClearInputClick implements View.OnClickListener {
    public final Calculator calculator;

    public ClearInputClick(Calculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View view) {
        CharSequence text = ((AutofitTextView) calculator.findViewById(R.id.req_price)).getText();
        // An empty req_price field skips the call, so pressing clear twice in a row calls
        // resetInput once.
        if (text.length() > 0) {
            calculator.resetInput();
        }
    }
}
