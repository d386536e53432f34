/*
 * Part of the stand-in for PictureSelector (com.luck.picture.lib, a customised 2.x that no Maven
 * repository serves). Register it in the manifest.
 * PictureExternalPreviewActivity: shows the media given to openExternalPreview full screen, one per
 * page, from the given position, with a "n/total" title bar unless the style hides it. Pictures are
 * drawn by the image engine (path, else compressPath or originalPath; GIFs animated); a tap closes
 * the preview. A video shows its cover and, when isPreviewVideo, plays in place on a tap. A long press
 * on a picture offers "保存图片" (handed to the download listener when one is set, else the file is
 * copied or downloaded into the shared Pictures folder; not offered when isNotPreviewDownload and no
 * listener) and "识别图中二维码", which decodes the picture shown with zxing and, when it finds a
 * code, posts DiscernQrCodeEvent(text) on EventBus and closes the preview.
 */
package com.luck.picture.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.event.DiscernQrCodeEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PictureExternalPreviewActivity extends AppCompatActivity {
    private PictureSelectionConfig config;
    private final List<LocalMedia> medias = new ArrayList<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar);
        super.onCreate(savedInstanceState);
        config = PictureSelectionConfig.getInstance();
        List<LocalMedia> given = getIntent().getParcelableArrayListExtra(PictureConfig.EXTRA_PREVIEW_SELECT_LIST);
        if (given != null) {
            medias.addAll(given);
        }
        if (medias.isEmpty()) {
            finish();
            return;
        }
        int position = Math.min(Math.max(getIntent().getIntExtra(PictureConfig.EXTRA_POSITION, 0), 0), medias.size() - 1);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new Pages());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                updateTitle(page);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#80000000"));
        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        back.setGravity(Gravity.CENTER_VERTICAL);
        back.setPadding(dp(16), 0, dp(16), 0);
        back.setOnClickListener(v -> finish());
        titleView = new TextView(this);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setGravity(Gravity.CENTER);
        bar.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, dp(48), 1f));
        bar.addView(new View(this), new LinearLayout.LayoutParams(dp(64), dp(48)));
        bar.setVisibility(config.style == null || config.style.isShowTitle ? View.VISIBLE : View.GONE);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48), Gravity.TOP));

        setContentView(root);
        pager.setCurrentItem(position, false);
        updateTitle(position);
    }

    @Override
    protected void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }

    private void updateTitle(int page) {
        titleView.setText((page + 1) + "/" + medias.size());
    }

    private static String source(LocalMedia media) {
        if (!TextUtils.isEmpty(media.getPath())) {
            return media.getPath();
        }
        return !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getOriginalPath();
    }

    private View pictureView(LocalMedia media) {
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String source = source(media);
        if (config.imageEngine != null && !TextUtils.isEmpty(source)) {
            if (PictureMimeType.isGif(media.getMimeType()) || source.toLowerCase().endsWith(".gif")) {
                config.imageEngine.loadAsGifImage(this, source, image);
            } else {
                config.imageEngine.loadImage(this, source, image);
            }
        }
        image.setOnClickListener(v -> finish());
        image.setOnLongClickListener(v -> {
            showOptions(media, image);
            return true;
        });
        return image;
    }

    private View videoView(LocalMedia media) {
        final FrameLayout page = new FrameLayout(this);
        ImageView cover = new ImageView(this);
        cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String coverSource = !TextUtils.isEmpty(media.getCoverImage()) ? media.getCoverImage() : media.getPath();
        if (config.imageEngine != null && !TextUtils.isEmpty(coverSource)) {
            config.imageEngine.loadImage(this, coverSource, cover);
        }
        page.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView play = new TextView(this);
        play.setText("▶");
        play.setTextColor(Color.WHITE);
        play.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
        page.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        play.setVisibility(config.isPreviewVideo ? View.VISIBLE : View.GONE);
        page.setOnClickListener(v -> {
            if (!config.isPreviewVideo || TextUtils.isEmpty(media.getPath())) {
                finish();
                return;
            }
            page.removeAllViews();
            VideoView video = new VideoView(this);
            MediaController controller = new MediaController(this);
            controller.setAnchorView(video);
            video.setMediaController(controller);
            String path = media.getPath();
            if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("content://")) {
                video.setVideoURI(Uri.parse(path));
            } else {
                video.setVideoPath(path);
            }
            page.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            page.setOnClickListener(null);
            video.start();
        });
        return page;
    }

    // ---- long press ----

    private void showOptions(final LocalMedia media, final ImageView image) {
        final boolean save = !config.isNotPreviewDownload || config.previewDownloadListener != null;
        String[] items = save ? new String[]{"保存图片", "识别图中二维码"} : new String[]{"识别图中二维码"};
        new AlertDialog.Builder(this)
                .setItems(items, (dialog, which) -> {
                    if (save && which == 0) {
                        save(media);
                    } else {
                        discern(image);
                    }
                })
                .show();
    }

    private void save(LocalMedia media) {
        final String path = !TextUtils.isEmpty(media.getOriginalPath()) ? media.getOriginalPath() : source(media);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (config.previewDownloadListener != null) {
            config.previewDownloadListener.onDownload(path);
            return;
        }
        worker.execute(() -> {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            String name = Uri.parse(path).getLastPathSegment();
            if (name == null || !name.contains(".")) {
                name = "IMG_" + System.currentTimeMillis() + ".jpg";
            }
            File target = new File(dir, name);
            boolean ok;
            try (InputStream in = path.startsWith("http://") || path.startsWith("https://")
                    ? new URL(path).openStream() : new FileInputStream(path);
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                ok = true;
            } catch (Exception e) {
                target.delete();
                ok = false;
            }
            final String message = ok ? "图片已保存至 " + target.getAbsolutePath() : "保存失败";
            runOnUiThread(() -> toast(message));
        });
    }

    private void discern(ImageView image) {
        final Bitmap bitmap = bitmapOf(image.getDrawable());
        if (bitmap == null) {
            toast("未识别到二维码");
            return;
        }
        worker.execute(() -> {
            final String text = decode(bitmap);
            runOnUiThread(() -> {
                if (text == null) {
                    toast("未识别到二维码");
                } else {
                    EventBus.getDefault().post(new DiscernQrCodeEvent(text));
                    finish();
                }
            });
        });
    }

    private static Bitmap bitmapOf(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result != null ? result.getText() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private final class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return medias.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LocalMedia media = medias.get(position);
            View page = PictureMimeType.isHasVideo(media.getMimeType()) ? videoView(media) : pictureView(media);
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
