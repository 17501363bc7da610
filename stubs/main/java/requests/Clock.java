// Stand-in for the clock type of Google's transport library (not served here); only a field type here.
package requests;

public interface Clock {
}
