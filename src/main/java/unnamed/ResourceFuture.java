package unnamed;

import java.util.concurrent.Future;

/**
 * A Future for the result that also satisfies the xe3 contract.
 */
public interface ResourceFuture<R> extends Future<R>, xe3<R> {}
