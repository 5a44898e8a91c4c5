package unnamed;

import java.util.concurrent.Future;

import com.bumptech.glide.request.target.Target;

/**
 * A Future for the result that is also the Glide Target that receives it.
 */
public interface ResourceFuture<R> extends Future<R>, Target<R> {}
