/*
 * Tests, under Robolectric, how GravityFrameLayout sizes and places children that carry
 * WindowManager.LayoutParams. Each test adds empty FrameLayout children whose minimum size becomes
 * their wrapped size, measures with one spec mode for both axes, then compares compact strings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.WindowManager;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GravityFrameLayoutTest {
    private final GravityFrameLayout layout =
            new GravityFrameLayout(RuntimeEnvironment.getApplication());

    private View add(int width, int height, int gravity, int x, int y) {
        FrameLayout child = new FrameLayout(layout.getContext());
        child.setMinimumWidth(width);
        child.setMinimumHeight(height);
        // The -2 values are WRAP_CONTENT, so the child measures to its minimum size; x and y are
        // offsets from the gravity edges, with type, flags and format zero.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(-2, -2, x, y, 0, 0, 0);
        lp.gravity = gravity;
        layout.addView(child, lp);
        return child;
    }

    private void measure(int width, int height, int mode) {
        layout.measure(MeasureSpec.makeMeasureSpec(width, mode),
                MeasureSpec.makeMeasureSpec(height, mode));
    }

    private String size(View v) {
        return v.getMeasuredWidth() + "x" + v.getMeasuredHeight();
    }

    private String bounds(View v) {
        return v.getLeft() + "," + v.getTop() + "-" + v.getRight() + "," + v.getBottom();
    }

    @Test
    public void placesChildrenByGravityAndXY() {
        View topLeft = add(20, 30, Gravity.TOP | Gravity.LEFT, 10, 20);
        View bottomRight = add(20, 30, Gravity.BOTTOM | Gravity.RIGHT, 5, 7);
        measure(200, 100, MeasureSpec.EXACTLY);
        layout.layout(50, 40, 250, 140);
        assertEquals("10,20-30,50", bounds(topLeft));
        // Bounds are relative to the layout's own 200x100 box: right 200 minus x 5 gives 195, left
        // 175; bottom 100 minus y 7 gives 93, top 63.
        assertEquals("175,63-195,93", bounds(bottomRight));
    }

    @Test
    public void measuresChildrenAtMostItsSize() {
        View small = add(20, 30, 0, 0, 0);
        measure(300, 150, MeasureSpec.AT_MOST);
        // Under AT_MOST the layout takes the full 300x150 although its only child is 20x30.
        assertEquals("300x150", size(layout));
        View big = add(500, 500, 0, 0, 0);
        measure(300, 150, MeasureSpec.AT_MOST);
        // The 500x500 child is capped at the layout's size.
        assertEquals("300x150", size(big));
        assertEquals("20x30", size(small));
    }

    @Test
    public void unspecifiedZeroLimitsChildrenToZero() {
        View child = add(20, 30, 0, 0, 0);
        measure(0, 0, MeasureSpec.UNSPECIFIED);
        assertEquals("0x0", size(child));
    }

    @Test(expected = ClassCastException.class)
    public void plainViewGroupLayoutParamsFailLayout() {
        // Plain sizes attach default ViewGroup params, not WindowManager ones, so the test expects
        // a ClassCastException.
        layout.addView(new View(layout.getContext()), 20, 30);
        layout.layout(0, 0, 200, 100);
    }
}
