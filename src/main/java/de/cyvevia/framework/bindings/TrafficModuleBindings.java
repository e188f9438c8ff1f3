/*
 * Binding adapters that draw traffic features on a Google MapView with clustered markers and pass
 * a report type to a ReportItemView. setFeatures waits for the map, clears it, and optionally adds
 * a highlighted marker at the given location. It then builds four ClusterManagers, each with its
 * own CustomClusterRenderer and cluster icon: one for TBL, one for TBS, one for TST with subtype
 * trafficJam and one for all other TST. The managers sit in static fields only so that addMarkers
 * can sort each point into one of them. addClusteredMarker copies them into locals for the map
 * listeners and nulls the fields once every point is added, so addMarkers works only during that
 * call.
 */
package de.cyvevia.framework.bindings;

import android.content.Context;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;

import de.cyvevia.framework.enums.ReportItemType;
import de.cyvevia.framework.model.FeatureModel;
import de.cyvevia.framework.model.GeometriesModel;
import de.cyvevia.framework.model.PointModel;
import de.cyvevia.framework.traffic.R;
import de.cyvevia.framework.ui.renderer.CustomClusterRenderer;
import de.cyvevia.framework.ui.utils.MarkerAdapter;
import de.cyvevia.framework.ui.view.ReportItemView;

import java.util.ArrayList;

public class TrafficModuleBindings {

    /**
     * The four fields are filled in setFeatures and cleared again at the end of
     * addClusteredMarker, so outside one map-ready callback they are null.
     */
    private static ClusterManager<PointModel> mClusterManagerTBL;
    private static ClusterManager<PointModel> mClusterManagerTBS;
    private static ClusterManager<PointModel> mClusterManagerTST_JAM;
    private static ClusterManager<PointModel> mClusterManagerTST_DISORDER;

