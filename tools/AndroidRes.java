/*
 * AndroidRes.java - the Android resource step of the Maven build (the app runs under Robolectric).
 *
 * A single-file JDK 17 program, run by exec-maven-plugin as `java tools/AndroidRes.java ARGS` (no compile step,
 * nothing but the JDK). It does what the Android Gradle plugin would do for resources, with Debian's aapt v1
 * and framework-res.apk (API 29):
 *   1. unpacks each AAR's classes.jar and libs/*.jar into --classes (so no AAR has to be on a class path),
 *   2. copies each AAR's res/ to OUT/aar-res/NAME/res, rewriting what aapt v1 cannot read (aapt2-only syntax,
 *      framework names newer than API 29: see rewriteValues / rewriteXml), with stand-ins in OUT/compat-res;
 *      an attr defined by several libraries keeps the first definition (-S order: app, --order, Maven's order,
 *      old com.android.support libraries last),
 *   3. copies the app's res/ to OUT/app-res (same rewriting; ids pinned in values/public.xml get declared),
 *   4. merges the library manifests into the app manifest -> OUT/AndroidManifest.xml,
 *   5. runs aapt once -> OUT/resources.ap_, OUT/R.txt, R.java for the app package and --extra-packages,
 *   6. writes library R classes (each AAR's R.txt symbols with the final ids of OUT/R.txt),
 *   7. compiles all R sources (kept in OUT/r-src, not in --gen) into --classes with the in-process javac,
 *   8. writes CLASSES/com/android/tools/test_config.properties for Robolectric.
 * See notes/build-recipe.md (sections 1, 4, 5, 6) for why each step is there.
 *
 * Output: OUT/{AndroidManifest.xml, resources.ap_, R.txt, aapt-command.txt, aapt-output.txt, assets/, r-src/}.
 * Usage: java tools/AndroidRes.java --aar-list target/aars.txt --out target/android --classes target/classes
 *          --gen target/generated-sources/aapt --app-res src/main/res --assets src/main/assets
 *          --manifest src/main/AndroidManifest.xml --extra-packages com.a,com.b [--order artifactA,artifactB]
 */

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;
import javax.xml.parsers.*;
import org.w3c.dom.*;

public class AndroidRes {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static final String XMLNS_NS = "http://www.w3.org/2000/xmlns/";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /** Resource directory types aapt v1 knows (a dir of another type is dropped with a warning). */
    static final Set<String> RES_TYPES = Set.of("anim", "animator", "color", "drawable", "font", "interpolator",
            "layout", "menu", "mipmap", "raw", "transition", "values", "xml");

    // ---- options ----
    static Path aarList, out, classes, gen, appRes, assetsDir, manifest;
    static List<String> extraPackages = new ArrayList<>(), order = new ArrayList<>();

    static Framework fw;
    static final Map<String, String> macros = new ConcurrentHashMap<>();
    /** Stand-ins for framework names aapt v1 does not know: "type/name" (name without android_). */
    static final Set<String> standIns = ConcurrentHashMap.newKeySet();
    /** attr name -> the res tree whose definition (format, enum/flag values) is kept: the first one, by -S order. */
    static final Map<String, String> attrOwner = new HashMap<>();
    static final List<String> warnings = Collections.synchronizedList(new ArrayList<>());
    static final Map<String, Integer> counts = new ConcurrentHashMap<>();
    static final Map<String, Long> timings = new LinkedHashMap<>();
    static long phaseStart = System.nanoTime();

    static class Aar {
        int index; Path file; String name, artifact, pkg;
        byte[] manifest, rtxt;
        final Map<String, byte[]> res = new TreeMap<>();     // "values/values.xml" -> content
        final Map<String, byte[]> assets = new TreeMap<>();  // path below assets/ -> content
    }

    public static void main(String[] args) throws Exception {
        long t0 = System.nanoTime();
        parseArgs(args);
        Future<Framework> fwFuture = ForkJoinPool.commonPool().submit(Framework::load);
        List<Aar> aars = readAarList();
        for (Path p : List.of(out.resolve("aar-res"), out.resolve("app-res"), out.resolve("compat-res"),
                out.resolve("assets"), out.resolve("r-src"), gen)) deleteTree(p);
        Files.createDirectories(gen);          // kept, empty: the R sources are compiled here, not by the build
        Files.createDirectories(classes);
        phase("setup");

        unpackAars(aars);
        phase("unpack " + aars.size() + " AARs");

        fw = fwFuture.get();
        Map<String, byte[]> app = readTree(appRes);
        collectMacros(app.entrySet());
        for (Aar a : aars) collectMacros(a.res.entrySet());
        collectAttrOwners("app", app);
        for (Aar a : aars) collectAttrOwners(a.name, a.res);
        List<Callable<Void>> jobs = new ArrayList<>();
        for (Aar a : aars) jobs.add(() -> { writeRes(a.res, out.resolve("aar-res").resolve(a.name).resolve("res"), a.name); return null; });
        jobs.add(() -> { writeRes(app, out.resolve("app-res"), "app"); return null; });
        runAll(jobs);
        writePublicIds(app);
        phase("rewrite resources (" + counts.getOrDefault("files", 0) + " files, " + counts.getOrDefault("rewritten", 0) + " rewritten)");

        String pkg = mergeManifests(aars);
        writeStandIns();                       // after the manifest, which may need stand-ins too
        writeAssets(aars);
        phase("manifest + stand-ins + assets");

        runAapt(aars, pkg);
        phase("aapt");

        int libs = writeLibraryRs(aars, pkg);
        phase("library R classes (" + libs + " packages)");
        int compiled = compileR();
        phase("javac R (" + compiled + " files)");

        writeTestConfig(pkg);
        synchronized (warnings) {
            for (String w : warnings) System.out.println("[AndroidRes] warning: " + w);
        }
        System.out.println("[AndroidRes] package " + pkg + ", " + aars.size() + " AARs, " + standIns.size()
                + " framework stand-ins, " + warnings.size() + " warnings");
        System.out.println("[AndroidRes] " + new TreeMap<>(counts));
        timings.forEach((k, v) -> System.out.printf("[AndroidRes]   %-60s %6.2f s%n", k, v / 1e9));
        System.out.printf("[AndroidRes] done in %.2f s%n", (System.nanoTime() - t0) / 1e9);
    }

    static void parseArgs(String[] args) {
        for (int i = 0; i < args.length; i++) {
            String k = args[i], v = i + 1 < args.length ? args[++i] : die("missing value for " + k);
            switch (k) {
                case "--aar-list" -> aarList = Path.of(v);
                case "--out" -> out = Path.of(v).toAbsolutePath();
                case "--classes" -> classes = Path.of(v).toAbsolutePath();
                case "--gen" -> gen = Path.of(v).toAbsolutePath();
                case "--app-res" -> appRes = Path.of(v).toAbsolutePath();
                case "--assets" -> assetsDir = Path.of(v).toAbsolutePath();
                case "--manifest" -> manifest = Path.of(v).toAbsolutePath();
                case "--extra-packages" -> extraPackages = splitList(v);
                case "--order" -> order = splitList(v);
                default -> die("unknown option " + k);
            }
        }
        if (aarList == null || out == null || classes == null || gen == null || manifest == null)
            die("required: --aar-list --out --classes --gen --manifest");
    }

