// Stand-in for the dictionary web server (hanyu.baidu.com) that the character and word pages,
// the suggestions and the search lists come from. Every answer is computed from data.json.
package dictionary.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DictionaryServer {
    static class Char { String c, radical, wubi, basic, detail; int strokes; List<String> py; }

    static class Word { String w, py, basic, detail, sentence; List<String> syn, ant; }

    static class Data { List<Char> chars; List<Word> words; }

    /**
     * Only the characters and words listed in data.json exist here, so any other query ends in the
     * notFound page, no suggestions or an empty list, whereas the real dictionary site answers for
     * its whole vocabulary.
     */
    private static final Data DATA = new Gson().fromJson(new InputStreamReader(
            DictionaryServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8), Data.class);
    private static String base;

    private DictionaryServer() {
    }

    /** Starts once on 127.0.0.1, points the app at it (dictionary.base.url) and returns its URL. */
    public static synchronized String start() {
        if (base == null) {
            try {
                // The server listens only on the loopback address and on a free port the system
                // picks for port 0, not on the public dictionary host, so the base URL differs
                // from run to run.
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", DictionaryServer::handle);
                server.start();
                base = "http://127.0.0.1:" + server.getAddress().getPort();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("dictionary.base.url", base);
        return base;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.putIfAbsent(kv[0], kv.length > 1 ? kv[1] : "");
        }
        String wd = query.getOrDefault("wd", "");
        String type = "text/html; charset=utf-8";
        byte[] body;
        if (path.equals("/zici/s")) {
            body = charPage(wd).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/s")) {
            body = wordPage(wd).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/hanyu/ajax/sugs")) {
            type = "application/json; charset=utf-8";
            body = new Gson().toJson(Collections.singletonMap("data", suggestions(wd))).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/hanyu/ajax/search_list")) {
            type = "application/json; charset=utf-8";
            body = new Gson().toJson(Collections.singletonMap("data", searchList(wd))).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/audio/") && audioLinks().contains(base + path)) {
            type = "audio/wav";
            body = wav();
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** #radical, #stroke_count, #wubi (label, value), #tone_py (b and a url per pinyin), detail then basic. */
    static String charPage(String wd) {
        for (Char c : DATA.chars) {
            if (c.c.equals(wd)) {
                StringBuilder tone = new StringBuilder();
                for (String py : c.py) {
                    tone.append("<span><b>").append(py).append("</b><a url=\"").append(audio(py)).append("\">♪</a></span>");
                }
                return "<html><body><div id=\"radical\"><label>部首</label><span>" + c.radical + "</span></div>"
                        + "<div id=\"stroke_count\"><label>笔画</label><span>" + c.strokes + "</span></div>"
                        + "<div id=\"wubi\"><label>五笔</label><span>" + c.wubi + "</span></div>"
                        + "<div id=\"tone_py\">" + tone + "</div>"
                        + "<div class=\"tab-content\"><p>" + c.detail + "</p></div>"
                        + "<div class=\"tab-content\"><p>" + String.join(" ", c.py) + "</p><p>" + c.basic + "</p></div></body></html>";
            }
        }
        return notFound(wd);
    }

    /** #pinyin (b "[ pinyin ]" and a url), basic then detail when the word has one. */
    static String wordPage(String wd) {
        for (Word w : DATA.words) {
            if (w.w.equals(wd)) {
                return "<html><body><div id=\"pinyin\"><b>[ " + w.py + " ]</b><a url=\"" + audio(w.py) + "\">♪</a></div>"
                        + "<div class=\"tab-content\"><p>" + w.basic + "</p></div>"
                        + (w.detail == null ? "" : "<div class=\"tab-content\"><p>" + w.detail + "</p></div>") + "</body></html>";
            }
        }
        return notFound(wd);
    }

    static String notFound(String wd) {
        return "<html><body><p>没有找到与“" + wd + "”相关的结果</p></body></html>";
    }

    static List<Map<String, String>> suggestions(String wd) {
        List<Map<String, String>> list = new ArrayList<>();
        List<String> all = new ArrayList<>();
        DATA.chars.forEach(c -> all.add(c.c));
        DATA.words.forEach(w -> all.add(w.w));
        for (String name : all) {
            if (!wd.isEmpty() && name.startsWith(wd)) {
                list.add(Collections.singletonMap("name", name));
            }
        }
        return list;
    }

    /** The title is "X组词有哪些", "X成语有哪些", "X近义词有哪些", "X反义词有哪些" or "X的造句". */
    static List<Map<String, String>> searchList(String title) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Word w : DATA.words) {
            if (title.endsWith("组词有哪些") && w.w.length() < 4 && w.w.contains(title.replace("组词有哪些", ""))
                    || title.endsWith("成语有哪些") && w.w.length() == 4 && w.w.contains(title.replace("成语有哪些", ""))) {
                list.add(item(w.w, w.basic));
            } else if (title.equals(w.w + "近义词有哪些")) {
                w.syn.forEach(s -> list.add(item(s, "")));
            } else if (title.equals(w.w + "反义词有哪些")) {
                w.ant.forEach(s -> list.add(item(s, "")));
            } else if (title.equals(w.w + "的造句")) {
                list.add(item(w.sentence, ""));
            }
        }
        return list;
    }

    static Map<String, String> item(String word, String desc) {
        Map<String, String> item = new HashMap<>();
        item.put("word", word);
        item.put("desc", desc);
        return item;
    }

    /** The audio links of every pinyin of the characters and words in data.json. */
    static List<String> audioLinks() {
        List<String> links = new ArrayList<>();
        DATA.chars.forEach(c -> c.py.forEach(py -> links.add(audio(py))));
        DATA.words.forEach(w -> links.add(audio(w.py)));
        return links;
    }

    /** A WAV file written here (recordings are not to be had): 0.1 s of 8 kHz, 8-bit mono silence. */
    static byte[] wav() {
        // Every audio link answers with these same 844 bytes (44 of header plus 800 samples) of
        // silence whatever the syllable, while the real site plays a spoken pronunciation.
        int samples = 800;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (wav.hasRemaining()) {
            wav.put((byte) 128);
        }
        return wav.array();
    }

    /** An audio link per pinyin: syllables with tone numbers, e.g. "xué xí" gives xue2xi2.wav. */
    static String audio(String py) {
        StringBuilder name = new StringBuilder();
        for (String syllable : py.split(" ")) {
            int tone = 5;
            for (char ch : syllable.toCharArray()) {
                int i = "āáǎàēéěèīíǐìōóǒòūúǔùǖǘǚǜ".indexOf(ch);
                tone = i >= 0 ? i % 4 + 1 : tone;
            }
            name.append(Normalizer.normalize(syllable, Normalizer.Form.NFD).replaceAll("\\p{M}", "")).append(tone);
        }
        return base + "/audio/" + name + ".wav";
    }
}
