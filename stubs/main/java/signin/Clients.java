// Stand-in for Google Play services' games Api descriptor used for a signed-in session (not
// served here): an Api is a billing.PropertyBuilder in this project.
package signin;

import billing.PropertyBuilder;

public final class Clients {
    public static final PropertyBuilder INSTANCE = new PropertyBuilder();

    private Clients() {
    }
}