    static List<String> splitList(String v) {
        return Arrays.stream(v.split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
    }

    static String die(String msg) {
        System.err.println("[AndroidRes] ERROR: " + msg);
        System.exit(1);
        return null;
    }

    static void phase(String name) {
        long now = System.nanoTime();
        timings.put(name, now - phaseStart);
        phaseStart = now;
    }

    static void count(String key, int n) { counts.merge(key, n, Integer::sum); }

    static void runAll(List<Callable<Void>> jobs) throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        try {
            for (Future<Void> f : pool.invokeAll(jobs)) f.get();
        } finally {
            pool.shutdown();
        }
    }

    // =====================================================================================================
    // 1. AARs: list, unpack classes, read res/manifest/R.txt/assets into memory
    // =====================================================================================================

    static List<Aar> readAarList() throws IOException {
        String text = Files.readString(aarList).trim();
        List<Aar> aars = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (String s : text.split(File.pathSeparator)) {
            if (!s.trim().endsWith(".aar")) continue;   // the list may hold jars too: they are on Maven's class path
            Aar a = new Aar();
            a.file = Path.of(s.trim());
            String base = a.file.getFileName().toString().replaceAll("\\.aar$", "");
            Path versionDir = a.file.getParent(), artifactDir = versionDir == null ? null : versionDir.getParent();
            a.artifact = artifactDir != null ? artifactDir.getFileName().toString() : base;
            a.name = base;
            for (int n = 2; !names.add(a.name); n++) a.name = base + "_" + n;
            aars.add(a);
        }
        // --order: the named artifacts first (their resources win), the rest in Maven's order
        List<Aar> sorted = new ArrayList<>();
        for (String o : order) for (Aar a : aars) if (a.artifact.equals(o) && !sorted.contains(a)) sorted.add(a);
        for (Aar a : aars) if (!sorted.contains(a) && !a.file.toString().contains("/com/android/support/")) sorted.add(a);
        for (Aar a : aars) if (!sorted.contains(a)) sorted.add(a);   // old support libraries last: androidx wins
        for (int i = 0; i < sorted.size(); i++) sorted.get(i).index = i;
        return sorted;
    }

