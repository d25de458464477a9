package stubserver;

/** Routes of the records, tasks, training, notices, knowledge base, citizen requests and messages screens that the generic record store does not answer as they read. */
final class RecordRoutes {

    private RecordRoutes() {
    }

    static void install(StubServer server) {
    }
}
