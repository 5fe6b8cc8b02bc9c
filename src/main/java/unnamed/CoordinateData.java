package unnamed;

import java.util.List;

/**
 * One collage layout: the base size its coordinates are written for and the points of each cell.
 */
public class CoordinateData {
    public int originalWidth;
    public int originalHeight;
    public List<List<ControlPoint>> collageBoxPoints;
}
