/*
 * Stand-in backend replacement for the tests and the local start (not the real backend): the catalogue.
 * It reads the JSON files in data/ once and answers the /movie/* queries from them; "{base}" in a data
 * string becomes the server's own base URL.
 */
package stubs.backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

@SuppressWarnings("unchecked")
final class Catalog {
    private final List<Map<String, Object>> movies;
    private final List<Map<String, Object>> casts;
    private final List<Map<String, Object>> trailers;
    private final Map<String, Object> filters;
    private final Map<String, Object> home;
    private final List<Map<String, Object>> topics;
    private final Map<String, Object> live;

    Catalog(Path dir, String base) throws IOException {
        movies = list(load(dir, "movies.json", base), "movies");
        casts = list(load(dir, "casts.json", base), "casts");
        trailers = list(load(dir, "trailers.json", base), "trailers");
        filters = load(dir, "filters.json", base);
        home = load(dir, "home.json", base);
        topics = list(load(dir, "topics.json", base), "topics");
        live = load(dir, "live.json", base);
    }

    /** Reads one data file (a JSON object), putting the base URL in place of "{base}" and dropping its "_about" note. */
    static Map<String, Object> load(Path dir, String name, String base) throws IOException {
        String text = Files.readString(dir.resolve(name), StandardCharsets.UTF_8);
        Map<String, Object> data = (Map<String, Object>) Json.parse(text.replace("{base}", base));
        data.remove("_about");
        return data;
    }

    // ---- movies ----

    /** /movie/getMovies: every given filter must match; sort "new" = newest first, "rank" = best rated. */
    List<Map<String, Object>> movies(Integer genreId, String type, String title, String countryCode,
                                     String year, String sort, int page, int limit) {
        String genre = genreId == null || genreId == 0 ? null : genreName(genreId);
        String country = blank(countryCode) ? null : countryName(countryCode);
        List<Map<String, Object>> found = movies.stream()
            .filter(m -> genreId == null || genreId == 0 || num(m, "genre_id") == genreId || hasGenre(m, genre))
            .filter(m -> blank(type) || type.equalsIgnoreCase(str(m, "type")))
            .filter(m -> blank(title) || contains(str(m, "title"), title))
            .filter(m -> blank(countryCode) || str(m, "country").equalsIgnoreCase(country))
            .filter(m -> blank(year) || str(m, "video_year").startsWith(year))
            .collect(Collectors.toCollection(ArrayList::new));
        if ("new".equals(sort)) found.sort(Comparator.comparing((Map<String, Object> m) -> str(m, "video_year")).reversed());
        if ("rank".equals(sort)) found.sort(Comparator.comparing((Map<String, Object> m) -> dbl(m, "imdb")).reversed());
        return page(found, page, limit);
    }

    /** /movie/getMovieByID: a movie or TV title, or a live channel (the player loads channels by id too). */
    Map<String, Object> movie(int id) {
        for (Map<String, Object> m : movies) if (num(m, "id") == id) return withoutSeasons(m);
        for (Map<String, Object> c : list(live, "channels")) if (num(c, "id") == id) return c;
        return null;
    }

    /** /movie/searchLucene: titles containing the text, any case. */
    List<Map<String, Object>> search(String title) {
        if (blank(title)) return List.of();
        return movies.stream().filter(m -> contains(str(m, "title"), title)).map(this::withoutSeasons).toList();
    }

    /** /movie/getVideoLike: titles sharing a genre with the given one (best rated first), or the best rated. */
    List<Map<String, Object>> like(Integer videoId, int limit) {
        Map<String, Object> of = videoId == null ? null : movie(videoId);
        Set<String> genres = of == null ? Set.of() : genreSet(of);
        return movies.stream()
            .filter(m -> of == null || (num(m, "id") != videoId && !Collections.disjoint(genres, genreSet(m))))
            .sorted(Comparator.comparing((Map<String, Object> m) -> dbl(m, "imdb")).reversed())
            .limit(limit).map(this::withoutSeasons).toList();
    }

    /** /movie/getComingVideos: the titles home.json lists as coming. */
    List<Map<String, Object>> coming(int limit) {
        return byIds((List<Object>) home.get("coming")).stream().limit(limit).toList();
    }

