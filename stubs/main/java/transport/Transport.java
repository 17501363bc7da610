// Stand-in for a transport of Google's transport library (not served here): where events go.
package transport;

import events.Encoding;

public final class Transport {
    public Config config;
    public String name;
    public Encoding encoding;
    public Transformer transformer;
    public Metadata metadata;
}
