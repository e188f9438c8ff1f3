/*
 * Applies the same adapter pattern to java.lang.Runnable: run forwards its fixed source id to the
 * Listener, so one handler can serve several callbacks.
 */
package de.cyvevia.framework.webview.generated.callback;

public final class Runnable implements java.lang.Runnable {
    final Listener mListener;
    final int mSourceId;
    public Runnable(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void run() {
        mListener._internalCallbackRun(mSourceId);
    }

    public interface Listener {
        public void _internalCallbackRun(int sourceId);
    }
}
