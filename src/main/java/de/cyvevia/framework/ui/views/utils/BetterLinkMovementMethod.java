package de.cyvevia.framework.ui.views.utils;

import android.graphics.RectF;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * Movement method for clickable links in a TextView that hands the clicked url to a listener
 * before the span handles it, and tells long presses apart from clicks.
 * Subclasses decide in {@link #addLinks(int, BetterLinkMovementMethod, TextView)} how links are
 * found in the text.
 */
public class BetterLinkMovementMethod extends LinkMovementMethod {

    /**
     * Mask for {@link #addLinks(int, BetterLinkMovementMethod, TextView)}: the text already holds
     * its links (e.g. from HTML), only the movement method is set.
     */
    protected static final int LINKIFY_NONE = -2;

    private final RectF mTouchedLineBounds = new RectF();

    private OnLinkClickListener mOnLinkClickListener;
    private ClickableSpan mClickableSpanUnderTouchOnActionDown;
    private TextView mActiveTextView;
    private Runnable mLongPressRunnable;
    private boolean mWasLongPressRegistered;

    public BetterLinkMovementMethod() {
        super();
    }

    /**
     * Finds the links of the given kinds ({@link Linkify} mask) in the text and makes them clickable
     * with this movement method.
     *
     * @param linkifyMask {@link Linkify#ALL} and the like
     * @param textView    the view holding the text
     * @return this
     */
    public BetterLinkMovementMethod linkify(int linkifyMask, TextView textView) {
        addLinks(linkifyMask, this, textView);
        return this;
    }

    /**
     * Makes the links the text already holds (e.g. from {@code Html.fromHtml}) clickable with this
     * movement method.
     *
     * @param textView the view holding the text
     * @return this
     */
    public BetterLinkMovementMethod linkifyHtml(TextView textView) {
        addLinks(LINKIFY_NONE, this, textView);
        return this;
    }

    public BetterLinkMovementMethod setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        mOnLinkClickListener = onLinkClickListener;
        return this;
    }

    /**
     * Sets the movement method and adds the links of the mask to the text.
     */
    protected void addLinks(int linkifyMask, BetterLinkMovementMethod movementMethod, TextView textView) {
        textView.setMovementMethod(movementMethod);
        if (linkifyMask != LINKIFY_NONE) {
            Linkify.addLinks(textView, linkifyMask);
        }
    }

    @Override
    public boolean onTouchEvent(final TextView textView, Spannable text, MotionEvent event) {
        if (mActiveTextView != textView) {
            cancelLongPress(textView);
            mActiveTextView = textView;
        }

        final ClickableSpan touchedSpan = findClickableSpanUnderTouch(textView, text, event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mClickableSpanUnderTouchOnActionDown = touchedSpan;
                mWasLongPressRegistered = false;
                if (touchedSpan != null) {
                    mLongPressRunnable = () -> {
                        mWasLongPressRegistered = true;
                        textView.performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS);
                        dispatchUrlLongClick(textView, touchedSpan);
                    };
                    textView.postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
                }
                return touchedSpan != null;

            case MotionEvent.ACTION_UP:
                final boolean handled = touchedSpan != null;
                if (!mWasLongPressRegistered && touchedSpan != null
                        && touchedSpan == mClickableSpanUnderTouchOnActionDown) {
                    dispatchUrlClick(textView, touchedSpan);
                }
                cleanupOnTouchUp(textView);
                return handled;

            case MotionEvent.ACTION_MOVE:
                if (touchedSpan != mClickableSpanUnderTouchOnActionDown) {
                    cancelLongPress(textView);
                }
                return touchedSpan != null;

            case MotionEvent.ACTION_CANCEL:
                cleanupOnTouchUp(textView);
                return false;

            default:
                return false;
        }
    }

    /**
     * Hands the url of the clicked span to the listener; when no listener takes it, the span
     * handles the click itself.
     */
    protected void dispatchUrlClick(TextView textView, ClickableSpan clickableSpan) {
        final String url = getUrl(clickableSpan);
        final boolean handledByListener = mOnLinkClickListener != null
                && mOnLinkClickListener.onClick(textView, url);
        if (!handledByListener) {
            clickableSpan.onClick(textView);
        }
    }

    /**
     * A long press on a link: nothing happens unless a subclass decides otherwise.
     */
    protected void dispatchUrlLongClick(TextView textView, ClickableSpan clickableSpan) {
        // no default action
    }

    private static String getUrl(ClickableSpan clickableSpan) {
        return clickableSpan instanceof URLSpan ? ((URLSpan) clickableSpan).getURL() : clickableSpan.toString();
    }

    private void cleanupOnTouchUp(TextView textView) {
        mClickableSpanUnderTouchOnActionDown = null;
        cancelLongPress(textView);
    }

    private void cancelLongPress(TextView textView) {
        if (mLongPressRunnable != null && textView != null) {
            textView.removeCallbacks(mLongPressRunnable);
        }
        mLongPressRunnable = null;
    }

    private ClickableSpan findClickableSpanUnderTouch(TextView textView, Spannable text, MotionEvent event) {
        final Layout layout = textView.getLayout();
        if (layout == null) {
            return null;
        }
        final int touchX = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        final int touchY = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();

        final int line = layout.getLineForVertical(touchY);
        final int offset = layout.getOffsetForHorizontal(line, touchX);

        mTouchedLineBounds.left = layout.getLineLeft(line);
        mTouchedLineBounds.top = layout.getLineTop(line);
        mTouchedLineBounds.right = layout.getLineWidth(line) + mTouchedLineBounds.left;
        mTouchedLineBounds.bottom = layout.getLineBottom(line);

        if (mTouchedLineBounds.contains(touchX, touchY)) {
            final ClickableSpan[] spans = text.getSpans(offset, offset, ClickableSpan.class);
            if (spans.length > 0) {
                return spans[0];
            }
        }
        return null;
    }

    /**
     * Is told about clicks on links.
     */
    public interface OnLinkClickListener {
        /**
         * @param textView the view holding the clicked link
         * @param url      the url of the link
         * @return true if the click was handled, false to let the link handle it
         */
        boolean onClick(TextView textView, String url);
    }
}
