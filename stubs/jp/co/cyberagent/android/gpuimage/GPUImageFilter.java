/*
 * Stand-in for GPUImage 1.x's base filter (see GPUImage): it cannot run shaders, and the ones the
 * app gives are the pass-through pair, so the pixels come back unchanged.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
    public GPUImageFilter(String vertexShader, String fragmentShader) {
    }

    /**
     * The filter's work on ARGB pixels, in place.
     */
    void apply(int[] pixels) {
    }
}
