/*
 * Copies the text currently shown in the Calculator's result view to the system clipboard as plain
 * text with the label "text". It then shows a short toast with the copy_result string, using the
 * application context.
 */
package app.calc.helpers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.privaren.iqdtousd.Calculator
import com.privaren.iqdtousd.R
import me.grantland.widget.AutofitTextView

class CopyResultListener(val calculator: Calculator) : View.OnClickListener {
    override fun onClick(v: View) {
        val clipboard = calculator.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", calculator.findViewById<AutofitTextView>(R.id.result).text.toString())
        clipboard.setPrimaryClip(clip)
        Toast.makeText(calculator.applicationContext, calculator.getString(R.string.copy_result), Toast.LENGTH_SHORT).show()
    }
}
