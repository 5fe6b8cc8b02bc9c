/*
 * Maps a Boolean input to a new BooleanState; the StateLoader constructor argument is not stored.
 */
package unnamed;

public final class BooleanToStateMapper implements ValueMapper {

    public BooleanToStateMapper(StateLoader loader) {
    }

    @Override
    public final Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        return new BooleanState(bool);
    }
}
