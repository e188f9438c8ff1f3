package de.cyvevia.framework.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The progress bar of the video controls. Its progress and maximum are milliseconds, so it is
 * read out and stepped in seconds rather than in per cent.
 */
public class CustomSeekBar extends SeekBar {

    public CustomSeekBar(Context context) {
        super(context);
        init();
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // one key press seeks by one second
        setKeyProgressIncrement(1000);
    }

    @Override
    public synchronized void setMax(int max) {
        super.setMax(max);
        setKeyProgressIncrement(1000);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return SeekBar.class.getName();
    }
}
