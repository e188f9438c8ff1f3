// Stand-in for the INFOnline measurement library, which no registry serves: base of the events a
// session logs (type, state, category, comment).
package de.infonline.lib;

public abstract class IOLEvent {

    private final String mCategory;
    private final String mComment;

    protected IOLEvent(final String category, final String comment) {
        mCategory = category;
        mComment = comment;
    }

    public abstract String getEventType();

    public abstract String getEventState();

    public String getCategory() {
        return mCategory;
    }

    public String getComment() {
        return mComment;
    }

    @Override
    public String toString() {
        return getEventType() + "." + getEventState() + " category=" + mCategory + " comment=" + mComment;
    }
}
