/*
 * Loads images through a loader handle found via ServiceManager, after first reading the URL's
 * scheme. File URLs whose host is drawable are mapped, through their id query parameter, to
 * bundled drawables by showImage and showImageSized. Other URLs go to ImageLoaderCore with display
 * options copied from the handle, which is cast to ImageLoaderProvider.DefaultLoader: memory cache
 * on, disk cache off. loadImage passes the bitmap to a listener that it holds only weakly.
 * showImage and showImageSized put the result straight into a view, and showImageSized also writes
 * the requested size onto the shared loader.
 */
package com.kwai.network.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.parax.chat.maker.lite.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ImageLoadService implements ImageService {
    public final Map<String, Integer> drawableIds = new HashMap<>();

    public ImageLoadService() {
        this.drawableIds.put("ad_i18n_ads_reward_no_sound", R.drawable.kwai_network_ads_no_sound);
        this.drawableIds.put("ad_i18n_ads_reward_with_sound", R.drawable.kwai_network_ads_with_sound);
        this.drawableIds.put("ad_i18n_riaid_icon_link_black", R.drawable.kwai_network_riaid_icon_link_black);
    }

    @Nullable
    public final ServiceLookup.LoaderHandle findImageService() {
        ServiceLookup serviceLookup = ServiceManager.get(ServiceLookup.class);
        if (serviceLookup != null) {
            return serviceLookup.get();
        }
        return null;
    }

    @Override
    public void loadImage(@NonNull String url, @Nullable final Drawable placeholder, @Nullable final Drawable error,
                          @Nullable final ImageService.LoadListener listener) {
        // getScheme returns null for strings without a scheme, such as an empty string or a bare
        // relative path, and such input fails here before any loading.
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            if (listener != null) {
                listener.onLoadFailed(new Exception("uri的scheme为空"), error);
            } else {
                AdLogger.error("LoadImageService", "listener 为空");
            }
            return;
        }
        // Schemes other than http and https are only logged, then loaded through the same image
        // loader path as network URLs.
        if (!scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https")) {
            AdLogger.info("LoadImageService", "加载的非网络图片 url: " + url);
        } else if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onLoadFailed(new Exception("图片为空"), error);
            } else {
                AdLogger.error("LoadImageService", "listener 为空");
            }
        }
        // The listener is held weakly so a pending load does not keep it alive; if it has been
        // collected by the time the load ends, the result is dropped.
        final WeakReference listenerRef = new WeakReference(listener);
        ServiceLookup.LoaderHandle imageService = findImageService();
        if (imageService != null) {
            ServiceLookup.LoadCallback callback = new ServiceLookup.LoadCallback() {
                @Override
                public void success(Bitmap bitmap) {
                    if (listenerRef.get() != null) {
                        ((ImageService.LoadListener) listenerRef.get()).onLoadSuccess(bitmap);
                    }
                }

                @Override
                public void error(String msg, Throwable throwable) {
                    if (listenerRef.get() != null) {
                        ((ImageService.LoadListener) listenerRef.get()).onLoadFailed(throwable, error);
                    }
                }
            };
            // The handle is cast directly, so a ServiceLookup that returns another LoaderHandle
            // implementation throws ClassCastException here.
            ImageLoaderProvider.DefaultLoader loader = (ImageLoaderProvider.DefaultLoader) imageService;
            if (url == null) {
                return;
            }
            String key = loader.resolveUrl(url);
            // The config is filled in on the shared loader itself, so ARGB_8888 remains its
            // default for all later calls as well.
            if (loader.bitmapConfig == null) {
                loader.bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            DisplayOptions.Builder builder = new DisplayOptions.Builder().bitmapConfig(loader.bitmapConfig);
            // The loader's placeholder drawable shows while loading, and its error drawable serves
            // both for failures and for an empty URI.
            builder.cacheOnDisk = false;
            builder.cacheInMemory = true;
            builder.loadingResId = loader.placeholderResId;
            builder.failResId = builder.emptyUriResId = loader.errorResId;
            DisplayOptions options = new DisplayOptions(builder);
            ImageLoaderCore imageLoader = ImageLoaderCore.getInstance();
            // Width and height come from the shared loader, so an earlier showImageSized(url,
            // view, 200, 100) makes this target 200 by 100.
            TargetSize targetSize = new TargetSize(loader.width, loader.height);
            BitmapLoadListener loadListener = new BitmapLoadListener(loader, callback);
            // An unconfigured ImageLoaderCore throws here instead of reporting through the
            // listener.
            if (imageLoader.configuration == null) {
                throw new IllegalStateException("ImageLoader must be init with configuration before using");
            }
            // UriImageTarget has no view, so the bitmap reaches the caller only through
            // BitmapLoadListener and the weakly held listener, cropped to the target size.
            imageLoader.displayImage(key, new UriImageTarget(key, targetSize, ScaleMode.CROP), options,
                    loadListener, null);
        } else {
            // A missing loader is reported to the listener when one is given, and it is always
            // logged.
            if (listener != null) {
                listener.onLoadFailed(new Exception("图片加载服务为空"), error);
            }
            AdLogger.error("LoadImageService", "图片加载服务为空");
        }
    }

    /**
     * @param url       url
     * @param imageView 展示控件
     */
    @Override
    public void showImage(@NonNull String url, @NonNull ImageView imageView) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme != null) {
            if (!scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https")) {
                if (scheme.equalsIgnoreCase("file")) {
                    Uri originUri = Uri.parse(url);
                    // File URLs with any other host are logged and then fall through to the image
                    // loader.
                    if (TextUtils.equals(originUri.getHost(), "drawable")) {
                        String drawableId = originUri.getQueryParameter("id");
                        Integer integer = this.drawableIds.get(drawableId);
                        if (integer != null) {
                            imageView.setImageResource(integer);
                        }
                        // Returns even when the id is unknown, leaving the view unchanged rather
                        // than trying the loader.
                        return;
                    }
                    AdLogger.info("LoadImageService", "加载本地图片 url：" + url);
                } else {
                    AdLogger.info("LoadImageService", "加载本地图片 url：" + url);
                }
            }
            if (TextUtils.isEmpty(url)) {
                AdLogger.error("LoadImageService", "解析url失败 url：" + url);
                return;
            }

            ServiceLookup.LoaderHandle imageService = findImageService();
            if (imageService != null) {
                ShowImageCallback showImageCallback = new ShowImageCallback(this, null);
                ImageLoaderProvider.DefaultLoader loader = (ImageLoaderProvider.DefaultLoader) imageService;
                // A null view or URL does nothing, even though the parameters are marked NonNull.
                if (imageView != null && url != null) {
                    String key = loader.resolveUrl(url);
                    if (loader.bitmapConfig == null) {
                        loader.bitmapConfig = Bitmap.Config.ARGB_8888;
                    }
                    DisplayOptions.Builder builder = new DisplayOptions.Builder().bitmapConfig(loader.bitmapConfig);
                    builder.cacheOnDisk = false;
                    builder.cacheInMemory = true;
                    builder.loadingResId = loader.placeholderResId;
                    builder.failResId = builder.emptyUriResId = loader.errorResId;
                    DisplayOptions options = new DisplayOptions(builder);
                    // The result goes straight into the view through ImageViewTarget; the loader's
                    // size fields are read by nothing here.
                    ImageLoaderCore.getInstance().displayImage(key, new ImageViewTarget(imageView), options,
                            new ImageViewLoadListener(loader, showImageCallback), null);
                }
            }
        }
    }

    /**
     * @param url       url
     * @param imageView 展示控件
     * @param width     限制展示控件宽度
     * @param height    限制展示控件高度
     */
    @Override
    public void showImageSized(@NonNull String url, @NonNull AdImageView imageView, int width, int height) {
        // Routes URLs like showImage, except that schemes other than file, http and https get
        // their own log text and the requested size is stored before loading.
        String scheme = Uri.parse(url).getScheme();
        if (scheme != null) {
            if (!scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https")) {
                if (scheme.equalsIgnoreCase("file")) {
                    Uri originUri = Uri.parse(url);
                    if (TextUtils.equals(originUri.getHost(), "drawable")) {
                        String drawableId = originUri.getQueryParameter("id");
                        Integer integer = this.drawableIds.get(drawableId);
                        if (integer != null) {
                            imageView.setImageResource(integer);
                        }
                        return;
                    }
                    AdLogger.info("LoadImageService", "加载本地图片 url：" + url);
                } else {
                    AdLogger.info("LoadImageService", "加载其他类型图片 url：" + url);
                }
            }
            if (TextUtils.isEmpty(url)) {
                AdLogger.error("LoadImageService", "解析url失败 url：" + url);
                return;
            }

            ServiceLookup.LoaderHandle imageService = findImageService();
            if (imageService != null) {
                ImageLoaderProvider.DefaultLoader loader = (ImageLoaderProvider.DefaultLoader) imageService;
                // These writes stay on the shared loader, so they also set the target size of
                // later loadImage calls until the next sized call.
                loader.width = width;
                loader.height = height;
                // The callback receives the view and the requested size alongside the service, and
                // SizedImageLoadListener gets the view as well.
                SizedImageCallback showImageCallback = new SizedImageCallback(this, imageView, width, height, null);
                AdLogger.verbose("ImageServiceImpl", "Start");
                if (imageView != null && url != null) {
                    String key = loader.resolveUrl(url);
                    if (loader.bitmapConfig == null) {
                        loader.bitmapConfig = Bitmap.Config.ARGB_8888;
                    }
                    DisplayOptions.Builder builder = new DisplayOptions.Builder().bitmapConfig(loader.bitmapConfig);
                    builder.cacheOnDisk = false;
                    builder.cacheInMemory = true;
                    builder.loadingResId = loader.placeholderResId;
                    builder.failResId = builder.emptyUriResId = loader.errorResId;
                    DisplayOptions options = new DisplayOptions(builder);
                    ImageLoaderCore.getInstance().displayImage(key, new ImageViewTarget(imageView), options,
                            new SizedImageLoadListener(loader, showImageCallback, imageView), null);
                }
            }
        }
    }
}
