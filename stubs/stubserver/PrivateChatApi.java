/*
 * Stand-in server, chat side: each account's settings for a private chat (top, do not disturb,
 * screenshot notice; the timed clear is kept by the app itself and told to the other side by its
 * own message), the last time each account pulled each conversation (conversationPull), and the
 * sticker list with the sticker images themselves, made here and served by URL.
 */
package stubserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

class PrivateChatApi {
    /** One account's settings for its chat with one buddy. */
    static class Config {
        int topStatus, disturbStatus, screenshotStatus;
    }

    /** A sticker of the GIF panel; its image is drawn on first request. */
    static class Sticker {
        String id;
        String title;
        Color color;
        int face;
        byte[] gif;
    }

    private static final String STICKER_PATH = "/phiz/";

    private final StubServer server;
    /** Settings by "owner|buddy". */
    final Map<String, Config> configs = new HashMap<>();
    /** Last pull time by account id, then conversation id. */
    final Map<String, Map<String, Long>> pulls = new HashMap<>();
    final List<Sticker> stickers = new ArrayList<>();

    PrivateChatApi(StubServer server) {
        this.server = server;
        String[] titles = {"开心", "大笑", "惊讶", "难过", "生气", "眨眼", "酷", "喜欢"};
        Color[] colors = {new Color(0xFFC83D), new Color(0xFFB02E), new Color(0x7FC8F8), new Color(0x8E9AAF),
                new Color(0xF25C54), new Color(0xFFD166), new Color(0x06D6A0), new Color(0xFF8FAB)};
        for (int i = 0; i < titles.length; i++) {
            Sticker s = new Sticker();
            s.id = String.valueOf(i + 1);
            s.title = titles[i];
            s.color = colors[i];
            s.face = i;
            stickers.add(s);
        }
    }

