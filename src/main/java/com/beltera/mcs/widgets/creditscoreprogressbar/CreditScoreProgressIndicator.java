/*
 * Draws a horizontal gradient credit score bar with labels at both ends and at fixed marks, a pin
 * over the current score and, after an animation, an arrow with the score change. init sets
 * dp-based sizes. onSizeChanged then derives the bar rectangle and unitWidth, the pixels per score
 * point that every horizontal position uses. setScore and updateProgress move the pin and request
 * a redraw. animateTo loads the change arrow first, then animates from minScore to the target and
 * turns on the change text when the animation ends.
 */
package com.beltera.mcs.widgets.creditscoreprogressbar;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.beltera.mcs.dynamicworkflow.views.utils.ViewUtils;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.wdullaer.materialdatetimepicker.Utils;

public class CreditScoreProgressIndicator extends View {
    private Context context;
    private Paint barPaint;
    private Paint textPaint;
    private int[] barColors;

    private Bitmap pinBitmap, arrowBitmap;
    private float pinWidth, pinHeight, pinOffset, arrowWidth, arrowHeight;

    private int barHeight;
    private float barLeft, barTop, barWidth;
    private int arrowPadding, cornerRadius, scoreTextSize, diffTextSize;
    private LinearGradient barGradient;
    private RectF barRect;

    // Indicates how much to move vertically for score texts
    private int textOffset;

    private int score;
    /**
     * Signed change shown beside the pin; its sign picks the up or down arrow, and only its
     * absolute value is printed.
     */
    private int scoreDiff = 0;
    /**
     * scoreRange is set to maxScore - minScore in init, which is 550 with these bounds, and it
     * divides the bar width in updateUnitWidth.
     */
    private int minScore = 300, maxScore = 850, scoreRange = 0;
    private int[] scoreMarks;
    /**
     * Stays 0 until onSizeChanged gives the bar a width, so any position computed earlier
     * collapses to barLeft.
     */
    private float unitWidth = 0.0f;
    private float pinLeft = 0.0f;
    /**
     * Becomes true only when animateTo's animation ends, after setScoreDiff has loaded
     * arrowBitmap.
     */
    private boolean showDiff = false;

    private CreditScoreChangeListener listener;

    public CreditScoreProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CreditScoreProgressIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    /**
     * Renders the drawable at its intrinsic width and height into a new ARGB_8888 bitmap so that
     * onDraw can draw it with Canvas.drawBitmap.
     */
    public static Bitmap drawableToBitmap(Context context, int drawabletId) {
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, drawabletId);

        int width = drawable.getIntrinsicWidth();
        //noinspection SuspiciousNameCombination
        int height = drawable.getIntrinsicHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    private void updateUnitWidth() {
        // The guard avoids dividing by zero when minScore equals maxScore. Example: a 1000 px view
        // with a 60 px barHeight gives barWidth 880, and 880 / 550 = 1.6 px per point.
        unitWidth = scoreRange > 0 ? barWidth/scoreRange : 0;
    }

    private void init(Context context) {
        this.context = context;

        barPaint = new Paint();
        textPaint = new Paint();

        pinBitmap = drawableToBitmap(context, DrawableIds.ic_credit_score_progress_pin);
        pinWidth = pinBitmap.getWidth();
        pinHeight = pinBitmap.getHeight();

        pinOffset = Utils.dpToPx(17, getResources());
        // Half the bar's thickness, so the rounded rectangle has fully round ends.
        cornerRadius = (int) (pinOffset/2);
        barHeight = Utils.dpToPx(20, getResources());
        textOffset = Utils.dpToPx(16, getResources());
        arrowPadding = Utils.dpToPx(2, getResources());

        scoreTextSize = (int) ViewUtils.dpToPx(14, getResources());
        diffTextSize = (int) ViewUtils.dpToPx(14, getResources());

        setProgressIndicatorColors(context);

        // The bar is inset by barHeight on the left and top. onSizeChanged keeps the same margin
        // on the right, and onMeasure keeps it below the bar for the labels.
        barLeft = barHeight;
        barTop = barHeight;

        scoreRange = maxScore - minScore;

        // barWidth is still 0 here, so unitWidth stays 0 until the first size change.
        updateUnitWidth();

        // Intermediate labels; onDraw draws each one only if it lies within minScore..maxScore.
        scoreMarks = new int[] {580, 669, 739, 799};
    }

