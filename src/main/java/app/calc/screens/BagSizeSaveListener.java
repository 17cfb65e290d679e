/*
 * Saves the bag settings entered in a dialog. On click it reads three integer bag-size fields and
 * three price fields, and copies the parsed values into the owning ConcreteVolumeFragment. It also
 * persists the values to the fragment's SharedPreferences and refreshes the fragment's size
 * labels. Each size field is applied only when non-empty, while each price field is always
 * applied, falling back to 0.0. The dialog is dismissed only after all six fields are handled.
 */
package app.calc.screens;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import common.InputUtils;

public final class BagSizeSaveListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText kgPriceField;
    public final EditText bagField2;
    public final EditText bagField3;
    public final EditText areaWidthField;
    public final EditText lengthField;
    public final EditText countField;
    public final ConcreteVolumeFragment weightFragment;

    /**
     * Constructor arguments map in a different order than the fields are declared: edt_a, edt_l
     * and edt_ado feed bag sizes 1, 2 and 3, and edtkgfiyat, edtkgfiyat2 and edtkgfiyat3 feed the
     * three price rates.
     */
    public BagSizeSaveListener(ConcreteVolumeFragment weightFragment,EditText edt_a,EditText edt_l,
EditText edt_ado,EditText edtkgfiyat,EditText edtkgfiyat2,EditText edtkgfiyat3, Dialog dialog) {
        this.weightFragment = weightFragment;
		this.areaWidthField = edt_a;
		this.lengthField = edt_l;
        this.countField = edt_ado;
        this.kgPriceField = edtkgfiyat;
		this.bagField2 = edtkgfiyat2;
		this.bagField3 = edtkgfiyat3;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
		ConcreteVolumeFragment fragment = weightFragment;

		// One editor is reused for all six keys, and each block commits its own writes
		// synchronously before the next field is read.
		SharedPreferences.Editor editor = fragment.prefs.edit();
		EditText areaWidthField = this.areaWidthField;
		// An empty size field leaves the fragment's current size, stored key and label untouched.
		// Non-integer text makes Integer.parseInt throw, so the later fields are not saved and the
		// dialog stays open.
		if (InputUtils.lengthOf(areaWidthField) > 0) {
			fragment.bagSize1 = Integer.parseInt(areaWidthField.getText().toString());
			editor.putInt("bag_sz1_val", fragment.bagSize1);
			editor.commit();
			fragment.bagSizeView1.setText(Integer.toString(fragment.bagSize1));
		}
		EditText lengthField = this.lengthField;
		if (InputUtils.lengthOf(lengthField) > 0) {
			fragment.bagSize2 = Integer.parseInt(lengthField.getText().toString());
			editor.putInt("bag_sz2_val", fragment.bagSize2);
			editor.commit();
			fragment.bagSizeView2.setText(Integer.toString(fragment.bagSize2));
		}
		EditText countField = this.countField;
		if (InputUtils.lengthOf(countField) > 0) {
			fragment.bagSize3 = Integer.parseInt(countField.getText().toString());
			editor.putInt("bag_sz3_val", fragment.bagSize3);
			editor.commit();
			fragment.bagSizeView3.setText(Integer.toString(fragment.bagSize3));
		}
		EditText kgPriceField = this.kgPriceField;
		// An empty price field resets the rate to 0.0 and puts a null string, which
		// SharedPreferences treats as removing the key. Otherwise the raw text is stored, so it is
		// restored exactly as typed.
		if (InputUtils.lengthOf(kgPriceField) <= 0) {
			fragment.bag1PriceRate = 0.0;
			editor.putString("val_edtbag1", null);
		} else {
			fragment.bag1PriceRate = InputUtils.getDoubleValue(kgPriceField);
			editor.putString("val_edtbag1", kgPriceField.getText().toString());
		}
		editor.commit();
		EditText bagField2 = this.bagField2;
		if (InputUtils.lengthOf(bagField2) <= 0) {
			fragment.bag2PriceRate = 0.0;
			editor.putString("val_edtbag2", null);
		} else {
			fragment.bag2PriceRate = InputUtils.getDoubleValue(bagField2);
			editor.putString("val_edtbag2", bagField2.getText().toString());
		}
		editor.commit();
		EditText bagField3 = this.bagField3;
		if (InputUtils.lengthOf(bagField3) <= 0) {
			fragment.bag3PriceRate = 0.0;
			editor.putString("val_edtbag3", null);
		} else {
			fragment.bag3PriceRate = InputUtils.getDoubleValue(bagField3);
			editor.putString("val_edtbag3", bagField3.getText().toString());
		}
		editor.commit();
		dialog.dismiss();
    }
}
