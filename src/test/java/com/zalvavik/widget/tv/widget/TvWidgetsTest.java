/*
 * Checks the TV focus widgets under Robolectric: FocusTracker and FocusAnimator scaling views on
 * focus, and three RecyclerView layout managers placing, scrolling and sizing items around focus.
 * Each test builds its views in a fresh activity whose content is one FrameLayout. It then moves
 * the main looper's clock with idle so that layout passes and animations finish before anything is
 * asserted.
 */
package com.zalvavik.widget.tv.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TvWidgetsTest {
    private Activity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    /**
     * Each view is made focusable in touch mode so that requestFocus can take focus even while the
     * window is in touch mode.
     */
    private View item(ViewGroup.LayoutParams params) {
        View view = new View(activity);
        view.setFocusableInTouchMode(true);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Advances the main looper's clock by ms and runs everything due by then; after focus changes
     * 1000 ms is used so the scale animations have ended.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A RecyclerView of count items, each width x height px, height px tall itself. */
    private RecyclerView list(RecyclerView.LayoutManager manager, int count, final int width, final int height, int viewHeight) {
        // With item animations off, children reach their final place in the same layout pass.
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(manager);
        rv.setItemAnimator(null);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new RecyclerView.ViewHolder(item(new RecyclerView.LayoutParams(width, height))) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() { return count; }
        });
        // The fixed 300 px width and viewHeight height decide how many rows are laid out and how
        // many spans fit.
        root.addView(rv, new FrameLayout.LayoutParams(300, viewHeight));
        // A short idle lets the first layout pass run before the caller looks up children.
        idle(10);
        return rv;
    }

    @Test
    public void focusTrackerReportsFocusMovesToItsAnimator() {
        LinearLayout row = new LinearLayout(activity);
        View a = item(new LinearLayout.LayoutParams(200, 100));
        View b = item(new LinearLayout.LayoutParams(200, 100));
        row.addView(a);
        row.addView(b);
        root.addView(row);
        // The tracker gets the root after the row is attached; late, added later, is still
        // expected to scale when focused.
        new FocusTracker<View>(activity).setRootView(root);
        idle(10);
        a.requestFocus();
        idle(1000);
        // Through the tracker, the focused view is expected to scale to 1.1.
        assertEquals(1.1f, a.getScaleX(), 0.001f);
        b.requestFocus();
        idle(1000);
        // Moving focus to b must also scale a back to 1.
        assertEquals(1f, a.getScaleX(), 0.001f);
        assertEquals(1.1f, b.getScaleX(), 0.001f);
        assertEquals(1.1f, b.getScaleY(), 0.001f);
        View late = item(new LinearLayout.LayoutParams(140, 80));
        row.addView(late);
        late.requestFocus();
        idle(1000);
        assertEquals(1f, b.getScaleX(), 0.001f);
        assertEquals(1.1f, late.getScaleX(), 0.001f);
        assertEquals(1.1f, late.getScaleY(), 0.001f);
    }

    @Test
    public void focusAnimatorScalesNewFocusUpAndOldFocusBack() {
        View a = item(new FrameLayout.LayoutParams(200, 100));
        View b = item(new FrameLayout.LayoutParams(200, 100));
        root.addView(a);
        root.addView(b);
        idle(10);
        FocusAnimator animator = new FocusAnimator();
        // 1.5 is used here so the result differs from the 1.1 seen through FocusTracker.
        animator.scaleFactor = 1.5f;
        // With null as the old view there is nothing to scale back; only a grows.
        animator.onFocusAnimate(null, a, false);
        idle(1000);
        assertEquals(1.5f, a.getScaleY(), 0.001f);
        animator.onFocusAnimate(a, b, false);
        idle(1000);
        assertEquals(1f, a.getScaleX(), 0.001f);
        assertEquals(1f, a.getScaleY(), 0.001f);
        assertEquals(1.5f, b.getScaleX(), 0.001f);
        assertEquals(1.5f, b.getScaleY(), 0.001f);
    }

    @Test
    public void tvLinearLayoutManagerScrollsTheFocusedChildFullyIntoView() {
        TvLinearLayoutManager manager = new TvLinearLayoutManager(activity);
        // Ten 300 x 100 items in a 250 px tall list give rows at 0, 100 and 200, so only three
        // children exist and the third is cut off at 250.
        list(manager, 10, 300, 100, 250);
        assertEquals(3, manager.getChildCount());
        View third = manager.findViewByPosition(2);
        third.requestFocus();
        idle(1000);
        // Focusing the third item should scroll the list by 50 px, so that the item spans 150 to
        // 250 and ends at the list's bottom edge.
        assertEquals(150, third.getTop());
        assertEquals(250, third.getBottom());
    }

    @Test
    public void tvGridLayoutManagerScrollsOnAtAnEdgeAndStopsAtTheEnd() {
        TvGridLayoutManagerScrolling manager = new TvGridLayoutManagerScrolling(activity, 3);
        // Three 100 px spans in a 200 px tall list lay out rows 0-2 and 3-5 only. Position 4 is in
        // the lower visible row, and 7, in the third row, has no view yet.
        RecyclerView rv = list(manager, 12, 100, 100, 200);
        View focused = manager.findViewByPosition(4);
        assertNull(manager.findViewByPosition(7));
        // Searching down from 4 at the bottom edge is expected to scroll a row in and return 7,
        // the item below it in the same column.
        View next = rv.focusSearch(focused, View.FOCUS_DOWN);
        assertNotNull(next);
        assertSame(manager.findViewByPosition(7), next);
        // Position 4 moved from top 100 to 0, so the list scrolled by exactly one row.
        assertEquals(0, focused.getTop());
        next = rv.focusSearch(next, View.FOCUS_DOWN);
        // 10 is in the last row (9-11), so a further search down must return null instead of
        // scrolling.
        assertSame(manager.findViewByPosition(10), next);
        assertNull(rv.focusSearch(next, View.FOCUS_DOWN));
    }

    @Test
    public void autoGridLayoutManagerFitsTheSpansToTheWidth() {
        // The manager starts with one span and is expected to fit 70 px items into the 300 px
        // width: 300 / 70 = 4.28, rounded down to 4 spans.
        AutoGridLayoutManager manager = new AutoGridLayoutManager(activity, 1);
        // A further layout pass is requested and run before the span count is checked.
        list(manager, 20, 70, 50, 200).requestLayout();
        idle(10);
        assertEquals(4, manager.getSpanCount());
    }
}
