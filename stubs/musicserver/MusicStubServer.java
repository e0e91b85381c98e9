// Stands in for the music search API (music/kugou_lingsheng.php) and the host of the audio it lists:
// a local server over its own small catalogue that also serves a generated WAV per entry.
// Start: java musicserver.MusicStubServer [port] (default 8790); base URL for the app: http://127.0.0.1:<port>/api/
package musicserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicStubServer {
    static final String[][] CATALOGUE = {
        {"101", "清晨闹钟铃声", "晨光乐队"}, {"102", "起床闹钟", "小鹿"}, {"103", "温柔闹钟铃声", "林夏"},
        {"104", "每日闹钟提醒", "晨光乐队"}, {"105", "来电铃声 夏天的风", "周一"}, {"106", "来电铃声 轻快钢琴", "木子"},
        {"107", "流行来电铃声", "阿杰"}, {"108", "流行情歌 星河", "林夏"}, {"109", "流行节拍", "小鹿"},
        {"110", "民谣 山间小路", "老王"}, {"111", "民谣吉他铃声", "木子"}, {"112", "民谣 故乡的云", "老王"},
        {"113", "情歌 想你的夜", "周一"}, {"114", "情感独白铃声", "阿杰"}, {"115", "情歌 晚风", "星河"},
        {"116", "说唱 街头节奏", "北辰"}, {"117", "说唱铃声 不服", "北辰"}, {"118", "说唱 夜行", "阿杰"},
        {"119", "专属短信铃声", "小鹿"}, {"120", "专属来电 你的名字", "周一"}, {"121", "每日好心情铃声", "林夏"},
        {"122", "每日一曲 晨曦", "木子"}, {"123", "热门铃声 心跳", "星河"}, {"124", "热门短信提示音", "小鹿"}
    };
    private final HttpServer server;

    private MusicStubServer(HttpServer server) { this.server = server; }

    public static MusicStubServer start(int port) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        MusicStubServer m = new MusicStubServer(s);
        s.createContext("/api/music/kugou_lingsheng.php", m::search);
        s.createContext("/audio/", m::audio);
        s.start();
        return m;
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    private void search(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) q.put(p.substring(0, i), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        String msg = q.getOrDefault("msg", "");
        int limit = Math.max(1, num(q.get("limit"), 20)), from = (Math.max(1, num(q.get("page"), 1)) - 1) * limit;
        List<String> rows = new ArrayList<>();
        for (String[] c : CATALOGUE) if (c[1].contains(msg)) rows.add(String.format(
            "{\"id\":\"%s\",\"title\":\"%s\",\"singer\":\"%s\",\"url\":\"http://127.0.0.1:%d/audio/%s.wav\"}", c[0], c[1], c[2], port(), c[0]));
        String data = String.join(",", rows.subList(Math.min(from, rows.size()), Math.min(from + limit, rows.size())));
        send(ex, 200, "application/json; charset=utf-8", ("{\"code\":\"200\",\"msg\":\"ok\",\"data\":[" + data + "]}").getBytes(StandardCharsets.UTF_8));
    }

    private void audio(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/audio/".length());
        for (String[] c : CATALOGUE) if (name.equals(c[0] + ".wav")) {
            send(ex, 200, "audio/wav", wav(200 + (Integer.parseInt(c[0]) - 100) * 40));
            return;
        }
        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /** One second of a sine tone, 8 kHz 16-bit mono PCM. */
    static byte[] wav(int freq) {
        int rate = 8000, n = rate;
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
            .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++) b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000));
        return b.array();
    }

    private static int num(String s, int def) {
        try { return Integer.parseInt(s); } catch (RuntimeException e) { return def; }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    public static void main(String[] a) throws IOException {
        MusicStubServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8790);
        System.out.println("http://127.0.0.1:" + s.port() + "/api/");
    }
}
