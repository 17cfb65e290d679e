/*
 * Callback implementation that only keeps a final reference to the ShowThemes instance passed in.
 */
package app.calc.screens;

import com.welbenor.concretecalculator.ShowThemes;

import callback.Callback;

public final class ThemeShowListener implements Callback {
    public final ShowThemes themes;

    public ThemeShowListener(ShowThemes themes) {
        this.themes = themes;
    }

}
