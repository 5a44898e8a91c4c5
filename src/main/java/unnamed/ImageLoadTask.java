/*
 * Runs as a coroutine body. invoke builds a fresh task from the captured media, size, decode
 * format, cache flag and deferred, then runs it once. The body picks the image view of the
 * controller's current slot, makes it visible but fully transparent, and starts a Glide request
 * that decodes at the given size and reports through a listener holding the deferred. It does
 * nothing once the controller has been released.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zenvitix.infoboard.glide.StableS3ImageGlideUrlKt;
import com.zenvitix.infoboard.model.Media;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;

// Loads one image into the active slideshow slot; logs an error when the media has no S3 key.
public final class ImageLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $h;
    public final CompletableDeferred $listener;
    public final Media $media;
    public final DecodeFormat $signature;
    public final boolean $skipCache;
    public final int $w;
    public final SlideshowController this$0;

    public ImageLoadTask(SlideshowController slideshowController, Media media, int width, int height, DecodeFormat decodeFormat, boolean skipCache, CompletableDeferred listener, Continuation continuation) {
        super(2, continuation);
        this.this$0 = slideshowController;
        this.$media = media;
        this.$w = width;
        this.$h = height;
        this.$signature = decodeFormat;
        this.$skipCache = skipCache;
        this.$listener = listener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageLoadTask(this.this$0, this.$media, this.$w, this.$h, this.$signature, this.$skipCache, this.$listener, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation runs a new instance made by create, so captured values are shared but no
        // run state is reused.
        ImageLoadTask task = (ImageLoadTask) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(result);
        SlideshowController slideshowController = this.this$0;
        // Checked before any view is touched, so a released controller starts no request.
        if (slideshowController.released) {
            return unit;
        }
        // slotToggle true targets secondaryImage and false targets primaryImage.
        ImageView imageView = slideshowController.slotToggle ? slideshowController.secondaryImage : slideshowController.primaryImage;
        String s3key = this.$media.getS3key();
        // A null or blank key is only logged; the load still goes ahead with the model
        // glideImageLoadModel builds from path and id.
        if (s3key == null || StringsKt.isBlank(s3key)) {
            AppLogger.log("ERROR: ".concat("[IMAGE] missing s3key id=" + this.$media.getId() + " name=" + this.$media.getName() + " — cache key will be unstable"));
        }
        // Cancelling first stops an earlier animation from changing alpha after it is set to 0
        // here; visibility 0 is View.VISIBLE.
        imageView.animate().cancel();
        imageView.setAlpha(0.0f);
        imageView.setVisibility(0);
        // The request is bound to the controller's application context rather than to the view.
        RequestManager requestManager = Glide.with(slideshowController.appContext);
        Object model = StableS3ImageGlideUrlKt.glideImageLoadModel(this.$media.getPath(), this.$media.getS3key(), this.$media.getId());
        RequestBuilder<Drawable> request = requestManager.asDrawable().load(model);
        // override sets the decode size to width by height, and FitCenter fits the image inside
        // that box with its aspect ratio kept. Every variant is disk-cached, and skipCache
        // bypasses only the memory cache. Solid colour drawables stand in while loading and on
        // error.
        BaseRequestOptions options = (RequestOptions) new RequestOptions().override(this.$w, this.$h);
        // The same decode format is applied to both the bitmap and the GIF decoder
        request.apply(((RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) options.set(Downsampler.DECODE_FORMAT, this.$signature).set(GifOptions.DECODE_FORMAT, this.$signature)).transform(new FitCenter())).diskCacheStrategy(DiskCacheStrategy.ALL)).skipMemoryCache(this.$skipCache))
                .placeholder(new ColorDrawable(-14540254))).error(new ColorDrawable(-12316399))).listener(new MainThreadPoster(this.$listener)).into(imageView);
        // Returns at once; the image reaches the view later through Glide.
        return unit;
    }
}