    void register() {
        server.route("/api/private/getConfig", call -> {
            StubServer.Account buddy = server.account(call.string("buddyAccountId"));
            Config config = config(call.account, buddy);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("topStatus", config.topStatus);
            bean.put("disturbStatus", config.disturbStatus);
            bean.put("screenshotStatus", config.screenshotStatus);
            bean.put("accountStatus", buddy.accountStatus);
            return bean;
        });
        server.route("/api/private/setConfig", call -> {
            Config config = config(call.account, server.account(call.string("buddyAccountId")));
            config.topStatus = (int) call.number("topStatus", config.topStatus);
            config.disturbStatus = (int) call.number("disturbStatus", config.disturbStatus);
            config.screenshotStatus = (int) call.number("screenshotStatus", config.screenshotStatus);
            return null;
        });
        server.route("/conversationPull/saveLastConversationPull", call -> {
            String conversation = conversationId(call);
            pulls.computeIfAbsent(signedIn(call).id, k -> new HashMap<>())
                    .put(conversation, call.number("pullLastTimestamp", 0));
            return null;
        });
        server.route("/conversationPull/getLastConversationPull", call -> {
            String conversation = conversationId(call);
            Long last = pulls.getOrDefault(signedIn(call).id, new HashMap<>()).get(conversation);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("accountId", call.account.id);
            bean.put("conversationId", conversation);
            bean.put("pullLastTimestamp", last == null ? 0L : last);
            return bean;
        });
        server.route("/pub/base/getPhizList", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Sticker s : stickers) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", s.id);
                bean.put("pics", server.baseUrl() + STICKER_PATH.substring(1) + s.id + ".gif");
                bean.put("title", s.title);
                bean.put("phizType", 1);
                list.add(bean);
            }
            return StubServer.page(list, call);
        });
        server.serveRaw(STICKER_PATH, exchange -> {
            String name = exchange.getRequestURI().getPath().substring(STICKER_PATH.length());
            byte[] bytes = null;
            synchronized (server) {
                for (Sticker s : stickers) {
                    if (name.equals(s.id + ".gif")) {
                        if (s.gif == null) s.gif = gif(s.color, s.face);
                        bytes = s.gif;
                    }
                }
            }
            if (bytes == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "image/gif");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private Config config(StubServer.Account owner, StubServer.Account buddy) {
        return configs.computeIfAbsent(owner.id + "|" + buddy.id, k -> new Config());
    }

    /** conversationPull is outside api/ but belongs to a signed-in account all the same. */
    private static StubServer.Account signedIn(StubServer.Call call) {
        if (call.account == null) throw new StubServer.Failure(401, "登录已失效，请重新登录");
        return call.account;
    }

    private String conversationId(StubServer.Call call) {
        String id = call.string("conversationId");
        if (id == null || id.isEmpty()) throw new StubServer.Failure(400, "参数错误: conversationId");
        return id;
    }

    /** A small looping GIF: a face of the given color bobbing over four frames. */
    static byte[] gif(Color color, int face) throws IOException {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(bytes)) {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            int[] lift = {0, 3, 6, 3};
            for (int frame = 0; frame < lift.length; frame++) {
                BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
                drawFace(image, color, face, lift[frame]);
                ImageWriteParam param = writer.getDefaultWriteParam();
                IIOMetadata metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), param);
                String format = metadata.getNativeMetadataFormatName();
                IIOMetadataNode root = (IIOMetadataNode) metadata.getAsTree(format);
                IIOMetadataNode control = new IIOMetadataNode("GraphicControlExtension");
                control.setAttribute("disposalMethod", "none");
                control.setAttribute("userInputFlag", "FALSE");
                control.setAttribute("transparentColorFlag", "FALSE");
                control.setAttribute("delayTime", "15");
                control.setAttribute("transparentColorIndex", "0");
                root.appendChild(control);
                if (frame == 0) {
                    IIOMetadataNode extensions = new IIOMetadataNode("ApplicationExtensions");
                    IIOMetadataNode loop = new IIOMetadataNode("ApplicationExtension");
                    loop.setAttribute("applicationID", "NETSCAPE");
                    loop.setAttribute("authenticationCode", "2.0");
                    loop.setUserObject(new byte[]{1, 0, 0});
                    extensions.appendChild(loop);
                    root.appendChild(extensions);
                }
                metadata.setFromTree(format, root);
                writer.writeToSequence(new IIOImage(image, null, metadata), param);
            }
            writer.endWriteSequence();
        } finally {
            writer.dispose();
        }
        return bytes.toByteArray();
    }

    private static void drawFace(BufferedImage image, Color color, int face, int lift) {
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 96, 96);
        int top = 10 - lift;
        g.setColor(color);
        g.fillOval(10, top, 76, 76);
        g.setColor(new Color(0x3A2E2A));
        g.setStroke(new BasicStroke(4, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        int eyes = top + 28, mouth = top + 46;
        switch (face) {
            case 5: // a wink
                g.fillOval(30, eyes, 9, 11);
                g.drawLine(56, eyes + 6, 66, eyes + 6);
                break;
            case 6: // sunglasses
                g.fillRoundRect(24, eyes - 2, 20, 12, 6, 6);
                g.fillRoundRect(52, eyes - 2, 20, 12, 6, 6);
                g.drawLine(44, eyes + 2, 52, eyes + 2);
                break;
            case 7: // hearts for eyes
                g.setColor(new Color(0xE63946));
                g.fillOval(27, eyes, 8, 8);
                g.fillOval(33, eyes, 8, 8);
                g.fillPolygon(new int[]{27, 41, 34}, new int[]{eyes + 5, eyes + 5, eyes + 13}, 3);
                g.fillOval(55, eyes, 8, 8);
                g.fillOval(61, eyes, 8, 8);
                g.fillPolygon(new int[]{55, 69, 62}, new int[]{eyes + 5, eyes + 5, eyes + 13}, 3);
                g.setColor(new Color(0x3A2E2A));
                break;
            default:
                g.fillOval(30, eyes, 9, 11);
                g.fillOval(57, eyes, 9, 11);
        }
        if (face == 4) { // angry brows
            g.drawLine(26, eyes - 8, 40, eyes - 3);
            g.drawLine(70, eyes - 8, 56, eyes - 3);
        }
        switch (face) {
            case 1: // laughing
                g.fillArc(30, mouth - 8, 36, 26, 180, 180);
                break;
            case 2: // surprised
                g.drawOval(42, mouth, 12, 14);
                break;
            case 3: // sad
            case 4: // angry
                g.drawArc(34, mouth + 4, 28, 16, 20, 140);
                break;
            default: // smiling
                g.drawArc(32, mouth - 6, 32, 20, 200, 140);
        }
        g.dispose();
    }
}
