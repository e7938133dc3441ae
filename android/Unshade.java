/*
 * Copies a jar entry by entry and, in each .class file, rewrites constant-pool strings so names
 * under the org/jetbrains/kotlin/com/intellij prefix point at plain com/intellij. main streams
 * every entry through unchanged except classes, which rewrite parses only as far as the end of the
 * pool. Everything after the pool is copied byte for byte. That works because the rest of a class
 * file refers to pool entries by index, not by byte offset, so shorter strings shift nothing that
 * matters.
 */
import java.io.*; import java.util.zip.*;
/** java Unshade.java in.jar out.jar: org/jetbrains/kotlin/com/intellij -> com/intellij in every class's constant pool. */
public class Unshade {
  /**
   * The slash form matches internal names and descriptors, including the inside of an Lorg/...
   * descriptor. The dot form matches names written out in string constants.
   */
  static final String[][] MAP = {{"org/jetbrains/kotlin/com/intellij/", "com/intellij/"},
                                 {"org.jetbrains.kotlin.com.intellij.", "com.intellij."}};
  public static void main(String[] a) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(a[0]));
         ZipOutputStream out = new ZipOutputStream(new FileOutputStream(a[1]))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] b = in.readAllBytes();
        if (e.getName().endsWith(".class")) b = rewrite(b);
        out.putNextEntry(new ZipEntry(e.getName())); out.write(b); out.closeEntry();
      }
    }
  }
  static byte[] rewrite(byte[] b) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    ByteArrayOutputStream bo = new ByteArrayOutputStream(); DataOutputStream out = new DataOutputStream(bo);
    out.writeInt(in.readInt()); out.writeShort(in.readUnsignedShort()); out.writeShort(in.readUnsignedShort());
    int n = in.readUnsignedShort(); out.writeShort(n);
    // Pool indices run from 1 to n-1. A long or double (tags 5 and 6) takes two slots, hence the
    // extra i++ in that case.
    for (int i = 1; i < n; i++) {
      int tag = in.readUnsignedByte(); out.writeByte(tag);
      switch (tag) {
        case 1: { String s = in.readUTF(); for (String[] m : MAP) s = s.replace(m[0], m[1]); out.writeUTF(s); break; }
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
        case 5: case 6: out.writeLong(in.readLong()); i++; break;
        case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
        case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
        default: throw new IOException("unknown constant pool tag " + tag);
      }
    }
    in.transferTo(out); return bo.toByteArray();
  }
}
