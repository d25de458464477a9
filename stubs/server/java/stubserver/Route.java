package stubserver;

/**
 * One server route: answers a parsed request. Register with {@link StubServer#route(String, Route)}
 * (an exact path such as "rest/qsx/gongzzhb/save") or {@link StubServer#routePrefix(String, Route)}.
 */
public interface Route {

    Reply handle(Request request) throws Exception;
}
