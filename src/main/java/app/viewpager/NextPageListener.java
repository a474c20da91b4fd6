/*
 * On click, moves the pager held in the strip's c field to the item after its current one, reading
 * the pager fresh on every click.
 */
package app.viewpager;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

public class NextPageListener implements View.OnClickListener {

    public NextPageListener(PagerTabStrip strip) {
        this.strip = strip;
    }

    @Override
    public void onClick(View v) {
        final ViewPager pager = strip.c;
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    public final PagerTabStrip strip;
}
