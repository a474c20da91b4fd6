/*
 * Parcelable creator that rebuilds ViewPager.SavedState from a parcel, with or without a class
 * loader, and allocates typed arrays of it.
 */
package app.viewpager;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.viewpager.widget.ViewPager;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<ViewPager.SavedState>{

    @Override
    public ViewPager.SavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new ViewPager.SavedState(source, loader);
    }

    @Override
    public ViewPager.SavedState createFromParcel(Parcel source) {
        // Passes a null loader to the two-argument overload, so both paths share one constructor
        // call.
        return createFromParcel(source, null);
    }

    @Override
    public ViewPager.SavedState[] newArray(int size) {
        return new ViewPager.SavedState[size];
    }
}
