/*
 * Routes touches on a TextView between two kinds of span. A TouchSpan is pressed, cancelled or
 * clicked as the finger enters, leaves or lifts. A ClickableSpan gets a background highlight while
 * pressed. Touch points are mapped to text offsets through the layout, and a touch past the end of
 * a line is consumed without highlighting a ClickableSpan. Events not consumed here fall through
 * to LinkMovementMethod, which performs ClickableSpan clicks. One shared instance serves every
 * TextView, so touchedSpan and pressedSpan are shared by all of them.
 */
package com.cynezo.app.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.cynezo.app.R;

public class MyLinkMovementMethod extends LinkMovementMethod {
    private static MyLinkMovementMethod sInstance;
    private TouchSpan touchedSpan;
    private ClickableSpan pressedSpan;
    /**
     * Pixel distance used to detect a touch beyond a line's text. If moving the point 90 px to the
     * right leaves the text offset unchanged, no text lies to the right.
     */
    private int slop = 90;


    public static MovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new MyLinkMovementMethod();

        return sInstance;
    }

    private void clearHighlight(TextView widget, Spannable buffer, ClickableSpan span) {
        if (span != null && isSpanValid(buffer, span)) {
            // Covers the span's range with a transparent (color 0) background. The earlier
            // highlight span is not removed; it stays attached underneath.
            buffer.setSpan(new BackgroundColorSpan(0), buffer.getSpanStart(span), buffer.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            Selection.removeSelection(buffer);
        }
    }

    private boolean isSpanValid(Spannable buffer, ClickableSpan span) {
        int start = buffer.getSpanStart(span);
        int end = buffer.getSpanEnd(span);
        // getSpanStart returns -1 for a span not in the buffer, so this rejects both detached and
        // empty spans.
        return start >= 0 && end > start;
    }

    /**
     * Lets a caller cancel the TouchSpan under the finger. touchedSpan itself stays set.
     */
    public void cancelTouch(TextView widget) {
        if (touchedSpan != null)
            touchedSpan.cancel(widget);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        boolean ret = false;
        int x = (int) event.getX();
        int y = (int) event.getY();
        int touchedPosition, dx;
        // Converts view coordinates to text-layout coordinates. For example, x=120 with 16 px of
        // total left padding and scrollX 40 gives 120-16+40=144.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();

        switch (action) {

            case MotionEvent.ACTION_UP:
                if (touchedSpan != null) {
                    // The click fires only if the finger lifts inside the span. Either way the
                    // span is released and the event consumed.
                    if (touchedSpan.contains(x, y))
                        touchedSpan.performClick(widget);
                    else
                        touchedSpan.cancel(widget);

                    touchedSpan = null;
                    ret = true;
                }
                // Clears the highlight of the last pressed ClickableSpan even when no TouchSpan
                // was held.
                clearHighlight(widget, buffer, pressedSpan);
                break;

            case MotionEvent.ACTION_CANCEL:
                if (touchedSpan != null) {
                    touchedSpan.cancel(widget);
                    touchedSpan = null;
                    ret = true;
                }
                clearHighlight(widget, buffer, pressedSpan);
                break;

            case MotionEvent.ACTION_MOVE:
                // A finger may slide onto a TouchSpan after DOWN, so MOVE looks for one whenever
                // none is held.
                if (touchedSpan == null) {
                    //check touched TouchSpan
                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    touchedPosition = layout.getOffsetForHorizontal(line, x);
                    TouchSpan[] touchSpans = buffer.getSpans(touchedPosition, touchedPosition, TouchSpan.class);
                    if (touchSpans != null && touchSpans.length != 0) {
                        TouchSpan currentTouchedSpan = touchSpans[0];
                        if (currentTouchedSpan != null && currentTouchedSpan.contains(x, y)) {
                            touchedSpan = touchSpans[0];
                            touchedSpan.press(widget);
                        } else {
                            currentTouchedSpan.cancel(widget);
                        }
                        ret = true;
                    }
                }

                // Sliding off the held span cancels it, so a later UP will not click it.
                if (touchedSpan != null && !touchedSpan.contains(x, y)) {
                    touchedSpan.cancel(widget);
                    touchedSpan = null;
                    ret = true;
                }

                //check Touched ClickableSpan
                if (pressedSpan == null) {
                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    touchedPosition = layout.getOffsetForHorizontal(line, x);
                    dx = layout.getOffsetForHorizontal(line, x + slop);
                    // An offset unchanged 90 px to the right means the finger is past the line's
                    // text, so the event is consumed and no ClickableSpan is looked up.
                    if (touchedPosition == dx) {
                        ret = true;
                        break;
                    }
                    ClickableSpan[] spans = buffer.getSpans(touchedPosition, touchedPosition, ClickableSpan.class);
                    if (spans != null && spans.length != 0) {
                        ClickableSpan currentTouchedSpan = spans[0];
                        if (currentTouchedSpan != null && isSpanValid(buffer, currentTouchedSpan)) {
                            pressedSpan = currentTouchedSpan;
                            Selection.removeSelection(buffer);
                            buffer.setSpan(new BackgroundColorSpan(widget.getContext().getResources().getColor(R.color.timeline_clickable_text_highlighted_background)),
                                    buffer.getSpanStart(pressedSpan),
                                    buffer.getSpanEnd(pressedSpan),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                //check touched TouchSpan
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                touchedPosition = layout.getOffsetForHorizontal(line, x);
                // Example: on a line whose text ends at x=200, both x=250 and x=340 map to the
                // line's last offset. The ClickableSpan check below is then skipped and the touch
                // consumed.
                dx = layout.getOffsetForHorizontal(line, x + slop);
                TouchSpan[] touchSpans = buffer.getSpans(touchedPosition, touchedPosition, TouchSpan.class);

                if (touchSpans != null && touchSpans.length != 0) {
                    TouchSpan currentTouchedSpan = touchSpans[0];
                    if (currentTouchedSpan != null && currentTouchedSpan.contains(x, y)) {
                        touchedSpan = touchSpans[0];
                        touchedSpan.press(widget);
                    } else {
                        currentTouchedSpan.cancel(widget);
                    }
                    ret = true;
                }

                //check Touched ClickableSpan
                if (touchedPosition != dx) {
                    ClickableSpan[] spans = buffer.getSpans(touchedPosition, touchedPosition, ClickableSpan.class);
                    if (spans != null && spans.length != 0) {
                        ClickableSpan currentTouchedSpan = spans[0];
                        // The matched span is highlighted and remembered in pressedSpan so that UP
                        // or CANCEL can clear the highlight.
                        if (currentTouchedSpan != null && isSpanValid(buffer, currentTouchedSpan)) {
                            pressedSpan = currentTouchedSpan;
                            Selection.removeSelection(buffer);
                            buffer.setSpan(new BackgroundColorSpan(widget.getContext().getResources().getColor(R.color.timeline_clickable_text_highlighted_background)),
                                    buffer.getSpanStart(pressedSpan),
                                    buffer.getSpanEnd(pressedSpan),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                } else {
                    ret = true;
                }

                break;
        }
        // A consumed event never reaches LinkMovementMethod, so that class neither moves the
        // selection nor clicks a ClickableSpan for it.
        if (ret) {
            Selection.removeSelection(buffer);
            return true;
        }

        // Unconsumed events, including an UP over a plain ClickableSpan with no TouchSpan held,
        // reach LinkMovementMethod, which performs the click.
        return super.onTouchEvent(widget, buffer, event);
    }


}
