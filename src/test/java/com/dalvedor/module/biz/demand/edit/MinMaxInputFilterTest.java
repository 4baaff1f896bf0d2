/*
 * Each test builds a bare EditText with only the range filter on it and appends text one character
 * at a time, so each keystroke is judged on the number the field would then hold. A refused
 * keystroke leaves the text as it was, which is what the asserts compare.
 */
package com.dalvedor.module.biz.demand.edit;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The add-client form's number fields (floors -3..200, rooms 0..99) take only whole numbers in range. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MinMaxInputFilterTest {

    /**
     * The plain Application from the Config is enough here, so no app start is needed, and
     * setFilters leaves this filter as the field's only one.
     */
    private static EditText field(int min, int max) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new MinMaxInputFilter(min, max)});
        return field;
    }

    @Test
    public void floorTakesANegativeSignAndRefusesOutOfRange() {
        EditText floor = field(-3, 200);
        floor.append("-");
        floor.append("3");
        assertEquals("-3", floor.getText().toString());
        floor.append("0"); // -30 is below -3
        assertEquals("-3", floor.getText().toString());

        // setText also goes through the filter; 20 is in range, so it stays and becomes the base
        // for the next keystroke.
        floor.setText("20");
        floor.append("1"); // 201 is above 200
        assertEquals("20", floor.getText().toString());
    }

    @Test
    public void roomRefusesASignAndLetters() {
        EditText room = field(0, 99);
        // With a minimum of 0 a lone minus sign is refused, unlike the floor field whose minimum
        // of -3 lets it through, and a letter is refused in both.
        room.append("-");
        room.append("x");
        assertEquals("", room.getText().toString());
        room.append("9");
        room.append("9");
        assertEquals("99", room.getText().toString());
    }
}
