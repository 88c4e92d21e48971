// Build step run by exec-maven-plugin: unpacks the AARs Maven resolves, links the Android resources with Debian's
// aapt, generates the protobuf classes with protoc, and lays out the first-commit sources that are built.
// Usage: java build/Prepare.java main|test <build dir> <not-built list or "none">
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every helper resolves its paths under the static build field, and only main sets it, so main has
 * to run before any other method here.
 */
public class Prepare {
    /**
     * The base framework resource package; aapt links against it with -I, and frameworkExt dumps
     * it to learn which framework resources already exist.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Absolute build directory taken from the second argument. It is null until main sets it.
     */
    static Path build;

    public static void main(String[] args) throws Exception {
        build = Paths.get(args[1]).toAbsolutePath();
        // Test mode unpacks only the test AARs that are not also on the main list, into
        // test-classes, and does nothing else; e.g. main a.aar:b.aar with test b.aar:c.aar unpacks
        // c.aar alone.
        if (args[0].equals("test")) {
            Set<String> main = new HashSet<>(aars("aars.txt"));
            for (String aar : aars("test-aars.txt")) if (!main.contains(aar)) explode(aar, build.resolve("test-classes"));
            return;
        }
        // unzip never overwrites an existing file, so classes is wiped first; otherwise files from
        // an earlier run would win over the current AARs.
        deleteTree(build.resolve("classes"));
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (String aar : aars("aars.txt")) {
            Path dir = explode(aar, build.resolve("classes"));
            Path res = dir.resolve("res");
            boolean hasRes = false;
            // An AAR counts as having resources only when res exists and holds at least one entry,
            // so an empty res folder adds no -S argument.
            if (Files.isDirectory(res))
                try (Stream<Path> s = Files.list(res)) { hasRes = s.findAny().isPresent(); }
            if (hasRes) resDirs.add(fixRes(dir).toString());
            Path rtxt = dir.resolve("R.txt");
            // An AAR with an empty or absent R.txt gives no extra package; otherwise its manifest
            // package is added once, and a manifest without a package attribute adds nothing.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
            }
        }
        // aapt consumes the res copies and packages gathered in the loop above, while protoc and
        // layoutSources use neither.
        aapt(resDirs, packages);
        protoc();
        layoutSources(args[2]);
    }

    /**
     * Entries are joined by the platform path separator, e.g. "x.aar:y.aar" on Unix gives two
     * entries; a missing or blank file gives an empty list.
     */
    static List<String> aars(String list) throws IOException {
        Path p = build.resolve(list);
        if (!Files.exists(p)) return List.of();
        String text = Files.readString(p).trim();
        return text.isEmpty() ? List.of() : Arrays.asList(text.split(File.pathSeparator));
    }

    /** Unzips an AAR once into build/aars, and its classes.jar + libs/*.jar into the class folder. */
    static Path explode(String aar, Path classes) throws IOException {
        // The cache folder is the file name less ".aar", so two AARs with the same file name in
        // different folders share one cache folder.
        String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = build.resolve("aars").resolve(name);
        // The .done marker is created only after the whole unzip returns, so an interrupted
        // extraction is redone on the next run instead of reused.
        if (!Files.exists(dir.resolve(".done"))) {
            unzip(Paths.get(aar), dir, e -> true);
            Files.createFile(dir.resolve(".done"));
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
        // Each jar's MANIFEST.MF, module-info.class files and META-INF/versions entries are
        // dropped and the rest merge into one shared folder; because unzip keeps existing files,
        // classes.jar wins over libs jars on a clash.
        for (Path jar : jars)
            unzip(jar, classes, e -> !e.equals("META-INF/MANIFEST.MF") && !e.endsWith("module-info.class") && !e.startsWith("META-INF/versions/"));
        return dir;
    }

    /**
     * Decides from an entry's name whether unzip extracts it.
     */
    interface Filter { boolean keep(String entry); }

    /**
     * Reads entries in archive order; directory entries are skipped because each file's parent
     * folders are created on demand.
     */
    static void unzip(Path zip, Path to, Filter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.keep(e.getName())) continue;
                Path out = to.resolve(e.getName()).normalize();
                if (Files.exists(out)) continue; // the first on the class path wins, as it would in a class loader
                Files.createDirectories(out.getParent());
                Files.copy(in, out);
            }
        }
    }

    /** A copy of the AAR's res with the aapt2-only syntax that Debian's aapt cannot read rewritten. */
    static Path fixRes(Path dir) throws IOException {
        // A res-aapt left by an earlier run is returned as is, without rewriting.
        Path out = dir.resolve("res-aapt");
        if (Files.exists(out)) return out;
        Path res = dir.resolve("res");
        // The first pass gathers macro definitions from every XML file under res, so a use in one
        // file resolves a macro defined in another; a later definition of the same name replaces
        // an earlier one.
        Map<String, String> macros = new HashMap<>();
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : files.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path target = out.resolve(res.relativize(f).toString());
                Files.createDirectories(target.getParent());
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, target);
                    continue;
                }
                String xml = Files.readString(f);
                // Substitution repeats up to five rounds while "@macro/" remains, and unknown
                // names become @null; e.g. a = @macro/b, b = 4dp turns @macro/a into @macro/b in
                // round one and 4dp in round two.
                for (int i = 0; i < 5 && xml.contains("@macro/"); i++) {
                    Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(xml);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
                    m.appendTail(sb);
                    xml = sb.toString();
                }
                // Files outside values* folders get every "@id/ reference turned into "@+id/,
                // which declares the id at its point of use.
                if (!f.getParent().getFileName().toString().startsWith("values")) {
                    Files.writeString(target, xml.replace("\"@id/", "\"@+id/"));
                    continue;
                }
                // Within values folders, <id name="x"/> becomes an id item, and the two patterns
                // below drop the format from attr entries for android: names, whether format comes
                // before or after name.
                xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                // A percentage dimen, e.g. <dimen name="w">50%</dimen>, becomes a fraction item.
                xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([\\d.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                // Macro definitions are removed after their uses were expanded; (?s) lets the
                // match span several lines.
                xml = xml.replaceAll("(?s)<macro [^>]*>.*?</macro>", "");
                Files.writeString(target, xml);
            }
        }
        return out;
    }

    /**
     * Writes R sources into generated-sources/r, the symbol text into the build folder and the
     * linked resources into app.ap_, against framework-res plus framework-ext.
     */
    static void aapt(List<String> resDirs, List<String> packages) throws Exception {
        Path manifest = Paths.get("src/main/AndroidManifest.xml");
        // Without a project manifest, a minimal one carrying the module's package is written so
        // that -M always has a file.
        if (!Files.exists(manifest)) {
            manifest = build.resolve("AndroidManifest.xml");
            Files.writeString(manifest, "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"com.common.support.majlis.ui\"/>");
        }
        Path r = build.resolve("generated-sources/r");
        deleteTree(r);
        Files.createDirectories(r);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "--min-sdk-version", "21", "--target-sdk-version", "35", "-M", manifest.toString(),
                "-I", FRAMEWORK, "-I", frameworkExt().toString(), "-J", r.toString(),
                "--output-text-symbols", build.toString(), "-F", build.resolve("app.ap_").toString()));
        // The project's res goes first, then each AAR's res in list order; aapt gives precedence
        // to the first -S folder holding a resource, and --auto-add-overlay lets later folders add
        // new ones.
        if (Files.isDirectory(Paths.get("src/main/res"))) { cmd.add("-S"); cmd.add("src/main/res"); }
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        // The manifest package already gets an R class from -M, so it is removed; the remaining
        // packages are joined with ':' and each one also receives an R class.
        packages.remove("com.common.support.majlis.ui");
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        run(cmd, true);
    }

    /** Framework attrs and colours of API 35 that Debian's API 29 framework-res lacks, pinned to their real ids. */
    static Path frameworkExt() throws Exception {
        // The extension apk is built once per build folder and reused afterwards.
        Path apk = build.resolve("framework-ext.apk");
        if (Files.exists(apk)) return apk;
        Set<String> known = new HashSet<>();
        // Parses lines of the form "spec resource 0x… android:type/name:" to collect the type/name
        // pairs that the base framework already defines.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+):").matcher(new String(p.getInputStream().readAllBytes()));
        while (m.find()) known.add(m.group(1) + "/" + m.group(2));
        // The output was read fully before waiting, so aapt cannot stall on a full pipe.
        p.waitFor();
        Path dir = build.resolve("framework-ext");
        Files.createDirectories(dir.resolve("res/values"));
        StringBuilder values = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // android.R is loaded from tools/android-all.jar with only the bootstrap loader as parent,
        // so no other class path can supply it.
        try (URLClassLoader jar = new URLClassLoader(new URL[]{build.resolve("tools/android-all.jar").toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color")) {
                for (java.lang.reflect.Field f : jar.loadClass("android.R$" + type).getFields()) {
                    int id = f.getInt(null);
                    // Known names are skipped, as are ids whose bits 16–23 are not 1 for attr or 6
                    // for color; e.g. 0x01010000 >> 16 & 0xff = 1 is kept as an attr.
                    if (known.contains(type + "/" + f.getName()) || (id >> 16 & 0xff) != (type.equals("attr") ? 1 : 6)) continue;
                    // Each new attr accepts every listed format and each new colour is opaque
                    // black; the values only make the names exist.
                    values.append(type.equals("attr")
                            ? "<attr name=\"" + f.getName() + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n"
                            : "<color name=\"" + f.getName() + "\">#ff000000</color>\n");
                    // public.xml pins each name to the id read from the class, printed as eight
                    // hex digits, e.g. 0x0101000f.
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, f.getName(), id));
                }
            }
        }
        Files.writeString(dir.resolve("res/values/values.xml"), values + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), true);
        return apk;
    }

    /**
     * The output folder is cleared even when there is nothing to compile, so classes generated
     * from a deleted .proto do not remain.
     */
    static void protoc() throws Exception {
        Path src = Paths.get("src/main/proto"), out = build.resolve("generated-sources/proto");
        deleteTree(out);
        Files.createDirectories(out);
        if (!Files.isDirectory(src)) return;
        List<String> protos;
        // Only .proto files directly in src/main/proto are taken, sorted to give protoc a stable
        // argument order.
        try (Stream<Path> s = Files.list(src)) { protos = s.map(Path::toString).filter(f -> f.endsWith(".proto")).sorted().collect(Collectors.toList()); }
        if (protos.isEmpty()) return;
        // Any architecture name without "aarch64" selects the amd64 binary.
        String arch = System.getProperty("os.arch").contains("aarch64") ? "aarch64" : "amd64";
        Path exe = build.resolve("tools/protoc-" + arch + ".exe");
        // The result of setExecutable is ignored; a binary that cannot start makes run fail.
        exe.toFile().setExecutable(true);
        List<String> cmd = new ArrayList<>(List.of(exe.toString(), "-I" + src, "--java_out=lite:" + out));
        cmd.addAll(protos);
        run(cmd, true);
    }

    /** Links every first-commit source into build/src-built, less the ones on the not-built list. */
    static void layoutSources(String notBuilt) throws IOException {
        // The not-built list holds one path per line relative to src/main/java, trimmed, with
        // blank and # lines ignored; "none" or a missing file skips nothing.
        Set<String> skip = new HashSet<>();
        if (!notBuilt.equals("none") && Files.exists(Paths.get(notBuilt)))
            for (String line : Files.readAllLines(Paths.get(notBuilt)))
                if (!line.isBlank() && !line.startsWith("#")) skip.add(line.trim());
        Path src = Paths.get("src/main/java").toAbsolutePath(), out = build.resolve("src-built");
        deleteTree(out);
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // rel uses the platform separator, so list entries must match it exactly, e.g.
                // com/x/A.kt on Unix.
                String rel = src.relativize(f).toString();
                if (skip.contains(rel)) continue;
                Path link = out.resolve(rel);
                Files.createDirectories(link.getParent());
                // Each link points at the absolute source path, so edits to a source show through
                // without rerunning this step.
                Files.createSymbolicLink(link, f);
            }
        }
    }

    /**
     * Stderr is merged and read fully before waitFor; lines with the listed phrases are not
     * echoed, and a non-zero exit throws only when mustPass is true, which every call here passes.
     */
    static void run(List<String> cmd, boolean mustPass) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        for (String line : new String(p.getInputStream().readAllBytes()).split("\n"))
            if (!line.isBlank() && !line.contains("beyond type entryCount") && !line.contains("entry count inconsistent") && !line.contains("for resource #0101")) System.out.println(line);
        if (p.waitFor() != 0 && mustPass) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    /**
     * Reverse order lists children before parents, e.g. a/b/c, then a/b, then a, so each folder is
     * empty when it is deleted.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
