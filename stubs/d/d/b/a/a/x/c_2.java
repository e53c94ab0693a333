// Stand-in for the ad service (obfuscated names kept): no network and no real ads. The listener told when the service has started.
package d.d.b.a.a.x;

public interface c_2 {
    void a(b_2 initializationStatus);
}
