/*
 * Shows a fixed layout whose close view dismisses it, with BaseDialog's show guard.
 */
package com.allarel.petsimulator.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.allarel.petsimulator.R;

public class CollectRoleDialog extends BaseDialog {
    public CollectRoleDialog(@NonNull Context context) {
        super(context, R.style.dialog_no_title);
        setContentView(R.layout.dialog_collect_role);
        findViewById(R.id.close).setOnClickListener(view -> dismiss());
    }
}
