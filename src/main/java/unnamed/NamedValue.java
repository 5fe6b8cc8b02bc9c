/*
 * Holds one mutable string label, which is null until assigned.
 */
package unnamed;

public class NamedValue
{
    public String label;
}
