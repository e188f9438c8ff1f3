/*
 * Converts GeoJSON geometry objects to and from ApiGeometries with Gson's streaming reader and
 * writer. Reading walks the object's members. It keeps a string "type" and hands a "coordinates"
 * array to a recursive reader that flattens every position, at any nesting depth, into one list of
 * ApiPoint in document order. Other members are skipped. Writing emits each point as a [longitude,
 * latitude] array, wrapped in one outer array unless the geometry is a Point with exactly one
 * point, so a Polygon's ring nesting is not rebuilt on write.
 */
package de.cyvevia.framework.networking.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import de.cyvevia.framework.networking.model.traffic.ApiGeometries;
import de.cyvevia.framework.networking.model.traffic.ApiPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a GeoJSON geometry ({"type": ..., "coordinates": ...}) into ApiGeometries.
 * The coordinates nest differently per type (a Point has one [lon, lat] position, a LineString a
 * list of them, a Polygon a list of lists); every position found is read as one ApiPoint.
 */
public class ApiGeometriesTypeAdapter extends TypeAdapter<ApiGeometries> {

    private static final String KEY_TYPE = "type";
    private static final String KEY_COORDINATES = "coordinates";
    private static final String TYPE_POINT = "Point";

    @Override
    public void write(JsonWriter out, ApiGeometries value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name(KEY_TYPE).value(value.getType());
        out.name(KEY_COORDINATES);
        // A Point with one position is written bare, e.g. [7.1, 50.7]. Any other geometry,
        // including a Point with zero or several positions, gets an outer array, e.g. [[7.1,
        // 50.7], [7.2, 50.8]].
        boolean single = TYPE_POINT.equals(value.getType()) && value.getCoordinates().size() == 1;
        if (!single) {
            out.beginArray();
        }
        for (ApiPoint point : value.getCoordinates()) {
            out.beginArray();
            // Longitude goes first, matching the order readPositions expects.
            out.value(point.getLongitude());
            out.value(point.getLatitude());
            out.endArray();
        }
        if (!single) {
            out.endArray();
        }
        out.endObject();
    }

    @Override
    public ApiGeometries read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String type = null;
        List<ApiPoint> points = new ArrayList<>();
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            // A type that is not a string, such as JSON null, falls to skipValue and leaves type
            // null; coordinates that are not an array are skipped the same way.
            if (KEY_TYPE.equals(name) && in.peek() == JsonToken.STRING) {
                type = in.nextString();
            } else if (KEY_COORDINATES.equals(name) && in.peek() == JsonToken.BEGIN_ARRAY) {
                // Points accumulate in one list, so a repeated coordinates member appends rather
                // than replaces.
                readPositions(in, points);
            } else {
                in.skipValue();
            }
        }
        in.endObject();
        // An object without coordinates yields an empty list, never null.
        return new ApiGeometries(type, points);
    }

    /**
     * Reads an array that is either a position [lon, lat(, alt)] or an array of nested arrays.
     */
    private void readPositions(JsonReader in, List<ApiPoint> points) throws IOException {
        in.beginArray();
        // A leading number marks a position. Anything else, including an empty array, is treated
        // as a list of nested arrays, so [] adds no point.
        if (in.peek() == JsonToken.NUMBER) {
            double longitude = in.nextDouble();
            // A one-number position gets latitude 0. Further values such as altitude are skipped
            // so endArray finds the array's end. For example, [7.1, 50.7, 120] gives longitude 7.1
            // and latitude 50.7.
            double latitude = in.hasNext() ? in.nextDouble() : 0;
            while (in.hasNext()) {
                in.skipValue();
            }
            // ApiPoint takes latitude first, the reverse of the GeoJSON order read above.
            points.add(new ApiPoint(latitude, longitude));
        } else {
            // Each nested array recurses and non-array elements are skipped, so [[[1,2],[3,4]]]
            // yields two points.
            while (in.hasNext()) {
                if (in.peek() == JsonToken.BEGIN_ARRAY) {
                    readPositions(in, points);
                } else {
                    in.skipValue();
                }
            }
        }
        in.endArray();
    }
}