    // ---- seasons and subtitles ----

    /** /movie/getVideoPart: {list: seasons with their episodes}; a movie has none. */
    Map<String, Object> seasons(int videoId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> season : seasonList(videoId)) {
            Map<String, Object> s = new LinkedHashMap<>(season);
            List<Object> eps = new ArrayList<>();
            for (Map<String, Object> e : list(season, "list")) {
                Map<String, Object> ep = new LinkedHashMap<>(e);
                ep.remove("subtitles");
                eps.add(ep);
            }
            s.put("list", eps);
            out.add(s);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("list", out);
        return r;
    }

    /** /movie/getSubtitle: the subtitle tracks of one episode (or a movie's own). Null = no such episode. */
    List<Map<String, Object>> subtitles(int videoId, int seasonNum, int episodeNum) {
        Map<String, Object> m = find(movies, videoId);
        if (m == null) return null;
        if (!"TV".equals(str(m, "type"))) return list(m, "subTitle");
        for (Map<String, Object> s : seasonList(videoId)) {
            if (num(s, "num") != seasonNum) continue;
            for (Map<String, Object> e : list(s, "list")) if (num(e, "num") == episodeNum) return list(e, "subtitles");
        }
        return null;
    }

    // ---- casts and trailers ----

    /** /movie/getVideoCasts: the people named in the title's "casts" text. */
    List<Map<String, Object>> castsOf(int videoId) {
        Map<String, Object> m = find(movies, videoId);
        if (m == null) return List.of();
        List<String> names = split(str(m, "casts"));
        return casts.stream().filter(c -> names.contains(str(c, "name"))).toList();
    }

    /** /movie/getVideosByCast: titles naming the person (given by id or by name). */
    List<Map<String, Object>> videosByCast(String cast, int page, int limit) {
        String name = casts.stream().filter(c -> str(c, "id").equals(cast) || str(c, "name").equalsIgnoreCase(cast))
            .map(c -> str(c, "name")).findFirst().orElse(cast);
        List<Map<String, Object>> found = movies.stream().filter(m -> split(str(m, "casts")).contains(name))
            .map(this::withoutSeasons).toList();
        return page(found, page, limit);
    }

    /** /movie/getTrailerByVideo */
    List<Map<String, Object>> trailersOf(int videoId) {
        return trailers.stream().filter(t -> num(t, "video_id") == videoId).toList();
    }

    /** The trailer with this id (the video page /video/{id}/ describes it), or null. */
    Map<String, Object> trailer(String id) {
        return trailers.stream().filter(t -> str(t, "id").equals(id)).findFirst().orElse(null);
    }

    /** /movie/getRandomTrailer: trailers whose id is not among the comma-separated ids, in random order. */
    List<Map<String, Object>> randomTrailers(String ids, int limit) {
        Set<String> seen = new HashSet<>(split(ids == null ? "" : ids));
        List<Map<String, Object>> left = trailers.stream().filter(t -> !seen.contains(str(t, "id")))
            .collect(Collectors.toCollection(ArrayList::new));
        Collections.shuffle(left);
        return left.subList(0, Math.min(limit, left.size()));
    }

    // ---- filters, home columns, topics, live ----

    /** /movie/getGenres: isAll 1 gives every row, otherwise only active ones. */
    List<Map<String, Object>> genres(int isAll) {
        return list(filters, "genres").stream().filter(g -> isAll == 1 || num(g, "active") == 1).toList();
    }

    List<Map<String, Object>> countries() {
        return list(filters, "countries");
    }

    List<Map<String, Object>> columns() {
        return list(home, "columns");
    }

