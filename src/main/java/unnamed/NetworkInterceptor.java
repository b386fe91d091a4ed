package unnamed;

/** Interceptor for inspecting or transforming requests/responses. */
public interface NetworkInterceptor {
  /** Handles the request using the given chain. */
  Response<Body> intercept(Request request, Chain<Request, Body> chain);
}
