/*
 * Click handler that appends "." to the calculator's input through appendInput, adding no check of
 * its own for repeated separators.
 */
package app.calc.helpers;

import android.view.View;

import com.privaren.iqdtousd.Calculator;

public final class DotClick implements View.OnClickListener {
    public final Calculator calculator;

    public DotClick(Calculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View view) {
        calculator.appendInput(".");
    }
}
