package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.zenvitix.infoboard.glide.StableS3ImageGlideUrlKt;
import com.zenvitix.infoboard.model.Media;

// Loads one image into the active slideshow slot; logs an error when the media has no S3 key.
public final class ImageLoadTask extends SuspendLambdaBase implements BinaryFunction {
    public final int $h;
    public final LoadCallback $listener;
    public final Media $media;
    public final ImageDecodeFormat $signature;
    public final boolean $skipCache;
    public final int $w;
    public final SlideshowController this$0;

    /**
     * Arity 2 matches invoke, which takes a scope and a continuation.
     */
    public ImageLoadTask(SlideshowController slideshowController, Media media, int i, int i2, ImageDecodeFormat decodeFormat, boolean z, LoadCallback listener, CoroutineContinuation continuation) {
        super(2, continuation);
        this.this$0 = slideshowController;
        this.$media = media;
        this.$w = i;
        this.$h = i2;
        this.$signature = decodeFormat;
        this.$skipCache = z;
        this.$listener = listener;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        // Copies every captured value into a fresh task bound to the given continuation, so each
        // launch runs on its own instance.
        return new ImageLoadTask(this.this$0, this.$media, this.$w, this.$h, this.$signature, this.$skipCache, this.$listener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body straight away and always returns Unit; whatever invokeSuspend returns is
        // dropped.
        ImageLoadTask task = (ImageLoadTask) create((CoroutineScopeHandle) obj, (CoroutineContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        // A failed resume value is thrown here, before any view is touched.
        ResultChecks.throwOnFailure(obj);
        SlideshowController slideshowController = this.this$0;
        // Once the controller is released, no view is changed and no request is started.
        if (slideshowController.released) {
            return unit;
        }
        // slotToggle picks which of the two image views receives the new image.
        ImageView imageView = slideshowController.slotToggle ? slideshowController.secondaryImage : slideshowController.primaryImage;
        String s3key = this.$media.getS3key();
        // Only logs; the load still goes ahead with the blank or null key.
        if (s3key == null || StringUtils.isBlank(s3key)) {
            AppLogger.d("ERROR: ".concat("[IMAGE] missing s3key id=" + this.$media.getId() + " name=" + this.$media.getName() + " — cache key will be unstable"));
        }
        // The running fade is cancelled first, so it cannot raise alpha after it is set to 0
        // below.
        imageView.animate().cancel();
        imageView.setAlpha(0.0f);
        // 0 is View.VISIBLE: the view is shown but fully transparent until its alpha is raised.
        imageView.setVisibility(0);
        Task2 requestManager = com.bumptech.glide.a.d(slideshowController.appContext);
        Object model = StableS3ImageGlideUrlKt.glideImageLoadModel(this.$media.getPath(), this.$media.getS3key(), this.$media.getId());
        ImageRequestBuilder request = new ImageRequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(model);
        // Decodes at exactly w by h rather than the view's size; skipMemoryCache applies only when
        // skipCache is true, and the disk cache is still used.
        BaseImageOptions options = (ImageRequestOptions) new ImageRequestOptions().override(this.$w, this.$h);
        // The same decode format is applied to both the bitmap and the GIF decoder
        request.apply(((ImageRequestOptions) ((ImageRequestOptions) ((ImageRequestOptions) ((ImageRequestOptions) ((ImageRequestOptions) options.set(Downsampling.DECODE_FORMAT, this.$signature).set(GifDecoding.DECODE_FORMAT, this.$signature)).transform(new BitmapTransform(), true)).diskCacheStrategy(DiskCachePolicy.PREFERRED)).skipMemoryCache(this.$skipCache))
                .placeholder(new ColorDrawable(-14540254))).error(new ColorDrawable(-12316399))).listener(new MainThreadPoster(this.$listener)).into(imageView);
        return unit;
    }
}