    /** /movie/getMain and /movie/getColumnData: a column's sections, a page of them at a time, each cut to limit titles. */
    List<Map<String, Object>> sections(int columnId, int page, int pageSize, int limit) {
        List<Map<String, Object>> all = list((Map<String, Object>) home.get("sections"), String.valueOf(columnId));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : page(all, page, pageSize)) {
            Map<String, Object> section = new LinkedHashMap<>(s);
            section.put("items", byIds((List<Object>) s.get("items")).stream().limit(limit).toList());
            out.add(section);
        }
        return out;
    }

    /** /movie/getBanners: the column's banner titles, each with its own id as the `value` a tap opens. */
    List<Map<String, Object>> banners(int columnId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : byIds((List<Object>) ((Map<String, Object>) home.get("banners")).get(String.valueOf(columnId)))) {
            Map<String, Object> banner = new LinkedHashMap<>(m);
            banner.put("value", String.valueOf(num(m, "id")));
            out.add(banner);
        }
        return out;
    }

    List<Map<String, Object>> bannerTexts(int columnId) {
        return list((Map<String, Object>) home.get("banner_txt"), String.valueOf(columnId));
    }

    Map<String, Object> topSearch() {
        return (Map<String, Object>) home.get("top_search");
    }

    /** /movie/getTopic: the topic without its title list. */
    Map<String, Object> topic(int id) {
        Map<String, Object> t = find(topics, id);
        if (t == null) return null;
        Map<String, Object> r = new LinkedHashMap<>(t);
        r.remove("videos");
        return r;
    }

    List<Map<String, Object>> topicVideos(int id, int page, int limit) {
        Map<String, Object> t = find(topics, id);
        return t == null ? List.of() : page(byIds((List<Object>) t.get("videos")), page, limit);
    }

    List<Map<String, Object>> liveGenres() {
        return list(live, "genres");
    }

    /** /movie/getLiveList: channels of a genre (0 = all), leaving out the channel live_id. */
    List<Map<String, Object>> liveList(int genreId, int liveId, int page, int limit) {
        List<Map<String, Object>> found = list(live, "channels").stream()
            .filter(c -> genreId == 0 || num(c, "genre_id") == genreId)
            .filter(c -> num(c, "id") != liveId).toList();
        return page(found, page, limit);
    }

    // ---- helpers ----

    private List<Map<String, Object>> seasonList(int videoId) {
        Map<String, Object> m = find(movies, videoId);
        return m == null ? List.of() : list(m, "seasons");
    }

    private Map<String, Object> withoutSeasons(Map<String, Object> m) {
        if (!m.containsKey("seasons")) return m;
        Map<String, Object> r = new LinkedHashMap<>(m);
        r.remove("seasons");
        return r;
    }

    private List<Map<String, Object>> byIds(List<Object> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (ids == null) return out;
        for (Object id : ids) {
            Map<String, Object> m = find(movies, ((Number) id).intValue());
            if (m != null) out.add(withoutSeasons(m));
        }
        return out;
    }

    private String genreName(int id) {
        Map<String, Object> g = find(list(filters, "genres"), id);
        return g == null ? "" : str(g, "name");
    }

    private String countryName(String code) {
        return list(filters, "countries").stream().filter(c -> str(c, "code").equalsIgnoreCase(code))
            .map(c -> str(c, "name")).findFirst().orElse(code);
    }

    private boolean hasGenre(Map<String, Object> m, String genre) {
        return genre != null && genreSet(m).contains(genre.toLowerCase(Locale.ROOT));
    }

    private Set<String> genreSet(Map<String, Object> m) {
        return split(str(m, "genres")).stream().map(g -> g.toLowerCase(Locale.ROOT)).collect(Collectors.toSet());
    }

    static <T> List<T> page(List<T> all, int page, int limit) {
        int from = (Math.max(page, 1) - 1) * Math.max(limit, 0);
        if (from >= all.size()) return List.of();
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, int id) {
        for (Map<String, Object> r : rows) if (num(r, "id") == id) return r;
        return null;
    }

    private static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null ? List.of() : (List<Map<String, Object>>) v;
    }

    private static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String p : csv.split(",")) if (!p.isBlank()) out.add(p.trim());
        return out;
    }

    private static boolean contains(String text, String part) {
        return text.toLowerCase(Locale.ROOT).contains(part.trim().toLowerCase(Locale.ROOT));
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : v.toString();
    }

    static long num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v instanceof Number n) return n.longValue();
        try {
            return v == null ? 0 : Long.parseLong(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dbl(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof Number n ? n.doubleValue() : 0;
    }
}
