/*
 * Binds saved Contact records to listview_row rows, reusing views through a RecordViewHolder kept
 * in each row's tag. getView first copies the Contact's text fields into the row and resets the
 * line layouts to a default state. It then compares the record title with localized strings from
 * db_RecordsActivity to choose the picture, the line labels and which lines show. A final pass
 * hides the b to e size texts whose Contact fields are empty. The delete button carries the record
 * id as its tag and gets a DeleteClickListener bound to this adapter.
 */
package app.calc.screens;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbenor.concretecalculator.Contact;
import com.welbenor.concretecalculator.R;
import com.welbenor.concretecalculator.db_RecordsActivity;
import listeners.DeleteClickListener;

import java.util.ArrayList;

/**
 * List adapter for saved records, with one listview_row per Contact; the title string decides
 * which picture and line labels a row gets.
 */
public final class RecordsAdapter extends ArrayAdapter
{
    /**
     * rf supplies the localized strings that row titles are compared with, a supplies the inflater
     * context, and arraylist becomes both ArrayAdapter's data and the items list that getView
     * indexes by position.
     */
    public RecordsAdapter(db_RecordsActivity rf, Activity a, ArrayList arraylist)
    {
    	super(a, R.layout.listview_row, arraylist);
    	recordsActivity = rf;
        layoutId = R.layout.listview_row;
        activity = a;
        items = arraylist;
        notifyDataSetChanged();
    }

    /** Burada gosterilecek liste verisini hazirlar */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        RecordViewHolder viewHolder = null;

        // A null convertView means no row is free for reuse: the row is inflated with attachToRoot
        // false, since the list itself adds it to parent, and every child view is looked up once
        // into a new holder.
        if (convertView == null)
        {
            // ilk kez veriliyor
            convertView = LayoutInflater.from(activity).inflate(layoutId, parent, false);
            viewHolder = new RecordViewHolder();

            viewHolder.nameText = (TextView) convertView.findViewById(R.id.user_name_txt);
            viewHolder.imgText = (TextView) convertView.findViewById(R.id.user_img_txt);
            viewHolder.aSizeText = (TextView) convertView.findViewById(R.id.user_asize_txt);
            viewHolder.bSizeText = (TextView) convertView.findViewById(R.id.user_bsize_txt);
            viewHolder.cSizeText = (TextView) convertView.findViewById(R.id.user_csize_txt);
            viewHolder.dSizeText = (TextView) convertView.findViewById(R.id.user_dsize_txt);
            viewHolder.eSizeText = (TextView) convertView.findViewById(R.id.user_esize_txt);
            viewHolder.detayText = (TextView) convertView.findViewById(R.id.user_detay_txt);
            viewHolder.detay2Text = (TextView) convertView.findViewById(R.id.user_detay2_txt);
            viewHolder.resultText = (TextView) convertView.findViewById(R.id.sonuc_txt);
            viewHolder.mobText = (TextView) convertView.findViewById(R.id.user_mob_txt);
            viewHolder.imageView = (ImageView)convertView.findViewById(R.id.imageshow);
            viewHolder.line0Text = (TextView)convertView.findViewById(R.id.line0_txt);
            viewHolder.line1Text = (TextView)convertView.findViewById(R.id.line1_txt);
            viewHolder.line2Text = (TextView)convertView.findViewById(R.id.line2_txt);
            viewHolder.line3Text = (TextView)convertView.findViewById(R.id.line3_txt);

            // cementText and cementLayout form the extra cement line that only concrete mix rows
            // show.
            viewHolder.cementText = (TextView)convertView.findViewById(R.id.user_cement_txt);
            viewHolder.cementLayout = (LinearLayout)convertView.findViewById(R.id.cementlayout);

            // The three line layouts are looked up so getView can hide or show a whole labelled
            // line, not just its text.
            viewHolder.line1Layout = (LinearLayout)convertView.findViewById(R.id.line1layout);
            viewHolder.line2Layout = (LinearLayout)convertView.findViewById(R.id.line2layout);
            viewHolder.line3Layout = (LinearLayout)convertView.findViewById(R.id.line3layout);
            viewHolder.deleteButton = (ImageButton)convertView.findViewById(R.id.btn_delete);

            // Storing the holder in the tag lets a recycled row skip all these lookups; the else
            // branch expects every convertView to have come from this method.
            convertView.setTag(viewHolder);
        }
        else
        {
            // recycle ediliyor
            viewHolder = (RecordViewHolder) convertView.getTag();
        }

