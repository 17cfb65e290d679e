/*
 * Drives the brick calculator through the real activity using the Screens helpers. The tests cover
 * wall and brick sizes, the openings dialog, and the shown area, brick count, priced row and saved
 * record. The total opening area appears rounded in open_edt and is taken off the wall area before
 * bricks are counted. The last test checks that the brick and plastering screens each keep their
 * own spinner_b_w position.
 */
package app.calc.screens;

import static app.calc.screens.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.welbenor.concretecalculator.Contact;
import com.welbenor.concretecalculator.DatabaseHandler;
import com.welbenor.concretecalculator.MainActivity;
import com.welbenor.concretecalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrickScreenTest {
    @Test
    public void wallWithOpeningsNeedsBricks() {
        MainActivity a = launch();
        click(a, R.id.nav_brick);
        type(a, R.id.wallw, "10");
        type(a, R.id.wallh, "2.5");
        type(a, R.id.brickw, "200");
        type(a, R.id.brickh, "100");
        click(a, R.id.btn_add_op);
        Dialog openings = dialog();
        ((EditText) openings.findViewById(R.id.kapi_adet)).setText("1");
        ((EditText) openings.findViewById(R.id.kapi_a)).setText("100");
        confirm(R.id.kapi_b, "200");
        // A 1 m by 2 m door is 2 m2, shown as a whole number.
        assertEquals("one 100 x 200 cm door", "2", text(a, R.id.open_edt));
        type(a, R.id.brick_price, "0.5");
        click(a, R.id.btnbch);
        // 10 x 2.5 m less the 2 m2 door is 23 m2. A 200 x 100 mm brick covers 0.02 m2, so 23 /
        // 0.02 = 1150 bricks.
        assertEquals("23 " + a.getString(R.string.m2), text(a, R.id.result_area));
        assertEquals("1150", text(a, R.id.result_brick_count));
        // The field asserted here holds 1150 bricks at the typed price: 1150 x 0.5 = 575.
        assertEquals("575", text(a, R.id.result_cement));

        saveAs(a, "Garden wall");
        Contact row = new DatabaseHandler(a).Get_Contacts().get(0);
        // The record's name is the calculator's title string and its imageid holds the name typed
        // on saving. detay holds the area with a space before the unit.
        assertEquals(a.getString(R.string.menu3_conc_bri), row.getName());
        assertEquals("Garden wall", row.getImageid());
        assertEquals("23 " + a.getString(R.string.m2), row.getDetay());

        // Clearing the price and calculating again checks that the cost row is hidden rather than
        // left showing 575.
        type(a, R.id.brick_price, "");
        click(a, R.id.btnbch);
        assertEquals("no price, no cost row", View.GONE, a.findViewById(R.id.row_r3).getVisibility());
    }

    @Test
    public void openingWithoutHeightKeepsTheDialog() {
        MainActivity a = launch();
        click(a, R.id.nav_brick);
        click(a, R.id.btn_add_op);
        Dialog openings = dialog();
        ((EditText) openings.findViewById(R.id.pencere_adet)).setText("2");
        confirm(R.id.pencere_a, "100");
        // A window with a count and a width but no height keeps the dialog open, sets an error on
        // pencere_b and leaves open_edt empty.
        assertTrue(openings.isShowing());
        assertNotNull(((EditText) openings.findViewById(R.id.pencere_b)).getError());
        assertEquals("", text(a, R.id.open_edt));
    }

    @Test
    public void eachKindOfOpeningAloneNeedsItsSizes() {
        MainActivity a = launch();
        click(a, R.id.nav_brick);
        click(a, R.id.btn_add_op);
        Dialog openings = dialog();
        ((EditText) openings.findViewById(R.id.kapi_adet)).setText("1");
        confirm(R.id.kapi_b, "200");
        // A door with a count and a height but no width is rejected the same way. Its count is
        // then cleared so that the window is checked on its own.
        assertTrue("a door without a width", openings.isShowing());
        ((EditText) openings.findViewById(R.id.kapi_adet)).setText("");
        ((EditText) openings.findViewById(R.id.pencere_adet)).setText("1");
        confirm(R.id.pencere_b, "100");
        assertTrue("a window without a width", openings.isShowing());
        assertEquals("", text(a, R.id.open_edt));

        ((EditText) openings.findViewById(R.id.pencere_adet)).setText("");
        ((EditText) openings.findViewById(R.id.other_adet)).setText("2");
        ((EditText) openings.findViewById(R.id.other_a)).setText("100");
        confirm(R.id.other_b, "100");
        // With every size given, the other openings pass: 2 x 100 x 100 cm is 2 m2.
        assertEquals("two 100 x 100 cm openings", "2", text(a, R.id.open_edt));
    }

    @Test
    public void imperialWallWithDoorIsWorkedInSquareMetres() {
        MainActivity a = launch();
        click(a, R.id.nav_brick);
        // With the wall unit at position 3, the opening sizes below are taken as inches. The brick
        // unit is set on its own spinner.
        pick(a, R.id.spinner_w_w, 3);
        type(a, R.id.wallw, "20");
        type(a, R.id.wallh, "8");
        pick(a, R.id.spinner_b_w, 0);
        type(a, R.id.brickw, "8");
        type(a, R.id.brickh, "2.25");
        click(a, R.id.btn_add_op);
        Dialog openings = dialog();
        ((EditText) openings.findViewById(R.id.kapi_adet)).setText("1");
        ((EditText) openings.findViewById(R.id.kapi_a)).setText("36");
        confirm(R.id.kapi_b, "80");
        // 36 x 80 square inches is 1.86 m2
        assertEquals("2", text(a, R.id.open_edt));
        click(a, R.id.btnbch);
        // 20 x 8 ft is 14.86 m2; less the 1.86 m2 door that rounds to 13 m2. The area label stays
        // m2 although the inputs are imperial.
        assertEquals("13 " + a.getString(R.string.m2), text(a, R.id.result_area));
        assertEquals(a.getString(R.string.m2), text(a, R.id.alan_birimi));
        assertEquals("1108", text(a, R.id.result_brick_count));
    }

    @Test
    public void everyKindOfOpeningAddsUp() {
        MainActivity a = launch();
        click(a, R.id.nav_brick);
        pick(a, R.id.spinner_w_w, 3);
        click(a, R.id.btn_add_op);
        Dialog openings = dialog();
        ((EditText) openings.findViewById(R.id.other_adet)).setText("2");
        ((EditText) openings.findViewById(R.id.kapi_adet)).setText("1");
        ((EditText) openings.findViewById(R.id.kapi_a)).setText("36");
        ((EditText) openings.findViewById(R.id.kapi_b)).setText("80");
        ((EditText) openings.findViewById(R.id.other_a)).setText("12");
        ((EditText) openings.findViewById(R.id.other_b)).setText("12");
        ((EditText) openings.findViewById(R.id.pencere_adet)).setText("1");
        ((EditText) openings.findViewById(R.id.pencere_a)).setText("24");
        // Counts and sizes can be entered in any order before confirming, and all three kinds of
        // opening are summed.
        confirm(R.id.pencere_b, "36");
        // (36 x 80 + 24 x 36 + 2 x 12 x 12) square inches are 2.6 m2
        assertEquals("3", text(a, R.id.open_edt));
    }

    @Test
    public void plasteringThicknessUnitKeepsItsOwnPosition() {
        MainActivity a = launch();
        click(a, R.id.nav_plastering);
        pick(a, R.id.spinner_w_w, 3);
        // Choosing wall unit 3 on the plastering screen also moves that screen's spinner_b_w to
        // position 2.
        assertEquals(2, ((Spinner) a.findViewById(R.id.spinner_b_w)).getSelectedItemPosition());
        click(a, R.id.nav_brick);
        pick(a, R.id.spinner_b_w, 1);
        click(a, R.id.nav_plastering);
        // Changing spinner_b_w on the brick screen leaves the plastering screen at 2, and the
        // brick screen gets its own 1 back.
        assertEquals(2, ((Spinner) a.findViewById(R.id.spinner_b_w)).getSelectedItemPosition());
        click(a, R.id.nav_brick);
        assertEquals(1, ((Spinner) a.findViewById(R.id.spinner_b_w)).getSelectedItemPosition());
    }
}
