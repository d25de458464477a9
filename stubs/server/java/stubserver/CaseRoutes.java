package stubserver;

/** Routes of the event reporting and case handling screens that the generic record store does not answer as they read. */
final class CaseRoutes {

    private CaseRoutes() {
    }

    static void install(StubServer server) {
    }
}
