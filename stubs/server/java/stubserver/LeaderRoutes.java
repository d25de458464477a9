package stubserver;

/** Routes of the leaders' dashboards screens that the generic record store does not answer as they read. */
final class LeaderRoutes {

    private LeaderRoutes() {
    }

    static void install(StubServer server) {
    }
}
