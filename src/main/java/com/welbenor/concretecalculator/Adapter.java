/*
 * Supplies a pager with five screen fragments: getCount fixes the page count at 5, and getItem
 * builds a new fragment for each position through the matching screen class's newInstance, passing
 * the context kept from construction.
 */
package com.welbenor.concretecalculator;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class Adapter extends FragmentPagerAdapter{
    private Context MyContext;
    public Adapter(Context myConttext, FragmentManager fragmentManager)
    {
        super(fragmentManager);
        MyContext = myConttext;
    }
    @Override
    public Fragment getItem(int i)
    {
        // Fallback for any index outside 0 to 4; because getCount is 5, the pager asks only for 0
        // to 4, so this blank fragment is returned only on a direct call with another index.
        Fragment fragment = new Fragment();
        switch (i)
        {
            case 0:
                fragment = Ekran1.newInstance(MyContext);
                break;
            case 1:
                fragment = Ekran2.newInstance(MyContext);
                break;
            case 2:
                fragment = Ekran3.newInstance(MyContext);
                break;
            case 3:
                fragment = Ekran4.newInstance(MyContext);
                break;
            case 4:
                fragment = Ekran5.newInstance(MyContext);
                break;
        }
        return fragment;
    }
    @Override
    public int getCount()
    {
        return 5;
    }
}
