/*
 * Drives the album screens end to end under Robolectric with native graphics, so real bitmaps are
 * drawn and can be read back. Two solid-colour pictures are put in the device gallery, then a
 * fresh user registers, goes from the me tab to the album and picks both pictures. The test checks
 * the result three ways: on the server through photos, in the count label, and in the grid through
 * grid and shows. It then opens one picture in the preview and deletes the other. The grid helpers
 * read view holders, so they report null or false until rows are laid out, which is why every
 * check runs through waitUntil.
 */
package com.pelvilin.module_im.album;

import static com.pelvilin.android.test.AppTest.next;
import static com.pelvilin.android.test.AppTest.server;
import static com.pelvilin.android.test.AppTest.tap;
import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.album.activity.AlbumDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * My album, from the me tab: pictures from the gallery go up into it, show in its grid and
 * in the preview, and are deleted from it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest extends AppTest.Case {
    @Test
    public void picturesAddedToMyAlbumShowInItsGridAndPreviewAndAreDeleted() throws Exception {
        // The pictures go into the gallery before the picker opens, so it can list them. Red and
        // blue fills let the preview check tell a real picture apart from an empty drawing.
        AppTest.galleryPicture("red.png", picture(Color.RED));
        AppTest.galleryPicture("blue.png", picture(Color.BLUE));
        Activity home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        // Camera and storage permissions are granted before the picker is reached, because the
        // picker needs them to list the gallery.
        shadowOf(AppTest.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        tap(home, com.pelvilin.android.phoneapp.R.id.tab_me);
        tap(home, com.pelvilin.module_personcenter.R.id.ll_album);
        Activity albums = next(home);
        tap(albums, R.id.ll_public_album);
        Activity album = next(albums);
        assertTrue(album instanceof AlbumDetailsActivity);

        tap(album, R.id.ll_add_album);
        Activity picker = next(album);
        RecyclerView gallery = AppTest.find(picker.getWindow().getDecorView(), RecyclerView.class, null);
        // The gallery's last two cells: the two pictures (a camera cell may come first).
        waitUntil(() -> gallery.getAdapter().getItemCount() >= 2
                && gallery.findViewHolderForAdapterPosition(gallery.getAdapter().getItemCount() - 1) != null);
        // With n cells the pictures sit at n-2 and n-1. For example, a camera cell plus two
        // pictures gives 3 cells, so positions 1 and 2 are tapped.
        int cells = gallery.getAdapter().getItemCount();
        tap(gallery.findViewHolderForAdapterPosition(cells - 2).itemView);
        tap(gallery.findViewHolderForAdapterPosition(cells - 1).itemView);
        // "完成" is the picker's Done button.
        tap(AppTest.find(picker.getWindow().getDecorView(), TextView.class, "完成"));
        // Hands the picker's chosen pictures back to the album screen, which starts uploading
        // them.
        AppTest.returnResult(album, picker);

        // The server is checked before the screen, so the count label that follows is known to
        // reflect uploaded pictures.
        waitUntil(() -> photos().size() == 2);
        // The label reads "2 photos/videos in all". shows also rejects any item still marked
        // local.
        waitUntil(() -> "共2张照片/视频".equals(text(album, R.id.tv_total_pic)) && shows(album, 2));

        // A picture opens in the preview, drawn from its address on the server.
        tap(grid(album).findViewHolderForAdapterPosition(0).itemView);
        Activity preview = next(album);
        assertTrue(preview instanceof PictureExternalPreviewActivity);
        ImageView shown = AppTest.find(preview.getWindow().getDecorView(), ImageView.class, null);
        waitUntil(() -> shown.getDrawable() instanceof BitmapDrawable);
        Bitmap drawn = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // The centre pixel keeps clear of any edge softening from scaling. Either colour passes
        // because the grid's order is not asserted.
        int colour = drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
        assertTrue(colour == Color.RED || colour == Color.BLUE);
        preview.finish();

        // A long press starts choosing; the chosen picture is deleted.
        grid(album).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // The long press switches the grid into choosing mode and rebinds it, so the view holder
        // is looked up again rather than reused.
        waitUntil(() -> grid(album).findViewHolderForAdapterPosition(0) != null);
        // Ticking the checkbox marks this picture for deletion.
        tap(grid(album).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_in));
        tap(album, R.id.tv_delete);
        // Only one record should remain on the server, and the label should then drop to one.
        waitUntil(() -> photos().size() == 1);
        waitUntil(() -> shows(album, 1));
        assertEquals("共1张照片/视频", text(album, R.id.tv_total_pic));
    }

    private static Bitmap picture(int colour) {
        // A 120 by 90 ARGB_8888 bitmap filled with one colour, so every pixel equals the colour
        // passed in.
        Bitmap picture = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        return picture;
    }

    /** The pictures of the day's row: the grid inside the album's first content row. */
    private static RecyclerView grid(Activity album) {
        // The outer list and the nested grid share the id rv. The day row is found first, then its
        // own rv is searched inside it.
        RecyclerView days = album.findViewById(R.id.rv);
        // Position 1 is treated as the first day's row. The result stays null until that row is
        // laid out.
        RecyclerView.ViewHolder row = days.findViewHolderForAdapterPosition(1);
        return row == null ? null : row.itemView.findViewById(R.id.rv);
    }

    /** The grid shows that many pictures, all from the server (none still going up). */
    private static boolean shows(Activity album, int count) {
        RecyclerView grid = grid(album);
        // A missing grid or a wrong count returns false at once, so waitUntil simply tries again
        // later.
        if (grid == null || grid.getAdapter().getItemCount() != count) return false;
        for (int i = 0; i < count; i++) {
            // Each item must come from the server, not be local, and each position must already be
            // bound to a view holder.
            if (((com.pelvilin.module_im.album.adapter.AlbumItemAdapter) grid.getAdapter()).getData().get(i).isLocal()
                    || grid.findViewHolderForAdapterPosition(i) == null) return false;
        }
        return true;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** What the server holds in my album. */
    private static com.google.gson.JsonArray photos() {
        try {
            // Reads the first page of up to 40 records, which is enough here. The second element
            // of me() is the credential that post takes.
            return AppTest.post("api/account/photoAlbum", "{\"pageNum\":1,\"pageSize\":40}", AppTest.me()[1])
                    .getAsJsonObject("data").getAsJsonArray("records");
        } catch (Exception e) {
            // Checked exceptions are wrapped so photos can be called inside waitUntil lambdas.
            throw new AssertionError(e);
        }
    }
}
