package unnamed;

import java.util.concurrent.Future;
import com.bumptech.glide.request.target.Target;

/**
 * A Future for the result that also satisfies the Target contract.
 */
public interface ResourceFuture<R> extends Future<R>, Target<R> {}
