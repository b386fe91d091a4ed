/*
 * Reads a channel string from an APK file, either through ApkZipCommentReader or through
 * ApkChannelParser.
 */
package unnamed;

import java.io.File;

/** 读取渠道号，支持从 ZipComment 或 APK 中读取 */
public class ApkChannelReader {

    public static String readChannelFromZipComment(File apk) {

        // Any exception is printed to stdout and becomes a null return, so callers must check for
        // null.
        try {
            return ApkZipCommentReader.read(apk);
        } catch (Exception e) {
            // 记录文本并返回 null
            System.out.println("APK : " + apk.getAbsolutePath() + " not have channel info from Zip Comment");
            return null;
        }
    }

    public static String readChannelFromApk(File apk) {
        System.out.println("try to read channel info from apk : " + apk.getAbsolutePath());
        return ApkChannelParser.parse(apk, -2012129793);
    }
}
