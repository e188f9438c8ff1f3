/*
 * Renders PointModel items on a Google map through the maps utility clustering. A single item gets
 * the marker icon that SettingsTrafficHelper returns for its type and subtype, along with its
 * title and snippet. A group of two or more is drawn as one marker that shows the count on the
 * cluster icon. After a single marker is placed, it is tagged with the first feature whose
 * geometries contain its point, so code handling a tap can read the feature from the marker.
 */
package de.cyvevia.framework.ui.renderer;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.annimon.stream.Stream;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import de.cyvevia.framework.model.FeatureModel;
import de.cyvevia.framework.model.GeometriesModel;
import de.cyvevia.framework.model.PointModel;
import de.cyvevia.framework.persistence.SettingsTrafficHelper;

import java.util.ArrayList;

/**
 * Draws the reports of one type: a single report with its type's marker icon, a cluster with the
 * given cluster icon and the number of reports on it. Each report marker is tagged with its
 * feature.
 */
public class CustomClusterRenderer extends DefaultClusterRenderer<PointModel> {

    /**
     * Two points together already form a cluster; only a lone point is drawn as a single marker.
     */
    private static final int MIN_CLUSTER_SIZE = 2;

    private final IconGenerator mIconGenerator;
    private final ArrayList<FeatureModel> mFeatures;

    public CustomClusterRenderer(Context context, GoogleMap map, ClusterManager<PointModel> clusterManager,
                                 Drawable clusterIcon, ArrayList<FeatureModel> features) {
        super(context, map, clusterManager);
        // With a null list no feature is found, so every marker tag is null.
        mFeatures = features != null ? features : new ArrayList<>();
        mIconGenerator = new IconGenerator(context);
        if (clusterIcon != null) {
            // Without a cluster icon the generator keeps its default background.
            mIconGenerator.setBackground(clusterIcon);
        }
    }

    @Override
    protected void onBeforeClusterItemRendered(PointModel item, MarkerOptions markerOptions) {
        BitmapDescriptor icon = SettingsTrafficHelper.setMarkerIcon(item.getType(), item.getSubtype());
        // A null icon leaves the map's default marker icon.
        if (icon != null) {
            markerOptions.icon(icon);
        }
        markerOptions.title(item.getTitle()).snippet(item.getSnippet());
    }

    @Override
    protected void onClusterItemRendered(PointModel clusterItem, Marker marker) {
        super.onClusterItemRendered(clusterItem, marker);
        marker.setTag(findFeature(clusterItem));
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<PointModel> cluster, MarkerOptions markerOptions) {
        // Example: a cluster of 5 points gets a bitmap with "5" drawn on the generator's
        // background.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon(String.valueOf(cluster.getSize()))));
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<PointModel> cluster) {
        return cluster.getSize() >= MIN_CLUSTER_SIZE;
    }

    private FeatureModel findFeature(PointModel point) {
        return Stream.of(mFeatures)
                .filter(feature -> {
                    for (GeometriesModel geometries : feature.getGeometry().getGeometries()) {
                        // Matching uses contains, so it depends on how PointModel defines
                        // equality; the first matching feature wins, found by a linear search over
                        // all features and their geometries for each marker.
                        if (geometries.getCoordinates().contains(point)) {
                            return true;
                        }
                    }
                    return false;
                })
                .findFirst()
                .orElse(null);
    }
}
