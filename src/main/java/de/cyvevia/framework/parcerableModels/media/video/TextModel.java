/*
 * Snapshots an IContentText (type, text, CSS class, styles and a list of text lines) into a
 * Parcelable. The public constructor copies both source lists into this object's own ArrayLists.
 * The private Parcel constructor, reached only through CREATOR, replaces those lists with ones
 * recreated from the parcel. The three strings are written first, then styles, then the text list,
 * and reading follows the same order.
 */
package de.cyvevia.framework.parcerableModels.media.video;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.article.IContentText;

import java.util.ArrayList;
import java.util.List;

public class TextModel implements IContentText, Parcelable {

    private String mType;
    private String mText;
    private String mCssClass;
    /**
     * Initialised here so the copy constructor can addAll into them; the Parcel constructor
     * replaces these instances.
     */
    private ArrayList<String> mStyles = new ArrayList<>();
    private ArrayList<String> mTextList = new ArrayList<>();

    private TextModel(Parcel in) {
        mType = in.readString();
        mText = in.readString();
        mCssClass = in.readString();
        mStyles = in.createStringArrayList();
        mTextList = in.createStringArrayList();
    }

    public TextModel(IContentText content) {
        this.mType = content.getType();
        this.mText = content.getText();
        this.mCssClass = content.getCssClass();
        // addAll throws a NullPointerException if the source returns null for its styles or list.
        this.mStyles.addAll(content.getStyles());
        this.mTextList.addAll(content.getList());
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
    public String getCssClass() {
        return mCssClass;
    }

    /**
     * Returns the internal list itself, so a caller's changes alter this model and what is later
     * parceled.
     */
    @Override
    public List<String> getStyles() {
        return mStyles;
    }

    @Override
    public List<String> getList() {
        return mTextList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mType);
        dest.writeString(mText);
        dest.writeString(mCssClass);
        dest.writeStringList(mStyles);
        dest.writeStringList(mTextList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TextModel> CREATOR = new Parcelable.Creator<TextModel>() {
        @Override
        public TextModel createFromParcel(Parcel in) {
            return new TextModel(in);
        }

        @Override
        public TextModel[] newArray(int size) {
            return new TextModel[size];
        }
    };
}