    static void unpackAars(List<Aar> aars) throws Exception {
        // skip the class unpacking when the AAR set is the one unpacked last time and the classes are still there
        StringBuilder stamp = new StringBuilder(classes + " jetified 2\n");
        for (Aar a : aars) stamp.append(a.file).append(' ').append(Files.size(a.file)).append(' ')
                .append(Files.getLastModifiedTime(a.file).toMillis()).append('\n');
        Path stampFile = out.resolve("aar-classes.stamp");
        Path marker = classes.resolve("com/android/tools/aar-classes.stamp");
        boolean upToDate = Files.exists(stampFile) && Files.exists(marker)
                && Files.readString(stampFile).equals(stamp.toString());
        Map<String, Integer> claimed = new ConcurrentHashMap<>(1 << 16);
        Map<String, Map<Integer, byte[]>> services = new ConcurrentHashMap<>();
        List<Callable<Void>> jobs = new ArrayList<>();
        for (Aar a : aars) jobs.add(() -> { readAar(a, !upToDate, claimed, services); return null; });
        runAll(jobs);
        if (!upToDate) {
            // META-INF/services files of several AARs are concatenated, not overwritten
            for (var e : services.entrySet()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                for (byte[] b : new TreeMap<>(e.getValue()).values()) { buf.write(b); buf.write('\n'); }
                write(classes.resolve(e.getKey()), buf.toByteArray());
            }
            Files.createDirectories(out);
            Files.writeString(stampFile, stamp.toString());
            write(marker, stamp.toString().getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("[AndroidRes] classes: " + (upToDate ? "up to date" : claimed.size() + " files unpacked into " + classes));
    }

    static void readAar(Aar a, boolean unpackClasses, Map<String, Integer> claimed, Map<String, Map<Integer, byte[]>> services) throws IOException {
        try (ZipFile zip = new ZipFile(a.file.toFile())) {
            for (Enumeration<? extends ZipEntry> en = zip.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    if (unpackClasses) try (InputStream in = zip.getInputStream(e)) { unpackJar(a, in, claimed, services); }
                } else if (n.startsWith("res/")) {
                    a.res.put(n.substring(4), zip.getInputStream(e).readAllBytes());
                } else if (n.startsWith("assets/")) {
                    a.assets.put(n.substring(7), zip.getInputStream(e).readAllBytes());
                } else if (n.equals("AndroidManifest.xml")) {
                    a.manifest = zip.getInputStream(e).readAllBytes();
                } else if (n.equals("R.txt")) {
                    a.rtxt = zip.getInputStream(e).readAllBytes();
                }
            }
        }
        if (a.manifest != null) {
            a.pkg = parse(a.manifest, a.name + "/AndroidManifest.xml").getDocumentElement().getAttribute("package");
        }
    }

    static void unpackJar(Aar a, InputStream in, Map<String, Integer> claimed, Map<String, Map<Integer, byte[]>> services) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(in)) {
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")
                    || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)") || n.contains("..")) continue;
            if (n.startsWith("META-INF/services/")) {
                services.computeIfAbsent(n, k -> new ConcurrentHashMap<>()).put(a.index, zin.readAllBytes());
                continue;
            }
            // two AARs with the same file (e.g. android.support.v4.media in androidx.media and support-media-compat):
            // the first AAR in the list wins, whichever thread comes first; compute() serializes the writes of one path
            byte[] content = n.endsWith(".class") ? jetify(zin.readAllBytes()) : zin.readAllBytes();
            claimed.compute(n, (k, owner) -> {
                if (owner != null) count("duplicate class files", 1);
                if (owner != null && owner < a.index) return owner;
                try { write(classes.resolve(n), content); } catch (IOException ex) { throw new UncheckedIOException(ex); }
                return a.index;
            });
        }
        }
    }

    // Jetifier: a library still built against the old support library (SmartRefreshLayout, ARouter name
    // android.support.v4.view.NestedScrollingParent, ...) gets those class names rewritten to their AndroidX
    // classes in its constant pool, as the Android Gradle plugin's jetifier does. Longer names first; the
    // support names that AndroidX itself still ships (android.support.v4.media, customtabs, ...) are not listed.
    static final String[][] JETIFY = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
        {"android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/NestedScrolling", "androidx/core/view/NestedScrolling"},
        {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
        {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    static byte[] jetify(byte[] cls) {
        if (indexOf(cls, "android/support/".getBytes(StandardCharsets.US_ASCII), 0) < 0) return cls;
        ByteArrayOutputStream out = new ByteArrayOutputStream(cls.length + 256);
        int count = ((cls[8] & 0xff) << 8) | (cls[9] & 0xff);
        out.write(cls, 0, 10);
        int pos = 10;
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = cls[pos] & 0xff;
            int size;
            switch (tag) {
                case 1 -> {
                    int len = ((cls[pos + 1] & 0xff) << 8) | (cls[pos + 2] & 0xff);
                    String text = new String(cls, pos + 3, len, StandardCharsets.ISO_8859_1);
                    String mapped = text;
                    for (String[] m : JETIFY) mapped = mapped.replace(m[0], m[1]);
                    if (!mapped.equals(text)) {
                        byte[] b = mapped.getBytes(StandardCharsets.ISO_8859_1);
                        out.write(1);
                        out.write(b.length >> 8);
                        out.write(b.length & 0xff);
                        out.write(b, 0, b.length);
                        pos += 3 + len;
                        changed = true;
                        continue;
                    }
                    size = 3 + len;
                }
                case 3, 4, 9, 10, 11, 12, 17, 18 -> size = 5;
                case 5, 6 -> { size = 9; i++; }
                case 7, 8, 16, 19, 20 -> size = 3;
                case 15 -> size = 4;
                default -> { return cls; } // unknown constant: leave the class as it is
            }
            out.write(cls, pos, size);
            pos += size;
        }
        if (!changed) return cls;
        out.write(cls, pos, cls.length - pos);
        count("jetified classes", 1);
        return out.toByteArray();
    }

    static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    static Map<String, byte[]> readTree(Path dir) throws IOException {
        Map<String, byte[]> files = new TreeMap<>();
        if (dir == null || !Files.isDirectory(dir)) return files;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                if (p.getFileName().toString().startsWith(".")) continue;
                files.put(dir.relativize(p).toString().replace(File.separatorChar, '/'), Files.readAllBytes(p));
            }
        }
        return files;
    }

    // =====================================================================================================
    // framework-res (API 29): which names aapt knows, attr formats and enum/flag values
    // =====================================================================================================

    static class Framework {
        final Set<String> pub = new HashSet<>();                 // "type/name" of public resources
        final Map<String, Integer> attrFormat = new HashMap<>(); // attr name -> format mask of its bag
        final Map<String, Set<String>> attrValues = new HashMap<>(); // attr name -> enum/flag names

        static final int REFERENCE = 1, STRING = 2, INTEGER = 4, BOOLEAN = 8, COLOR = 0x10, FLOAT = 0x20,
                DIMENSION = 0x40, FRACTION = 0x80, ENUM = 0x10000, FLAGS = 0x20000;

        static Framework load() throws IOException, InterruptedException {
            Framework f = new Framework();
            Process p = new ProcessBuilder("aapt", "dump", "--values", "resources", FRAMEWORK).redirectErrorStream(true).start();
            Pattern spec = Pattern.compile("^\\s+spec resource 0x([0-9a-f]+) android:([^/]+)/(\\S+): flags=0x([0-9a-f]+)");
            Pattern bag = Pattern.compile("^\\s+resource 0x[0-9a-f]+ android:attr/(\\S+): <bag>");
            Pattern entry = Pattern.compile("^\\s+#\\d+ \\(Key=0x([0-9a-f]+)\\): \\(\\w+\\) #([0-9a-f]+)");
            Map<Integer, String> idNames = new HashMap<>();
            Map<String, List<Integer>> keys = new HashMap<>();
            String attr = null;
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) {
                    Matcher m;
                    if ((m = spec.matcher(line)).find()) {
                        String type = m.group(2), name = m.group(3).replaceAll(":$", "");
                        if (type.equals("id")) idNames.put(Integer.parseUnsignedInt(m.group(1), 16), name);
                        if ((Long.parseLong(m.group(4), 16) & 0x40000000L) != 0) f.pub.add(type + "/" + name);
                    } else if ((m = bag.matcher(line)).find()) {
                        attr = m.group(1).replaceAll(":$", "");
                    } else if (attr != null && (m = entry.matcher(line)).find()) {
                        int key = Integer.parseUnsignedInt(m.group(1), 16);
                        if (key == 0x01000000) f.attrFormat.put(attr, Integer.parseUnsignedInt(m.group(2), 16));
                        else if ((key & 0xffff0000) == 0x01020000) keys.computeIfAbsent(attr, k -> new ArrayList<>()).add(key);
                    } else if (!line.startsWith("          ")) {
                        attr = null;
                    }
                }
            }
            if (p.waitFor() != 0 || f.pub.isEmpty()) throw new IOException("aapt dump of " + FRAMEWORK + " failed");
            keys.forEach((a, ks) -> f.attrValues.put(a, ks.stream().map(idNames::get).filter(Objects::nonNull).collect(Collectors.toSet())));
            return f;
        }

        boolean knownAttr(String name) { return pub.contains("attr/" + name); }

        /** The value an android:NAME attribute (or style item) may keep, or null when aapt v1 would reject it. */
        String checkValue(String name, String value) {
            Integer fmt = attrFormat.get(name);
            String v = value.trim();
            if (fmt == null || (fmt & (ENUM | FLAGS)) == 0 || v.startsWith("@") || v.startsWith("?")) return value;
            Set<String> names = attrValues.getOrDefault(name, Set.of());
            if ((fmt & STRING) != 0 || names.contains(v) || fitsOtherFormat(fmt, v)) return value;
            if ((fmt & FLAGS) != 0) {
                List<String> kept = Arrays.stream(v.split("\\|")).map(String::trim).filter(names::contains).collect(Collectors.toList());
                return kept.isEmpty() ? null : String.join("|", kept);
            }
            return null;
        }

        static boolean fitsOtherFormat(int fmt, String v) {
            return ((fmt & INTEGER) != 0 && v.matches("-?(\\d+|0x[0-9a-fA-F]+)"))
                    || ((fmt & BOOLEAN) != 0 && v.matches("true|false"))
                    || ((fmt & COLOR) != 0 && v.matches("#[0-9a-fA-F]{3,8}"))
                    || ((fmt & FLOAT) != 0 && v.matches("-?[0-9.]+([eE]-?\\d+)?"))
                    || ((fmt & DIMENSION) != 0 && v.matches("-?[0-9.]+(dp|dip|sp|px|pt|in|mm)"))
                    || ((fmt & FRACTION) != 0 && v.matches("-?[0-9.]+%p?"));
        }
    }

    // =====================================================================================================
    // 2./3. resources: copy with the rewrites aapt v1 needs
    // =====================================================================================================

    /** Collects every <macro name="x">value</macro> (aapt2 only) of all res, for replacing @macro/x. */
    static void collectMacros(Collection<Map.Entry<String, byte[]>> files) throws IOException {
        for (var f : files) {
            if (!f.getKey().startsWith("values") || !new String(f.getValue(), StandardCharsets.UTF_8).contains("<macro")) continue;
            Document d = parse(f.getValue(), f.getKey());
            NodeList l = d.getElementsByTagName("macro");
            for (int i = 0; i < l.getLength(); i++) {
                Element m = (Element) l.item(i);
                macros.putIfAbsent(m.getAttribute("name"), m.getTextContent().trim());
            }
        }
    }

    /** The first res tree (app, then AARs in -S order) that defines an attr with a format owns it. */
    static void collectAttrOwners(String owner, Map<String, byte[]> files) throws IOException {
        for (var f : files.entrySet()) {
            if (!f.getKey().startsWith("values/") || !f.getKey().endsWith(".xml")) continue;
            for (Element e : children(parse(f.getValue(), owner + "/" + f.getKey()).getDocumentElement())) {
                List<Element> attrs = e.getTagName().equals("attr") ? List.of(e)
                        : e.getTagName().equals("declare-styleable") ? children(e) : List.of();
                for (Element a : attrs)
                    if (!a.getAttribute("name").startsWith("android:") && (a.hasAttribute("format") || !children(a).isEmpty()))
                        attrOwner.putIfAbsent(a.getAttribute("name"), owner);
            }
        }
    }

    /** Writes one res tree (files relative to res/) to dest, rewriting the XML files. */
    static void writeRes(Map<String, byte[]> files, Path dest, String owner) throws IOException {
        Files.createDirectories(dest);
        for (var f : files.entrySet()) {
            String rel = f.getKey();
            int slash = rel.indexOf('/');
            if (slash < 0 || rel.indexOf('/', slash + 1) >= 0) continue;      // only res/DIR/FILE
            String dir = rel.substring(0, slash), file = rel.substring(slash + 1);
            if (file.startsWith(".")) continue;
            if (!keepDir(dir)) { warnings.add(owner + ": dropped " + rel + " (aapt v1 cannot read the folder name)"); continue; }
            count("files", 1);
            String type = dir.split("-")[0];
            if (file.contains("$")) {           // aapt2 names ($avd_x__0, in decompiled apps): aapt v1 wants [a-z0-9_.]
                file = file.replace('$', '_');
                rel = dir + "/" + file;
            }
            if (!file.endsWith(".xml") || type.equals("raw")) {
                if (!type.equals("values")) write(dest.resolve(rel), f.getValue());
                continue;
            }
            Document doc = parse(f.getValue(), owner + "/" + rel);
            String base = file.substring(0, file.length() - 4);
            Map<String, Document> outFiles = new LinkedHashMap<>();
            boolean changed = type.equals("values") ? rewriteValues(doc, owner) : rewriteXml(doc, type, base, outFiles);
            if (changed) count("rewritten", 1);
            write(dest.resolve(rel), changed ? toXml(doc) : f.getValue());
            for (var extra : outFiles.entrySet()) write(dest.resolve(dir).resolve(extra.getKey() + ".xml"), toXml(extra.getValue()));
        }
    }

    /** aapt v1 accepts the folder: a known type and qualifiers it can parse (checked against current AARs). */
    static boolean keepDir(String dir) {
        String[] parts = dir.split("-");
        if (!RES_TYPES.contains(parts[0])) return false;
        for (int i = 1; i < parts.length; i++) {
            // tried one by one: aapt v1 rejects the grammatical-gender qualifiers (API 34); newer vNN, b+xx+Yyyy,
            // round, widecg, highdr, night, ldrtl, watch, television, sw/w/h-dp, mcc/mnc, densities are fine
            if (parts[i].isEmpty() || Set.of("feminine", "masculine", "neuter").contains(parts[i])) return false;
        }
        return true;
    }

    /** values/*.xml: aapt2-only tags, android: attrs in styleables, unknown framework names. */
    static boolean rewriteValues(Document doc, String owner) {
        boolean changed = false;
        Element root = doc.getDocumentElement();
        for (Element e : children(root)) {
            String tag = e.getTagName();
            if (e.getAttribute("name").contains("$")) { e.setAttribute("name", e.getAttribute("name").replace('$', '_')); changed = true; }
            switch (tag) {
                case "id" -> {                                  // <id name="x"/> -> <item type="id" name="x"/>
                    Element item = doc.createElement("item");
                    item.setAttribute("type", "id");
                    item.setAttribute("name", e.getAttribute("name"));
                    root.replaceChild(item, e);
                    changed = true;
                    continue;
                }
                case "macro", "overlayable", "staging-public-group", "staging-public-group-final", "public-group" -> {
                    root.removeChild(e);                       // aapt2 only (macros are substituted where used)
                    changed = true;
                    continue;
                }
                case "dimen" -> {                               // fractions and plain numbers: <item type="dimen">
                    String v = e.getTextContent().trim();
                    if (v.matches("-?[0-9.]+(%p?)?")) {
                        doc.renameNode(e, null, "item");
                        e.setAttribute("type", "dimen");
                        if (!v.endsWith("%") && !v.endsWith("%p")) e.setAttribute("format", "float");
                        changed = true;
                    }
                }
                case "declare-styleable" -> changed |= rewriteStyleable(e, owner);
                case "attr" -> {                                // defined by another library first: keep that one
                    if (!owner.equals(attrOwner.getOrDefault(e.getAttribute("name"), owner))) {
                        root.removeChild(e);
                        count("attr definitions dropped", 1);
                        changed = true;
                        continue;
                    }
                }
                case "style" -> changed |= rewriteStyle(e);
                default -> { }
            }
            changed |= rewriteRefs(e, false);
        }
        return changed;
    }

    static boolean rewriteStyleable(Element styleable, String owner) {
        boolean changed = false;
        Set<String> seen = new HashSet<>();
        for (Element attr : children(styleable)) {
            String name = attr.getAttribute("name");
            if (!seen.add(name)) { styleable.removeChild(attr); changed = true; continue; }   // repeated attr
            if (!name.startsWith("android:")) {
                // "Attribute X already defined with incompatible format": only the owner's definition stays
                if (!owner.equals(attrOwner.getOrDefault(name, owner)) && (attr.hasAttribute("format") || attr.hasChildNodes())) {
                    attr.removeAttribute("format");
                    while (attr.hasChildNodes()) attr.removeChild(attr.getFirstChild());
                    count("attr definitions dropped", 1);
                    changed = true;
                }
                continue;
            }
            String fwName = name.substring(8);
            if (attr.hasAttribute("format") || attr.hasChildNodes()) {   // android attrs are declared by the framework
                attr.removeAttribute("format");
                while (attr.hasChildNodes()) attr.removeChild(attr.getFirstChild());
                changed = true;
            }
            if (!fw.knownAttr(fwName)) {      // newer than API 29: an app attr android_X keeps the R field names
                attr.setAttribute("name", "android_" + fwName);
                standIns.add("attr/" + fwName);
                changed = true;
            }
        }
        return changed;
    }

    static boolean rewriteStyle(Element style) {
        boolean changed = false;
        String parent = style.getAttribute("parent").trim();
        String fwParent = parent.startsWith("@android:style/") ? parent.substring(15)
                : parent.startsWith("android:style/") ? parent.substring(14)
                : parent.startsWith("@android:") ? parent.substring(9)
                : parent.startsWith("android:") ? parent.substring(8) : null;
        if (fwParent != null && !fw.pub.contains("style/" + fwParent)) {
            style.setAttribute("parent", "@style/android_" + fwParent);
            standIns.add("style/" + fwParent);
            changed = true;
        }
        for (Element item : children(style)) {
            String name = item.getAttribute("name");
            if (!name.startsWith("android:")) continue;
            String fwName = name.substring(8);
            String value = item.getTextContent();
            String ok = fw.knownAttr(fwName) ? fw.checkValue(fwName, value) : null;
            if (ok == null) { style.removeChild(item); changed = true; }
            else if (!ok.equals(value)) { item.setTextContent(ok); changed = true; }
        }
        return changed;
    }

    /** Non-values XML (layouts, drawables, colors, anims, menus, xml): attributes and inline resources. */
    static boolean rewriteXml(Document doc, String type, String base, Map<String, Document> outFiles) {
        boolean changed = extractInline(doc, type, base, outFiles);
        changed |= rewriteRefs(doc.getDocumentElement(), true);
        return changed;
    }

    /** <aapt:attr name="android:drawable"><vector/></aapt:attr> -> own file BASE__inlineN, referenced by the parent. */
    static boolean extractInline(Document doc, String type, String base, Map<String, Document> outFiles) {
        List<Element> inline = new ArrayList<>();
        NodeList l = doc.getElementsByTagNameNS(AAPT_NS, "attr");
        for (int i = 0; i < l.getLength(); i++) inline.add((Element) l.item(i));
        boolean changed = false;
        for (Element a : inline) {
            if (a.getParentNode() == null || isInsideInline(a)) continue;   // nested ones go with their file
            Element parent = (Element) a.getParentNode();
            Element child = children(a).stream().findFirst().orElse(null);
            parent.removeChild(a);
            changed = true;
            if (child == null) continue;
            String name = base + "__inline" + outFiles.size();
            while (outFiles.containsKey(name)) name = name + "_";
            Document d = newDocument();
            Element copy = (Element) d.importNode(child, true);
            d.appendChild(copy);
            NamedNodeMap rootAttrs = doc.getDocumentElement().getAttributes();   // namespace declarations
            for (int i = 0; i < rootAttrs.getLength(); i++) {
                Attr ns = (Attr) rootAttrs.item(i);
                if (XMLNS_NS.equals(ns.getNamespaceURI()) && !copy.hasAttribute(ns.getName()))
                    copy.setAttributeNS(XMLNS_NS, ns.getName(), ns.getValue());
            }
            outFiles.put(name, d);
            Map<String, Document> nested = new LinkedHashMap<>();
            extractInline(d, type, name, nested);
            rewriteRefs(d.getDocumentElement(), true);
            outFiles.putAll(nested);
            String attrName = a.getAttribute("name");
            String prefix = attrName.contains(":") ? attrName.substring(0, attrName.indexOf(':')) : null;
            String uri = prefix == null ? null : parent.lookupNamespaceURI(prefix);
            if (prefix != null && uri == null) uri = prefix.equals("android") ? ANDROID_NS : null;
            parent.setAttributeNS(uri, attrName, "@" + type + "/" + name);
            count("inline resources", 1);
        }
        return changed;
    }

    static boolean isInsideInline(Node n) {
        for (Node p = n.getParentNode(); p != null; p = p.getParentNode())
            if (p instanceof Element && AAPT_NS.equals(p.getNamespaceURI()) && "attr".equals(p.getLocalName())) return true;
        return false;
    }

    /**
     * Walks an element tree: references to framework names aapt v1 does not know (-> stand-ins), @macro/ values,
     * and (xmlFile) unknown android:X attributes, enum values newer than API 29, @id/ -> @+id/, tools: attributes.
     */
    static boolean rewriteRefs(Element e, boolean xmlFile) {
        boolean changed = false;
        NamedNodeMap attrs = e.getAttributes();
        List<Attr> list = new ArrayList<>();
        for (int i = 0; i < attrs.getLength(); i++) list.add((Attr) attrs.item(i));
        for (Attr a : list) {
            if (XMLNS_NS.equals(a.getNamespaceURI())) continue;
            if (xmlFile && TOOLS_NS.equals(a.getNamespaceURI())) { e.removeAttributeNode(a); changed = true; continue; }
            String v = a.getValue(), nv = rewriteValue(v);
            if (xmlFile && ANDROID_NS.equals(a.getNamespaceURI())) {
                String local = a.getLocalName();
                nv = fw.knownAttr(local) ? fw.checkValue(local, nv) : null;
                if (nv == null) { e.removeAttributeNode(a); changed = true; count("android attrs removed", 1); continue; }
            }
            if (xmlFile && nv.startsWith("@id/")) nv = "@+id/" + nv.substring(4);
            if (!nv.equals(v)) { a.setValue(nv); changed = true; }
        }
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element) changed |= rewriteRefs((Element) c, xmlFile);
            else if (c.getNodeType() == Node.TEXT_NODE) {
                String v = c.getNodeValue(), nv = rewriteValue(v);
                if (!nv.equals(v)) { c.setNodeValue(nv); changed = true; }
            }
        }
        return changed;
    }

    static final Pattern DOLLAR_REF = Pattern.compile("@\\+?(?:[\\w.]+:)?[a-z-]+/[\\w.]*\\$[\\w.$]*");
    static final Pattern FW_REF = Pattern.compile("@android:([a-z]+)/([A-Za-z0-9_.]+)");
    static final Pattern FW_ATTR = Pattern.compile("\\?android:(?:attr/)?([A-Za-z0-9_.]+)");

    /** A whole resource value: @macro/x substituted, unknown @android:T/x and ?android:attr/x to stand-ins. */
    static String rewriteValue(String v) {
        String t = v.trim();
        for (int i = 0; i < 10 && t.startsWith("@macro/"); i++) {
            String m = macros.get(t.substring(7));
            if (m == null) break;
            v = t = m;
        }
        Matcher m;
        if (t.contains("$") && DOLLAR_REF.matcher(t).matches()) v = t = t.replace('$', '_');
        if (t.startsWith("@android:") && (m = FW_REF.matcher(t)).matches() && !fw.pub.contains(m.group(1) + "/" + m.group(2))) {
            standIns.add(m.group(1) + "/" + m.group(2));
            return "@" + m.group(1) + "/android_" + m.group(2);
        }
        if (t.startsWith("?android:") && (m = FW_ATTR.matcher(t)).matches() && !fw.knownAttr(m.group(1))) {
            standIns.add("attr/" + m.group(1));
            return "?attr/android_" + m.group(1);
        }
        return v;
    }

    /** OUT/compat-res: app-level stand-ins android_X for the framework names aapt v1 does not know. */
    static void writeStandIns() throws IOException {
        Path dir = out.resolve("compat-res");
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<!-- generated by AndroidRes.java: stand-ins for framework names newer than API 29 -->\n<resources>\n");
        for (String s : new TreeSet<>(standIns)) {
            String type = s.substring(0, s.indexOf('/')), name = "android_" + s.substring(s.indexOf('/') + 1);
            String fileXml = switch (type) {
                case "anim", "animator" -> "<set xmlns:android=\"" + ANDROID_NS + "\"/>";
                case "interpolator" -> "<linearInterpolator xmlns:android=\"" + ANDROID_NS + "\"/>";
                case "layout" -> "<View xmlns:android=\"" + ANDROID_NS + "\" android:layout_width=\"0dp\" android:layout_height=\"0dp\"/>";
                case "menu" -> "<menu xmlns:android=\"" + ANDROID_NS + "\"/>";
                case "transition" -> "<transitionSet xmlns:android=\"" + ANDROID_NS + "\"/>";
                case "xml" -> "<PreferenceScreen xmlns:android=\"" + ANDROID_NS + "\"/>";
                default -> null;
            };
            if (fileXml != null) {
                write(dir.resolve(type).resolve(name + ".xml"), ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + fileXml + "\n").getBytes(StandardCharsets.UTF_8));
                continue;
            }
            sb.append("  ").append(switch (type) {
                case "attr" -> "<attr name=\"" + name + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>";
                case "color" -> "<color name=\"" + name + "\">#FF808080</color>";
                case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
                case "string" -> "<string name=\"" + name + "\"></string>";
                case "integer" -> "<integer name=\"" + name + "\">0</integer>";
                case "bool" -> "<bool name=\"" + name + "\">false</bool>";
                case "fraction" -> "<item type=\"fraction\" name=\"" + name + "\">100%</item>";
                case "drawable", "mipmap" -> "<item type=\"" + type + "\" name=\"" + name + "\">#00000000</item>";
                case "array" -> "<array name=\"" + name + "\"/>";
                case "plurals" -> "<plurals name=\"" + name + "\"><item quantity=\"other\"></item></plurals>";
                case "style" -> "<style name=\"" + name + "\" parent=\"" + knownStyleAncestor(s.substring(6)) + "\"/>";
                default -> "<item type=\"" + type + "\" name=\"" + name + "\"/>";   // id and others
            }).append('\n');
        }
        write(dir.resolve("values/android_compat.xml"), (sb + "</resources>\n").getBytes(StandardCharsets.UTF_8));
    }

    /** Theme.Material.Light.Foo -> @android:style/Theme.Material.Light if that one is public, else "". */
    static String knownStyleAncestor(String name) {
        for (String n = name; n.contains("."); ) {
            n = n.substring(0, n.lastIndexOf('.'));
            if (fw.pub.contains("style/" + n)) return "@android:style/" + n;
        }
        return "";
    }

    /** aapt v1 wants a values declaration of each id pinned in values/public.xml (laid out ids do not count). */
    static void writePublicIds(Map<String, byte[]> app) throws IOException {
        byte[] pub = app.get("values/public.xml");
        if (pub == null) return;
        Set<String> declared = new HashSet<>();
        for (var f : app.entrySet()) {
            if (!f.getKey().startsWith("values") || !f.getKey().endsWith(".xml")) continue;
            for (Element e : children(parse(f.getValue(), f.getKey()).getDocumentElement()))
                if (e.getTagName().equals("id") || (e.getTagName().equals("item") && e.getAttribute("type").equals("id")))
                    declared.add(e.getAttribute("name"));
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int n = 0;
        for (Element e : children(parse(pub, "values/public.xml").getDocumentElement())) {
            if (e.getTagName().equals("public") && e.getAttribute("type").equals("id") && !declared.contains(e.getAttribute("name"))) {
                sb.append("  <item type=\"id\" name=\"").append(e.getAttribute("name")).append("\"/>\n");
                n++;
            }
        }
        if (n > 0) write(out.resolve("app-res/values/zz_public_ids.xml"), (sb + "</resources>\n").getBytes(StandardCharsets.UTF_8));
    }

    // =====================================================================================================
    // 4. manifest merge
    // =====================================================================================================

    static final Set<String> COMPONENTS = Set.of("activity", "activity-alias", "service", "receiver", "provider");
    static final Set<String> TOP_LEVEL_MERGED = Set.of("uses-permission", "uses-permission-sdk-23", "permission",
            "permission-group", "permission-tree", "uses-feature");
    static final Set<String> APP_CHILDREN_MERGED = Set.of("activity", "activity-alias", "service", "receiver", "provider", "meta-data");

    static String mergeManifests(List<Aar> aars) throws IOException {
        Document doc = parse(Files.readAllBytes(manifest), manifest.toString());
        Element root = doc.getDocumentElement();
        String pkg = root.getAttribute("package");
        if (pkg.isEmpty()) die(manifest + " has no package attribute");
        replacePlaceholders(root, pkg);
        Element application = children(root).stream().filter(e -> e.getTagName().equals("application")).findFirst().orElse(null);
        if (application == null) root.appendChild(application = doc.createElement("application"));

        // tools:node="remove"/"removeAll" anywhere (app or library) removes the matching elements of the others
        Set<String> removed = new HashSet<>(), removedAll = new HashSet<>();
        List<Document> libs = new ArrayList<>();
        for (Aar a : aars) {
            if (a.manifest == null) continue;
            Document d = parse(a.manifest, a.name + "/AndroidManifest.xml");
            replacePlaceholders(d.getDocumentElement(), pkg);
            libs.add(d);
        }
        List<Document> all = new ArrayList<>(List.of(doc));
        all.addAll(libs);
        for (Document d : all) {
            NodeList l = d.getElementsByTagName("*");
            for (int i = 0; i < l.getLength(); i++) {
                Element e = (Element) l.item(i);
                String node = e.getAttributeNS(TOOLS_NS, "node");
                if (node.equals("remove")) removed.add(key(e));
                if (node.equals("removeAll")) removedAll.add(scopedTag(e));
            }
        }

        Map<String, Element> index = new HashMap<>();
        for (Element e : children(root)) if (TOP_LEVEL_MERGED.contains(e.getTagName())) index.put(key(e), e);
        for (Element e : children(application)) index.put(key(e), e);
        for (int i = 0; i < libs.size(); i++) {
            Element libRoot = libs.get(i).getDocumentElement();
            String libPkg = libRoot.getAttribute("package");
            for (Element e : children(libRoot)) {
                if (TOP_LEVEL_MERGED.contains(e.getTagName())) {
                    mergeElement(doc, root, application, e, index, removed, removedAll);
                } else if (e.getTagName().equals("application")) {
                    for (Element c : children(e)) {
                        if (!APP_CHILDREN_MERGED.contains(c.getTagName())) continue;   // uses-library, profileable, ...
                        if (COMPONENTS.contains(c.getTagName())) qualifyNames(c, libPkg);
                        mergeElement(doc, application, null, c, index, removed, removedAll);
                    }
                }   // uses-sdk, queries, instrumentation, ... are not merged
            }
            count("manifests merged", 1);
        }

        // the app's own tools: instructions, then no tools: attribute and nothing aapt v1 (API 29) cannot compile
        cleanManifest(root, removed, removedAll);
        if (!root.hasAttributeNS(XMLNS_NS, "android")) root.setAttributeNS(XMLNS_NS, "xmlns:android", ANDROID_NS);
        root.removeAttributeNS(XMLNS_NS, "tools");
        write(out.resolve("AndroidManifest.xml"), toXml(doc, true));
        return pkg;
    }

    static String key(Element e) {
        return e.getTagName() + "|" + e.getAttributeNS(ANDROID_NS, "name");
    }

    /** "provider|androidx.startup.InitializationProvider>meta-data": the scope of a tools:node="removeAll". */
    static String scopedTag(Element e) {
        Element parent = (Element) e.getParentNode();
        boolean top = parent.getTagName().equals("application") || parent.getTagName().equals("manifest");
        return (top ? parent.getTagName() : key(parent)) + ">" + e.getTagName();
    }

    static void replacePlaceholders(Element e, String pkg) {
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            if (a.getValue().contains("${")) a.setValue(a.getValue().replace("${applicationId}", pkg).replace("${packageName}", pkg));
        }
        for (Element c : children(e)) replacePlaceholders(c, pkg);
    }

    /** Class names in a library manifest are relative to the library's package, not the app's. */
    static void qualifyNames(Element e, String libPkg) {
        for (String attr : List.of("name", "targetActivity", "parentActivityName")) {
            String v = e.getAttributeNS(ANDROID_NS, attr);
            if (v.startsWith(".")) e.setAttributeNS(ANDROID_NS, "android:" + attr, libPkg + v);
            else if (!v.isEmpty() && !v.contains(".") && !v.contains("$")) e.setAttributeNS(ANDROID_NS, "android:" + attr, libPkg + "." + v);
        }
    }

    static void mergeElement(Document doc, Element into, Element before, Element lib, Map<String, Element> index,
                             Set<String> removed, Set<String> removedAll) {
        String k = key(lib);
        if (removed.contains(k) || removedAll.contains(scopedTag(lib)) || lib.getAttributeNS(TOOLS_NS, "node").startsWith("remove")) return;
        Element existing = index.get(k);
        if (existing == null) {
            Element copy = (Element) doc.importNode(lib, true);
            if (before != null) into.insertBefore(copy, before); else into.appendChild(copy);
            index.put(k, copy);
            return;
        }
        if (existing.getAttributeNS(TOOLS_NS, "node").equals("replace")) return;
        // same component in several manifests: attributes the first one lacks, children it does not have yet
        NamedNodeMap attrs = lib.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            if (XMLNS_NS.equals(a.getNamespaceURI()) || TOOLS_NS.equals(a.getNamespaceURI())) continue;
            if (a.getNamespaceURI() == null ? !existing.hasAttribute(a.getName()) : !existing.hasAttributeNS(a.getNamespaceURI(), a.getLocalName()))
                existing.setAttributeNodeNS((Attr) doc.importNode(a, true));
        }
        Set<String> have = new HashSet<>();
        for (Element c : children(existing)) have.add(c.getTagName().equals("meta-data") ? key(c) : toXml(c));
        for (Element c : children(lib)) {
            Element copy = (Element) doc.importNode(c, true);
            if (have.add(c.getTagName().equals("meta-data") ? key(c) : toXml(copy))) existing.appendChild(copy);
        }
    }

    static void cleanManifest(Element e, Set<String> removed, Set<String> removedAll) {
        String node = e.getAttributeNS(TOOLS_NS, "node");
        boolean named = !e.getAttributeNS(ANDROID_NS, "name").isEmpty();
        if (e.getParentNode() instanceof Element && (node.equals("remove") || node.equals("removeAll")
                || (named && removed.contains(key(e))) || removedAll.contains(scopedTag(e)))) {
            e.getParentNode().removeChild(e);
            return;
        }
        for (String r : e.getAttributeNS(TOOLS_NS, "remove").split(",")) {
            r = r.trim();
            if (r.startsWith("android:")) e.removeAttributeNS(ANDROID_NS, r.substring(8));
        }
        NamedNodeMap attrs = e.getAttributes();
        List<Attr> list = new ArrayList<>();
        for (int i = 0; i < attrs.getLength(); i++) list.add((Attr) attrs.item(i));
        for (Attr a : list) {
            if (TOOLS_NS.equals(a.getNamespaceURI())) { e.removeAttributeNode(a); continue; }
            if (!ANDROID_NS.equals(a.getNamespaceURI())) continue;
            String v = fw.knownAttr(a.getLocalName()) ? fw.checkValue(a.getLocalName(), rewriteValue(a.getValue())) : null;
            if (v == null) { e.removeAttributeNode(a); count("manifest attrs removed", 1); continue; }
            if (!v.equals(a.getValue())) a.setValue(v);
            if (!"android".equals(a.getPrefix())) a.setPrefix("android");
        }
        for (Element c : children(e)) cleanManifest(c, removed, removedAll);
    }

    static void writeAssets(List<Aar> aars) throws IOException {
        Path dest = out.resolve("assets");
        Files.createDirectories(dest);
        Set<String> written = new HashSet<>();
        for (var f : readTree(assetsDir).entrySet()) if (written.add(f.getKey())) write(dest.resolve(f.getKey()), f.getValue());
        for (Aar a : aars)          // the app's assets win, then the AARs in order
            for (var f : a.assets.entrySet()) if (!f.getKey().contains("..") && written.add(f.getKey())) write(dest.resolve(f.getKey()), f.getValue());
    }

    // =====================================================================================================
    // 5. aapt
    // =====================================================================================================

    static void runAapt(List<Aar> aars, String pkg) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "--no-version-vectors", "-M", out.resolve("AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", out.resolve("r-src").toString(), "-F", out.resolve("resources.ap_").toString(),
                "--output-text-symbols", out.toString()));
        List<String> extra = extraPackages.stream().filter(p -> !p.equals(pkg)).distinct().collect(Collectors.toList());
        if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
        cmd.add("-S"); cmd.add(out.resolve("app-res").toString());
        for (Aar a : aars) {
            Path res = out.resolve("aar-res").resolve(a.name).resolve("res");
            if (Files.isDirectory(res) && !a.res.isEmpty()) { cmd.add("-S"); cmd.add(res.toString()); }
        }
        cmd.add("-S"); cmd.add(out.resolve("compat-res").toString());
        cmd.add("-A"); cmd.add(out.resolve("assets").toString());
        Files.createDirectories(out.resolve("r-src"));
        Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        String output;
        int rc;
        for (int attempt = 1; ; attempt++) {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            rc = p.waitFor();
            Files.writeString(out.resolve("aapt-output.txt"), output);
            // a folder name keepDir() did not know to be bad: "invalid resource directory name: RES DIR" -> drop, retry
            Matcher m = Pattern.compile("invalid resource directory name: (\\S+) (\\S+)").matcher(output);
            boolean dropped = false;
            while (rc != 0 && attempt < 3 && m.find()) {
                Path dir = Path.of(m.group(1)).resolve(m.group(2));
                if (Files.isDirectory(dir)) { deleteTree(dir); warnings.add("aapt rejected " + dir + ": dropped"); dropped = true; }
            }
            if (!dropped) break;
        }
        if (rc != 0) {
            System.err.println(output);
            die("aapt failed (exit " + rc + "); command in " + out.resolve("aapt-command.txt"));
        }
        long lines = output.lines().count();
        if (lines > 0) System.out.println("[AndroidRes] aapt printed " + lines + " lines (warnings), see " + out.resolve("aapt-output.txt"));
    }

    // =====================================================================================================
    // 6./7. library R classes from R.txt, compile all R sources
    // =====================================================================================================

    static int writeLibraryRs(List<Aar> aars, String pkg) throws IOException {
        Map<String, String> finals = new HashMap<>();   // "type name" -> value ("0x7f..." or "{ ... }")
        if (!Files.exists(out.resolve("R.txt"))) return 0;                       // no resources at all
        for (String line : Files.readAllLines(out.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) finals.put(p[1] + " " + p[2], p[3]);
        }
        // package -> type -> name -> (int or int[]) value; several AARs may share a package
        Map<String, Map<String, Map<String, String[]>>> packages = new TreeMap<>();
        Set<String> skip = new HashSet<>(extraPackages);
        skip.add(pkg);
        for (Aar a : aars) {
            if (a.rtxt == null || a.pkg == null || a.pkg.isEmpty() || skip.contains(a.pkg)) continue;
            List<String> missing = new ArrayList<>();
            for (String line : new String(a.rtxt, StandardCharsets.UTF_8).split("\n")) {
                String[] p = line.trim().split(" ", 4);
                if (p.length < 4) continue;
                String value = finals.get(p[1] + " " + p[2]);
                if (value == null) { missing.add(p[1] + "/" + p[2]); continue; }
                packages.computeIfAbsent(a.pkg, k -> new TreeMap<>()).computeIfAbsent(p[1], k -> new TreeMap<>())
                        .put(p[2], new String[]{p[0], value});
            }
            if (!missing.isEmpty())
                warnings.add(a.name + ": " + missing.size() + " R.txt symbols not in the final R.txt, skipped: "
                        + String.join(", ", missing.subList(0, Math.min(6, missing.size()))) + (missing.size() > 6 ? ", ..." : ""));
        }
        for (var e : packages.entrySet()) {
            StringBuilder sb = new StringBuilder("/* generated by AndroidRes.java from the library's R.txt and the final ids of aapt's R.txt */\n");
            sb.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
            for (var t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
                for (var f : t.getValue().entrySet()) {
                    String v = f.getValue()[1];
                    sb.append("    public static final ").append(f.getValue()[0]).append(' ').append(f.getKey()).append(" = ")
                            .append(v.startsWith("{") ? v.replace(" ", "") : v).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            write(out.resolve("r-src").resolve(e.getKey().replace('.', '/')).resolve("R.java"), sb.toString().getBytes(StandardCharsets.UTF_8));
        }
        return packages.size();
    }

    static int compileR() throws IOException {
        List<File> sources;
        try (Stream<Path> s = Files.walk(out.resolve("r-src"))) {
            sources = s.filter(p -> p.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList());
        }
        if (sources.isEmpty()) return 0;
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        if (javac == null) die("no system Java compiler (a JRE instead of a JDK?)");
        StringWriter log = new StringWriter();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            List<String> opts = List.of("-d", classes.toString(), "--release", "17", "-g:none", "-nowarn",
                    "-implicit:none", "-proc:none", "-encoding", "UTF-8");
            boolean ok = javac.getTask(log, fm, null, opts, null, fm.getJavaFileObjectsFromFiles(sources)).call();
            if (!ok) {
                System.err.println(log);
                die("compiling the R classes failed");
            }
        }
        return sources.size();
    }

    static void writeTestConfig(String pkg) throws IOException {
        String props = "# generated by AndroidRes.java: Robolectric's build-system inputs\n"
                + "android_merged_manifest=" + out.resolve("AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + out.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + pkg + "\n"
                + "android_merged_assets=" + out.resolve("assets") + "\n";
        write(classes.resolve("com/android/tools/test_config.properties"), props.getBytes(StandardCharsets.UTF_8));
    }

    // =====================================================================================================
    // small XML and file helpers
    // =====================================================================================================

    static final ThreadLocal<DocumentBuilder> BUILDER = ThreadLocal.withInitial(() -> {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            return f.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    });

    static Document parse(byte[] xml, String what) throws IOException {
        try {
            DocumentBuilder b = BUILDER.get();
            b.setErrorHandler(null);
            return b.parse(new ByteArrayInputStream(xml));
        } catch (org.xml.sax.SAXException e) {
            throw new IOException("cannot parse " + what + ": " + e.getMessage(), e);
        }
    }

    static Document newDocument() { return BUILDER.get().newDocument(); }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) l.add((Element) c);
        return l;
    }

    /** Plain serializer (comments dropped); the JDK's Transformer mangles some characters outside the BMP. */
    static byte[] toXml(Document doc) { return toXml(doc, false); }

    /** indent: for the manifest (no text content), whitespace dropped and one element per line. */
    static byte[] toXml(Document doc, boolean indent) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        if (indent) stripWhitespace(doc.getDocumentElement());
        writeNode(doc.getDocumentElement(), sb, indent ? "\n" : null);
        return sb.append('\n').toString().getBytes(StandardCharsets.UTF_8);
    }

    static String toXml(Element e) {
        StringBuilder sb = new StringBuilder();
        writeNode(e, sb, null);
        return sb.toString();
    }

    static void stripWhitespace(Element e) {
        for (Node c = e.getFirstChild(), next; c != null; c = next) {
            next = c.getNextSibling();
            if (c.getNodeType() == Node.TEXT_NODE && c.getNodeValue().isBlank() || c.getNodeType() == Node.COMMENT_NODE) e.removeChild(c);
            else if (c instanceof Element) stripWhitespace((Element) c);
        }
    }

    static void writeNode(Node n, StringBuilder sb, String newline) {
        switch (n.getNodeType()) {
            case Node.ELEMENT_NODE -> {
                sb.append('<').append(n.getNodeName());
                NamedNodeMap attrs = n.getAttributes();
                for (int i = 0; i < attrs.getLength(); i++) {
                    Attr a = (Attr) attrs.item(i);
                    sb.append(' ').append(a.getName()).append("=\"").append(escape(a.getValue(), true)).append('"');
                }
                if (!n.hasChildNodes()) { sb.append("/>"); return; }
                sb.append('>');
                String inner = newline == null ? null : newline + "  ";
                for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
                    if (inner != null) sb.append(inner);
                    writeNode(c, sb, inner);
                }
                if (newline != null) sb.append(newline);
                sb.append("</").append(n.getNodeName()).append('>');
            }
            case Node.TEXT_NODE -> sb.append(escape(n.getNodeValue(), false));
            case Node.CDATA_SECTION_NODE -> sb.append("<![CDATA[").append(n.getNodeValue()).append("]]>");
            case Node.ENTITY_REFERENCE_NODE -> { for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) writeNode(c, sb, null); }
            default -> { }   // comments, processing instructions
        }
    }

    static String escape(String s, boolean attr) {
        StringBuilder sb = new StringBuilder(s.length() + 8);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&' -> sb.append("&amp;");
                case '<' -> sb.append("&lt;");
                case '>' -> sb.append("&gt;");
                case '"' -> sb.append(attr ? "&quot;" : "\"");
                case '\n' -> sb.append(attr ? "&#10;" : "\n");
                case '\t' -> sb.append(attr ? "&#9;" : "\t");
                default -> sb.append(c);
            }
        }
        return sb.toString();
    }

    static final Set<Path> madeDirs = ConcurrentHashMap.newKeySet();

    static void write(Path file, byte[] content) throws IOException {
        Path dir = file.getParent();
        if (!madeDirs.contains(dir)) {            // createDirectories is safe to run twice; added only once it exists
            Files.createDirectories(dir);
            madeDirs.add(dir);
        }
        Files.write(file, content);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        Files.walkFileTree(p, new SimpleFileVisitor<>() {
            @Override public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException { Files.delete(f); return FileVisitResult.CONTINUE; }
            @Override public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException { Files.delete(d); return FileVisitResult.CONTINUE; }
        });
        madeDirs.removeIf(d -> d.startsWith(p));
    }
}
