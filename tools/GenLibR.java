import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Writes one R class for each library package, holding the symbols of that library's R.txt with the
 * ids aapt gave them in the app's R.txt (non-final, as Android's build tools write library R classes).
 * Usage: java GenLibR.java APP_R_TXT OUT_DIR APP_PACKAGE package=LIB_R_TXT ...
 */
public class GenLibR {
    public static void main(String[] args) throws IOException {
        Map<String, String[]> app = new LinkedHashMap<>();
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) app.put(p[1] + " " + p[2], new String[] {p[0], p[3]});
        }
        Map<String, TreeSet<String>> wanted = new TreeMap<>();
        for (int i = 3; i < args.length; i++) {
            String pkg = args[i].substring(0, args[i].indexOf('='));
            if (pkg.equals(args[2])) continue;
            TreeSet<String> names = wanted.computeIfAbsent(pkg, k -> new TreeSet<>());
            for (String line : Files.readAllLines(Path.of(args[i].substring(pkg.length() + 1)))) {
                String[] p = line.split(" ", 4);
                if (p.length == 4) names.add(p[1] + " " + p[2]);
            }
        }
        for (Map.Entry<String, TreeSet<String>> e : wanted.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : e.getValue()) {
                String[] v = app.get(key);
                String[] tn = key.split(" ");
                if (v == null && tn[0].equals("styleable") && tn[1].contains("_android_")) {
                    v = app.get("styleable " + tn[1].replace("_android_", "_"));
                }
                if (v == null) continue;
                types.computeIfAbsent(tn[0], k -> new StringBuilder())
                        .append("    public static ").append(v[0]).append(' ').append(tn[1])
                        .append(" = ").append(v[0].equals("int[]") ? "new int[]" + v[1] : v[1]).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            src.append("}\n");
            Path out = Path.of(args[1], e.getKey().replace('.', '/'), "R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src);
        }
    }
}
