// Stand-in for androidx.databinding.ListChangeRegistry (data binding runtime): dispatches ObservableList changes to callbacks.
package androidx.databinding;

/**
 * The library's registry passes pooled ListChanges objects to its callbacks. This stub passes a
 * new int array with each notification, so its third type argument differs from the library's.
 */
public class ListChangeRegistry extends CallbackRegistry<ObservableList.OnListChangedCallback, ObservableList, int[]> {
    private static final int CHANGED = 0, RANGE_CHANGED = 1, INSERTED = 2, MOVED = 3, REMOVED = 4;

    private static final NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, int[]> NOTIFIER =
            new NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, int[]>() {
                @SuppressWarnings("unchecked")
                @Override
                public void onNotifyCallback(ObservableList.OnListChangedCallback callback, ObservableList sender, int event, int[] a) {
                    switch (event) {
                        case RANGE_CHANGED: callback.onItemRangeChanged(sender, a[0], a[1]); break;
                        case INSERTED: callback.onItemRangeInserted(sender, a[0], a[1]); break;
                        case MOVED: callback.onItemRangeMoved(sender, a[0], a[1], a[2]); break;
                        case REMOVED: callback.onItemRangeRemoved(sender, a[0], a[1]); break;
                        default: callback.onChanged(sender);
                    }
                }
            };

    public ListChangeRegistry() {
        super(NOTIFIER);
    }

    public void notifyChanged(ObservableList list) {
        notifyCallbacks(list, CHANGED, null);
    }

    public void notifyChanged(ObservableList list, int start, int count) {
        notifyCallbacks(list, RANGE_CHANGED, new int[]{start, count});
    }

    public void notifyInserted(ObservableList list, int start, int count) {
        notifyCallbacks(list, INSERTED, new int[]{start, count});
    }

    public void notifyMoved(ObservableList list, int from, int to, int count) {
        notifyCallbacks(list, MOVED, new int[]{from, to, count});
    }

    public void notifyRemoved(ObservableList list, int start, int count) {
        notifyCallbacks(list, REMOVED, new int[]{start, count});
    }
}
