/*
 * Extends BetterLinkMovementMethod to make text in a TextView clickable and to pass clicks on to
 * the injected ILinkLogic. The constructors inject dependencies and then link the view, either as
 * HTML or by mask. addLinks installs this object as the movement method and adds the link logic's
 * own patterns. A click goes through dispatchUrlClick to onLinkClick, which picks an openLink
 * variant from the openInternal flag.
 */
package de.cyvevia.framework.ui.views.utils;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Pair;
import android.widget.TextView;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.logic.ILinkLogic;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Advanced link handling on textviews
 */
public class TextViewLinkHandlerX extends BetterLinkMovementMethod {
    private static final String TAG = TextViewLinkHandlerX.class.getName();

    @MVPInject
    private ILinkLogic mLinkLogic;

    private final Context mContext;
    private boolean mOpenInternal = false;

    public TextViewLinkHandlerX(Context context) {
        super();
        mContext = context;
        MVPInjector.inject(context, this);
    }

    public TextViewLinkHandlerX(TextView view, boolean isHtmlLinkify) {
        // Chaining to the context constructor runs injection first, so addLinks can use mLinkLogic
        // during linking.
        this(view.getContext());

        if (isHtmlLinkify) {
            linkifyHtml(view);
        } else {
            linkify(15, view);
        }
    }

    public static TextViewLinkHandlerX applyTo(TextView textView) {

        TextViewLinkHandlerX linkMovementMethodX = new TextViewLinkHandlerX(textView.getContext());
        linkMovementMethodX.linkify(15, textView);

        return linkMovementMethodX;
    }


    @Override
    protected void dispatchUrlClick(TextView view, ClickableSpan span) {
        super.dispatchUrlClick(view, span);
        // The span's URL is used as the link target.
        onLinkClick(span instanceof URLSpan ? ((URLSpan) span).getURL() : span.toString());
    }

    @Override
    protected void dispatchUrlLongClick(TextView view, ClickableSpan span) {
        // A long press is handled like a click, so it also opens the link.
        dispatchUrlClick(view, span);
    }

    protected void onLinkClick(String url) {
        // Clicks are ignored when injection supplied no link logic.
        if (mLinkLogic != null) {
            if (mOpenInternal) {
                mLinkLogic.openLink(mContext, url, true);
            } else {
                mLinkLogic.openLink(mContext, url, "");
            }
        }
    }


    @Override
    protected void addLinks(int mask, BetterLinkMovementMethod linkify, TextView tv) {
        tv.setMovementMethod(linkify);
        // For mask -2 only the movement method is set and no custom patterns are applied.
        if (mask != -2) {
            List<Pair<String, Pattern>> linkPatterns = mLinkLogic.getLinkPatterns();
            if (linkPatterns != null) {
                for (Pair<String, Pattern> pair : linkPatterns) {
                    // Linkify adds the scheme to matches that lack it, so a pair ("tel", p) makes
                    // the match "123" a link to "tel:123".
                    Linkify.addLinks(tv, pair.second, pair.first + ":");
                }
            }
        }
    }

    /**
     * Returns this, so setup calls can be chained after construction.
     */
    public TextViewLinkHandlerX openInternal(boolean open) {
        mOpenInternal = open;
        return this;
    }

    public TextViewLinkHandlerX onClick(OnLinkClickListener listener) {
        setOnLinkClickListener(listener);
        return this;
    }
}
