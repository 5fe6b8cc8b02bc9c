/*
 * Callback that receives a scroll offset as a percentage together with the maximum offset.
 */
package unnamed;

public interface ScrollCallback
{
    void onOffset(float percentage, float maxOffset);
}
