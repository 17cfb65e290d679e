/*
 * Checks the mix calculator. A ratio chosen in spinner_mix splits a fixed mix weight among cement,
 * sand and gravel, and a custom ratio comes from a dialog and is saved to preferences. Results
 * follow the default locale's decimal separator, and an empty volume is flagged. mix is also used
 * by RecordsTest.
 */
package app.calc.screens;

import static app.calc.screens.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.welbenor.concretecalculator.MainActivity;
import com.welbenor.concretecalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MixScreenTest {
    /** One cubic metre of 1:2:4. */
    static MainActivity mix() {
        MainActivity a = launch();
        click(a, R.id.nav_mix);
        pick(a, R.id.spinner_mix, 1);
        type(a, R.id.edttxt_mix_vol, "1");
        click(a, R.id.btnbch);
        return a;
    }

    @Test
    public void ratioSplitsTheMixWeight() {
        MainActivity a = mix();
        // 2240 kg over 1 + 2 + 4 parts
        assertEquals("320", text(a, R.id.u_r_cement));
        assertEquals("640", text(a, R.id.u_r_sand));
        assertEquals("1280", text(a, R.id.u_r_gravel));
        // Water is shown as a range: 160 to 192 kg is 0.5 to 0.6 times the 320 kg of cement.
        assertEquals("160~192", text(a, R.id.u_r_water));
        assertEquals(a.getString(R.string.kg), text(a, R.id.tv_mix_result_kglb1));

        pick(a, R.id.spin_vol_type, 2);
        click(a, R.id.btnbch);
        // Volume unit position 2 is a cubic foot: 136 lb over 7 parts is 19.43.
        assertEquals("cubic foot at 136 lb", "19.43", text(a, R.id.u_r_cement));
    }

    @Test
    public void customRatioComesFromItsDialog() {
        MainActivity a = mix();
        // Position 3 of spinner_mix is the custom ratio, whose parts come from the tbrtrial
        // dialog.
        pick(a, R.id.spinner_mix, 3);
        click(a, R.id.tbrtrial);
        EditText cement = dialog().findViewById(R.id.edt_oran1);
        cement.setText("1");
        ((EditText) dialog().findViewById(R.id.edt_oran2)).setText("3");
        confirm(R.id.edt_oran3, "6");
        // 1:3:6 is ten parts, so 2240 / 10 = 224 kg of cement and 6 x 224 = 1344 kg of gravel. The
        // third part is also stored as val_dia_oran3.
        assertEquals("3", text(a, R.id.oran2));
        click(a, R.id.btnbch);
        assertEquals("224", text(a, R.id.u_r_cement));
        assertEquals("1344", text(a, R.id.u_r_gravel));
        assertEquals("6", a.getSharedPreferences("spinner_value", 0).getString("val_dia_oran3", null));

        click(a, R.id.tbrtrial);
        ((EditText) dialog().findViewById(R.id.edt_oran1)).setText("2");
        ((EditText) dialog().findViewById(R.id.edt_oran2)).setText("");
        confirm(R.id.edt_oran3, "5");
        // With one part left empty the dialog keeps the earlier 1:3:6, so the next calculation
        // still gives 224.
        assertEquals("a bad ratio changes nothing", "1", text(a, R.id.oran1));
        click(a, R.id.btnbch);
        assertEquals("224", text(a, R.id.u_r_cement));
    }

    @Test
    public void resultWithADecimalCommaIsShared() {
        Locale before = Locale.getDefault();
        // The default locale is swapped here and restored in finally so that other tests keep
        // their own locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            MainActivity a = launch();
            click(a, R.id.nav_mix);
            pick(a, R.id.spinner_mix, 2);
            type(a, R.id.edttxt_mix_vol, "1");
            click(a, R.id.btnbch);
            // 2240 / 6 = 373.33, shown with a German decimal comma. Share must still start an
            // activity with that result.
            assertEquals("2240 kg over 1 + 2 + 3 parts", "373,33", text(a, R.id.u_r_cement));
            click(a, R.id.btn_share);
            assertNotNull(shadowOf(a).getNextStartedActivity());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void emptyVolumeIsMarked() {
        MainActivity a = launch();
        click(a, R.id.nav_mix);
        click(a, R.id.btnbch);
        assertNotNull(((EditText) a.findViewById(R.id.edttxt_mix_vol)).getError());
        assertEquals("", text(a, R.id.u_r_cement));
    }
}
