package stubserver;

import java.net.InetAddress;
import java.security.Permission;
import java.util.Collections;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The test harness's guard: a SecurityManager that refuses every socket connection (and host name
 * lookup) to anything but a loopback address, so a request that slipped past the zongzhi.server
 * setting fails instead of reaching the code's real server addresses. Everything else is permitted.
 * Needs -Djava.security.manager=allow on Java 17+ (the surefire argLine has it).
 */
@SuppressWarnings("removal")
public final class NetworkGuard extends SecurityManager {

    private final String localHostName;
    private final Set<String> reported = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private NetworkGuard(String localHostName) {
        this.localHostName = localHostName;
    }

    /**
     * Installs the guard once per JVM (a guard already in place, from any class loader, is kept).
     * Returns false when the JVM does not allow a SecurityManager.
     */
    public static synchronized boolean install() {
        SecurityManager current = System.getSecurityManager();
        if (current != null && current.getClass().getName().equals(NetworkGuard.class.getName())) {
            return true;
        }
        if (current != null) {
            System.err.println("NetworkGuard: another SecurityManager is installed (" + current.getClass().getName()
                    + "); not replaced");
            return false;
        }
        String local = null;
        try {
            local = InetAddress.getLocalHost().getHostName();
        } catch (Exception ignored) {
            // no local name: only loopback names and addresses pass
        }
        try {
            System.setSecurityManager(new NetworkGuard(local));
            return true;
        } catch (UnsupportedOperationException | SecurityException e) {
            System.err.println("NetworkGuard: not installed (" + e + "); run the JVM with -Djava.security.manager=allow");
            return false;
        }
    }

    @Override
    public void checkConnect(String host, int port) {
        check(host, port);
    }

    @Override
    public void checkConnect(String host, int port, Object context) {
        check(host, port);
    }

    @Override
    public void checkPermission(Permission perm) {
        // everything else is permitted
    }

    @Override
    public void checkPermission(Permission perm, Object context) {
        // everything else is permitted
    }

    private void check(String host, int port) {
        if (isLoopback(host)) {
            return;
        }
        // port -1 is a name lookup: the machine's own name resolves locally
        if (port == -1 && host != null && host.equalsIgnoreCase(localHostName)) {
            return;
        }
        String target = host + (port == -1 ? " (lookup)" : ":" + port);
        if (reported.add(target)) {
            System.err.println("NetworkGuard: refused connection to " + target);
        }
        throw new SecurityException("NetworkGuard: connection to non-loopback " + target + " refused");
    }

    static boolean isLoopback(String host) {
        if (host == null) return false;
        String h = host.trim().toLowerCase(Locale.ROOT);
        if (h.startsWith("[") && h.endsWith("]")) {
            h = h.substring(1, h.length() - 1);
        }
        if (h.equals("localhost") || h.endsWith(".localhost") || h.equals("localhost.localdomain")) {
            return true;
        }
        if (h.matches("127\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}")) {
            return true;
        }
        int zone = h.indexOf('%');
        if (zone >= 0) {
            h = h.substring(0, zone);
        }
        return h.equals("::1") || h.matches("(0{1,4}:){7}0{0,3}1") || h.matches("::ffff:127\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}");
    }
}
