/*
 * Keeps a map from each observer to the LifecycleOwner it was registered with, and drops observers
 * once that owner is destroyed. observe attaches one shared lifecycle observer to the owner and
 * records the pair; on destroy that observer detaches itself and removes every entry for the
 * owner. observeEndOfDestroyView also ends a registration when a fragment owner's view is
 * destroyed. getObservers returns a copy, so callers may remove entries while walking it.
 */
package com.huawei.hms.common.function.provider;

import androidx.lifecycle.LifecycleOwner;

import com.huawei.hms.common.components.lifecycle.LifecycleObserverImpl;
import com.huawei.hms.common.function.provider.simple.FragmentFunctionObserverImpl;
import com.huawei.hms.common.function.provider.simple.FragmentFunctionOwner;
import com.huawei.hms.common.utils.ObjectUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Function Registry
 */
public class FunctionRegistry<T extends FunctionObserver> {

    /**
     * Keyed by observer, so registering the same observer again replaces its owner instead of
     * adding a second entry.
     */
    public final HashMap<T, LifecycleOwner> observers = new HashMap<>();

    public LifecycleObserverImpl mLifecycleObserverImpl = new LifecycleObserverImpl() {
        @Override
        public void onDestroy(LifecycleOwner owner) {
            // Detaches from the destroyed owner first, then purges every entry whose owner matches
            // it.
            owner.getLifecycle().removeObserver(this);
            removeObservers(owner);
            super.onDestroy(owner);
        }
    };

    /**
     * clear observers
     */
    public void clearObservers() {
        observers.clear();
    }

    /**
     * get observers
     *
     * @return observers
     */
    public Set<T> getObservers() {
        return new HashSet<>(observers.keySet());
    }

    /**
     * observe observers and lifecycle
     *
     * @param owner lifecycle Owner
     * @param observer observer
     */
    public void observe(LifecycleOwner owner, T observer) {
        owner.getLifecycle().addObserver(mLifecycleObserverImpl);
        observers.put(observer, owner);
    }

    /**
     * register an observers
     *
     * @param owner lifecycle Owner
     * @param observer observer
     */
    public void observeEndOfDestroyView(final FragmentFunctionOwner owner, T observer) {
        // Adds a one-shot observer to the owner's own registry; on onDestroyView it unregisters
        // itself and purges this registry's entries for owner, so the observer lasts until view
        // destruction or lifecycle destroy, whichever comes first.
        owner.getFunctionRegistry().observe(owner, new FragmentFunctionObserverImpl() {
            @Override
            public void onDestroyView() {
                owner.getFunctionRegistry().removeObserver(this);
                removeObservers(owner);
                super.onDestroyView();
            }
        });
        observe(owner, observer);
    }

    /**
     * remove an observer
     *
     * @param observer observer
     */
    public void removeObserver(T observer) {
        observers.remove(observer);
    }

    /**
     * remove observers
     *
     * @param owner lifecycle Owner
     */
    public void removeObservers(LifecycleOwner owner) {
        // Deletes through the iterator so entries can go during the walk without a
        // ConcurrentModificationException; owners are compared with ObjectUtil.equals.
        Iterator<Map.Entry<T, LifecycleOwner>> iterator = observers.entrySet().iterator();
        while (iterator.hasNext()) {
            if (ObjectUtil.equals(iterator.next().getValue(), owner)) {
                iterator.remove();
            }
        }
    }
}
