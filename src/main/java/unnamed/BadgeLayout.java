/*
 * Builds a rounded badge view from a group. The view has a background in the group's color, an
 * optional text label, and an image view to the label's right. The image is a frame animation when
 * the group has more than one image and a single drawable when it has exactly one. The animation
 * is built in the constructor but started only when the view attaches to a window.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class BadgeLayout
  extends RelativeLayout
{
  /**
   * Eight values are x and y radii for the four corners; RoundRectShape gets null inset and inner
   * radii, so the shape is filled solid.
   */
  public static final float[] CORNER_RADII = { 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F };
  @Nullable
  public AnimationDrawable animation;
  
  public BadgeLayout(Context context, ExpandableGroup group, RelativeLayout.LayoutParams layoutParams)
  {
    super(context);
    Preconditions.checkNotNull(group);
    ShapeDrawable background = new ShapeDrawable(new RoundRectShape(CORNER_RADII, null, null));
    background.getPaint().setColor(group.backgroundColor);
    setLayoutParams(layoutParams);
    ViewBackgroundHelper backgroundHelper = Globals.instance.backgroundHelper;
    setBackground(background);
    // -2 is WRAP_CONTENT, so the image sizes to its content.
    RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(-2, -2);
    if (!TextUtils.isEmpty(group.title))
    {
      RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-2, -2);
      TextView textView = new TextView(context);
      textView.setLayoutParams(textParams);
      // Fixed ids let the image's layout rule refer to the label.
      textView.setId(1195835393);
      textView.setTypeface(Typeface.DEFAULT);
      textView.setText(group.title);
      textView.setTextColor(group.textColor);
      textView.setTextSize(group.textSize);
      DensityUtils densityUtils = ConfigRegistry.instance.densityUtils;
      // 4dp of horizontal padding on each side of the label and none vertically.
      int i = DensityUtils.dpToPx(context.getResources().getDisplayMetrics(), 4);
      densityUtils = ConfigRegistry.instance.densityUtils;
      int j = DensityUtils.dpToPx(context.getResources().getDisplayMetrics(), 4);
      textView.setPadding(i, 0, j, 0);
      addView(textView);
      // Rule 1 is RIGHT_OF, placing the image after the label; with no title the image keeps plain
      // params and sits at the start.
      imageParams.addRule(1, textView.getId());
    }
    ImageView imageView = new ImageView(context);
    imageView.setLayoutParams(imageParams);
    imageView.setId(1195835394);
    List images = group.images;
    // A null or empty image list leaves the image view without any drawable.
    if ((images != null) && (images.size() > 1))
    {
      animation = new AnimationDrawable();
      for (NativeImage image : (List<NativeImage>) images)
      {
        // A frame that fails to unwrap is logged and skipped, so the animation can end up with
        // fewer frames than images.
        try
        {
          Drawable frame = (Drawable)ObjectWrapperImpl.unwrap(image.getDrawableWrapper());
          animation.addFrame(frame, group.frameDuration);
        }
        catch (Exception e)
        {
          Preconditions.logException("Error while getting drawable.", e);
        }
      }
      ViewBackgroundHelper imageBackgroundHelper = Globals.instance.backgroundHelper;
      // The animation goes in as the background, not the image drawable, which is what
      // onAttachedToWindow later starts.
      imageView.setBackground(animation);
    }
    else if ((images != null) && (images.size() == 1))
    {
      try
      {
        imageView.setImageDrawable((Drawable)ObjectWrapperImpl.unwrap(((NativeImage)images.get(0)).getDrawableWrapper()));
      }
      catch (Exception e)
      {
        Preconditions.logException("Error while getting drawable.", e);
      }
    }
    addView(imageView);
  }
  
  @Override
  public final void onAttachedToWindow()
  {
    // The field is copied to a local because it is nullable and stays null when there was no
    // multi-image list.
    AnimationDrawable current = animation;
    if (current != null) {
      current.start();
    }
    super.onAttachedToWindow();
  }
}
