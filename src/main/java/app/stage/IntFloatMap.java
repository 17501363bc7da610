/*
 * A HashMap from boxed Integer keys to Float values, with no members added.
 */
package app.stage;

import java.util.HashMap;

public final class IntFloatMap extends HashMap<Integer, Float> {

}
