/*
 * Checks InputDigitalValueFilter by typing into a plain EditText that carries it as its only input
 * filter, then comparing the text left in the field. The cases cover the decimal-places limit, the
 * leading dot and leading zero rules, and range bounds given in either order. They also cover a
 * value that passes through numbers below the minimum while it is typed, an insertion before
 * existing text, and an integer field refusing a dot.
 */
package com.alrezo.tornado.utils

import android.app.Application
import android.text.InputFilter
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Typing into a field that carries the filter, as the shipping-template editor sets it up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputDigitalValueFilterTest {

    private fun field(filter: InputDigitalValueFilter) =
        EditText(RuntimeEnvironment.getApplication()).apply { filters = arrayOf<InputFilter>(filter) }

    /**
     * Each key is appended on its own so the filter judges every keystroke as a separate change. A
     * refused key leaves the text as it was, and later keys still go through: for "12.34" with one
     * place, only the "4" is dropped.
     */
    private fun EditText.type(keys: String): String {
        keys.forEach { text.append(it.toString()) }
        return text.toString()
    }

    @Test
    fun decimalsAreLimitedToTheGivenNumberOfPlaces() {
        assertEquals("12.3", field(InputDigitalValueFilter(false, true).setDigits(1)).type("12.34"))
        assertEquals("0.125", field(InputDigitalValueFilter(false, true).setDigits(3)).type("0.1257"))
    }

    @Test
    fun aLeadingDotBecomesZeroDotAndALoneZeroTakesOnlyADot() {
        assertEquals("0.5", field(InputDigitalValueFilter(false, true)).type(".5"))
        // After a lone 0 a further digit is refused, so "05" stays "0".
        assertEquals("0", field(InputDigitalValueFilter(false, true)).type("05"))
    }

    @Test
    fun valuesAboveTheRangeAreRejectedWhateverTheOrderOfItsBounds() {
        // The bounds 99999 and 1 are given high first. The sixth 9 would make 999999, above 99999,
        // so it is dropped.
        assertEquals("99999", field(InputDigitalValueFilter(false, false).setRange(99999.0, 1.0)).type("999999"))
        assertEquals("9999", field(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0)).type("99999"))
    }

    @Test
    fun aValueTypedUpFromBelowTheMinimumKeepsItsDigits() {
        // Typing 15 passes through 1, below the minimum of 10. The first digit must still be kept,
        // so the minimum is not applied to each keystroke.
        assertEquals("15", field(InputDigitalValueFilter(false, false).setRange(10.0, 99.0)).type("15"))
    }

    @Test
    fun aDigitInsertedBeforeTheTextIsCheckedAsTheNumberItMakes() {
        val field = field(InputDigitalValueFilter(false, false).setMax(200.0)).apply { setText("12") }
        // "9" before "12" makes 912, above the maximum
        field.text.insert(0, "9")
        assertEquals("12", field.text.toString())
    }

    @Test
    fun integerFieldsTakeNoDot() {
        assertEquals("12", field(InputDigitalValueFilter(false, false)).type("1.2"))
    }
}
