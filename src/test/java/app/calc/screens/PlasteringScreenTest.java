/*
 * Checks the plastering calculator: wall area, then cement and sand from a thickness in mm, a
 * second grade, imperial input and a missing thickness. Results on screen have no space before the
 * unit, while the saved record has one.
 */
package app.calc.screens;

import static app.calc.screens.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.welbenor.concretecalculator.Contact;
import com.welbenor.concretecalculator.DatabaseHandler;
import com.welbenor.concretecalculator.MainActivity;
import com.welbenor.concretecalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlasteringScreenTest {
    @Test
    public void wallGivesCementAndSand() {
        MainActivity a = launch();
        click(a, R.id.nav_plastering);
        type(a, R.id.wallw, "10");
        type(a, R.id.wallh, "3");
        type(a, R.id.brickw, "20");
        click(a, R.id.btnbch);
        String kg = a.getString(R.string.kg);
        // 10 x 3 m gives 30 m2; at 20 mm thick that is 0.6 m3 before the allowances.
        assertEquals("30" + a.getString(R.string.m2), text(a, R.id.result_area));
        // 0.6 m3 plus 30 % and 25 %, one part in four cement
        assertEquals("348.21" + kg, text(a, R.id.result_cement));
        assertEquals("1133.44" + kg, text(a, R.id.result_sand));

        pick(a, R.id.spinner_grade, 1);
        click(a, R.id.btnbch);
        // Grade 1 takes one part in five instead of one in four: 348.21 x 4 / 5 = 278.57.
        assertEquals("278.57" + kg, text(a, R.id.result_cement));

        saveAs(a, "Hall");
        Contact row = new DatabaseHandler(a).Get_Contacts().get(0);
        assertEquals(a.getString(R.string.menu4_plastering), row.getName());
        assertEquals("Hall", row.getImageid());
        // The record's detay2 holds the cement, with a space before kg, unlike the screen.
        assertEquals("278.57 " + kg, row.getDetay2());
    }

    @Test
    public void imperialWallAlsoShowsFeetAndPounds() {
        MainActivity a = launch();
        click(a, R.id.nav_plastering);
        pick(a, R.id.spinner_w_w, 3);
        type(a, R.id.wallw, "10");
        type(a, R.id.wallh, "10");
        type(a, R.id.brickw, "1");
        click(a, R.id.btnbch);
        // Wall unit 3 gives feet: 10 x 10 ft = 100 ft2, also shown as 100 x 0.0929 = 9.29 m2.
        assertEquals("100" + a.getString(R.string.ft2), text(a, R.id.resultareaft2));
        assertEquals("9.29" + a.getString(R.string.m2), text(a, R.id.result_area));
    }

    @Test
    public void missingThicknessIsMarked() {
        MainActivity a = launch();
        click(a, R.id.nav_plastering);
        type(a, R.id.wallw, "10");
        type(a, R.id.wallh, "3");
        click(a, R.id.btnbch);
        assertNotNull(((EditText) a.findViewById(R.id.brickw)).getError());
        // Without a thickness no area is shown, even though the width and height are given.
        assertEquals("", text(a, R.id.result_area));
    }
}
