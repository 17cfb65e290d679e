/*
 * Robolectric tests of the concrete volume screen. Each test picks a shape with the s_compound
 * spinner, units with the spinnera to spinnere spinners and a waste percentage, then presses the
 * calculate button. The tests check the volume, the bag counts, the prices and the records written
 * to the database. The slab() helper builds one known 0.60 m³ result that many tests reuse.
 * Settings such as prices, waste and unit choice are kept in the spinner_value preferences and
 * carry into the next launch, which is what the price, waste and unit tests rely on.
 */
package app.calc.screens;

import static app.calc.screens.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.welbenor.concretecalculator.Contact;
import com.welbenor.concretecalculator.DatabaseHandler;
import com.welbenor.concretecalculator.MainActivity;
import com.welbenor.concretecalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VolumeScreenTest {
    /** Slab 2 m x 3 m x 0.1 m, no waste. */
    static MainActivity slab() {
        MainActivity a = launch();
        pick(a, R.id.s_compound, 1);
        // Position 2 must be metres here, since 0.1 gives the 0.60 m³ result checked below.
        pick(a, R.id.spinnerc, 2);
        type(a, R.id.u_a_line, "2");
        type(a, R.id.u_b_line, "3");
        type(a, R.id.u_c_line, "0.1");
        // Zero waste makes the result the bare volume.
        type(a, R.id.edttxt_waste, "0");
        click(a, R.id.btnbch);
        return a;
    }

    @Test
    public void slabGivesVolumeAndBags() {
        MainActivity a = slab();
        // 2 × 3 × 0.1 = 0.60 m³.
        assertEquals("0.60", text(a, R.id.u_result));
        // 0.6 m3 x 2250 kg over the 40, 60 and 80 kg bags, rounded half up
        assertEquals("34", text(a, R.id.r_bag_adet1));
        // 1350 kg over 60 kg is 22.5, and it is shown as 23, which confirms that halves round up.
        assertEquals("23", text(a, R.id.r_bag_adet2));
        assertEquals("17", text(a, R.id.r_bag_adet3));
    }

    @Test
    public void eachShapeHasItsFormula() {
        MainActivity a = launch();
        pick(a, R.id.s_compound, 2);
        type(a, R.id.u_a_line, "2");
        type(a, R.id.u_b_line, "1");
        type(a, R.id.edttxt_waste, "0");
        click(a, R.id.btnbch);
        // 1.57 is π/2, which fits π × (1/2)² × 2 if 2 is taken as the height and 1 as the
        // diameter.
        assertEquals("round column", "1.57", text(a, R.id.u_result));

        click(a, R.id.r2);
        type(a, R.id.u_a_line, "2");
        type(a, R.id.u_b_line, "1");
        // The unit for c has to be chosen here, because the round column above did not use it.
        pick(a, R.id.spinnerc, 2);
        type(a, R.id.u_c_line, "3");
        click(a, R.id.btnbch);
        // 2 × 1 × 3 = 6.00.
        assertEquals("square column", "6.00", text(a, R.id.u_result));

        pick(a, R.id.s_compound, 0);
        click(a, R.id.r3);
        // Position 1 makes d read in centimetres and position 2 makes e read in metres, as the
        // labels checked below show.
        pick(a, R.id.spinnerd, 1);
        pick(a, R.id.spinnere, 2);
        type(a, R.id.u_a_line, "4");
        type(a, R.id.u_b_line, "3");
        type(a, R.id.u_c_line, "1");
        type(a, R.id.u_d_line, "50");
        type(a, R.id.u_e_line, "1");
        type(a, R.id.edttxt_waste, "0");
        click(a, R.id.btnbch);
        assertEquals("footing shape 3", "8.00", text(a, R.id.u_result));
        ConcreteVolumeFragment f = fragment(a);
        // The fragment keeps each dimension as a label with the value and its unit.
        assertEquals("d: 50cm", f.dimensionD);
        assertEquals("e: 1m", f.dimensionE);

        click(a, R.id.r1);
        type(a, R.id.u_a_line, "2");
        type(a, R.id.u_b_line, "3");
        type(a, R.id.u_c_line, "0.5");
        type(a, R.id.edttxt_waste, "0");
        click(a, R.id.btnbch);
        // 2 × 3 × 0.5 = 3.00.
        assertEquals("footing shape 1 is a box", "3.00", text(a, R.id.u_result));

        pick(a, R.id.s_compound, 3);
        pick(a, R.id.spinnerd, 2);
        type(a, R.id.u_a_line, "2");
        type(a, R.id.u_b_line, "1");
        type(a, R.id.u_c_line, "3");
        type(a, R.id.u_d_line, "5");
        type(a, R.id.u_e_line, "1");
        type(a, R.id.edttxt_waste, "0");
        click(a, R.id.btnbch);
        // (3 + 1) / 2 × 2 × 1 = 4. The value of d does not enter this result.
        assertEquals("steps: (c + e) / 2 x a x b", "4.00", text(a, R.id.u_result));
        // 4 m3 x 2250 kg over the 40 kg bag, as for every shape
        assertEquals("225", text(a, R.id.r_bag_adet1));
    }

    @Test
    public void footingPickedAgainStartsAtItsFirstShape() {
        MainActivity a = launch();
        // Shape 3 is chosen, then the test leaves footing and comes back, so the footing must
        // reset to shape 1.
        click(a, R.id.r3);
        pick(a, R.id.s_compound, 1);
        pick(a, R.id.s_compound, 0);
        pick(a, R.id.spinnerc, 2);
        type(a, R.id.u_a_line, "2");
        type(a, R.id.u_b_line, "3");
        type(a, R.id.u_c_line, "0.5");
        type(a, R.id.edttxt_waste, "0");
        click(a, R.id.btnbch);
        assertEquals("footing shape 1 is a box", "3.00", text(a, R.id.u_result));
    }

    @Test
    @Config(qualifiers = "en-rGB")
    public void britishBagSizes() {
        MainActivity a = launch();
        assertEquals("10", text(a, R.id.tvbag1size));
        assertEquals("25", text(a, R.id.tvbag3size));
    }

    @Test
    public void imperialUnitsGiveCubicYardsAndFeet() {
        MainActivity a = launch();
        pick(a, R.id.s_compound, 1);
        pick(a, R.id.spinnera, 3);
        pick(a, R.id.spinnerb, 1);
        pick(a, R.id.spinnerc, 1);
        type(a, R.id.u_a_line, "9");
        type(a, R.id.u_b_line, "3");
        type(a, R.id.u_c_line, "1");
        type(a, R.id.edttxt_waste, "0");
        click(a, R.id.btnbch);
        assertEquals("1.00", text(a, R.id.u_result));
        // The volume is also shown in cubic feet, 27 for each cubic yard.
        assertEquals("27.00", text(a, R.id.u_result_foot3));
        // 1 yd3 x 27 ft3 x 150 lb over the 40 lb bag
        assertEquals("101", text(a, R.id.r_bag_adet1));
    }

    @Test
    public void missingOrBadFieldsShowNoResult() {
        MainActivity a = launch();
        pick(a, R.id.s_compound, 1);
        type(a, R.id.u_a_line, "2");
        type(a, R.id.u_c_line, "1");
        click(a, R.id.btnbch);
        // A missing b is flagged on its own field, and the result shows "-" rather than being left
        // empty.
        assertNotNull(((EditText) a.findViewById(R.id.u_b_line)).getError());
        assertEquals("-", text(a, R.id.u_result));

        type(a, R.id.u_b_line, "3");
        type(a, R.id.u_c_line, "");
        click(a, R.id.btnbch);
        assertNotNull(((EditText) a.findViewById(R.id.u_c_line)).getError());
        assertEquals("-", text(a, R.id.u_result));

        pick(a, R.id.s_compound, 0);
        click(a, R.id.r3);
        type(a, R.id.u_a_line, "4");
        click(a, R.id.btnbch);
        // On footing shape 3 with only a filled in, at least e is flagged.
        assertNotNull(((EditText) a.findViewById(R.id.u_e_line)).getError());
        assertEquals("-", text(a, R.id.u_result));
    }

    @Test
    public void wasteMayBeEmptyOrDecimal() {
        MainActivity a = slab();
        type(a, R.id.edttxt_waste, "");
        click(a, R.id.btnbch);
        // An empty waste field counts as zero.
        assertEquals("0.60", text(a, R.id.u_result));
        type(a, R.id.edttxt_waste, "5.5");
        click(a, R.id.btnbch);
        // 0.6 × 1.055 = 0.633, shown as 0.63.
        assertEquals("0.63", text(a, R.id.u_result));
        // The decimal waste is used in the result, but only its whole part, 5, is stored.
        assertEquals(5, a.getSharedPreferences("spinner_value", 0).getInt("waste_val", 0));
    }

    @Test
    public void priceDialogsSetTheCosts() {
        MainActivity a = launch();
        click(a, R.id.dia_btn_vol_price);
        confirm(R.id.input_p_vol, "100");
        click(a, R.id.dia_btn_bag_price);
        confirm(R.id.edt_p_bag1, "5");
        click(a, R.id.dia_btn_bag_price);
        // Opening the bag dialog a second time sets bag 1's size rather than its price.
        confirm(R.id.edt_bag1size, "50");
        // slab() relaunches the activity, so the prices and size must have been saved to
        // preferences.
        a = slab();
        // 0.6 m³ at 100 per m³ = 60.00.
        assertEquals("60.00", text(a, R.id.u_result_price));
        assertEquals("50", text(a, R.id.tvbag1size));
        // 0.6 x 2250 / 50 = 27 bags at 5
        assertEquals("135.00", text(a, R.id.r_bag_p1));

        click(a, R.id.dia_btn_vol_price);
        confirm(R.id.input_p_vol, "");
        SharedPreferences prefs = a.getSharedPreferences("spinner_value", 0);
        // An empty volume price removes the stored value rather than saving an empty string.
        assertNull(prefs.getString("val_edtvolp", null));
        click(a, R.id.btnbch);
        // With no price stored, the price is shown as ".00", with nothing before the decimal
        // point.
        assertEquals(".00", text(a, R.id.u_result_price));
    }

    @Test
    public void saveWritesARecord() {
        MainActivity a = slab();
        saveAs(a, "");
        // An empty name keeps the dialog open and marks its field, so the next confirm goes to the
        // same dialog.
        assertNotNull(((EditText) dialog().findViewById(R.id.edt_text_comp_name)).getError());
        confirm(R.id.edt_text_comp_name, "Garage");
        List<Contact> rows = new DatabaseHandler(a).Get_Contacts();
        assertEquals(1, rows.size());
        Contact row = rows.get(0);
        // Volume records carry menu id "1"; the name typed by the user is read back through
        // getImageid.
        assertEquals("1", row.getMenuid());
        assertEquals("Garage", row.getImageid());
        assertEquals(a.getString(R.string.slab) + " " + a.getString(R.string.volume), row.getName());
        // detay2 holds the volume with its unit.
        assertEquals("0.60 " + a.getString(R.string.m3), row.getDetay2());
    }

    @Test
    public void shareSendsTheResult() {
        MainActivity a = launch();
        click(a, R.id.btn_share);
        // No calculation has been made, so share starts nothing.
        assertNull("nothing to share before a calculation", shadowOf(a).getNextStartedActivity());
        a = slab();
        click(a, R.id.btn_share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The share chooser wraps the actual send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(a.getString(R.string.total_volume) + " : 0.60 " + a.getString(R.string.m3)));
        assertTrue(text, text.contains("a: 2m"));
    }

    @Test
    public void toMixPassesTheVolume() {
        MainActivity a = launch();
        click(a, R.id.btntomix);
        // With no volume yet, the button leaves the volume fragment in place.
        assertTrue("no volume yet: the volume screen stays", fragment(a) != null);
        a = slab();
        click(a, R.id.btntomix);
        // The mix screen opens with the volume already entered in its field.
        assertEquals("0.60", text(a, R.id.edttxt_mix_vol));
        assertEquals(a.getString(R.string.menu2_conc_mix), a.getTitle().toString());
    }

    @Test
    public void unitChoiceIsRemembered() {
        MainActivity a = launch();
        pick(a, R.id.spinnerc, 1);
        a = launch();
        assertEquals(1, ((android.widget.Spinner) a.findViewById(R.id.spinnerc)).getSelectedItemPosition());
        // The restored position 1 also restores its factor of 0.01 and a non-empty unit label.
        assertEquals(0.01, fragment(a).factorC, 1e-9);
        assertFalse(fragment(a).unitC.isEmpty());
    }

    static ConcreteVolumeFragment fragment(MainActivity a) {
        // Returns null when some other screen fills content_frame.
        Object shown = a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return shown instanceof ConcreteVolumeFragment ? (ConcreteVolumeFragment) shown : null;
    }
}
