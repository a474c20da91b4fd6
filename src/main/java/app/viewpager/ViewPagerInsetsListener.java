/*
 * Handles k's a callback for a pager. The incoming q goes through n.b, and that result is returned
 * as is when its e() is true. Otherwise its four values seed a shared Rect, each child's n.a
 * result lowers every side to the smallest value seen, and those minima build the returned q.
 */
package app.viewpager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import b.d.g.k;
import b.d.g.n;
import b.d.g.q;

/**
 * Listens for changes to window insets being applied to the ViewPager, and applies them
 * to the children within
 */
public class ViewPagerInsetsListener implements k {

    public final Rect rect;
    public final ViewPager pager;

    public ViewPagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        this.rect = new Rect();
    }

    @Override
    public q a(View v, q insets) {
        q defaultInsets = n.b(v, insets);
        if(defaultInsets.e()) {
            return defaultInsets;
        }

        // The Rect field is reused across calls and fully overwritten here, so nothing carries
        // over.
        Rect outerRect = this.rect;
        outerRect.left = defaultInsets.b();
        outerRect.top = defaultInsets.d();
        outerRect.right = defaultInsets.c();
        outerRect.bottom = defaultInsets.a();
        int i = 0;
        for(int count = pager.getChildCount(); i < count; i++) {
            final q insetsForChild =
                    n.a(pager.getChildAt(i), defaultInsets);
            // For example, left 24 with children giving 24 and 0 ends at 0.
            outerRect.left = Math.min(insetsForChild.b(), outerRect.left);
            outerRect.top = Math.min(insetsForChild.d(), outerRect.top);
            outerRect.right = Math.min(insetsForChild.c(), outerRect.right);
            outerRect.bottom = Math.min(insetsForChild.a(), outerRect.bottom);
        }
        return defaultInsets.a(outerRect.left, outerRect.top, outerRect.right, outerRect.bottom);
    }
}
