/*
 * Holds a primary and a secondary resource together as two final fields, set once at construction.
 */
package unnamed;

public final class ResourcePair
{
    public final PrimaryResource    first;
    public final SecondaryResource second;

    public ResourcePair(PrimaryResource first, SecondaryResource second, ResourceContext context,
                        ResourceSettings settings, ResourceTracker tracker)
    {
        this.first = first;
        this.second = second;
    }
}
