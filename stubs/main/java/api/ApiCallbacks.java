// Stand-in for Google Play services' connection callbacks type (not served here); a marker here.
package api;

public interface ApiCallbacks {
}