        // burada bagli oldugu veri gosteriliyor
        currentItem = (Contact) items.get(position);

        // sil butonu icin yapilan islemler
        viewHolder.deleteButton.setTag(currentItem._id);

        // Every text is rewritten on each call because a recycled row still shows the record it
        // last displayed; the delete button's tag, set just above, carries this record's _id.
        viewHolder.nameText.setText(currentItem._name);
        viewHolder.imgText.setText(currentItem._imageid); // BU RESIM SIRA NO
        viewHolder.aSizeText.setText(currentItem._asize);
        viewHolder.bSizeText.setText(currentItem._bsize);
        viewHolder.cSizeText.setText(currentItem._csize);
        viewHolder.dSizeText.setText(currentItem._dsize);
        viewHolder.eSizeText.setText(currentItem._esize);
        viewHolder.detayText.setText(currentItem._detay);
        viewHolder.detay2Text.setText(currentItem._detay2);
        viewHolder.resultText.setText(currentItem._sonuc);
        viewHolder.mobText.setText(currentItem._phone_number); 
        
        // BU CEMENT MI SIRASINI GOSTERMEK ICIN
        viewHolder.cementText.setText(currentItem._bsize);
        // Visibility is reset to a default before the title checks because a recycled row may keep
        // layouts another branch hid; cementText gets _bsize here even though only the mix branch
        // shows its layout.
        viewHolder.line1Layout.setVisibility(View.VISIBLE);
        viewHolder.line2Layout.setVisibility(View.VISIBLE);
        viewHolder.line3Layout.setVisibility(View.VISIBLE);
        viewHolder.cementLayout.setVisibility(View.GONE);

        // RESIM SECIMIMI YAPIYOR KAYIT BASLIGINA GORE
        if (currentItem._name.equals(recordsActivity.getString(R.string.foot) + " " + recordsActivity.getString(R.string.volume)+" "))
            {viewHolder.imageView.setImageResource(R.drawable.footing_shape_1);
            viewHolder.cementLayout.setVisibility(View.GONE);

            viewHolder.line1Text.setText(R.string.quantity);
            viewHolder.line2Text.setText(R.string.total_volume);
            viewHolder.line3Text.setText(R.string.tot_cost);
            }
        else
                     if (currentItem._name.equals(recordsActivity.getString(R.string.foot) + " " + recordsActivity.getString(R.string.volume)+"  "))
                         {viewHolder.imageView.setImageResource(R.drawable.footing_shape_2);
                     viewHolder.cementLayout.setVisibility(View.GONE);

                         viewHolder.line1Text.setText(R.string.quantity);
                         viewHolder.line2Text.setText(R.string.total_volume);
                         viewHolder.line3Text.setText(R.string.tot_cost);
                     }

        else
                                          if (currentItem._name.equals(recordsActivity.getString(R.string.foot) + " " + recordsActivity.getString(R.string.volume)+"   "))
                                              {viewHolder.imageView.setImageResource(R.drawable.footing_shape_3);
                                          viewHolder.cementLayout.setVisibility(View.GONE);

                                              viewHolder.line1Text.setText(R.string.quantity);
                                              viewHolder.line2Text.setText(R.string.total_volume);
                                              viewHolder.line3Text.setText(R.string.tot_cost);
                                          }