    /**
     * Method to handle the markers from the map view.
     * @param mapView Google map view component.
     * @param resFeatures List of features to show on the map.
     * @param location Location to highlight with a marker, may be null.
     */
    @BindingAdapter(value = {"features", "location"})
    public static void setFeatures(final MapView mapView, final ArrayList<FeatureModel> resFeatures, final LatLng location){
        // A null list skips everything, and the map keeps what it already shows.
        if(resFeatures != null) {
            // Everything inside runs later, once the map is ready, not during the binding call
            // itself.
            mapView.getMapAsync(googleMap -> {
                final Context context = mapView.getContext();

                // Clearing first makes a rebind replace the markers instead of adding to them. The
                // location marker goes straight onto the map, outside any cluster manager.
                googleMap.clear();

                if(location != null){
                    googleMap.addMarker(new MarkerOptions()
                            .position(location).draggable(false).flat(true)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_report_location_highlighted)));
                }

                // Each bind creates new managers and overwrites the fields from any earlier bind.
                mClusterManagerTBS = new ClusterManager<>(context, googleMap);
                mClusterManagerTST_JAM = new ClusterManager<>(context, googleMap);
                mClusterManagerTBL = new ClusterManager<>(context, googleMap);
                mClusterManagerTST_DISORDER = new ClusterManager<>(context, googleMap);

                mClusterManagerTBS.getMarkerCollection().setOnInfoWindowAdapter(null);
                mClusterManagerTST_JAM.getMarkerCollection().setOnInfoWindowAdapter(null);
                mClusterManagerTST_DISORDER.getMarkerCollection().setOnInfoWindowAdapter(null);
                mClusterManagerTBL.getMarkerCollection().setOnInfoWindowAdapter(null);

                // Every renderer receives the full feature list, not only the features of its own
                // type.
                final CustomClusterRenderer clusterRendererTBS = new CustomClusterRenderer(context, googleMap, mClusterManagerTBS, ContextCompat.getDrawable(context, R.drawable.icon_map_roadworks_clustered), resFeatures);
                mClusterManagerTBS.setRenderer(clusterRendererTBS);

                final CustomClusterRenderer clusterRendererTBL = new CustomClusterRenderer(context, googleMap, mClusterManagerTBL, ContextCompat.getDrawable(context, R.drawable.icon_map_radar_clustered), resFeatures);
                mClusterManagerTBL.setRenderer(clusterRendererTBL);

                final CustomClusterRenderer clusterRendererTST_JAM = new CustomClusterRenderer(context, googleMap, mClusterManagerTST_JAM, ContextCompat.getDrawable(context, R.drawable.icon_map_trafficjam_clustered), resFeatures);

                mClusterManagerTST_JAM.setRenderer(clusterRendererTST_JAM);
                final CustomClusterRenderer clusterRendererTST_DISORDER = new CustomClusterRenderer(context, googleMap, mClusterManagerTST_DISORDER, ContextCompat.getDrawable(context, R.drawable.icon_map_disorder_clustered), resFeatures);

                mClusterManagerTST_DISORDER.setRenderer(clusterRendererTST_DISORDER);
                // Each cluster click listener returns false, so the click is not marked as
                // handled.
                mClusterManagerTBS.setOnClusterClickListener(cluster -> false);
                mClusterManagerTST_JAM.setOnClusterClickListener(cluster -> false);
                mClusterManagerTBL.setOnClusterClickListener(cluster -> false);
                mClusterManagerTST_DISORDER.setOnClusterClickListener(cluster -> false);

                // This call must come after the four fields are set, because addMarkers reads
                // them.
                addClusteredMarker(context, googleMap, resFeatures);
            });
        }
    }


    /**
     * Method to add Markers to the Map, when geometry type is Point (see model)
     * @param context Context
     * @param googleMap GoogleMap map view.
     * @param resFeatures Features to add to the map.
     */

    private static void addClusteredMarker(Context context, final GoogleMap googleMap, ArrayList<FeatureModel> resFeatures){

        // The lambdas capture these locals because the fields are set to null further down.
        final ClusterManager<PointModel> managerTBL = mClusterManagerTBL;
        final ClusterManager<PointModel> managerTBS = mClusterManagerTBS;
        final ClusterManager<PointModel> managerTST_JAM = mClusterManagerTST_JAM;
        final ClusterManager<PointModel> managerTST_DISORDER = mClusterManagerTST_DISORDER;

        // The map holds only one camera idle listener, so this one passes each idle event to all
        // four managers in turn.
        googleMap.setOnCameraIdleListener(() -> {
            managerTBL.onCameraIdle();
            managerTBS.onCameraIdle();
            managerTST_JAM.onCameraIdle();
            managerTST_DISORDER.onCameraIdle();
        });

        // Each marker click is offered to all four managers and their results are ignored.
        // Returning false lets the map run its default click handling.
        googleMap.setOnMarkerClickListener(marker -> {
            managerTBL.onMarkerClick(marker);
            managerTST_JAM.onMarkerClick(marker);
            managerTBS.onMarkerClick(marker);
            managerTST_DISORDER.onMarkerClick(marker);
            return false;
        });

        // One MarkerAdapter with an arrow image serves as the info window adapter for the whole
        // map.
        final MarkerAdapter markerAdapter = new MarkerAdapter(context);
        markerAdapter.setImage(AppCompatResources.getDrawable(context, R.drawable.icon_map_arrow_right));

        googleMap.setInfoWindowAdapter(markerAdapter);

        // Items must be added while the fields are still non-null, that is before they are cleared
        // below.
        for(FeatureModel f:resFeatures){
            addMarkers(context, f);
        }

        mClusterManagerTBL = null;
        mClusterManagerTBS = null;
        mClusterManagerTST_JAM = null;
        mClusterManagerTST_DISORDER = null;

        // Moving the camera to its own current target, rounded to float precision, ends in a
        // camera idle event. The listener above then makes the managers render the items just
        // added.
        final CameraPosition cam = googleMap.getCameraPosition();
        final float latitude = (float) cam.target.latitude;
        final float longitude = (float) cam.target.longitude;
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
    }

    /**
     * Method to add locations to our clusterManager
     * @param context Context
     * @param feature Feature whose point geometries are added.
     */

    private static void addMarkers(Context context, FeatureModel feature){
        // Only geometries of type "Point" are used; each of their coordinates becomes one cluster
        // item, and other geometry types are skipped.
        for(GeometriesModel m: feature.getGeometry().getGeometries()){
            if(m.getType().equals("Point")){
                for(PointModel p: m.getCoordinates()){
                    // Any type other than TBL, TBS and TST matches no case and its points are
                    // dropped. A null type makes the String switch throw.
                    switch (feature.getProperties().getType()) {
                        case "TBL":
                            mClusterManagerTBL.addItem(p);
                            break;
                        case "TBS":
                            mClusterManagerTBS.addItem(p);
                            // Each TBS point installs a new imageless MarkerAdapter on the TBS
                            // markers, replacing the null adapter set in setFeatures.
                            mClusterManagerTBS.getMarkerCollection().setOnInfoWindowAdapter(new MarkerAdapter(context));
                            break;
                        case "TST":
                            // Only subtype "trafficJam" goes to the jam manager; a null or any
                            // other subtype goes to the other TST manager.
                            if(feature.getProperties().getSubType() != null && feature.getProperties().getSubType().equals("trafficJam")){
                                mClusterManagerTST_JAM.addItem(p);
                            } else{
                                mClusterManagerTST_DISORDER.addItem(p);
                            }
                            break;
                    }
                }
            }
        }
    }

    @BindingAdapter(value = {"setReportItem"} )
    public static void setReportItem(ReportItemView view, ReportItemType item){
        // The ReportItemType is passed to the view unchanged, null included.
        view.setReportItem(item);
    }
}
