// Stand-in for the TimelineView widget, which no registry serves (a small working replacement):
// a vertical line with a round marker in its middle, for one row of a timeline list, and the
// row type of a position (first, middle, last, or the only row).
package com.vipul.hp_hp.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    private static final int NORMAL = 0;
    private static final int BEGIN = 1;
    private static final int END = 2;
    private static final int ONLYONE = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** The row type of position in a list of totalSize rows, used as the adapter's view type. */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return ONLYONE;
        } else if (position == 0) {
            return BEGIN;
        } else if (position == totalSize - 1) {
            return END;
        }
        return NORMAL;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        canvas.drawLine(x, 0, x, getHeight(), paint);
        canvas.drawCircle(x, y, Math.min(getWidth(), getHeight()) / 4f, paint);
    }
}
