// Stand-in for Google Play services' data-entity marker type of buffered rows (not served here).
package data;

public interface DataEntity {
}
