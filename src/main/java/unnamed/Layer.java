package unnamed;

/** An entry of StickerView's layer list, one per sticker added below the collage cells. */
public class Layer {
}
