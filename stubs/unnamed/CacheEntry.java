// Stand-in for a renamed memory-cache library's entry type (CacheEntry), used only as the value type of
// MemoryCacheHolder.entries. Nothing reads or writes entries, so it has no members.
package unnamed;

public class CacheEntry {
}
