/*
 * Stand-in backend replacement for the tests and the local start (not the real backend): the feedback
 * threads, kept in memory while the server runs. A thread belongs to one caller ("user:ID" or
 * "device:ID"); when it is made, support answers it once with the data file's reply text.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
final class Feedback {
    /** FeedMessage kinds: support's reply, and the user's own message. */
    static final int SUPPORT = 1, MINE = 2;
    /** Thread states: open, answered by support. */
    static final int OPEN = 0, ANSWERED = 1;

    private final String replyText;
    private final Map<Integer, Topic> threads = new LinkedHashMap<>();
    private int nextId = 1, nextMessageId = 1;

    /** One thread: its first message is the feedback itself; unread while support's last reply is not read. */
    private static final class Topic {
        final int id;
        final String owner, email;
        final Object params;
        final long time;
        final Map<String, Object> content;
        final List<Map<String, Object>> messages = new ArrayList<>();
        int state = OPEN;
        boolean unread;

        Topic(int id, String owner, String email, Object params, long time, Map<String, Object> content) {
            this.id = id;
            this.owner = owner;
            this.email = email;
            this.params = params;
            this.time = time;
            this.content = content;
        }
    }

    Feedback(String replyText) {
        this.replyText = replyText;
    }

    /**
     * /api/saveFeedback: a new thread of owner holding the feedback (with the attachment that params
     * names by "url" and "isImage") and support's reply; returns its id.
     */
    synchronized int create(String owner, String email, String text, Object params) {
        Map<String, Object> p = params instanceof Map ? (Map<String, Object>) params : Map.of();
        String url = p.get("url") == null ? "" : p.get("url").toString();
        boolean image = Boolean.parseBoolean(String.valueOf(p.get("isImage")));
        long now = System.currentTimeMillis();
        Topic t = new Topic(nextId++, owner, email, params, now, content(text, url, image));
        threads.put(t.id, t);
        t.messages.add(message(MINE, now, t.content));
        supportReply(t.id, replyText);
        return t.id;
    }

    /** /api/getFeedback: the owner's threads, newest first (Banner2 JSON). */
    synchronized List<Map<String, Object>> threadsOf(String owner) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Topic t : threads.values()) if (t.owner.equals(owner)) out.add(0, banner(t));
        return out;
    }

    /** /api/getFeedbackRes: the thread's messages, newest first (FeedMessage JSON); reading clears unread. Null = not the owner's. */
    synchronized List<Map<String, Object>> read(String owner, int id) {
        Topic t = threads.get(id);
        if (t == null || !t.owner.equals(owner)) return null;
        t.unread = false;
        return newestFirst(t);
    }

    /** /api/saveFeedbackRe: the owner's reply in the thread; false = not the owner's. */
    synchronized boolean reply(String owner, int id, String text) {
        Topic t = threads.get(id);
        if (t == null || !t.owner.equals(owner)) return false;
        t.messages.add(message(MINE, System.currentTimeMillis(), content(text, "", false)));
        return true;
    }

    /** A reply from support: the thread becomes answered and unread. False = no such thread. */
    synchronized boolean supportReply(int id, String text) {
        Topic t = threads.get(id);
        if (t == null) return false;
        long last = t.messages.isEmpty() ? 0 : (Long) t.messages.get(t.messages.size() - 1).get("time");
        t.messages.add(message(SUPPORT, Math.max(System.currentTimeMillis(), last + 1), content(text, "", false)));
        t.state = ANSWERED;
        t.unread = true;
        return true;
    }

    /** Every thread as {id, owner, email, params, state, unread, time, content, messages (newest first)}. */
    synchronized List<Map<String, Object>> all() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Topic t : threads.values()) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", t.id);
            r.put("owner", t.owner);
            r.put("email", t.email);
            r.put("params", t.params);
            r.put("state", t.state);
            r.put("unread", t.unread);
            r.put("time", t.time);
            r.put("content", t.content);
            r.put("messages", newestFirst(t));
            out.add(r);
        }
        return out;
    }

    private static Map<String, Object> banner(Topic t) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", t.id);
        r.put("state", t.state);
        r.put("unread", t.unread ? 1 : 0);
        r.put("type", t.content.containsKey("images") ? 1 : 0);
        r.put("time", t.time);
        r.put("content", t.content);
        return r;
    }

    private static List<Map<String, Object>> newestFirst(Topic t) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : t.messages) out.add(0, m);
        return out;
    }

    private Map<String, Object> message(int kind, long time, Map<String, Object> content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", nextMessageId++);
        m.put("type", kind);
        m.put("time", time);
        m.put("content", content);
        return m;
    }

    /** BannerTarget JSON: the text, the attachment url, and the url again under images or videos. */
    private static Map<String, Object> content(String text, String url, boolean image) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("title", text);
        c.put("url", url);
        if (!url.isEmpty()) c.put(image ? "images" : "videos", List.of(url));
        return c;
    }
}
