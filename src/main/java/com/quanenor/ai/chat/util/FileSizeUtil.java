/*
 * Formats a byte count with up to two decimals, in MB above 100 KB and GB above 100 MB; negative
 * sizes print as 0 with the unit of their magnitude.
 */
package com.quanenor.ai.chat.util;

public class FileSizeUtil {

    public static String formatFileSize(long fileLen) {
        double result;
        String unit;
        long fl = Math.abs(fileLen);
        if (fl > (100 * 1024 * 1024L)) {
            result = fl / (1024.0 * 1024 * 1024);
            unit = "GB";
        } else if (fl > (100 * 1024L)) {
            result = fl / (1024.0 * 1024);
            unit = "MB";
        } else {
            // Long division truncates here, so 1500 bytes gives 1 KB.
            result = fl / 1024L;
            unit = "KB";
        }

        return new java.text.DecimalFormat("#.##").format(result * (fileLen < 0 ? 0 : 1)) + " " + unit;

    }
}
