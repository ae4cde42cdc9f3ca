import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;

/**
 * Build step after aapt: gives one resource type another type id in the linked resources.arsc.
 * Debian's aapt always puts the attr type first (id 0x01), while R.java has the arrays there; this
 * swaps the ids of the two types, so R.array keeps its numbers. No other resource refers to an app
 * attr or array, so only the type chunks and the names in the type string pool change.
 * Usage: java tools/MoveResourceType.java RESOURCES.ap_ TYPE-NAME TYPE-ID
 */
public class MoveResourceType {
    private static final int TABLE_PACKAGE = 0x0200, TABLE_TYPE = 0x0201, TABLE_TYPE_SPEC = 0x0202;

    public static void main(String[] args) throws Exception {
        Path apk = Paths.get(args[0]).toAbsolutePath();
        try (FileSystem zip = FileSystems.newFileSystem(apk, Collections.singletonMap("compressionMethod", "STORED"))) {
            Path arsc = zip.getPath("resources.arsc");
            ByteBuffer table = ByteBuffer.wrap(Files.readAllBytes(arsc)).order(ByteOrder.LITTLE_ENDIAN);
            move(table, args[1], Integer.decode(args[2]));
            Files.write(arsc, table.array());
        }
    }

    static void move(ByteBuffer b, String typeName, int to) {
        int pkg = b.getShort(2);
        while (b.getShort(pkg) != TABLE_PACKAGE) {
            pkg += b.getInt(pkg + 4);
        }
        int pool = pkg + b.getInt(pkg + 268);
        int offsets = pool + b.getShort(pool + 2);
        int strings = pool + b.getInt(pool + 20);
        boolean utf8 = (b.getInt(pool + 16) & 0x100) != 0;
        int from = 0;
        for (int i = 0; i < b.getInt(pool + 8); i++) {
            if (typeName.equals(string(b, strings + b.getInt(offsets + 4 * i), utf8))) {
                from = i + 1;
            }
        }
        if (from == 0) {
            throw new IllegalArgumentException("no resource type " + typeName);
        }
        int nameFrom = b.getInt(offsets + 4 * (from - 1));
        b.putInt(offsets + 4 * (from - 1), b.getInt(offsets + 4 * (to - 1)));
        b.putInt(offsets + 4 * (to - 1), nameFrom);
        for (int at = pkg + b.getShort(pkg + 2); at < pkg + b.getInt(pkg + 4); at += b.getInt(at + 4)) {
            if (b.getShort(at) == TABLE_TYPE || b.getShort(at) == TABLE_TYPE_SPEC) {
                int id = b.get(at + 8);
                b.put(at + 8, (byte) (id == from ? to : id == to ? from : id));
            }
        }
    }

    private static String string(ByteBuffer b, int at, boolean utf8) {
        if (utf8) {
            at += (b.get(at) & 0x80) != 0 ? 2 : 1;
            int length = b.get(at) & 0x7f;
            if ((b.get(at) & 0x80) != 0) {
                length = (length << 8) | (b.get(++at) & 0xff);
            }
            return new String(b.array(), at + 1, length, StandardCharsets.UTF_8);
        }
        int length = b.getShort(at) & 0x7fff;
        if ((b.getShort(at) & 0x8000) != 0) {
            length = (length << 16) | (b.getShort(at += 2) & 0xffff);
        }
        return new String(b.array(), at + 2, 2 * length, StandardCharsets.UTF_16LE);
    }
}