    /**
     * Generate the gradient colors for progress bar
     * @param context application context
     */
    private void setProgressIndicatorColors(Context context) {
        barColors =  new int[3];

        // Start point
        barColors[0] = androidx.core.content.ContextCompat.getColor(context, ColorResources.color_credit_score_progress_bar_start);
        // Middle point
        barColors[1] = androidx.core.content.ContextCompat.getColor(context, ColorResources.color_credit_score_progress_bar_center);
        // End point
        barColors[2] = androidx.core.content.ContextCompat.getColor(context, ColorResources.color_credit_score_progress_bar_end);
    }

    private boolean isInRange(int score) {
        // Inclusive at both ends: with 300..850, both 300 and 850 are in range, while 299 and 851
        // are not.
        return score >= minScore ? score <= maxScore : false;
    }

    /**
     * Returns the horizontal distance to the minimum score point
     * @param score the score to be measured
     * @return the distance to the minimum score point
     */
    private float scoreOffset(int score) {
        try {
            // An out-of-range score maps to offset 0, which is the bar's left end. Example: at 1.6
            // px per point, 580 lies 1.6 * 280 = 448 px right of barLeft.
            return isInRange(score) ? unitWidth*(score - minScore) : 0;
        } catch (NullPointerException e) {
            return 0;
        }
    }

    private void drawScoreLabel(Canvas canvas, int score) {
        try {
            // onDraw sets textPaint to center alignment, so each label is centered under its
            // score; the y value is the text baseline, textOffset below the bar.
            canvas.drawText(String.valueOf(score), barLeft + scoreOffset(score), barRect.bottom + textOffset, textPaint);
        } catch (NullPointerException e) {
        }
    }

    private float pinLeftAt(int score) {
        // Subtracting half the pin width centers the pin over the score.
        return barLeft + scoreOffset(score) - pinWidth/2;
    }

    private float getArrowMarkX() {
        // The arrow's left edge sits half an arrow width right of the pin's center.
        return pinLeft + pinWidth/2 + arrowWidth/2;
    }

    private float getArrowMarkY() {
        try {
            // The arrow's bottom rests on the bar's top edge.
            return barTop - arrowHeight;
        } catch (NullPointerException e) {
            return 0;
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // The bar spans from barHeight to width - barHeight, and its thickness is pinOffset, not
        // barHeight.
        barWidth = width - 2f * barHeight;
        barRect = new RectF(barLeft, barTop, barWidth + barHeight, barTop + pinOffset);
        // The gradient runs diagonally from the bar's top-left corner to its bottom-right corner
        // through the three colors from setProgressIndicatorColors.
        barGradient = new LinearGradient(barRect.left, barRect.top, barRect.right, barRect.bottom,
                barColors, null, Shader.TileMode.MIRROR);

        // Recomputes unitWidth and pinLeft, because both depend on the new bar width.
        updateProgress(score);

        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        barPaint.setShader(barGradient);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(scoreTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, barPaint);

        drawScoreLabel(canvas, minScore);

        textPaint.setTextAlign(Paint.Align.CENTER);
        int[] scoreMarks = this.scoreMarks;
        for (int i : scoreMarks) {
            if (isInRange(i)) {
                drawScoreLabel(canvas, i);
            }
        }

        textPaint.setTextAlign(Paint.Align.CENTER);
        drawScoreLabel(canvas, maxScore);

        // For pin and arrow drawing
        if (score > 0) {
            // Draw pin
            canvas.drawBitmap(pinBitmap, pinLeft, barTop - pinHeight*2/3f, null);

            // Draw score increase/decrease arrow and diff
            if (showDiff && scoreDiff != 0) {
                // This runs only for a positive score, after the pin has been drawn with its lower
                // third over the bar. The text is the absolute change followed by a decoded
                // suffix.
                String diffText = new StringBuilder().append(Math
                        .abs(scoreDiff)).append(StringDecoder.decode("m\r'1?56", 5 * 41)).toString();

                textPaint.setTextAlign(Paint.Align.LEFT);
                float textWidth = textPaint.measureText(diffText);
                float startDrawX = getArrowMarkX() + arrowWidth + arrowPadding;


                float lastX = startDrawX + textWidth;
                textPaint.setTextSize(diffTextSize);

                // If the arrow and text fit right of the pin within the bar's right end, they go
                // there. Otherwise the text is placed left of the pin and the arrow left of the
                // text, so near maxScore the change stays over the bar.
                if (lastX <= barLeft + barWidth) {
                    canvas.drawBitmap(arrowBitmap, getArrowMarkX(), getArrowMarkY(), null);

                    canvas.drawText(diffText, getArrowMarkX() + arrowWidth + arrowPadding, barTop - 2*arrowPadding, textPaint);
                } else {
                    canvas.drawText(diffText, pinLeft - pinWidth/2 - textWidth - arrowPadding, barTop - 2*arrowPadding, textPaint);
                    canvas.drawBitmap(arrowBitmap, pinLeft - pinWidth/2 - textWidth - arrowPadding - arrowWidth, getArrowMarkY(), null);
                }
            }
        }
    }

    @Override
    protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);

