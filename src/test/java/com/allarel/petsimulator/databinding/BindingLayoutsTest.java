/*
 * Inflates every layout that the generated data binding mapper knows, and checks that each one
 * yields the matching binding implementation class. Layouts are found by reflection over R.layout.
 * Problems are collected instead of thrown, so a single run lists every broken layout, and the
 * final asserts compare the count and the collected list.
 */
package com.allarel.petsimulator.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.DataBinderMapperImpl;
import com.allarel.petsimulator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void eachMappedLayoutInflatesToItsBinding() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // as the screens inflate them: in a context with the app's theme
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        int mapped = 0;
        for (Field f : R.layout.class.getFields()) {
            // getLayoutId returns 0 for a tag the mapper does not know, and such layouts are
            // skipped without being counted.
            if (mapper.getLayoutId("layout/" + f.getName() + "_0") == 0) {
                continue;
            }
            mapped++;
            // The snake-case field name becomes the expected class prefix; for example,
            // activity_main gives ActivityMain, so the binding must be ActivityMainBindingImpl.
            StringBuilder name = new StringBuilder();
            for (String part : f.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            try {
                // f.getInt(null) reads the static layout id. The FrameLayout parent supplies
                // layout parameters, while false keeps the view unattached.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, f.getInt(null),
                        new FrameLayout(context), false);
                if (!binding.getClass().getSimpleName().equals(name + "BindingImpl")) {
                    failed.add(f.getName() + " gave " + binding.getClass().getSimpleName());
                }
            } catch (RuntimeException e) {
                // Only runtime exceptions are caught per layout. An IllegalAccessException from
                // getInt ends the test through the throws clause.
                failed.add(f.getName() + ": " + e);
            }
        }
        // This pins the number of mapped layouts at 42, so adding or removing a data binding
        // layout changes this expectation.
        assertEquals(42, mapped);
        assertEquals(new ArrayList<>(), failed);
    }
}
