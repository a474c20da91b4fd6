/*
 * Tracks one fragment's visibility and forwards lifecycle and view events to the
 * FragmentFunctionObserverImpl observers in its registry. The constructor attaches
 * lifecycleObserver to the fragment, so resume and pause dispatch onResume and onPause and, when
 * the fragment and all its parents count as selected, switch the relay state. onRelayShow and
 * onRelayHide fire only on real transitions of relayShowing. setUserVisibleHint stores the
 * selected flag used for fragments inside a ViewPager and pushes the new state into selected child
 * owners. onViewCreated, onDestroyView, onExpand, onCollapse and setUserVisibleHint are not driven
 * by the lifecycle observer; callers invoke them directly.
 */
package com.huawei.hms.common.function.provider.simple;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.logging.LogManager;

import androidx.lifecycle.LifecycleOwner;

import com.huawei.hms.common.components.lifecycle.LifecycleObserverImpl;
import com.huawei.hms.common.function.FunctionT;
import com.huawei.hms.common.function.FunctionUtil;
import com.huawei.hms.common.function.provider.FunctionOwner;
import com.huawei.hms.common.function.provider.FunctionRegistry;
import com.huawei.hms.common.utils.ArrayUtils;

import java.util.List;

/**
 * Fragment Function Owner Impl Helper
 */
public class FragmentFunctionOwnerImplHelper implements FunctionOwner<FragmentFunctionObserverImpl> {

    public static final String TAG = "FragmentFunctionOwner";

    /**
     * Changed only by tryUpdateRelayShowingState(boolean), which keeps show and hide callbacks to
     * one per transition.
     */
    public boolean relayShowing = false;

    /**
     * Last value passed to setUserVisibleHint; read by isFragmentSelected when the view sits in a
     * ViewPager and by the static child walk.
     */
    public boolean selected = false;

    public final Fragment fragment;

    /**
     * Set on resume and never cleared here; until then setUserVisibleHint leaves this fragment's
     * own relay state alone.
     */
    public boolean initted = false;

    public final FunctionRegistry<FragmentFunctionObserverImpl> mFunctionRegistry = new FunctionRegistry<>();

    public final LifecycleObserverImpl lifecycleObserver = new LifecycleObserverImpl() {
        @Override
        public void onDestroy(LifecycleOwner owner) {
            super.onDestroy(owner);
            // Lifecycle destroy drops every observer, including any whose owner differs from this
            // fragment.
            getFunctionRegistry().clearObservers();
        }

        @Override
        public void onResume(LifecycleOwner owner) {
            super.onResume(owner);
            // Set before the relay check so later visibility hints may change the relay state
            // directly.
            initted = true;
            dispachFunction(new FunctionT<FragmentFunctionObserverImpl>() {
                @Override
                public void apply(FragmentFunctionObserverImpl impl) {
                    impl.onResume();
                }
            });
            // For example, a ViewPager page that resumes while not selected gets onResume but
            // stays not relay-showing.
            if (isFragmentSelectedAndParents()) {
                tryUpdateRelayShowingState(true);
            }
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            super.onPause(owner);
            dispachFunction(new FunctionT<FragmentFunctionObserverImpl>() {
                @Override
                public void apply(FragmentFunctionObserverImpl impl) {
                    impl.onPause();
                }
            });
            if (isFragmentSelectedAndParents()) {
                tryUpdateRelayShowingState(false);
            }
        }
    };

    public FragmentFunctionOwnerImplHelper(Fragment fragment) {
        this.fragment = fragment;
        // Attaching here ties every later resume, pause and destroy of the fragment to this
        // helper.
        fragment.getLifecycle().addObserver(lifecycleObserver);
    }

    /**
     * dispach function.
     *
     * @param functionT function
     */
    private void dispachFunction(FunctionT<FragmentFunctionObserverImpl> functionT) {
        // Iterates a copy, so an observer may unregister itself during its callback, as the one
        // from observeEndOfDestroyView does; null entries are skipped.
        for (FragmentFunctionObserverImpl observer : getFunctionRegistry().getObservers()) {
            if (null != observer) {
                FunctionUtil.apply(functionT, observer);
            }
        }
    }

    /**
     * check is fragment selected, to support ViewPager
     *
     * @return true if fragment selected
     */
    public static boolean isFragmentSelected(Fragment fragment) {
        // Under the ViewPager check, the helper's selected flag decides. Otherwise fragment.getUserVisibleHint()
        // does.
        if (fragment instanceof FragmentFunctionOwner && fragment.getView() != null && fragment.getView()
            .getParent() instanceof ViewPager) {
            // A fragment with no view yet falls to getUserVisibleHint even when it will sit in a
            // pager.
            FragmentFunctionOwner ffo = (FragmentFunctionOwner) fragment;
            return ffo.getFragmentFunctionOwnerImplHelper().selected;
        } else {
            return fragment.getUserVisibleHint();
        }
    }

    private boolean isFragmentSelectedAndParents() {
        return isFragmentSelected(fragment) && isParentAllSelected(fragment);
    }

