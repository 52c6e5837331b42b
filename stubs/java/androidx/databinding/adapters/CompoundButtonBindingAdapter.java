// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (data binding runtime): the checked setter of
// bindings.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    /** Sets the state only when it changed, so that listeners hear no repeated change. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
