// Stand-in for the INFOnline measurement library, which no registry serves: a view event
// (appeared, refreshed, disappeared).
package de.infonline.lib;

public class IOLViewEvent extends IOLEvent {

    public enum IOLViewEventType {
        Appeared("appeared"), Refreshed("refreshed"), Disappeared("disappeared");

        private final String mState;

        IOLViewEventType(final String state) {
            mState = state;
        }

        public String getState() {
            return mState;
        }
    }

    private final IOLViewEventType mType;

    public IOLViewEvent(final IOLViewEventType type) {
        this(type, null, null);
    }

    public IOLViewEvent(final IOLViewEventType type, final String category, final String comment) {
        super(category, comment);
        mType = type;
    }

    @Override
    public String getEventType() {
        return "view";
    }

    @Override
    public String getEventState() {
        return mType.getState();
    }
}