        // The height is the top margin, plus the bar's thickness, plus a barHeight band for the
        // labels. Example: at density 1 this gives 20 + 17 + 20 = 57 px.
        float expected = barLeft + pinOffset + barHeight;

        // EXACTLY keeps the parent's height, AT_MOST caps the expected height at the limit, and
        // any other mode uses the expected height. Width always comes from the spec.
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.EXACTLY:
                // Keep the given height
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min((int) expected, height);
                break;
            default:
                height = (int) expected;
                break;
        }

        setMeasuredDimension(width, height);
    }

    public void animateTo(int scoreTo, int scoreDiff) {
        // This must come first, because it loads arrowBitmap and its size, which onDraw uses once
        // showDiff becomes true.
        setScoreDiff(scoreDiff);

        // Animates the int property named by the decoded string from minScore to scoreTo over 1.5
        // s, slowing toward the end.
        final ObjectAnimator animator = ObjectAnimator.ofInt(this, StringLookup.decode(61 * 15, "`wzdr"), minScore, scoreTo);
        animator.setDuration(1500);
        animator.setInterpolator(new DecelerateInterpolator());

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The change arrow and text appear only once the pin has stopped moving.
                showDiff = true;
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    public void setCreditScoreChangeListener(CreditScoreChangeListener listener) {
        try {
            this.listener = listener;
        } catch (NullPointerException e) {
        }
    }

    public void setScore(int score) {
        // The listener is notified before the pin moves; updateProgress then recomputes the pin
        // and redraws.
        this.score = score;

        if (listener != null) {
            listener.onScoreChanged(score);
        }

        updateProgress(score);
    }

    private void setScoreDiff(int diff) {
        this.scoreDiff = diff;
        // A positive change gets the up arrow; zero and negative changes get the down arrow,
        // though onDraw skips a zero change.
        arrowBitmap = diff > 0 ? drawableToBitmap(context, DrawableIds.ic_up_arrow_score_progress)
                : drawableToBitmap(context, DrawableIds.ic_down_arrow_score_progress);
        arrowWidth = arrowBitmap.getWidth();
        arrowHeight = arrowBitmap.getHeight();
    }

    public int getScore() {
        return score;
    }

    public int getScoreDiff() {
        return scoreDiff;
    }

    private void updateProgress(int score) {
        updateUnitWidth();
        pinLeft = pinLeftAt(score);

        invalidate();
    }

    /**
     * Receives each value passed to setScore.
     */
    public interface CreditScoreChangeListener {
        void onScoreChanged(int score);
    }
}
