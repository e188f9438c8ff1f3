/*
 * Turns an ITrafficReport into a parcelable snapshot: its comment, type and bounding-box numbers,
 * a FilterModel copy of the filter, and a FeatureModel copy of each feature. The copy constructor
 * does this conversion once. The private Parcel constructor, reached through CREATOR, rebuilds the
 * same state from the layout writeToParcel produces: two strings, the box list, the filter as a
 * value, then the feature list.
 */
package de.cyvevia.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Stream;

import de.cyvevia.framework.models.traffic.IFeatures;
import de.cyvevia.framework.models.traffic.IFilter;
import de.cyvevia.framework.models.traffic.ITrafficReport;

import java.util.ArrayList;
import java.util.List;

public class TrafficModel implements ITrafficReport, Parcelable {

    private String mType, mComment;
    private List<Double> mBBox = new ArrayList<>();
    private FilterModel mFilter;
    private ArrayList<FeatureModel> mFeatures = new ArrayList<>();


    private TrafficModel(Parcel in) {
        // Read in the same order as writeToParcel
        mComment = in.readString();
        mType = in.readString();
        // readList appends into the empty list created at field initialisation, so mBBox must
        // already exist before this call.
        in.readList(mBBox, Double.class.getClassLoader());
        mFilter = (FilterModel) in.readValue(FilterModel.class.getClassLoader());
        // Features are read into a local list and then appended to the field, which starts empty.
        // This way the field keeps its declared ArrayList instance.
        ArrayList<FeatureModel> mFeatures = new ArrayList<FeatureModel>();
        in.readList(mFeatures, TrafficModel.class.getClassLoader());
        this.mFeatures.addAll(mFeatures);
    }

    public TrafficModel(ITrafficReport iTrafficReport) {
        this.mComment = iTrafficReport.getComment();
        this.mType = iTrafficReport.getType();
        this.mBBox = iTrafficReport.getBBox();

        mFilter = new FilterModel(iTrafficReport.getFilter());

        List<? extends IFeatures> iFeaturesList = iTrafficReport.getFeatures();

        // A null feature list leaves mFeatures empty rather than null, so getFeatures never
        // returns null for objects built here.
        if (iFeaturesList != null) {

            Stream.of(iFeaturesList)
                    .forEach(iFeatures -> {
                        FeatureModel featureModel = new FeatureModel(iFeatures);
                        this.mFeatures.add(featureModel);
                    });
        }
    }

    @Override
    public String getComment() {
        return mComment;
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public List<Double> getBBox() {
        return mBBox;
    }

    @Override
    public ArrayList<FeatureModel> getFeatures() {
        return mFeatures;
    }

    @Override
    public IFilter getFilter() {
        return mFilter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mComment);
        dest.writeString(mType);
        dest.writeList(mBBox);
        // writeValue tags the filter with its type so readValue can rebuild it. The cast on read
        // relies on a FilterModel having been written.
        dest.writeValue(mFilter);
        dest.writeList(mFeatures);
    }

    public static final Parcelable.Creator<TrafficModel> CREATOR = new Parcelable.Creator<TrafficModel>() {
        @Override
        public TrafficModel createFromParcel(Parcel in) {
            return new TrafficModel(in);
        }

        @Override
        public TrafficModel[] newArray(int size) {
            return new TrafficModel[size];
        }
    };

}
