/*
 * Three integer counters starting at zero plus a capacity starting at 32.
 */
package unnamed;

public final class Counters
{
    public int      first    = 0;
    public int      second   = 0;
    public int      third    = 0;
    public int      capacity = 32;

    public Counters()
    {

    }
}
