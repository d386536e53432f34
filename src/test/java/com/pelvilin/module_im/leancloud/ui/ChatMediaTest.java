/*
 * Sends two gallery pictures, a hand-built MP4 and a held recording from the chat screen, then
 * checks each on the server's message list and file store as messages 1 to 4 after the friend's
 * "在吗". The video's bytes and its decoder metadata are faked before the chat opens, and the
 * microphone's timing before the recording. A recording that is too short adds nothing, and a sent
 * sticker opened in the preview cannot be saved from it.
 */
package com.pelvilin.module_im.leancloud.ui;

import static com.pelvilin.android.test.AppTest.server;
import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.module_im.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Pictures, a video and a recording sent from the chat screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest extends ChatScreens {
    /** Two pictures, a video and a recording go out, each with its file on the server. */
    @Test
    public void picturesVideoAndVoice() throws Exception {
        long now = System.currentTimeMillis();
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        File video = new File(movies, "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // An MP4's type box and its movie header: 3000 units of 1/1000 s.
            ByteBuffer boxes = ByteBuffer.allocate(24 + 8 + 108);
            boxes.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0)
                    .put("isommp41".getBytes(StandardCharsets.US_ASCII));
            boxes.putInt(8 + 108).put("moov".getBytes(StandardCharsets.US_ASCII));
            // mvhd holds its size and type, then version/flags, creation and change times all 0,
            // then timescale 1000 and duration 3000 (3000 / 1000 = 3 s); the remaining 80 of its
            // 108 bytes stay zero from allocate.
            boxes.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0)
                    .putInt(1000).putInt(3000);
            out.write(boxes.array());
        }
        // Dated a minute back, so it sorts behind both pictures in the newest-first picker.
        video.setLastModified(now - 60_000);
        // The device's decoder: the video's length and first frame.
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 0, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        Chat chat = openFriendChat();

        // The two pictures, newest first after the camera cell.
        AppTest.galleryPicture("a.png", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)).setLastModified(now - 2000);
        AppTest.galleryPicture("b.png", Bitmap.createBitmap(50, 30, Bitmap.Config.ARGB_8888)).setLastModified(now - 1000);
        // Four cells: the camera, then b.png (now − 1 s), a.png (now − 2 s) and clip.mp4 (now − 60
        // s); rows 1 and 2 are the two pictures with b.png first, which is why message 1 is 50 by
        // 30.
        pick(chat.screen, 3, 1, 2);
        waitUntil(() -> urls(chat.id, -2).size() == 2);
        for (String url : urls(chat.id, -2)) assertNotNull(server().leanCloud().fileBytes(url));
        JsonObject first = chat.sent(1).getAsJsonObject("_lcfile").getAsJsonObject("metaData");
        assertEquals(50, first.get("width").getAsInt());
        assertEquals(30, first.get("height").getAsInt());

        // Row 3 is the video, sent as message 3; its metaData duration of 3.0 is the decoder's
        // 3000 in seconds.
        pick(chat.screen, 3, 3);
        waitUntil(() -> urls(chat.id, -4).size() == 1);
        assertNotNull(server().leanCloud().fileBytes(urls(chat.id, -4).get(0)));
        JsonObject sent = chat.sent(3);
        assertEquals(3.0, sent.getAsJsonObject("_lcfile").getAsJsonObject("metaData").get("duration").getAsDouble(), 0.01);
        assertNotNull(server().leanCloud().fileBytes(sent.getAsJsonObject("_lcattrs").get("thumbnail_url").getAsString()));

        // Hold to talk for a little over a second: the microphone gives 16 kHz samples in real time.
        ShadowAudioRecord.setSourceProvider(record -> new AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    // At 32,000 bytes a second (16,000 samples of two bytes each), a 3,200-byte
                    // read sleeps 100 ms, so the recording grows at real speed.
                    Thread.sleep(sizeInBytes * 1000L / 32_000);
                } catch (InterruptedException e) {
                    return 0;
                }
                return sizeInBytes;
            }
        });
        click(chat.screen.findViewById(R.id.img_voice));
        View talk = chat.screen.findViewById(R.id.txt_audio);
        hold(talk, 1300);
        waitUntil(() -> urls(chat.id, -3).size() == 1);
        byte[] wav = server().leanCloud().fileBytes(urls(chat.id, -3).get(0));
        assertEquals("RIFF", new String(wav, 0, 4, StandardCharsets.US_ASCII));
        // More than 32,000 bytes means over a second of sound at the source's rate, leaving the
        // header aside.
        assertTrue(wav.length > 32_000);
        assertTrue(chat.sent(4).getAsJsonObject("_lcfile").getAsJsonObject("metaData")
                .get("duration").getAsDouble() >= 1);

        // Under a second is too short: nothing goes.
        hold(talk, 500);
        assertEquals("录音时间太短，请重新录制", ShadowToast.getTextOfLatestToast());
        // Indexes first to first + 4 are the friend's text and the four sent messages, so the
        // count stays at first + 5.
        assertEquals(chat.first + 5, server().leanCloud().messageContents(chat.id).size());

        // A sticker sent and opened: saving it from the preview (it is no message's picture) does nothing.
        click(chat.screen.findViewById(R.id.img_emoji));
        click(chat.screen.findViewById(R.id.img_gif));
        RecyclerView gifs = chat.screen.findViewById(R.id.recycler_gif);
        waitUntil(() -> gifs.getAdapter().getItemCount() > 0);
        click(row(gifs, 0));
        // The sticker is the newest message; tapping its picture view opens the preview.
        click(row(chat.screen, messages(chat.screen).get(messages(chat.screen).size() - 1)).findViewById(R.id.imgMyPic));
        Activity preview = AppTest.next(chat.screen);
        View[] shown = new View[1];
        waitUntil(() -> (shown[0] = first(preview.getWindow().getDecorView(), View::isLongClickable)) != null);
        shown[0].performLongClick();
        // Picks the first item of the long-press menu; the preview staying open is the check.
        AppTest.dialog(AlertDialog.class).getListView().performItemClick(null, 0, 0);
        assertFalse(preview.isFinishing());
    }

    /**
     * Presses the view at (10, 10) and waits until more than the given time has passed on the wall
     * clock. It then releases, with the up event's time set to that many milliseconds after the
     * down.
     */
    private static void hold(View view, long millis) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        long pressed = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - pressed > millis);
        view.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, 10, 10, 0));
        waitUntil(() -> true);
    }
}
