package app.viewpager;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

/**
 * Moves the pager of the given {@link PagerTabStrip} to the previous page on click.
 *
 * @see View.OnClickListener
 */
public class PreviousPageListener implements View.OnClickListener {
    /**
     * @param strip The strip whose pager is moved
     */
    public PreviousPageListener(PagerTabStrip strip) {
        this.strip = strip;
    }

    @Override
    public void onClick(View v) {
        // The pager is read from the strip on every click rather than kept here.
        final ViewPager pager = strip.c;
        // On page 0 this asks for -1, and any clamping is left to setCurrentItem.
        pager.setCurrentItem(pager.getCurrentItem() - 1);
    }

    public final PagerTabStrip strip;
}
