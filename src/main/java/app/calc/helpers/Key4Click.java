/*
 * Digit key handler that appends "4" to the calculator's input through appendInput, adding no
 * check of its own on the input.
 */
package app.calc.helpers;

import android.view.View;

import com.privaren.iqdtousd.Calculator;

public final class Key4Click implements View.OnClickListener {
    public final Calculator calculator;

    public Key4Click(Calculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View view) {
        calculator.appendInput("4");
    }
}
