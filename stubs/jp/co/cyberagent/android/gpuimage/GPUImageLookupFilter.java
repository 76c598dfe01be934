/*
 * Stand-in for GPUImage 1.x's lookup filter (see GPUImage), on the CPU. The table is the standard
 * 512x512 one: 8x8 squares of 64x64, blue picks the square (blending the two nearest), red and
 * green the place in it.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageLookupFilter extends GPUImageFilter {
    private int[] table;
    private int tableSize;

    public GPUImageLookupFilter() {
        super(null, null);
    }

    public void setBitmap(Bitmap bitmap) {
        tableSize = bitmap.getWidth();
        table = new int[tableSize * bitmap.getHeight()];
        bitmap.getPixels(table, 0, tableSize, 0, 0, tableSize, bitmap.getHeight());
    }

    @Override
    void apply(int[] pixels) {
        if (table == null) {
            return;
        }
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            float blue = (pixel & 0xff) / 255f * 63f;
            int low = (int) Math.floor(blue);
            int high = (int) Math.ceil(blue);
            float mix = blue - low;
            int a = lookup(low, pixel);
            int b = lookup(high, pixel);
            int color = pixel & 0xff000000;
            for (int shift = 0; shift <= 16; shift += 8) {
                float channel = ((a >> shift) & 0xff) * (1 - mix) + ((b >> shift) & 0xff) * mix;
                color |= Math.round(channel) << shift;
            }
            pixels[i] = color;
        }
    }

    /**
     * The table's colour for the pixel's red and green in square number quad.
     */
    private int lookup(int quad, int pixel) {
        int cell = tableSize / 8;
        int x = (quad % 8) * cell + Math.round(((pixel >> 16) & 0xff) / 255f * (cell - 1));
        int y = (quad / 8) * cell + Math.round(((pixel >> 8) & 0xff) / 255f * (cell - 1));
        return table[y * tableSize + x];
    }
}
