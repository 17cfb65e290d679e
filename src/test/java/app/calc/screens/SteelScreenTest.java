/*
 * Robolectric tests of the steel screen, which turns a bar size, length and count into a weight, a
 * total weight and a price. The steel() helper opens the screen from the drawer and runs one
 * metric calculation that the other tests build on. The tests cover switching between weight and
 * length modes, a number that cannot be parsed, imperial units giving pounds, and a missing
 * length.
 */
package app.calc.screens;

import static app.calc.screens.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.welbenor.concretecalculator.MainActivity;
import com.welbenor.concretecalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SteelScreenTest {
    /** Ten 1 m bars of 10 mm at 2 a kg. */
    static MainActivity steel() {
        // Each call launches a new activity, so no state carries over from earlier tests in the
        // class.
        MainActivity a = launch();
        click(a, R.id.nav_steel);
        pick(a, R.id.spinnera, 0);
        pick(a, R.id.spinnerl, 2);
        type(a, R.id.u_a_line, "10");
        type(a, R.id.u_l_line, "1");
        type(a, R.id.adet, "10");
        type(a, R.id.edtkgfiyat, "2");
        click(a, R.id.btnbch);
        return a;
    }

    @Test
    public void weightAndLengthModes() {
        MainActivity a = steel();
        // One bar: π/4 × 1 cm² × 100 cm × 7.85 g/cm³ ≈ 616.5 g, shown as 0.62. Ten bars: 6.165 kg
        // → 6.17. At a price of 2: 12.33.
        assertEquals("0.62", text(a, R.id.u_result));
        assertEquals("6.17", text(a, R.id.tvtotalweight));
        assertEquals("12.33", text(a, R.id.tvtotalprice));
        assertEquals(View.VISIBLE, a.findViewById(R.id.resultline3).getVisibility());

        // Length mode hides TableRow4 and takes a weight as its input.
        click(a, R.id.bayan);
        assertEquals(View.GONE, a.findViewById(R.id.TableRow4).getVisibility());
        type(a, R.id.u_l_agirlik, "6.17");
        type(a, R.id.adet, "");
        click(a, R.id.btnbch);
        // 6.17 kg divided by about 0.6165 kg per metre gives about 10.008 m, shown as 10.01.
        assertEquals("10.01", text(a, R.id.u_result));

        click(a, R.id.bay);
        type(a, R.id.u_l_line, "1");
        type(a, R.id.adet, "10");
        click(a, R.id.btnbch);
        assertEquals("a count shows the total weight again", View.VISIBLE, a.findViewById(R.id.tvtotalweight).getVisibility());
    }

    @Test
    public void badNumberDropsTheOldResult() {
        MainActivity a = steel();
        // "1,5" uses a comma, which is not parsed as a number, so the earlier result must be
        // cleared.
        type(a, R.id.u_a_line, "1,5");
        click(a, R.id.btnbch);
        assertEquals("", text(a, R.id.u_result));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.resultline1).getVisibility());
        click(a, R.id.btn_save);
        // With no result on screen, the save button opens no dialog.
        assertNull("nothing to save", dialog());
    }

    @Test
    public void imperialBarWeighsInPounds() {
        MainActivity a = launch();
        click(a, R.id.nav_steel);
        pick(a, R.id.spinnera, 2);
        pick(a, R.id.spinnerl, 1);
        type(a, R.id.u_a_line, "1");
        type(a, R.id.u_l_line, "10");
        click(a, R.id.btnbch);
        // 1 in bar, 10 ft long: 0.7854 x 2.54^2 x 304.8 cm3 x 7.85 g/cm3 = 12.12 kg
        assertEquals("26.73", text(a, R.id.u_result));
        // The unit label switches to pounds: 12.12 kg × 2.2046 ≈ 26.73 lb.
        assertEquals(a.getString(R.string.lb), text(a, R.id.textresultkg1));
    }

    @Test
    public void missingLengthIsMarked() {
        MainActivity a = launch();
        click(a, R.id.nav_steel);
        type(a, R.id.u_a_line, "10");
        click(a, R.id.btnbch);
        // An empty length is flagged on its own field, and no result is shown.
        assertNotNull(((EditText) a.findViewById(R.id.u_l_line)).getError());
        assertEquals("", text(a, R.id.u_result));
    }
}
