/*
 * Clicks every drawer item on one MainActivity and checks where each leads. The five calculators
 * set the activity title; records, other apps and pro start their activities; support starts a
 * send intent. next consumes the most recently started intent, so each click is checked against
 * its own.
 */
package app.calc.screens;

import static app.calc.screens.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welbenor.concretecalculator.MainActivity;
import com.welbenor.concretecalculator.Otherapp;
import com.welbenor.concretecalculator.R;
import com.welbenor.concretecalculator.Whatsinpro;
import com.welbenor.concretecalculator.db_RecordsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private static String next(MainActivity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity a = launch();
        // Volume comes last because it is already showing after launch; checking it first would
        // pass even if clicks changed nothing.
        int[][] calculators = {{R.id.nav_mix, R.string.menu2_conc_mix}, {R.id.nav_brick, R.string.menu3_conc_bri},
                {R.id.nav_plastering, R.string.menu4_plastering}, {R.id.nav_steel, R.string.menu5_steel_weight},
                {R.id.nav_volume, R.string.menu1_conc_vol}};
        for (int[] item : calculators) {
            click(a, item[0]);
            assertEquals(a.getString(item[1]), a.getTitle().toString());
        }
        click(a, R.id.nav_records);
        assertEquals(db_RecordsActivity.class.getName(), next(a));

        click(a, R.id.nav_support);
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The address list is compared as text, so the check holds wherever the support address
        // sits in EXTRA_EMAIL.
        assertTrue(Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)).toString().contains("support@mail.example"));
        assertEquals(a.getString(R.string.app_name), mail.getCharSequenceExtra(Intent.EXTRA_SUBJECT).toString());

        click(a, R.id.nav_other_apps);
        assertEquals(Otherapp.class.getName(), next(a));
        click(a, R.id.nav_pro);
        assertEquals(Whatsinpro.class.getName(), next(a));
        // Both screens are also built directly, since a started intent under Robolectric does not
        // run their onCreate, which sets the title.
        assertEquals(a.getString(R.string.pro), Robolectric.buildActivity(Whatsinpro.class).setup().get().getTitle().toString());
        assertEquals(a.getString(R.string.other_apps), Robolectric.buildActivity(Otherapp.class).setup().get().getTitle().toString());
    }
}
