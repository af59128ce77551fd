// Stand-in for zxing-lite's CodeUtils: QR codes made with zxing core, logo in the middle (stubs/).
package com.king.zxing.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public final class CodeUtils {

    private CodeUtils() {
    }

    /** A heightPix-square QR code of content (UTF-8, high error correction), or null if it can't be made. */
    public static Bitmap createQRCode(String content, int heightPix, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, heightPix, heightPix, hints);
        } catch (WriterException | IllegalArgumentException e) {
            Log.w("CodeUtils", "createQRCode", e);
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return logo == null ? bitmap : addLogo(bitmap, logo);
    }

    /** Draws logo, scaled to a fifth of the code's width, in the middle of src. */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        int width = src.getWidth();
        int height = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        float scale = width / 5f / logoWidth;
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.scale(scale, scale, width / 2f, height / 2f);
        canvas.drawBitmap(logo, (width - logoWidth) / 2f, (height - logoHeight) / 2f, null);
        return out;
    }
}
