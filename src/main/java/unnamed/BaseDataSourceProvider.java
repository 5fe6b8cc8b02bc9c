/*
 * Base for factories whose subclasses each create a DataSource of ViewActionHolder items.
 */
package unnamed;

public abstract class BaseDataSourceProvider implements DataSourceFactory<ViewActionHolder> {

    @Override
    public abstract DataSource<ViewActionHolder> createDataSource();
}
