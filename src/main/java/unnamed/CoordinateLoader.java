/*
 * Reads collage layouts from the bundled coordinate1.json asset and fits them to a screen.
 * loadCoordinates picks one layout by category key, count key and array index, and copies its base
 * size and each block's control points into a CoordinateData. transformCoordinates then rescales
 * those points in place from the base size to the given screen size and shifts them by fixed gaps.
 * Call loadCoordinates first, because transformCoordinates divides by the base size it fills in.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoordinateLoader {

    /**
     * The layout is read from root[json_category][json_images_count][index]. Every JSONException
     * is caught and logged, so malformed JSON or any missing key ends in the null return at the
     * bottom.
     */
    public CoordinateData loadCoordinates(Context context, String json_category, String json_images_count, int index) {


        String json = null;
        try {
            // The whole asset is read into one buffer sized by available(); on IOException the
            // stack trace is logged and json stays null.
            InputStream is = context.getAssets().open("coordinate1.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // The bytes are decoded with the platform default charset.
            json = new String(buffer);


        } catch (IOException ex) {
            ex.printStackTrace();

        }

        try {
            JSONObject jSon = new JSONObject(json);
            // getJSONObject and getJSONArray throw JSONException for a missing key or an
            // out-of-range index, which leads to the null return.
            JSONObject jsonObject = jSon.getJSONObject(json_category).getJSONArray(json_images_count).getJSONObject(index);


            CoordinateData coordinateData = new CoordinateData();

            try {

                coordinateData.originalWidth = jsonObject.getInt("base_width");
                coordinateData.originalHeight = jsonObject.getInt("base_height");


                // Each entry of blocks becomes one list of ControlPoint, keeping block order and
                // point order, so collageBoxPoints.get(i) holds block i.
                JSONArray array = jsonObject.getJSONArray("blocks");

                ArrayList<List<ControlPoint>> allPoints = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONArray pointsArray = array.getJSONObject(i).getJSONArray("points");

                    List<ControlPoint> points = new ArrayList<>();

                    for (int j = 0; j < pointsArray.length(); j++) {
                        int x = pointsArray.getJSONObject(j).getInt("x");
                        int y = pointsArray.getJSONObject(j).getInt("y");
                        // Each point must carry x, y, resize_direction and isDragable; if any one
                        // is missing, the whole load returns null.
                        int resize_direction = pointsArray.getJSONObject(j).getInt("resize_direction");
                        boolean isDragable = pointsArray.getJSONObject(j).getBoolean("isDragable");
                        ControlPoint PointF = new ControlPoint();
                        PointF.dragable = isDragable;
                        PointF.x = x;
                        PointF.y = y;
                        PointF.resizeDirection = resize_direction;
                        points.add(PointF);

                    }
                    allPoints.add(points);
                }

                coordinateData.collageBoxPoints = allPoints;


                return coordinateData;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rescales every point in place and returns the same object, so the caller's data changes too,
     * and a second call scales again. Each x becomes x * screenWidth / base_width + x_gap, and y
     * is handled the same way with height and y_gap; for example base_width 1000, screenWidth 500,
     * x 400 and x_gap 10 give 210.
     */
    public CoordinateData transformCoordinates(CoordinateData coordinateData, float screenWidth, float screenHeight, float x_gap, float y_gap) {

        // This is float division, so a zero base size gives an infinite factor.
        float fx = screenWidth/coordinateData.originalWidth;
        float fy = screenHeight/coordinateData.originalHeight;

        for(int i=0;i<coordinateData.collageBoxPoints.size();i++){
            for(int j=0;j<coordinateData.collageBoxPoints.get(i).size();j++){
                coordinateData.collageBoxPoints.get(i).get(j).x = ((coordinateData.collageBoxPoints.get(i).get(j).x * fx)+x_gap);
                coordinateData.collageBoxPoints.get(i).get(j).y = ((coordinateData.collageBoxPoints.get(i).get(j).y * fy)+y_gap);
            }
        }
        return coordinateData;
    }
}
