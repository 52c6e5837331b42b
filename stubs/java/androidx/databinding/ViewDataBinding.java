// Stand-in for androidx.databinding.ViewDataBinding (data binding runtime): the base of the generated *Binding classes. It
// maps the tagged views of an inflated layout, listens to the observables the bindings read and reruns executeBindings.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class ViewDataBinding extends BaseObservable {
    // View.setTag(int, Object) key of a root's binding: package byte 0x7e is used by no resource package of the app
    private static final int BINDING_TAG = 0x7e000001;
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private final Registration[] mRegistrations;
    private final ArrayList<OnRebindCallback> mRebindCallbacks = new ArrayList<>();
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private LifecycleOwner mLifecycleOwner;
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    /**
     * The binding component is ignored here; the public class keeps it for the generated bindings
     * to use.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mRegistrations = new Registration[localFieldCount];
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    /** Called when the observable of slot localFieldId changes; returns true if the views must be rebound. */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unlike the public class, where this method is abstract, the stub returns false by
        // default, so a subclass that keeps it never rebinds on an observable change.
        return false;
    }

    public View getRoot() {
        return mRoot;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only stored in this stub; the public class also observes the owner's lifecycle so that
        // pending rebinds run once it starts.
        mLifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void addOnRebindCallback(OnRebindCallback listener) {
        mRebindCallbacks.add(listener);
    }

    /** Schedules executePendingBindings on the main thread once, from any thread. */
    protected void requestRebind() {
        // The stub schedules regardless of the lifecycle owner; the public class skips the request
        // while an owner is set and not yet STARTED, and forwards it to a containing binding.
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Posted to a main-looper Handler; the public class posts a Choreographer frame callback
        // on API 16 and up.
        UI_HANDLER.post(mRebindRunnable);
    }

    /** Binds the pending changes now (main thread), unless an OnRebindCallback cancels it. */
    @SuppressWarnings("unchecked")
    public void executePendingBindings() {
        // Runs this binding directly; the public class forwards the call to the binding that
        // includes this one, if there is one.
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        boolean canceled = false;
        for (int i = 0; i < mRebindCallbacks.size(); i++) {
            canceled |= !mRebindCallbacks.get(i).onPreBind(this);
        }
        if (canceled) {
            for (int i = 0; i < mRebindCallbacks.size(); i++) {
                mRebindCallbacks.get(i).onCanceled(this);
            }
        } else {
            executeBindings();
            for (int i = 0; i < mRebindCallbacks.size(); i++) {
                mRebindCallbacks.get(i).onBound(this);
            }
        }
        mIsExecutingPendingBindings = false;
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.mIsExecutingPendingBindings) {
            other.requestRebind();
        } else {
            other.executePendingBindings();
        }
    }

    /** Stops listening to every observable. */
    public void unbind() {
        for (int i = 0; i < mRegistrations.length; i++) {
            if (mRegistrations[i] != null) {
                mRegistrations[i].unregister();
                mRegistrations[i] = null;
            }
        }
    }

    /** Listens to observable in slot localFieldId instead of the slot's previous one; false if it was already there. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (!unregisterChanged(localFieldId, observable)) {
            return false;
        }
        if (observable != null) {
            PropertyRegistration registration = new PropertyRegistration(this, localFieldId, observable);
            observable.addOnPropertyChangedCallback(registration);
            mRegistrations[localFieldId] = registration;
        }
        return true;
    }

    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        if (!unregisterChanged(localFieldId, observable)) {
            return false;
        }
        if (observable != null) {
            ListRegistration registration = new ListRegistration(this, localFieldId, observable);
            observable.addOnListChangedCallback(registration);
            mRegistrations[localFieldId] = registration;
        }
        return true;
    }

    private boolean unregisterChanged(int localFieldId, Object observable) {
        Registration old = mRegistrations[localFieldId];
        if (old == null ? observable == null : old.target() == observable) {
            return false;
        }
        if (old != null) {
            old.unregister();
            mRegistrations[localFieldId] = null;
        }
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG, this);
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : (ViewDataBinding) view.getTag(BINDING_TAG);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    /**
     * Returns the numBindings views (or included bindings) of the layout under root: the root, tagged "layout/NAME_0", in
     * slot 0, a view tagged "binding_N" in slot N, an untagged view whose id is a key of viewsWithIds in that key's slot,
     * and, for a child of a bound view that is the root of a layout listed in includes, that layout's binding.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            String name = (String) tag;
            index = Integer.parseInt(name.substring(name.lastIndexOf('_') + 1));
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null) {
            int slot = viewsWithIds.get(view.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] included = includes != null && index >= 0 ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = included == null ? -1 : indexOfInclude(included, child.getTag());
            if (include >= 0) {
                bindings[includes.indexes[index][include]] =
                        DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][include]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int indexOfInclude(String[] layouts, Object tag) {
        for (int i = 0; i < layouts.length; i++) {
            if (("layout/" + layouts[i] + "_0").equals(tag)) {
                return i;
            }
        }
        return -1;
    }

    protected static <T> T getFromArray(T[] arr, int index) {
        return arr == null || index < 0 || index >= arr.length ? null : arr[index];
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /** The layouts included (with their own bindings) under each slot's view. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    private interface Registration {
        Object target();

        void unregister();
    }

    /** Holds the binding weakly: view models may outlive the views bound to them. */
    private static final class PropertyRegistration extends Observable.OnPropertyChangedCallback implements Registration {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;
        private final Observable mTarget;

        PropertyRegistration(ViewDataBinding binding, int localFieldId, Observable target) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
            mTarget = target;
        }

        @Override
        public Object target() {
            return mTarget;
        }

        @Override
        public void unregister() {
            mTarget.removeOnPropertyChangedCallback(this);
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                unregister();
            } else {
                binding.handleFieldChange(mLocalFieldId, sender, propertyId);
            }
        }
    }

    /** Any change of the list is reported to onFieldChange with field id 0. */
    private static final class ListRegistration extends ObservableList.OnListChangedCallback<ObservableList> implements Registration {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;
        private final ObservableList mTarget;

        ListRegistration(ViewDataBinding binding, int localFieldId, ObservableList target) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
            mTarget = target;
        }

        @Override
        public Object target() {
            return mTarget;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void unregister() {
            mTarget.removeOnListChangedCallback(this);
        }

        private void changed(ObservableList sender) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                unregister();
            } else {
                binding.handleFieldChange(mLocalFieldId, sender, 0);
            }
        }

        @Override
        public void onChanged(ObservableList sender) {
            changed(sender);
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            changed(sender);
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            changed(sender);
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            changed(sender);
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            changed(sender);
        }
    }
}
