package unnamed;

/** A text sticker's placement: its box, centre, scale and rotation. */
public class TextItem {
    public float left;
    public float right;
    public float top;
    public float bottom;
    public float centerX;
    public float centerY;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float rotation;
}
