/*
 * Checks the stand-in for LeanCloud's servers with the real LeanCloud SDK on a plain JVM: two SDK
 * clients chat in a conversation the server made, and a file uploaded by AVFile is served back.
 */
package stubserver;

import cn.leancloud.AVFile;
import cn.leancloud.callback.ProgressCallback;
import cn.leancloud.im.v2.AVIMClient;
import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.AVIMMessage;
import cn.leancloud.im.v2.AVIMMessageHandler;
import cn.leancloud.im.v2.AVIMMessageManager;
import cn.leancloud.im.v2.callback.AVIMClientCallback;
import cn.leancloud.im.v2.callback.AVIMConversationCallback;
import cn.leancloud.im.v2.callback.AVIMMessagesQueryCallback;
import cn.leancloud.im.v2.messages.AVIMTextMessage;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LeanCloudServerTest {
    private static final long WAIT = 10;

    @BeforeClass
    public static void startStandIn() throws Exception {
        StubServer.shared();
        LeanCloudSetup.initialize("stubAppId", "stubAppKey", Files.createTempDirectory("leancloud-sdk").toFile());
    }

    @Test
    public void twoClientsChatInAConversationTheServerMade() throws Exception {
        LeanCloudServer server = StubServer.shared().leanCloud();
        BlockingQueue<AVIMMessage> bobInbox = new LinkedBlockingQueue<>();
        AVIMMessageManager.registerDefaultMessageHandler(new AVIMMessageHandler() {
            @Override
            public void onMessage(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
                if (client.getClientId().equals("bob-1")) bobInbox.add(message);
            }
        });
        AVIMClient alice = open("alice-1");
        AVIMClient bob = open("bob-1");
        String cid = server.createConversation("alice-1", "chat", Arrays.asList("alice-1", "bob-1"),
                Collections.<String, Object>singletonMap("type", 1));

        AVIMConversation aliceSide = alice.getConversation(cid);
        CompletableFuture<AVIMException> fetched = new CompletableFuture<>();
        aliceSide.fetchInfoInBackground(done(fetched));
        assertEquals(null, fetched.get(WAIT, TimeUnit.SECONDS));
        assertEquals("chat", aliceSide.getName());
        assertEquals(new HashSet<>(Arrays.asList("alice-1", "bob-1")), new HashSet<>(aliceSide.getMembers()));

        AVIMTextMessage hello = new AVIMTextMessage();
        hello.setText("hello bob");
        CompletableFuture<AVIMException> sent = new CompletableFuture<>();
        aliceSide.sendMessage(hello, done(sent));
        assertEquals(null, sent.get(WAIT, TimeUnit.SECONDS));
        assertNotNull(hello.getMessageId());

        AVIMMessage received = bobInbox.poll(WAIT, TimeUnit.SECONDS);
        assertTrue("bob got " + received, received instanceof AVIMTextMessage);
        assertEquals("hello bob", ((AVIMTextMessage) received).getText());
        assertEquals("alice-1", received.getFrom());
        assertEquals(cid, received.getConversationId());
        assertEquals(hello.getMessageId(), received.getMessageId());
        assertEquals(1, server.unreadCount(cid, "bob-1"));

        CompletableFuture<List<AVIMMessage>> history = new CompletableFuture<>();
        bob.getConversation(cid).queryMessagesFromServer(10, new AVIMMessagesQueryCallback() {
            @Override
            public void done(List<AVIMMessage> messages, AVIMException e) {
                if (e != null) history.completeExceptionally(e);
                else history.complete(messages);
            }
        });
        List<AVIMMessage> messages = history.get(WAIT, TimeUnit.SECONDS);
        assertEquals(1, messages.size());
        assertEquals(hello.getMessageId(), messages.get(0).getMessageId());
        assertEquals("hello bob", ((AVIMTextMessage) messages.get(0)).getText());
    }

    @Test
    public void anUploadedFileIsServedBackByItsUrl() throws Exception {
        File local = File.createTempFile("voice", ".amr");
        byte[] bytes = "语音 bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(local.toPath(), bytes);
        AVFile file = AVFile.withAbsoluteLocalPath("voice.amr", local.getAbsolutePath());
        CountDownLatch uploaded = new CountDownLatch(1);
        file.saveInBackground(true, new ProgressCallback() {
            @Override
            public void done(Integer percent) {
                if (percent == 100) uploaded.countDown();
            }
        });
        assertTrue(uploaded.await(WAIT, TimeUnit.SECONDS));
        assertTrue(file.getUrl(), file.getUrl().startsWith(StubServer.shared().leanCloud().serverUrl()));
        HttpURLConnection download = (HttpURLConnection) new URL(file.getUrl()).openConnection();
        try (InputStream in = download.getInputStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    private static AVIMClient open(String clientId) throws Exception {
        AVIMClient client = AVIMClient.getInstance(clientId);
        CompletableFuture<AVIMException> opened = new CompletableFuture<>();
        LeanCloudSetup.open(client, new AVIMClientCallback() {
            @Override
            public void done(AVIMClient c, AVIMException e) {
                opened.complete(e);
            }
        });
        assertEquals(null, opened.get(WAIT, TimeUnit.SECONDS));
        return client;
    }

    private static AVIMConversationCallback done(CompletableFuture<AVIMException> future) {
        return new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
                future.complete(e);
            }
        };
    }
}
