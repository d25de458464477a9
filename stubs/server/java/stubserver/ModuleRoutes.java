package stubserver;

/** Routes of the mail, notices, special populations, video surveillance screens that the generic record store does not answer as they read. */
final class ModuleRoutes {

    private ModuleRoutes() {
    }

    static void install(StubServer server) {
    }
}
