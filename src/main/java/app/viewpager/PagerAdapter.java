package app.viewpager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Provides the views representing each page in a pager
 */
public abstract class PagerAdapter {
    /**
     * Return the number of views available.
     *
     * @return The number of views available.
     */
    public abstract int getCount();

    /**
     * Create the page for the given position. Delegates to the deprecated
     * {@link #instantiateItem(View, int)}.
     *
     * @param container The containing View in which the page will be shown
     * @param position The position of the page to be instantiated
     * @return Returns an Object representing the new page.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast picks the View overload. An adapter that overrides neither instantiateItem
        // variant gets UnsupportedOperationException from it.
        return instantiateItem((View)container, position);
    }

    /**
     * Remove a page for the given position. Delegates to the deprecated
     * {@link #destroyItem(View, int, Object)}.
     *
     * @param container The containing View from which the page will be removed
     * @param position The position of the page to be removed
     * @param object The object representing the page
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Like instantiateItem, this throws unless one of the two destroyItem variants is
        // overridden.
        destroyItem((View)container, position, object);
    }

    /**
     * Sets the primary item. Delegates to the deprecated
     * {@link #setPrimaryItem(View, int, Object)}.
     *
     * @param container The containing View
     * @param position The position of the primary item
     * @param object The object representing the primary item
     */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // This does nothing unless the View overload is overridden.
        setPrimaryItem((View)container, position, object);
    }

    /**
     * Finishes a page update. Delegates to the deprecated {@link #finishUpdate(View)}.
     *
     * @param container The ViewGroup containing the pages
     */
    public void finishUpdate(ViewGroup container) {
        finishUpdate((View)container);
    }

    /**
     * Starts a page update. Delegates to the deprecated {@link #startUpdate(View)}.
     *
     * @param container The ViewGroup containing the pages
     */
    public void startUpdate(ViewGroup container) {
        startUpdate((View)container);
    }

    /**
     * Throws unless overridden, so every adapter must override this or the ViewGroup variant.
     */
    @Deprecated
    public Object instantiateItem(View container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    @Deprecated
    public void destroyItem(View container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    /**
     * Unlike instantiate and destroy, the primary-item and update hooks are optional and do
     * nothing by default.
     */
    @Deprecated
    public void setPrimaryItem(View container, int position, Object object) {}

    @Deprecated
    public void finishUpdate(View container) {}

    @Deprecated
    public void startUpdate(View container) {}

    /**
     * Determine whether a page view is associated with a specific key object
     * as returned by {@link #instantiateItem(ViewGroup, int)}.
     *
     * @param view The page View to check
     * @param object The second object to check
     * @return Returns true if the page view is associated with the key object
     */
    public abstract boolean isViewFromObject(View view, Object object);

    /**
     * Returns the relative width of the page at the given position, 1.0f by default.
     *
     * @param position The position of the page
     * @return The width for this page
     */
    public float getPageWidth(int position) { return 1.f; }

    /**
     * Returns the title for the given position. The default implementation
     * returns null.
     *
     * @param position The position, for which the title should be returned
     * @return A title for the given position
     */
    public CharSequence getPageTitle(int position) {
        return null;
    }

    /**
     * Removes only from observable. The single observer held in the observer field is set
     * separately and is not touched here.
     */
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    /**
     * Restores the adapter's state. Does nothing by default.
     *
     * @param savedState The saved state
     * @param loader The class loader to use for restoration from savedState
     */
    public void restoreState(Parcelable savedState, ClassLoader loader) {
    }

    /**
     * Returns the position of the given page object. The default implementation
     * returns {@link #POSITION_UNCHANGED}.
     *
     * @param object The object, whose position you want
     * @return The position for the given object
     * @see #POSITION_UNCHANGED
     */
    public int getItemPosition(Object object) {
        // The default of -1 reports every page as staying where it is.
        return POSITION_UNCHANGED;
    }

    /**
     * Saves the adapter's state
     *
     * @return The saved state, null by default
     */
    public Parcelable saveState() {
        return null;
    }

    /**
     * Sets the observer held by this adapter.
     *
     * @param observer The new observer
     * @see DataSetObserver
     */
    public void setViewPagerObserver(DataSetObserver observer) {
        // The field is written while holding this adapter's monitor.
        synchronized(this) {
            this.observer = observer;
        }
    }

    /**
     * A single observer set through setViewPagerObserver, kept apart from those registered on
     * observable.
     */
    public DataSetObserver observer;
    public final DataSetObservable observable = new DataSetObservable();

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    /**
     * Position returned for a page whose position has not changed.
     */
    public static final int POSITION_UNCHANGED = -1;
}
