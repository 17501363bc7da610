/*
 * Plain holder for sixteen completion flags, all false on construction. CompletedRoutesSchema
 * reads each with readBool and writes all sixteen.
 */
package app.model;

/**
 * Which of the 16 routes have been completed (CompletedRoutesSchema field n = routen).
 */
public final class CompletedRoutes {
    public boolean route1;
    public boolean route2;
    public boolean route3;
    public boolean route4;
    public boolean route5;
    public boolean route6;
    public boolean route7;
    public boolean route8;
    public boolean route9;
    public boolean route10;
    public boolean route11;
    public boolean route12;
    public boolean route13;
    public boolean route14;
    public boolean route15;
    public boolean route16;
}
