/*
 * Generates four-character captchas and keeps the last code in one shared instance, so the code
 * that draws the image and the code that checks the input read the same value. createBitmap must
 * run before getCode, which returns null until then. getInstance creates the instance on first
 * use.
 */
package com.ixmeren.beedap_user.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Image captcha: createBitmap draws a new random code, which getCode returns until the next one.
 */
public class CodeUtils {
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int LENGTH = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 70;
    private static CodeUtils codeUtils;

    /**
     * One generator supplies the characters, their positions, the colours and the noise lines.
     */
    private final Random random = new Random();
    private String code;

    public static CodeUtils getInstance() {
        if (codeUtils == null) {
            codeUtils = new CodeUtils();
        }
        return codeUtils;
    }

    public Bitmap createBitmap() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        // Overwrites the previous code, so the check must use the code from the latest image.
        code = builder.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Text size is 42 px (70 × 0.6).
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(randomColor());
            // x is 15 + i*180/4, giving 15, 60, 105 and 150. The baseline is 42 plus nextInt(21),
            // so between 42 and 62, above the 70 px bottom edge.
            canvas.drawText(String.valueOf(code.charAt(i)), 15 + i * (WIDTH - 20) / LENGTH,
                    HEIGHT * 0.6f + random.nextInt((int) (HEIGHT * 0.3f)), paint);
        }
        paint.setStrokeWidth(2);
        // Three noise lines between random points, drawn after the text so they can cross it.
        for (int i = 0; i < 3; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    /**
     * Null before the first createBitmap.
     */
    public String getCode() {
        return code;
    }

    /**
     * A dark colour, so the code stays readable on white.
     */
    private int randomColor() {
        // Each channel ranges from 0 to 149 out of 255.
        return Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150));
    }
}
