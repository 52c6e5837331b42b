// Stand-in for PagerBottomTabStrip's RoundMessageView: a red badge showing a message count, or a red dot.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class RoundMessageView extends FrameLayout {
    private final View dot;
    private final TextView count;

    public RoundMessageView(Context context) {
        this(context, null);
    }

    public RoundMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dot = new View(context);
        dot.setBackground(oval());
        dot.setVisibility(GONE);
        addView(dot, new LayoutParams((int) (8 * density), (int) (8 * density), Gravity.CENTER));
        count = new TextView(context);
        count.setBackground(oval());
        count.setTextColor(Color.WHITE);
        count.setTextSize(10);
        count.setGravity(Gravity.CENTER);
        count.setMinWidth((int) (16 * density));
        count.setVisibility(GONE);
        addView(count, new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * density), Gravity.CENTER));
    }

    private static GradientDrawable oval() {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(Color.RED);
        return d;
    }

    public void setMessageNumber(int number) {
        // Shows the count in full, where the library shows 99+ for any count above 99.
        count.setText(String.valueOf(number));
        count.setVisibility(number > 0 ? VISIBLE : GONE);
    }

    public void setHasMessage(boolean hasMessage) {
        dot.setVisibility(hasMessage ? VISIBLE : GONE);
    }
}
