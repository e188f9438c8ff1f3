/*
 * Copies the page fields of an IAtiPage, a level-2 string, three chapter strings and a name, into
 * an object that can cross an Android Parcel. The copy constructor reads each value once from the
 * source, and writeToParcel and the Parcel constructor use the same five-string order.
 */
package de.cyvevia.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.media.IAtiPage;

public class VideoAtiPage implements IAtiPage, Parcelable {

    private String mLevel2;
    private String chapter1, chapter2, chapter3;
    private String name;

    /**
     * Any of the five values may be null and is kept as null.
     */
    public VideoAtiPage(IAtiPage atiPage) {
        mLevel2 = atiPage.getLevel2();
        chapter1 = atiPage.getChapter1();
        chapter2 = atiPage.getChapter2();
        chapter3 = atiPage.getChapter3();
        name = atiPage.getName();
    }

    /**
     * Read order must mirror writeToParcel: level2, chapter1, chapter2, chapter3, then name.
     * Parcel strings carry no names, so any mismatch moves values between fields.
     */
    protected VideoAtiPage(Parcel in) {
        mLevel2 = in.readString();
        chapter1 = in.readString();
        chapter2 = in.readString();
        chapter3 = in.readString();
        name = in.readString();
    }

    public static final Creator<VideoAtiPage> CREATOR = new Creator<VideoAtiPage>() {
        @Override
        public VideoAtiPage createFromParcel(Parcel in) {
            return new VideoAtiPage(in);
        }

        @Override
        public VideoAtiPage[] newArray(int size) {
            return new VideoAtiPage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mLevel2);
        dest.writeString(chapter1);
        dest.writeString(chapter2);
        dest.writeString(chapter3);
        dest.writeString(name);
    }

    @Override
    public String getLevel2() {
        return mLevel2;
    }

    @Override
    public String getChapter1() {
        return chapter1;
    }

    @Override
    public String getChapter2() {
        return chapter2;
    }

    @Override
    public String getChapter3() {
        return chapter3;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
