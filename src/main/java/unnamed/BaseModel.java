/*
 * Abstract base type that adds no members to BaseEntity.
 */
package unnamed;

public abstract class BaseModel extends BaseEntity
{
}
