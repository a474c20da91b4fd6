package app.viewpager;

import androidx.viewpager.widget.ViewPager;

import java.util.Comparator;

/**
 * Simple comparator to sort pager items by position.
 */
public final class ItemPositionComparator implements Comparator<ViewPager.b_2> {
    @Override
    public int compare(ViewPager.b_2 lhs, ViewPager.b_2 rhs) {
        // Sorts ascending by b. The subtraction overflows only when the values differ by more than
        // the int range.
        return lhs.b - rhs.b;
    }
}
