// Host stand-in (stubs/host): the start command. Runs the app's Android activity under Robolectric and plays
// the script given in the system property `steps` (steps separated by ';' or new lines, or @file to read them
// from a file; without it: "wait 5"), printing what the screen shows after each step:
//   mvn -q test -Dtest=HostRun -Dsteps="wait 5; tap 480 300; screen"
// The system property `qualifiers` sets the device's Robolectric qualifiers first (-Dqualifiers=television: a TV).
// The pom leaves it out of a plain `mvn test`; naming it with -Dtest runs it.
package host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HostRun extends HostTest {
	@Test
	public void run() throws Exception {
		if (System.getProperty("qualifiers") != null) RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
		Host host = Host.start();
		host.print = true;
		host.run(Host.readScript(System.getProperty("steps", "wait 5")));
	}
}
