package app.viewpager;

import androidx.viewpager.widget.ViewPager;

/**
 * Sets the pager's scroll state back to idle (0) and then calls its g().
 */
public class ScrollFinishRunnable implements Runnable{

    public final ViewPager v;

    public ScrollFinishRunnable(ViewPager v){this.v=v;}

    @Override
    public void run() {
        // The idle state is set first, so it is already in place when g() runs.
        v.setScrollState(0);
        v.g();
    }
}
