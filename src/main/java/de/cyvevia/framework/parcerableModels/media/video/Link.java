/*
 * Copies the four string fields of an ILink into a Parcelable value object so a link can travel
 * inside Android parcels. The copy constructor reads each getter once. writeToParcel and the
 * Parcel constructor use the same field order: type, text, url, framework url. CREATOR rebuilds
 * instances through that Parcel constructor.
 */
package de.cyvevia.framework.parcerableModels.media.video;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.article.ILink;

public class Link implements ILink, Parcelable {

    private String mType;
    private String mText;
    private String mUrl;
    private String mFrameworkUrl;

    public Link(ILink link) {
        this.mType = link.getType();
        this.mText = link.getText();
        this.mUrl = link.getUrl();
        this.mFrameworkUrl = link.getFrameworkUrl();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * shift values into the wrong fields after a round trip.
     */
    protected Link(Parcel in) {
        mType = in.readString();
        mText = in.readString();
        mUrl = in.readString();
        mFrameworkUrl = in.readString();
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public String getText() {
        return mText;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public String getFrameworkUrl() {
        return mFrameworkUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mType);
        dest.writeString(mText);
        dest.writeString(mUrl);
        dest.writeString(mFrameworkUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Link> CREATOR = new Parcelable.Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel in) {
            return new Link(in);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };
}
