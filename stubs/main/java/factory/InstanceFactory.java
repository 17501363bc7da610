// Stand-in for the dependency-injection factory type of Google's transport library (not served here).
package factory;

public interface InstanceFactory {
    Object get();
}
