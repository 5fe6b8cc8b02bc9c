/*
 * Callback with two handle overloads, one for event reports and one for error reports.
 */
package unnamed;

public interface ReportHandler {
    void handle(EventReport r);

    void handle(ErrorReport r);
}
