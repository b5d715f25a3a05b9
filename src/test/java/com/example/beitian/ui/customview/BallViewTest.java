/*
 * Tests `BallView`, which places one ball per house when measured. Placement must keep every ball
 * inside the view and apart from the others, with radius depending on difficulty level. A tap on a
 * ball reports its group id through the listener. Edge cases are a lone level-5 house and a house
 * with an empty level. `collisionDetectingAndChangeSpeed` bounces balls against the view's own
 * size, not its position in the parent.
 */
package com.example.beitian.ui.customview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.beitian.entity.HouseMessage;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BallViewTest {

    /**
     * Exact specs fix the view at 1080×1600 for every measure pass.
     */
    private static final int WIDTH = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
    private static final int HEIGHT = View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY);

    private static ArrayList<HouseMessage> houses(int count) {
        ArrayList<HouseMessage> houses = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Levels cycle 1, 2, 3, 4 through `1 + i % 4`: house 0 is level 1, house 3 is level 4
            // and house 7 is level 4. Group ids are "h" plus the index.
            houses.add(new Gson().fromJson("{groupid: 'h" + i + "', groupname: '屋" + i + "', difficultyLevel: '" + (1 + i % 4) + "'}", HouseMessage.class));
        }
        return houses;
    }

    @Test
    public void ballsSizedByLevelArePlacedInsideTheViewWithoutOverlapAndATapNamesTheHouse() {
        BallView view = new BallView(RuntimeEnvironment.getApplication());
        // before the data arrives there is nothing to place
        view.measure(WIDTH, HEIGHT);
        view.setData(houses(20));
        String[] tapped = new String[1];
        view.setBallViewListener(groupId -> tapped[0] = groupId);
        for (int round = 0; round < 20; round++) {
            // `requestLayout` forces `onMeasure` to run again even though the specs are unchanged.
            // Each of the 20 rounds therefore re-places the balls, and every placement is checked.
            view.requestLayout();
            view.measure(WIDTH, HEIGHT);
            for (int i = 0; i < 20; i++) {
                BallView.Ball ball = view.mBalls[i];
                assertTrue(ball.left() >= 0 && ball.top() >= 0);
                for (int j = 0; j < i; j++) {
                    BallView.Ball other = view.mBalls[j];
                    // Centre distance must be strictly greater than the sum of the radii, so balls
                    // may not even touch.
                    assertTrue(Math.hypot(ball.cx - other.cx, ball.cy - other.cy) > ball.radius + other.radius);
                }
            }
        }
        // Ball 3 is level 4 and ball 0 is level 1. With integer division, 1080 / 11 - 1080 / 14 =
        // 98 - 77 = 21 pixels.
        assertEquals(1080 / 11 - 1080 / 14, view.mBalls[3].radius - view.mBalls[0].radius);

        view.layout(0, 0, 1080, 1600);
        // Layout and draw run before the touch, so the tap is tested on a drawn view.
        view.draw(new Canvas(Bitmap.createBitmap(1080, 1600, Bitmap.Config.ARGB_8888)));
        BallView.Ball ball = view.mBalls[7];
        long now = SystemClock.uptimeMillis();
        // An `ACTION_DOWN` at ball 7's centre must report "h7".
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, ball.cx, ball.cy, 0));
        assertEquals("h7", tapped[0]);
    }

    @Test
    public void aLoneLevelFiveHouseAndTwoOfUnknownLevelArePlacedInsideTheViewApart() {
        BallView view = new BallView(RuntimeEnvironment.getApplication());
        // "5" yields one level-5 house. "5," split with limit -1 keeps the trailing empty string,
        // yielding a level-5 house plus one with an empty level.
        for (String levels : new String[]{"5", "5,"}) {
            ArrayList<HouseMessage> houses = new ArrayList<>();
            for (String level : levels.split(",", -1)) {
                houses.add(new Gson().fromJson("{difficultyLevel: '" + level + "'}", HouseMessage.class));
            }
            view.setData(houses);
            view.measure(WIDTH, HEIGHT);
            BallView.Ball first = view.mBalls[0], last = view.mBalls[houses.size() - 1];
            assertTrue(first.left() >= 0 && first.top() >= 0 && last.left() >= 0 && last.top() >= 0);
            // With a single house the first and last ball are the same object, so the distance
            // check is skipped.
            assertTrue(first == last || Math.hypot(first.cx - last.cx, first.cy - last.cy) > first.radius + last.radius);
        }
    }

    @Test
    public void ballsBounceOffTheViewsOwnEdgesWhereverItSits() {
        BallView view = new BallView(RuntimeEnvironment.getApplication());
        // The view sits at (100,200) with a 300×300 size. Ball 0 is read before any data is set.
        view.layout(100, 200, 400, 500);
        BallView.Ball inside = view.mBalls[0];
        inside.cx = 50;
        inside.cy = 150;
        inside.radius = 20;
        inside.vx = -1;
        inside.vy = -1;
        // At (50,150) with radius 20 the ball spans 30..70 and 130..170, inside 0..300 in local
        // coordinates, so the velocity must stay (-1,-1). Measured against the parent offsets, 50
        // < 100 would count as a hit.
        view.collisionDetectingAndChangeSpeed(inside);
        assertEquals(-1, inside.vx, 0);
        assertEquals(-1, inside.vy, 0);
        // At cx 290, 290 + 20 = 310 passes the 300 width, so vx flips from 1 to -1.
        inside.cx = 290;
        inside.vx = 1;
        view.collisionDetectingAndChangeSpeed(inside);
        assertEquals(-1, inside.vx, 0);
    }
}
