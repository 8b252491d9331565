package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Like {@link android.widget.FrameLayout} but uses {@link WindowManager.LayoutParams#x} and
 * {@link WindowManager.LayoutParams#y}, and looks at the parent's width and height when measuring
 * children.
 */
public final class GravityFrameLayout extends ViewGroup {
    public final Rect mParentBounds = new Rect();
    public final Rect mChildBounds = new Rect();

    public GravityFrameLayout(Context context) {
        super(context);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        WindowManager.LayoutParams lp;

        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);

            // Every child must carry WindowManager.LayoutParams; any other params type throws
            // ClassCastException here.
            lp = (WindowManager.LayoutParams) child.getLayoutParams();
            mParentBounds.set(0, 0, right - left, bottom - top);
            // lp.x and lp.y offset the child from the edge its gravity names; with TOP|LEFT and x
            // = 10, the child's left edge sits at 10.
            Gravity.apply(lp.gravity, child.getMeasuredWidth(), child.getMeasuredHeight(),
                    mParentBounds, lp.x, lp.y, mChildBounds);
            child.layout(mChildBounds.left, mChildBounds.top,
                    mChildBounds.right, mChildBounds.bottom);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);

            // Children may take at most the size given to this view, whatever the spec's mode.
            final int childWidthMeasureSpec =
                    MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec),
                            MeasureSpec.AT_MOST);
            // An UNSPECIFIED spec of size 0 limits children to 0.
            final int childHeightMeasureSpec =
                    MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec),
                            MeasureSpec.AT_MOST);
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }

        // View.onMeasure sizes this view from the specs alone, not from its children, and records
        // the measured dimension this method must set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
