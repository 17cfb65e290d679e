/*
 * Handles the menu and dialog buttons of the concrete volume screen, chosen by the action passed
 * in: 0 opens MixFragment, 1 shares the result as text, 2 asks for a name to save it, 3 edits
 * volume prices, and any other value edits bag prices and sizes. Actions 0 to 2 need
 * fragment.volume above zero and otherwise show a snackbar. Every branch that touches
 * SharedPreferences first reassigns fragment.prefs from prefsName, and later reads in that branch
 * use the field. The two price dialogs prefill their fields and pass them, with the dialog, to
 * VolumePriceClickListener or BagSizeSaveListener for the OK button.
 */
package app.calc.screens;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.welbenor.concretecalculator.R;

import common.InputUtils;
import common.VolumePriceClickListener;

/**
 * One instance per button; the fragment's click wiring picks the behaviour through the action
 * value.
 */
public final class MenuClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick; values above 3 and negative values all open the bag dialog.
     */
    public final int action;
    public final ConcreteVolumeFragment fragment;

    public MenuClickListener(ConcreteVolumeFragment fragment, int id) {
        this.action = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final ConcreteVolumeFragment fragment = this.fragment;
        switch (action) {
            case 0: // open the mix screen
            {
                // A volume of zero or less counts as no result yet, so nothing is written and no
                // screen change happens.
                if (fragment.volume > 0.0) {
                    SharedPreferences.Editor editor =
                            (fragment.prefs = fragment.getActivity().getSharedPreferences(fragment.prefsName, 0)).edit();
                    editor.putString("testerof", fragment.volumeText);
                    // commit() writes synchronously, so the stored volumeText is in place before
                    // the fragment transaction below is committed.
                    editor.commit();
                    androidx.fragment.app.FragmentManager mFragmentManager = fragment.getFragmentManager();
                    MixFragment newFragment = new MixFragment();

                    // Replace whatever is in the fragment container with this fragment
                    androidx.fragment.app.FragmentTransaction transaction = mFragmentManager.beginTransaction();
                    // replace removes whatever occupies content_frame, so this screen is dropped
                    // and not added to the back stack.
                    transaction.replace(R.id.content_frame, newFragment, null);
                    transaction.commit();
                } else {
                    fragment.showSnackbar(fragment.getString(R.string.hesapyok));
                    // The return has the same effect as the break below; either way the method
                    // ends.
                    return;
                }
                break;
            }
            case 1: // share the concrete result
            {
                if (fragment.volume > 0.0) {
                    // gets the line separator for the operating system:
                    final String separator = System.getProperty("line.separator");

                    // The message starts with two line breaks, then the title, the dimension
                    // lines, the optional extra width and quantity, and the totals.
                    final StringBuilder stringBuilderle = new StringBuilder()
                            .append(separator).append(separator);

                    final String quantity = fragment.getString(R.string.quantity_low)
                            + ": " + fragment.quantityText;

                    // summaryTitle and dateLabel are fields the fragment fills elsewhere; this
                    // branch only joins them with " - ".
                    final String extendedLabel = fragment.summaryTitle + " - " + fragment.dateLabel;

                    // side1 and side2 share the width caption; they differ only in the dimension
                    // field appended.
                    final String side1 = fragment.getString(R.string.width) + " "
                            + fragment.dimensionA;

                    final String side2 = fragment.getString(R.string.width) + " "
                            + fragment.dimensionB;

                    final String side3 = fragment.getString(R.string.height) + " "
                            + fragment.dimensionC;

                    final String side4 = fragment.getString(R.string.thickness) + " "
                            + fragment.dimensionD;

                    // adds the text to the StringBuilder:
                    stringBuilderle
                            .append(extendedLabel)
                            .append(separator)
                            .append(separator)
                            .append(side1)
                            .append(separator)
                            .append(side2)
                            .append(separator)
                            .append(side3)
                            .append(separator)
                            .append(side4)
                            .append(separator);

                    // The fifth dimension line is added only when sideEInput has text, so its
                    // absence leaves no empty line.
                    if (InputUtils.lengthOf(fragment.sideEInput) > 0) {

                        String additionalDimension = fragment.getString(R.string.width)
                                + " " + fragment.dimensionE;

                        stringBuilderle.append(additionalDimension).append(separator);
                    }

                    // Quantity is appended without its own separator; the two separators that
                    // follow end its line and add a blank one.
                    if (InputUtils.lengthOf(fragment.quantityInput) > 0) {
                        stringBuilderle.append(quantity);
                    }

                    // The totals use " : " with a space before the colon, unlike the quantity
                    // line's ": ".
                    final String unitTxtLabel = fragment.getString(R.string.total_volume)
                            + " : " + fragment.totalText;

                    final String unitTxtlabel2 = fragment.getString(R.string.tot_cost)
                            + " : " + fragment.priceText;

                    stringBuilderle
                            .append(separator)
                            .append(separator)
                            .append(unitTxtLabel)
                            .append(separator)
                            .append(unitTxtlabel2)
                            .append(separator)
                            .append(separator);

                    final Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_TEXT, stringBuilderle.toString());
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name));

                    // When no app can handle the share intent the exception is swallowed and the
                    // user gets no message.
                    try {
                        Intent share = Intent.createChooser(i, "Share");
                        fragment.startActivity(share);
                    } catch (ActivityNotFoundException exeption) {
                    }
                } else {
                    fragment.showSnackbar(fragment.getString(R.string.hesapyok));
                }
                break;
            }
            case 2: // ask for a name and save the concrete result
            {
                if (fragment.volume > 0.0) {
                    final Dialog dialog = new Dialog(fragment.getActivity());
                    final Window windowa = dialog.getWindow();

                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog.setContentView(R.layout.dialog_give_name_to_save);
                    windowa.setBackgroundDrawableResource(android.R.color.transparent);

                    final EditText editText =
                            (EditText) windowa.findViewById(R.id.edt_text_comp_name);

                    final Button positive =
                            (Button) windowa.findViewById(R.id.dialog_positive);
                    positive.setText(R.string.ok);

                    // The 0 passed here and the 2 passed to DismissDialogListener are selectors
                    // read by those listeners, not by this class.
                    positive.setOnClickListener(
                            new RecordSaveListener(fragment, editText, dialog, 0));

                    final Button negative =
                            (Button) windowa.findViewById(R.id.dialog_negative);
                    negative.setText(R.string.cancel);

                    negative.setOnClickListener(
                            new DismissDialogListener(dialog, 2));
                    // The dialog stays open until one of its buttons is pressed.
                    dialog.show();
                } else {
                    fragment.showSnackbar(fragment.getString(R.string.hesapyok));
                }
                break;
            }

            case 3: // volume price dialog
            {
                // The price dialog opens whatever the volume, since it edits settings rather than
                // a result.
                final Dialog dialog = new Dialog(fragment.getActivity());
                final Window windowa = dialog.getWindow();

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.dialog_add_vol_prices);
                windowa.setBackgroundDrawableResource(android.R.color.transparent);

                EditText directEditp = (EditText) windowa.findViewById(R.id.input_p_vol);
                final EditText directEdit1 = (EditText) windowa.findViewById(R.id.input_p_foot);
                TableRow tablerow = (TableRow) windowa.findViewById(R.id.yard_row);
                TextView textView = (TextView) windowa.findViewById(R.id.mftextview);

                // When the == test against "metric" holds, the yard row is hidden and the price
                // label reads per cubic metre; otherwise the yard row is shown and the label reads
                // per cubic yard.
                if (fragment.unitSystem == "metric") {
                    tablerow.setVisibility(View.GONE);
                    textView.setText(R.string.metre3);
                } else {
                    tablerow.setVisibility(View.VISIBLE);
                    textView.setText(R.string.yard3);
                }

                // Stored prices are read back under "val_edtvolp" and "val_edtfoot"; a missing key
                // gives null, which is shown as an empty field.
                String res = (fragment.prefs = fragment.getActivity().getSharedPreferences(fragment.prefsName, 0))
                        .getString("val_edtvolp", null);
                directEditp.setText(res == null ? "" : res);
                String res1 = fragment.prefs.getString("val_edtfoot", null);
                directEdit1.setText(res1 == null ? "" : res1);

                final Button ok =
                        (Button) windowa.findViewById(R.id.dialog_positive);
                ok.setText(R.string.ok);

                // Only the two price fields and the dialog are passed on, so saving and dismissing
                // are up to VolumePriceClickListener.
                ok.setOnClickListener(new VolumePriceClickListener(fragment, directEditp, directEdit1, dialog));

                final Button cancel =
                        (Button) windowa.findViewById(R.id.dialog_negative);
                cancel.setText(R.string.cancel);

                cancel.setOnClickListener(new DismissDialogListener(dialog, 0));

                dialog.show();
                break;
            }
            default: // bag price and size dialog
            {

                final Dialog dialog = new Dialog(fragment.getActivity());
                final Window windowa = dialog.getWindow();

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.dialog_add_bag_prices);
                windowa.setBackgroundDrawableResource(android.R.color.transparent);

                EditText directEditp = (EditText) windowa.findViewById(R.id.edt_p_bag1);
                EditText directEdit1 = (EditText) windowa.findViewById(R.id.edt_p_bag2);
                EditText directEdit2 = (EditText) windowa.findViewById(R.id.edt_p_bag3);
                EditText directEdit3 = (EditText) windowa.findViewById(R.id.edt_bag1size);
                EditText directEdit4 = (EditText) windowa.findViewById(R.id.edt_bag2size);
                EditText directEdit5 = (EditText) windowa.findViewById(R.id.edt_bag3size);

                /* set unit of weight for commercial bag */
                TextView tv1 = (TextView) windowa.findViewById(R.id.tv_kglb_dia1);
                TextView tv2 = (TextView) windowa.findViewById(R.id.tv_kglb_dia2);
                TextView tv3 = (TextView) windowa.findViewById(R.id.tv_kglb_dia3);

                int unit;
                // The same unit string is put on all three bag rows, kg when the "metric" test
                // holds and lb otherwise.
                if (fragment.unitSystem == "metric")
                    unit = R.string.kg;
                else
                    unit = R.string.lb;
                tv1.setText(unit);
                tv2.setText(unit);
                tv3.setText(unit);

                // The three bag prices come from preferences, while the bag sizes come from the
                // fragment's int fields.
                String res = (fragment.prefs = fragment.getActivity().getSharedPreferences(fragment.prefsName, 0))
                        .getString("val_edtbag1", null);
                directEditp.setText(res == null ? "" : res);
                String res1 = fragment.prefs.getString("val_edtbag2", null);
                directEdit1.setText(res1 == null ? "" : res1);
                String res2 = fragment.prefs.getString("val_edtbag3", null);
                directEdit2.setText(res2 == null ? "" : res2);

                // Integer.toString never yields null, so the size fields are always filled, for
                // example "25" for a size of 25.
                directEdit3.setText(Integer.toString(fragment.bagSize1));
                directEdit4.setText(Integer.toString(fragment.bagSize2));
                directEdit5.setText(Integer.toString(fragment.bagSize3));

                final Button ok =
                        (Button) windowa.findViewById(R.id.dialog_positive);
                ok.setText(R.string.ok);

                // BagSizeSaveListener takes the three size fields first and the three price fields
                // after them; swapping the order would mix up sizes and prices.
                ok.setOnClickListener(new BagSizeSaveListener(
                        fragment,
                        directEdit3,
                        directEdit4,
                        directEdit5,
                        directEditp,
                        directEdit1,
                        directEdit2,
                        dialog
                ));

                final Button cancel =
                        (Button) windowa.findViewById(R.id.dialog_negative);
                cancel.setText(R.string.cancel);

                // DismissDialogListener gets 1 here, while the volume price dialog passes 0 and
                // the save dialog passes 2.
                cancel.setOnClickListener(
                        new DismissDialogListener(dialog, 1));
                dialog.show();
            }
        }
    }
}
