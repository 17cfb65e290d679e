/*
 * Handles a choice on one of the concrete volume screen's per-dimension unit spinners: it saves
 * the chosen position in the screen's shared preferences and sets the matching conversion factor
 * and unit label on the screen. spinnerIndex 0, 1 and 2 drive dimensions B, C and D under keys
 * last_valsb, last_valsc and last_valsd, and any other index drives E under last_valse. What a
 * position means depends on the screen's unitSystem, which UnitSpinnerListener2 sets and which
 * also reads these saved positions back. A skipFirst flag makes the first event set the values
 * once, while later events set them twice.
 */
package app.calc.screens;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.welbenor.concretecalculator.R;

public final class UnitSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Any value other than 0, 1 or 2 falls to the dimension E handling after the switch.
     */
    public final int spinnerIndex;
    public final ConcreteVolumeFragment fragment;
    /**
     * Starts true and is cleared by this listener's first event, so only that first call returns
     * after one pass.
     */
    public boolean skipFirst;

    public UnitSelectionListener(ConcreteVolumeFragment fragment, int spinnerIndex) {
        this.spinnerIndex = spinnerIndex;
        this.fragment = fragment;
        this.skipFirst = true;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view1, int position, long id) {
        String label;
        // Default label resource for the second pass: the imperial position-0 branches for B and E
        // never assign labelRes, so they rely on this value being the inch string.
        int labelRes = R.string.inc;
        switch (this.spinnerIndex) {
            case 0: {
                // The preferences object is fetched again and stored on the screen, so the
                // screen's prefs field points at the same named file after any selection.
                fragment.prefs = fragment.getActivity().getSharedPreferences(fragment.prefsName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = fragment.prefs.edit();
                editor1.putInt("last_valsb", position);
                // commit writes the position before returning, so a later read of the key by
                // UnitSpinnerListener2 sees it.
                editor1.commit();
                // Dimension B has only two positions; each factor is the length of one unit in
                // metres, e.g. position 0 gives 0.01 for centimetres or 0.0254 for inches.
                if (position == 0) {
                    // Any unitSystem other than "metric", such as "imp", takes the imperial
                    // branch.
                    if (fragment.unitSystem == "metric") {
                        fragment.factorB = 0.01;
                        label = fragment.getString(R.string.cm);
                    } else {
                        // 0.0254 is the metres in one inch, so twelve inches give 0.3048, the foot
                        // factor used for position 1.
                        fragment.factorB = 0.0254;
                        label = fragment.getString(R.string.inc);
                    }
                    fragment.unitB = label;
                }
                if (position == 1) {
                    if (fragment.unitSystem == "metric") {
                        fragment.factorB = 1.0;
                        label = fragment.getString(R.string.m);
                    } else {
                        fragment.factorB = 0.3048;
                        label = fragment.getString(R.string.ft);
                    }
                    fragment.unitB = label;
                }
                // The first, initial selection is applied once; later ones are applied again.
                if (this.skipFirst) {
                    this.skipFirst = false;
                    return;
                }
                if (position == 0) {
                    if (fragment.unitSystem == "metric") {
                        fragment.factorB = 0.01;
                        labelRes = R.string.cm;
                    } else {
                        fragment.factorB = 0.0254;
                    }
                    label = fragment.getString(labelRes);
                    fragment.unitB = label;
                }
                // Any position other than 0 or 1 returns here; a position of 2 or more leaves
                // factorB and unitB unchanged but is still saved.
                if (position != 1) return;
                if (fragment.unitSystem == "metric") {
                    fragment.factorB = 1.0;
                    labelRes = R.string.m;
                } else {
                    fragment.factorB = 0.3048;
                    labelRes = R.string.ft;
                }
                label = fragment.getString(labelRes);
                fragment.unitB = label;
                return;
            }
            // Dimension C has three positions: millimetre, centimetre or metre in metric, and
            // inch, foot or yard otherwise.
            case 1: {
                fragment.prefs = fragment.getActivity().getSharedPreferences(fragment.prefsName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = fragment.prefs.edit();
                editor2.putInt("last_valsc", position);
                editor2.commit();
                if (position == 0) {
                    if (fragment.unitSystem == "metric") {
                        fragment.factorC = 0.001;
                        label = fragment.getString(R.string.mm);
                    } else {
                        fragment.factorC = 0.0254;
                        label = fragment.getString(R.string.inc);
                    }
                    fragment.unitC = label;
                }
                if (position == 1) {
                    if (fragment.unitSystem == "metric") {
                        fragment.factorC = 0.01;
                        label = fragment.getString(R.string.cm);
                    } else {
                        fragment.factorC = 0.3048;
                        label = fragment.getString(R.string.ft);
                    }
                    fragment.unitC = label;
                }
                if (position == 2) {
                    if (fragment.unitSystem == "metric") {
                        fragment.factorC = 1.0;
                        label = fragment.getString(R.string.m);
                    } else {
                        // 0.9144 is the metres in one yard, three times the foot factor of 0.3048.
                        fragment.factorC = 0.9144;
                        label = fragment.getString(R.string.yd);
                    }
                    fragment.unitC = label;
                }
                // Each listener instance has its own flag, so each spinner skips the second pass
                // only on its own first event.
                if (this.skipFirst) {
                    this.skipFirst = false;
                    return;
                }
                if (position == 0) {
                    if (fragment.unitSystem == "metric") {
                        fragment.factorC = 0.001;
                        label = fragment.getString(R.string.mm);
                    } else {
                        fragment.factorC = 0.0254;
                        label = fragment.getString(R.string.inc);
                    }
                    fragment.unitC = label;
                }
                if (position == 1) {
                    if (fragment.unitSystem == "metric") {
                        fragment.factorC = 0.01;
                        labelRes = R.string.cm;
                    } else {
                        fragment.factorC = 0.3048;
                        labelRes = R.string.ft;
                    }
                    label = fragment.getString(labelRes);
                    fragment.unitC = label;
                }
                // Positions above 2 change nothing beyond the saved preference.
                if (position != 2) return;
                if (fragment.unitSystem == "metric") {
                    fragment.factorC = 1.0;
                    labelRes = R.string.m;
                } else {
                    fragment.factorC = 0.9144;
                    labelRes = R.string.yd;
                }
                label = fragment.getString(labelRes);
                fragment.unitC = label;
                return;
            }
            // Dimension D uses the same three units and factors as C, saved under its own key.
            case 2: {
                fragment.prefs = fragment.getActivity().getSharedPreferences(fragment.prefsName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor3 = fragment.prefs.edit();
                editor3.putInt("last_valsd", position);
                // UnitSpinnerListener2 reads last_valsd back with a default of 0.
                editor3.commit();
                if (position == 0) {
                    if (fragment.unitSystem == "metric") {
                        fragment.factorD = 0.001;
                        label = fragment.getString(R.string.mm);
                    } else {
                        fragment.factorD = 0.0254;
                        label = fragment.getString(R.string.inc);
                    }
                    fragment.unitD = label;
                }
                if (position == 1) {
                    if (fragment.unitSystem == "metric") {
                        fragment.factorD = 0.01;
                        label = fragment.getString(R.string.cm);
                    } else {
                        fragment.factorD = 0.3048;
                        label = fragment.getString(R.string.ft);
                    }
                    fragment.unitD = label;
                }
                if (position == 2) {
                    if (fragment.unitSystem == "metric") {
                        fragment.factorD = 1.0;
                        label = fragment.getString(R.string.m);
                    } else {
                        fragment.factorD = 0.9144;
                        label = fragment.getString(R.string.yd);
                    }
                    fragment.unitD = label;
                }
                if (this.skipFirst) {
                    this.skipFirst = false;
                    return;
                }
                if (position == 0) {
                    if (fragment.unitSystem == "metric") {
                        fragment.factorD = 0.001;
                        label = fragment.getString(R.string.mm);
                    } else {
                        fragment.factorD = 0.0254;
                        label = fragment.getString(R.string.inc);
                    }
                    fragment.unitD = label;
                }
                if (position == 1) {
                    if (fragment.unitSystem == "metric") {
                        fragment.factorD = 0.01;
                        labelRes = R.string.cm;
                    } else {
                        fragment.factorD = 0.3048;
                        labelRes = R.string.ft;
                    }
                    label = fragment.getString(labelRes);
                    fragment.unitD = label;
                }
                // As for C, only position 2 goes on to the metre or yard branch.
                if (position != 2) return;
                if (fragment.unitSystem == "metric") {
                    fragment.factorD = 1.0;
                    labelRes = R.string.m;
                } else {
                    fragment.factorD = 0.9144;
                    labelRes = R.string.yd;
                }
                label = fragment.getString(labelRes);
                fragment.unitD = label;
                return;
            }
        }
        // Reached only when spinnerIndex is not 0, 1 or 2, because every case above ends in
        // return; this handles dimension E.
        fragment.prefs = fragment.getActivity().getSharedPreferences(fragment.prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor4 = fragment.prefs.edit();
        editor4.putInt("last_valse", position);
        // UnitSpinnerListener2 reads last_valse back with a default of 0, so an E spinner with
        // nothing saved starts on its first unit.
        editor4.commit();
        // Same unit table as C and D, written to factorE and unitE.
        if (position == 0) {
            if (fragment.unitSystem == "metric") {
                fragment.factorE = 0.001;
                label = fragment.getString(R.string.mm);
            } else {
                fragment.factorE = 0.0254;
                label = fragment.getString(R.string.inc);
            }
            fragment.unitE = label;
        }
        if (position == 1) {
            if (fragment.unitSystem == "metric") {
                fragment.factorE = 0.01;
                label = fragment.getString(R.string.cm);
            } else {
                fragment.factorE = 0.3048;
                label = fragment.getString(R.string.ft);
            }
            fragment.unitE = label;
        }
        if (position == 2) {
            if (fragment.unitSystem == "metric") {
                fragment.factorE = 1.0;
                label = fragment.getString(R.string.m);
            } else {
                fragment.factorE = 0.9144;
                label = fragment.getString(R.string.yd);
            }
            fragment.unitE = label;
        }
        // As above, the first event ends after one pass.
        if (this.skipFirst) {
            this.skipFirst = false;
            return;
        }
        // The imperial branch here leaves labelRes unset, so the label comes from its R.string.inc
        // default.
        if (position == 0) {
            if (fragment.unitSystem == "metric") {
                fragment.factorE = 0.001;
                labelRes = R.string.mm;
            } else {
                fragment.factorE = 0.0254;
            }
            label = fragment.getString(labelRes);
            fragment.unitE = label;
        }
        if (position == 1) {
            if (fragment.unitSystem == "metric") {
                fragment.factorE = 0.01;
                labelRes = R.string.cm;
            } else {
                fragment.factorE = 0.3048;
                labelRes = R.string.ft;
            }
            label = fragment.getString(labelRes);
            fragment.unitE = label;
        }
        // Only position 2 passes; in imperial it gives factorE 0.9144 and the yard label.
        if (position != 2) return;
        if (fragment.unitSystem == "metric") {
            fragment.factorE = 1.0;
            labelRes = R.string.m;
        } else {
            fragment.factorE = 0.9144;
            labelRes = R.string.yd;
        }
        label = fragment.getString(labelRes);
        fragment.unitE = label;
    }

    /**
     * Clearing the selection keeps the last factors and labels.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) { }
}
