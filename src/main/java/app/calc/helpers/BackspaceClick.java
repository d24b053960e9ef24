/*
 * Click handler for the calculator's backspace key: it drops the last character of the req_price
 * text and hands off to the calculator's resetInput when the field ends up empty.
 */
package app.calc.helpers;

import android.view.View;
import android.widget.TextView;

import com.privaren.iqdtousd.Calculator;
import com.privaren.iqdtousd.R;

import me.grantland.widget.AutofitTextView;

public final class BackspaceClick implements View.OnClickListener {
    public final Calculator calculator;

    public BackspaceClick(Calculator calculator) {
        this.calculator = calculator;
    }

    // Removes the last entered character and clears the input once nothing is left.
    @Override
    public final void onClick(View view) {
        CharSequence text = ((AutofitTextView) calculator.findViewById(R.id.req_price)).getText();
        // Guards against substring(0, -1) on an empty field, so backspace with no input does
        // nothing.
        if (text.length() > 0) {
            String price = ((AutofitTextView) calculator.findViewById(R.id.req_price)).getText().toString();
            TextView priceView = calculator.findViewById(R.id.req_price);
            String trimmed = price.substring(0, price.length() - 1);
            priceView.setText(trimmed);
            CharSequence updated = ((AutofitTextView) calculator.findViewById(R.id.req_price)).getText();
            // Example: "7" becomes "", so resetInput runs; "75" becomes "7", so it does not.
            if (updated.length() == 0) {
                calculator.resetInput();
            }
        }
    }
}
