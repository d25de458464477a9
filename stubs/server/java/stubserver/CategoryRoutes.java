package stubserver;

/** Routes of the information collection: the category records screens that the generic record store does not answer as they read. */
final class CategoryRoutes {

    private CategoryRoutes() {
    }

    static void install(StubServer server) {
    }
}
