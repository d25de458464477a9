package stubserver;

/** Routes of the patrols, check-in and location screens that the generic record store does not answer as they read. */
final class PatrolRoutes {

    private PatrolRoutes() {
    }

    static void install(StubServer server) {
    }
}