        else
                                          if (currentItem._name.equals(recordsActivity.getString(R.string.foot) + " " + recordsActivity.getString(R.string.volume)+"    "))
                                              {viewHolder.imageView.setImageResource(R.drawable.footing_shape_4);
                                          viewHolder.cementLayout.setVisibility(View.GONE);

                                              viewHolder.line1Text.setText(R.string.quantity);
                                              viewHolder.line2Text.setText(R.string.total_volume);
                                              viewHolder.line3Text.setText(R.string.tot_cost);
                                          }

        else
        if (currentItem._name.equals(recordsActivity.getString(R.string.slab) + " " + recordsActivity.getString(R.string.volume)))
            {viewHolder.imageView.setImageResource(R.drawable.slab_shape);
            viewHolder.cementLayout.setVisibility(View.GONE);

            viewHolder.line1Text.setText(R.string.quantity);
            viewHolder.line2Text.setText(R.string.total_volume);
            viewHolder.line3Text.setText(R.string.tot_cost);
            }
        else
        if (currentItem._name.equals(recordsActivity.getString(R.string.col) + " " + recordsActivity.getString(R.string.volume)))
            {viewHolder.imageView.setImageResource(R.drawable.column_shape);
            viewHolder.cementLayout.setVisibility(View.GONE);

            viewHolder.line1Text.setText(R.string.quantity);
            viewHolder.line2Text.setText(R.string.total_volume);
            viewHolder.line3Text.setText(R.string.tot_cost);
            }
        else
            if (currentItem._name.equals(recordsActivity.getString(R.string.col) + " " + recordsActivity.getString(R.string.volume)+"."))
            {viewHolder.imageView.setImageResource(R.drawable.scolumn_shape);
            viewHolder.cementLayout.setVisibility(View.GONE);

                viewHolder.line1Text.setText(R.string.quantity);
                viewHolder.line2Text.setText(R.string.total_volume);
                viewHolder.line3Text.setText(R.string.tot_cost);

                viewHolder.cSizeText.setVisibility(View.VISIBLE); //BU PROBLEM OLUYOR MU YOKSA? DIKKAT !!!
            }
            else

        if (currentItem._name.equals(recordsActivity.getString(R.string.ste) + " " + recordsActivity.getString(R.string.volume)))
            {viewHolder.imageView.setImageResource(R.drawable.steps_shape);
            viewHolder.cementLayout.setVisibility(View.GONE);

            viewHolder.line1Text.setText(R.string.quantity);
            viewHolder.line2Text.setText(R.string.total_volume);
            viewHolder.line3Text.setText(R.string.tot_cost);
            }
        else
        if (currentItem._name.equals(recordsActivity.getString(R.string.concmix))) //concrete mix
            {viewHolder.imageView.setImageResource(R.drawable.mixdbicn);
            viewHolder.cementLayout.setVisibility(View.VISIBLE);

        viewHolder.line0Text.setText(R.string.cement);
            viewHolder.line1Text.setText(R.string.sand);
            viewHolder.line2Text.setText(R.string.gravel);
            viewHolder.line3Text.setText(R.string.water);

        // bSizeText is blanked and aSizeText gets the volume label in front of _asize. The blank
        // bSizeText stays visible when _bsize is non-empty, because the check below tests the
        // Contact field, and that value appears in cementText instead.
        viewHolder.bSizeText.setText("");
            viewHolder.aSizeText.setText(recordsActivity.getString(R.string.volume)+" "+currentItem._asize);

            }
        else
                if (currentItem._name.equals(recordsActivity.getString(R.string.menu3_conc_bri))) //brick wall mix
                {viewHolder.imageView.setImageResource(R.drawable.wall);
                viewHolder.cementLayout.setVisibility(View.GONE);

                    viewHolder.line1Text.setText(R.string.wall_area);
                    viewHolder.line2Text.setText(R.string.bricks);
                    viewHolder.line3Text.setText(R.string.tot_cost);
                }
        else
                    if (currentItem._name.equals(recordsActivity.getString(R.string.menu4_plastering))) //plastering
                    {viewHolder.imageView.setImageResource(R.drawable.plasteringwall);
                        viewHolder.cementLayout.setVisibility(View.GONE);

                        viewHolder.line1Text.setText(R.string.wall_area);
                        viewHolder.line2Text.setText(R.string.cement);
                        viewHolder.line3Text.setText(R.string.sand);
                    }
        else
                        if (currentItem._name.equals(recordsActivity.getString(R.string.menu5_steel_weight))) //steel weight
                        {viewHolder.imageView.setImageResource(R.drawable.rebar_img);
                        viewHolder.cementLayout.setVisibility(View.GONE);

                        viewHolder.line1Text.setText(R.string.weight);
                            // For steel weight, line2 and line3 are hidden when their values are
                            // empty.
                            if (currentItem._detay2.equals("")) {viewHolder.line2Layout.setVisibility(View.GONE);}
                            else
                                {viewHolder.line2Layout.setVisibility(View.VISIBLE);
                                viewHolder.line2Text.setText(R.string.total_weight);
                                }
                            if (currentItem._sonuc.equals("")) {viewHolder.line3Layout.setVisibility(View.GONE);}
                            else
                            {viewHolder.line3Layout.setVisibility(View.VISIBLE);
                            viewHolder.line3Text.setText(R.string.tot_cost);}


                        }

