package app.calc.screens;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one listview_row, kept as the row's tag so RecordsAdapter looks them up once.
 */
public final class RecordViewHolder {
    /**
     * Set once when a row view is inflated. A reused row keeps what its last record set, so every
     * field is set again for each record.
     */
    public TextView nameText, imgText, mobText, aSizeText, bSizeText, cSizeText, dSizeText, eSizeText;
    public TextView detayText, detay2Text, resultText, cementText;
    public TextView line0Text, line1Text, line2Text, line3Text;
    public ImageView imageView;
    public LinearLayout cementLayout, line1Layout, line2Layout, line3Layout;
    public ImageButton deleteButton;
}
