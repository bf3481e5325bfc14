/*
 * Checks image loading through Glide-backed code. It covers DefaultImageLoader showing web and
 * file pictures and decoding to a requested size, GlideRoundTransform clearing corners, and
 * TextImgMixer's ImgGetter and UrlDrawable for images inside HTML text. NATIVE graphics mode gives
 * real pixel data, so bitmap sizes and pixel colours can be asserted.
 */
package com.norvinex.tc5.engine.img;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.engine.TextImgMixer.ImgGetter;
import com.norvinex.tc5.engine.TextImgMixer.UrlDrawable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The stand-in server serves img/*.png as 320 x 160 pictures. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoadingTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Width of the shown bitmap, or -1 while the view holds no bitmap drawable yet, so waits can
     * poll it.
     */
    private static int width(ImageView iv) {
        Drawable d = iv.getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : -1;
    }

    /** Image views of 160 x 80 px in a shown activity, so Glide knows their size. */
    private static ImageView[] views(int count) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        ImageView[] views = new ImageView[count];
        for (int i = 0; i < count; i++) {
            views[i] = new ImageView(activity);
            root.addView(views[i], new LinearLayout.LayoutParams(160, 80));
        }
        activity.setContentView(root);
        return views;
    }

    @Test
    public void loaderShowsWebAndFileImagesAndDecodesToTheAskedSize() throws Exception {
        DefaultImageLoader loader = new DefaultImageLoader(app);
        ImageView[] views = views(3);
        loader.displayImage(server.base + "img/a.png", views[0], 0, R.drawable.default_adv);
        // The 320 x 160 picture fitted into the 160 x 80 view halves to 160 px wide.
        waitFor(() -> width(views[0]) == 160);

        File file = new File(app.getFilesDir(), "local.png");
        // A 30 x 20 PNG written into the app files folder, to be loaded through the file: scheme.
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        loader.showImg("file:" + file.getAbsolutePath(), views[1]);
        // Fitting 30 x 20 into 160 x 80 gives a scale of min(160 / 30, 80 / 20) = 4, so the result
        // is 120 x 80 and the width is 120.
        waitFor(() -> width(views[1]) == 120);
        loader.showImg("file:" + file.getAbsolutePath(), views[2], false);
        // The call with false still gives the same 120 px width here.
        waitFor(() -> width(views[2]) == 120);

        Bitmap[] decoded = new Bitmap[1];
        // Asks for exactly 40 x 20 from a 320 x 160 source; the ratios match, so the test does not
        // show whether the decoder crops or stretches.
        loader.decodeImage(server.base + "img/b.png", 40, 20, false, new IImageLoader.OnDecodeResultCallback() {
            public void onComlete(Bitmap bitmap) {
                decoded[0] = bitmap;
            }

            public void onFailed(String msg) {
            }
        });
        waitFor(() -> decoded[0] != null);
        assertEquals(40, decoded[0].getWidth());
        assertEquals(20, decoded[0].getHeight());
    }

    @Test
    public void roundTransformClearsTheCorners() {
        // A solid blue 100 x 60 bitmap lets corner alpha and centre colour be read directly.
        Bitmap source = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        Resource<Bitmap> out = new GlideRoundTransform(app, 10)
                .transform(app, BitmapResource.obtain(source, Glide.get(app).getBitmapPool()), 100, 60);
        Bitmap round = out.get();
        // With radius 10, opposite corners become fully transparent while the centre keeps the
        // source colour.
        assertEquals(0, Color.alpha(round.getPixel(0, 0)));
        assertEquals(0, Color.alpha(round.getPixel(99, 59)));
        assertEquals(Color.BLUE, round.getPixel(50, 30));
    }

    @Test
    public void htmlImagesLoadInPlaceAndUrlDrawableHoldsAPlaceholder() {
        TextView text = new TextView(app);
        // ImgGetter hands Html a drawable at once and fills it after loading; the span keeps that
        // same drawable, so the test can wait on it.
        Spanned html = Html.fromHtml("题干<img src=\"" + server.base + "img/c.png\"/>", new ImgGetter(text, app), null);
        text.setText(html);
        Drawable holder = html.getSpans(0, html.length(), ImageSpan.class)[0].getDrawable();
        // Level 1 is what the filled placeholder reports, so the wait ends once the picture is in.
        waitFor(() -> holder.getLevel() == 1);
        // The loaded bounds are 640 x 320, twice the served 320 x 160.
        assertEquals(640, holder.getBounds().width());
        assertEquals(320, holder.getBounds().height());

        UrlDrawable url = new UrlDrawable(app);
        // With no bitmap the drawable reports a 50 px width and still draws a visible placeholder.
        assertEquals(50, url.getIntrinsicWidth());
        Bitmap canvasBitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        url.draw(new Canvas(canvasBitmap));
        assertTrue(Color.alpha(canvasBitmap.getPixel(10, 10)) > 0);
        Bitmap picture = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // setBmp switches the intrinsic size to the bitmap's 20 x 10 and draws it from the
        // top-left, so pixel 5, 5 turns red.
        url.setBmp(picture);
        assertEquals(20, url.getIntrinsicWidth());
        assertEquals(10, url.getIntrinsicHeight());
        url.draw(new Canvas(canvasBitmap));
        assertEquals(Color.RED, canvasBitmap.getPixel(5, 5));
    }
}
