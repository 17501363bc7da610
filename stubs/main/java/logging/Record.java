// Stand-in for a log record of Google's transport library (not served here).
package logging;

public class Record {
}