    /**
     * check is all parent fragment selected
     *
     * @return true if all parent fragment selected
     */
    public static boolean isParentAllSelected(Fragment fragment) {
        // check all parent fragment is selected
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            // Any unselected ancestor makes the result false; a fragment with no parent yields
            // true.
            if (!isFragmentSelected(parent)) {
                return false;
            }
        }
        return true;
    }

    private void onRelayHide() {
        LogManager.debug(TAG, "onRelayHide: " + FragmentFunctionOwnerImplHelper.class.getSimpleName());
        dispachFunction(new OnRelayHide());
    }

    private void onRelayShow() {
        LogManager.debug(TAG, "onRelayShow: " + FragmentFunctionOwnerImplHelper.class.getSimpleName());
        dispachFunction(new OnRelayShow());
    }

    @Override
    public FunctionRegistry<FragmentFunctionObserverImpl> getFunctionRegistry() {
        return mFunctionRegistry;
    }

    /**
     * check is relay showing.
     *
     * @return true if relay showing
     */
    public boolean isRelayShowing() {
        return relayShowing;
    }

    /**
     * notice onCollapse
     */
    public void onCollapse() {
        // Collapse is forwarded only while relay-showing, whereas expand is forwarded in every
        // state.
        if (relayShowing) {
            dispachFunction(new OnCollapse());
        }
    }

    /**
     * notice onDestroyView
     */
    public void onDestroyView() {
        dispachFunction(new OnDestroyView());
        // Clearing comes after the dispatch so observers still receive onDestroyView before all of
        // them are dropped.
        getFunctionRegistry().clearObservers();
    }

    /**
     * notice onExpand
     */
    public void onExpand() {
        dispachFunction(new OnExpand());
    }

    /**
     * notice onViewCreated
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        dispachFunction(new OnViewCreatedFunction(view, savedInstanceState));
    }

    /**
     * onSetUserVisibleHint
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored first so the dispatch, the child walk and later isFragmentSelected calls all see
        // the new value.
        selected = isVisibleToUser;
        dispachFunction(new OnSetUserVisibleHint(isVisibleToUser));
        // Pushes the change into selected children even before this fragment has resumed.
        tryUpdateRelayShowingState(fragment, isVisibleToUser);
        // Unlike resume, this path does not check the parents; for example, a hint of true before
        // the first resume changes nothing here, and the later onResume shows only if the fragment
        // and its parents are selected.
        if (initted) {
            tryUpdateRelayShowingState(isVisibleToUser);
        }
    }

    /**
     * try update relay showing state
     *
     * @param show true if show
     */
    public void tryUpdateRelayShowingState(boolean show) {
        // Idempotent: calling with true twice fires onRelayShow once, and false when not showing
        // fires nothing.
        if (show) {
            if (!relayShowing) {
                relayShowing = true;
                onRelayShow();
            }
        } else {
            if (relayShowing) {
                relayShowing = false;
                onRelayHide();
            }
        }
    }

    /**
     * try update relay showing state
     *
     * @param fragment parent fragment
     * @param show true if show
     */
    public static void tryUpdateRelayShowingState(Fragment fragment, boolean show) {
        // A fragment that is not added is skipped, so its child fragment manager is not touched.
        if (fragment.isAdded()) {
            List<Fragment> list = fragment.getChildFragmentManager().getFragments();
            if (!ArrayUtils.isEmpty(list)) {
                for (Fragment element : list) {
                    if (element instanceof FragmentFunctionOwner) {
                        FragmentFunctionOwner owner = (FragmentFunctionOwner) element;
                        // Only selected children follow, and the call recurses depth first, so
                        // hiding a parent hides a selected child and then its selected
                        // grandchildren, while unselected pages keep their state.
                        if (owner.getFragmentFunctionOwnerImplHelper().selected) {
                            owner.getFragmentFunctionOwnerImplHelper().tryUpdateRelayShowingState(show);
                            tryUpdateRelayShowingState(element, show);
                        }
                    }
                }
            }
        }
    }

    /**
     * Captures the view and saved state once so the same instance can be applied to each observer
     * in turn.
     */
    private static class OnViewCreatedFunction implements FunctionT<FragmentFunctionObserverImpl> {
        public final View view;
        public final Bundle savedInstanceState;

        public OnViewCreatedFunction(View view, Bundle savedInstanceState) {
            this.view = view;
            this.savedInstanceState = savedInstanceState;
        }

        @Override
        public void apply(FragmentFunctionObserverImpl impl) {
            impl.onViewCreated(view, savedInstanceState);
        }
    }

    private static class OnDestroyView implements FunctionT<FragmentFunctionObserverImpl> {
        @Override
        public void apply(FragmentFunctionObserverImpl impl) {
            impl.onDestroyView();
        }
    }

    private static class OnCollapse implements FunctionT<FragmentFunctionObserverImpl> {
        @Override
        public void apply(FragmentFunctionObserverImpl impl) {
            impl.onCollapse();
        }
    }

    private static class OnExpand implements FunctionT<FragmentFunctionObserverImpl> {
        @Override
        public void apply(FragmentFunctionObserverImpl impl) {
            impl.onExpand();
        }
    }

    /**
     * Carries the visibility flag so one instance delivers the same value to every observer.
     */
    private static class OnSetUserVisibleHint implements FunctionT<FragmentFunctionObserverImpl> {
        public final boolean isVisibleToUser;

        public OnSetUserVisibleHint(boolean isVisibleToUser) {
            this.isVisibleToUser = isVisibleToUser;
        }

        @Override
        public void apply(FragmentFunctionObserverImpl impl) {
            impl.onSetUserVisibleHint(isVisibleToUser);
        }
    }

    private static class OnRelayHide implements FunctionT<FragmentFunctionObserverImpl> {
        @Override
        public void apply(FragmentFunctionObserverImpl impl) {
            impl.onRelayHide();
        }
    }

    private static class OnRelayShow implements FunctionT<FragmentFunctionObserverImpl> {
        @Override
        public void apply(FragmentFunctionObserverImpl impl) {
            impl.onRelayShow();
        }
    }
}
