// Stand-in for androidx.databinding.OnRebindCallback (data binding runtime): hooks around a binding's executeBindings.
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {
    public OnRebindCallback() {
    }

    /** Returning false cancels this rebind: executeBindings is skipped and onCanceled follows. */
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
