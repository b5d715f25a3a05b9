/*
 * Animates one stroked, labeled circle per HouseMessage inside the view. The circles bounce off
 * the view's edges and off each other, and a tapped circle's group id goes to a listener. Balls
 * get paint and a random velocity at construction, and setData supplies the list. onMeasure sizes
 * each ball by difficulty level and scatters them without overlap, while onDraw paints the names,
 * advances every ball one step and schedules the next frame. mBalls, bList and mCount are shared
 * by all of these, and touch lookups read the content and groupId that drawing fills in.
 */
package com.example.beitian.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.example.beitian.entity.HouseMessage;
import com.example.beitian.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.Random;

public class BallView extends View {

    //已放置的小球，用于防止小球重叠
    public ArrayList<Ball> bList;
    /**
     * Starts empty, so measuring and drawing place and paint nothing until setData replaces it.
     */
    private ArrayList<HouseMessage> datas = new ArrayList<>();
    public Ball[] mBalls;
    /**
     * Coordinates of the last ACTION_DOWN, in view pixels.
     */
    float x,y;
    /**
     * Sizes mBalls once in initPaint; setData later overwrites it with the list size, and the
     * measure, collision and touch loops use it as their bound.
     */
    private int mCount = 20;// 小球数量
    private TextPaint tPaint;
    private int minSpeed = 1;// 最小移动速度
    private int maxSpeed = 5;// 最大移动速度
    private int mWidth = 200;//方框宽度
    private int mHeight = 200;//方框高度
    private int maxRadius;//气球最大半径
    private int minRadius;//气球最小半径
    /**
     * With COMPLEX_UNIT_PX, applyDimension returns its input unchanged, so this equals stoke, held
     * as a float for setStrokeWidth.
     */
    private float stokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.dipToPixel(5),getContext().getResources().getDisplayMetrics());
    //气球边的border
    private int stoke = DisplayUtil.dipToPixel(5);
    /**
     * Only a scratch copy of the loop index in onMeasure.
     */
    private int position;
    /**
     * Called on a tap without a null check, so it must be set before a tap lands on a ball.
     */
    public BallViewListener ballViewListener;
    private Random mRandom;
    private RandomColor randomColor;

    public BallView(Context context) {
        this(context,null);
    }

    public BallView(Context context, AttributeSet attrs) {
        this(context, attrs,0);


    }

    public BallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Gives balls only paint and velocity; radius and center stay zero until onMeasure runs with
     * data.
     */
    private void initPaint() {
        bList = new ArrayList<>();
        mRandom = new Random();
        randomColor = new RandomColor();
        //标题画笔
        tPaint = new TextPaint();
        tPaint.setAntiAlias(true);
        tPaint.setTextAlign(Paint.Align.CENTER);
        tPaint.setColor(Color.WHITE);
        tPaint.setStyle(Paint.Style.FILL);
        tPaint.setTextSize(DisplayUtil.dipToPixel(32));

        mBalls = new Ball[mCount];
        Ball mBall;
        for (int i = 0; i < mCount; i++) {
            mBall = new Ball();
            Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(randomColor.randomColor());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stokeWidth);
            mPaint.setAlpha(180);

            // nextInt(5) yields 0 to 4, so each speed component is 0.5 to 0.9 pixels per frame;
            // for example 3 gives (3 + 5) / 10 = 0.8.
            float mVX = (mRandom.nextInt(maxSpeed - minSpeed + 1) + 5) / 10.0F;
            float mVY = (mRandom.nextInt(maxSpeed - minSpeed + 1) + 5) / 10.0F;
            mBall.paint = mPaint;
            // Random signs send each ball off in one of four diagonal directions.
            mBall.vx = mRandom.nextBoolean() ? mVX:-mVX;
            mBall.vy = mRandom.nextBoolean() ? mVY:-mVY;
            mBalls[i] = mBall;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // resolveSize keeps the 200 pixel default under UNSPECIFIED, caps it under AT_MOST and
        // takes the spec under EXACTLY.
        mWidth = resolveSize(mWidth,widthMeasureSpec);
        mHeight = resolveSize(mHeight,heightMeasureSpec);
        setMeasuredDimension(mWidth,mHeight);
        // 数据到达之前没有小球可放
        if (datas.isEmpty()) return;
        // Measure can run more than once; clearing keeps each bList index equal to the same ball's
        // mBalls index.
        bList.clear();
        // 最多 mWidth / 10（比 4 级的 mWidth / 11 大一级），一两个房子时小球也放得下、分得开
        maxRadius = Math.min(mWidth/datas.size(), mWidth/10);
        // Both bounds get the same value; a width of 1000 with 3 houses gives min(333, 100) = 100.
        minRadius = Math.min(mWidth/datas.size(), mWidth/10);

        // 小球初始化
        for (int i = 0; i < mCount; i++) {
            if (datas.size() > 0) {
                // Levels 1 to 4 grow with the level; at width 1000 they give 71, 76, 83 and 90,
                // each plus stoke.
                if ("1".equals(datas.get(i).getDifficultyLevel())){
                    mBalls[i].radius = mWidth / 14 + stoke;
                }else  if ("2".equals(datas.get(i).getDifficultyLevel())){
                    mBalls[i].radius = mWidth / 13 + stoke;
                }else  if ("3".equals(datas.get(i).getDifficultyLevel())){
                    mBalls[i].radius = mWidth / 12 + stoke;
                }else  if ("4".equals(datas.get(i).getDifficultyLevel())){
                    mBalls[i].radius = mWidth / 11 + stoke;
                }else  if ("5".equals(datas.get(i).getDifficultyLevel())){
                    mBalls[i].radius = maxRadius + stoke;
                }else {
                    mBalls[i].radius = minRadius + stoke;
                }
            }else {
                mBalls[i].radius = maxRadius + stoke;
            }
            // nextInt needs mWidth greater than radius, or it throws; the center lands from radius
            // to mWidth - 1.
            mBalls[i].cx = mRandom.nextInt(mWidth - mBalls[i].radius) + mBalls[i].radius;
            mBalls[i].cy = mRandom.nextInt(mHeight - mBalls[i].radius) + mBalls[i].radius;
            bList.add(mBalls[i]);
            //防止小球重叠
            position = i;
            checkCollide(mBalls[position],position);
        }
    }

    /**
     * Compares the ball only with balls placed before it, since the loop breaks at its own index.
     * On any overlap it moves the ball to a random spot, so it returns only once the ball clears
     * every earlier one.
     */
    private void checkCollide(Ball mBall, int position) {
        float cx = mBall.cx;
        float cy = mBall.cy;
        int radius = mBall.radius;
        for (int j = 0; j < bList.size(); j++) {
            if (j != position) {
                Ball mBall2 = bList.get(j);
                boolean b = checkCollideCircle(cx, cy, radius,
                        mBall2.cx, mBall2.cy, mBall2.radius);
                if (b) {
                    mBalls[position].cx = mRandom.nextInt(mWidth - radius) + radius;
                    mBalls[position].cy = mRandom.nextInt(mHeight - radius) + radius;
                    // After moving, the ball is checked again from the first ball, because the new
                    // spot may overlap a ball that was already passed; this call's cx, cy are stale.
                    checkCollide(mBalls[position],position);
                    return;
                }
            } else {
                break;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The start time feeds the frame delay worked out at the end.
        long startTime = System.currentTimeMillis();
        if (datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                Ball mBall = mBalls[i];
                canvas.drawCircle(mBall.cx, mBall.cy, mBall.radius, mBall.paint);
                Rect mRect = new Rect((int) (mBall.cx - mBall.radius), (int) (mBall.cy - mBall.radius), (int) (mBall.cx + mBall.radius), (int) (mBall.cy + mBall.radius));
                Paint.FontMetrics fontMetrics = tPaint.getFontMetrics();
                // fontMetrics.top is negative, so the text starts above the center by the font's
                // top extent.
                int baseline = (int) (mRect.centerY() + fontMetrics.top);
                String msg = datas.get(i).getGroupname();
                // content and groupId are refreshed on every frame; onTouchEvent reads them, so
                // they are null until the first draw.
                mBall.content = datas.get(i).getGroupname();
                mBall.groupId = datas.get(i).getGroupid();
                // Wraps the name to the circle's diameter; because tPaint aligns CENTER, each line
                // is centered on the x the canvas is translated to.
                StaticLayout mLayout = new StaticLayout(msg, tPaint, mBall.radius * 2, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                // save and restore keep this translation from shifting later circles.
                canvas.save();
                canvas.translate(mRect.centerX(), baseline);//从Rect中心开始画
                mLayout.draw(canvas);//把整个文本画出来
                canvas.restore();
            }
            // Movement runs after all drawing, so each frame shows positions from before this
            // step.
            for (int i = 0; i < datas.size(); i++) {
                Ball mBall = mBalls[i];
                //碰撞检测并改变速度
                collisionDetectingAndChangeSpeed(mBall);
                //两个小球之间的碰撞检测并改变速度
                collisionDetectingAndChangeSpeeds(mBall, i);
                //移动
                mBall.move();
            }
            long endTime = System.currentTimeMillis();
            //约每16毫秒刷新一次
            long time = Math.abs((endTime - startTime - 16));
            // Frames are scheduled only inside this branch, so an empty list stops the animation.
            postInvalidateDelayed(time);
        }
    }
    /**
     * Replaces the list and its count and asks for a redraw from any thread. Ball sizes and
     * positions change only in onMeasure.
     */
    public void setData(ArrayList<HouseMessage> houseMessage) {
        this.mCount = houseMessage.size();
        this.datas = houseMessage;
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        }else {
            postInvalidate();
        }
    }

    //两个小球之间的碰撞检测并改变速度
    private void collisionDetectingAndChangeSpeeds(Ball mBall1, int position) {
        float cx = mBall1.cx;
        float cy = mBall1.cy;
        int radius = mBall1.radius;
        // Stops at its own index, so each ball checks only lower-indexed ones and each pair is
        // tested once per frame. A hit reverses both components of both balls.
        for (int j = 0; j < mCount; j++) {
            if (j != position) {
                Ball mBall2 = mBalls[j];
                boolean b = checkCollideCircle(cx, cy, radius,
                        mBall2.cx, mBall2.cy, mBall2.radius);
                if (b) {
                    mBall1.vx = -mBall1.vx;
                    mBall1.vy = -mBall1.vy;
                    mBall2.vx = -mBall2.vx;
                    mBall2.vy = -mBall2.vy;
                }
            } else {
                break;
            }
        }
    }

    /**
     * 判断两个圆是否碰撞
     */
    private boolean checkCollideCircle(float cx1, float cy1, int r1,
                                       float cx2, float cy2, int r2) {
        double distance = Math.sqrt(Math.pow((cx1 - cx2), 2) + Math.pow((cy1 - cy2), 2));
        // The extra stoke counts circles within one border width as touching; radii 50 and 50 with
        // stoke 10 collide at a center distance of 110.
        return distance <= r1 + r2 + stoke;
    }



    //碰撞检测并改变速度
    public void collisionDetectingAndChangeSpeed(Ball ball) {
        // 小球坐标相对于本 View
        int minX = 0;
        int minY = 0;
        int maxX = getWidth();
        int maxY = getHeight();
        float vX = ball.vx;
        float vY = ball.vy;
        // The else-if chain flips at most one component per frame, and the sign test stops a ball
        // still past an edge from flipping back. A corner hit flips vx now and vy on the next
        // frame.
        if (ball.left() <= minX && vX < 0) {
            //碰左边
            ball.vx = -ball.vx;//速度取反
        } else if (ball.top() <= minY && vY < 0) {
            //碰顶部
            ball.vy = -ball.vy;//速度取反
        } else if (ball.right() >= maxX && vX > 0) {
            //碰右边
            ball.vx = -ball.vx;//速度取反
        } else if (ball.bottom() >= maxY && vY > 0) {
            //碰底部
            ball.vy = -ball.vy;//速度取反
        }
    }
    /**
     * Holds one circle's position, velocity, size and paint; content and groupId hold the label
     * and id copied from data during drawing.
     */
    class Ball {
        float cx, cy;           // 圆心坐标
        float vx, vy;           // X,Y轴方向的速度
        int radius;             // 半径
        Paint paint;            // 画笔
        String content;
        String groupId;


        /**
         * Advances one frame by adding the velocity once.
         */
        void move() {
            cx += vx;
            cy += vy;
        }

        int left() {
            // Edges are truncated toward zero to whole pixels.
            return (int) (cx - radius);
        }

        int right() {
            return (int) (cx + radius);
        }

        int bottom() {
            return (int) (cy + radius);
        }

        int top() {
            return (int) (cy - radius);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled, yet returning true claims the whole gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                y = event.getY();
                // Every ball whose circle contains the point is reported, so overlapping balls can
                // fire several callbacks. A tap 30 px right of and 40 px below a center is 50 away
                // and hits a ball with a radius of 50 or more.
                for (int i = 0; i < mCount; i++) {
                    Ball mBall = mBalls[i];
                    int distanceX = (int) Math.abs(mBall.cx - x);
                    int distanceY = (int) Math.abs(mBall.cy - y);
                    // 坐标系中两点间的距离公式(平面两点计算之差)  两点求两点之间距离公式： s=√[(x1-x0)^2+(y1-y0)^2]
                    int distance = (int) Math.sqrt(Math.pow(distanceX, 2) + Math.pow(distanceY, 2));
                    if (distance <= mBall.radius) {
                        Log.e("ball---->",mBall.content);
                        ballViewListener.getGroupId(mBall.groupId);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Receives the groupId of a tapped ball.
     */
    public interface BallViewListener {
        void getGroupId(String groupId);
    }

    public void setBallViewListener(BallViewListener ballViewListener){
        this.ballViewListener = ballViewListener;

    }
}
