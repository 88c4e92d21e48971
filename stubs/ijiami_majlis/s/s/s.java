// Stand-in for the string-hiding helper of the hardening tool that packed the original build. The hidden strings are not in this tree and are not recovered: every call answers the empty string.
package ijiami_majlis.s.s;

public final class s {
    private s() {
    }

    public static String d(byte[] data, String key) {
        return "";
    }
}
