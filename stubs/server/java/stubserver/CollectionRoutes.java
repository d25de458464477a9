package stubserver;

/** Routes of the information collection: people, housing, buildings, overseas persons screens that the generic record store does not answer as they read. */
final class CollectionRoutes {

    private CollectionRoutes() {
    }

    static void install(StubServer server) {
    }
}