        else
                            if (currentItem._name.equals(recordsActivity.getString(R.string.menu5_steel_weight)+".")) //steel length
                            {viewHolder.imageView.setImageResource(R.drawable.rebar_img);
                                viewHolder.cementLayout.setVisibility(View.GONE);
                                viewHolder.line1Layout.setVisibility(View.GONE);

                                if (currentItem._detay2.equals("")) {viewHolder.line2Layout.setVisibility(View.GONE);}
                                else
                                {viewHolder.line2Layout.setVisibility(View.VISIBLE);
                                    viewHolder.line2Text.setText(R.string.length);
                                }
                                if (currentItem._sonuc.equals("")) {viewHolder.line3Layout.setVisibility(View.GONE);}
                                else
                                {viewHolder.line3Layout.setVisibility(View.VISIBLE);
                                viewHolder.line3Text.setText(R.string.total_length);}


                            }
        else {viewHolder.imageView.setImageResource(R.drawable.concretecalculator150x);}

        // BOSSA GIZLIYOR
        if (currentItem._bsize.equals("")) {viewHolder.bSizeText.setVisibility(View.GONE);}
        else
            {viewHolder.bSizeText.setVisibility(View.VISIBLE);}

        // Like _bsize above, each size text is shown only when its Contact field is non-empty,
        // which also reverses any visibility a recycled row carried over.
        if (currentItem._csize.equals("")) {viewHolder.cSizeText.setVisibility(View.GONE);}
        else
            {viewHolder.cSizeText.setVisibility(View.VISIBLE);}

        if (currentItem._dsize.equals("")) {viewHolder.dSizeText.setVisibility(View.GONE);}
        else
            {viewHolder.dSizeText.setVisibility(View.VISIBLE);}

        if (currentItem._esize.equals("")) {viewHolder.eSizeText.setVisibility(View.GONE);}
        else
            {viewHolder.eSizeText.setVisibility(View.VISIBLE);}

        // sil dugmesi ile kaydi silen dinleyici
        viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(5,this));
        // The delete button received a new DeleteClickListener with code 5 and this adapter just
        // above, replacing the one from the row's previous record.
        return convertView;
    }
    
    /**
     * Source of the strings that titles are compared against; it is not used for inflation.
     */
    public final db_RecordsActivity recordsActivity;
    /**
     * Always R.layout.listview_row, the same layout passed to the superclass.
     */
    public final int layoutId;
    public final Activity activity;
    /**
     * The empty initial list is replaced by the constructor argument, so items is the caller's
     * list.
     */
    public ArrayList items = new ArrayList();
    /**
     * Overwritten by each getView call, so it holds the row bound last, not a selected record.
     */
    public Contact currentItem;
}
