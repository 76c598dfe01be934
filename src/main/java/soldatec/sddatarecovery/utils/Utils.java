/*
 * Fits a layout to a given aspect ratio inside the parent's size, then turns percentages of that
 * layout into sizes and converts dp to pixels and colours to hex strings. Calling getInstance sets
 * the parent size and ratio, then runs init to work out the layout size.
 */
package soldatec.sddatarecovery.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utils {

   private static Utils utils;

   /**
    * All sizing state is static, so each getInstance call overwrites it for every reference
    * returned before.
    */
   private static int parentLayoutWidth, parentLayoutHeight;
   static int xRatio = 1;
   static int yRatio = 1;
   static int layoutWidth, layoutHeight;

   public static Utils getInstance(Context context, int[] parentLayoutDimen, int[] ratio) {

      if (utils == null) {
         utils = new Utils();
      }

      parentLayoutWidth = parentLayoutDimen[0];
      parentLayoutHeight = parentLayoutDimen[1];

      //x ratio
      xRatio = ratio[0];
      //y ratio
      yRatio = ratio[1];

      // Must run after the ratio and parent size are stored.
      init(context);

      return utils;
   }

   private static void init(Context context) {
      // Example: parent 1080x1920 with ratio 16:9 gives width 1080 and height 1080*9/16 = 607,
      // since integer division truncates.
      if (xRatio > yRatio) {
         // set actual layout width based on ratio
         layoutWidth = parentLayoutWidth;
         // set actual layout height based on ratio
         layoutHeight = (layoutWidth * yRatio) / xRatio;
      }
      else if (xRatio < yRatio) {
         // set actual layout height based on ratio
         layoutHeight = parentLayoutHeight;
         // set actual layout width based on ratio
         layoutWidth = (layoutHeight * xRatio) / yRatio;
      }
      else{
         // An equal ratio ignores the parent height and gives a square.
         layoutWidth = parentLayoutWidth;
         layoutHeight = layoutWidth;
      }
   }

   public static int dpToPx(Context context, int value) {
      DisplayMetrics displayMetrics = context .getResources() .getDisplayMetrics();
      // At density 2.0, 10 dp becomes 20 px.
      int px = Math.round(value * displayMetrics.density);
      return px;
   }

   public int getLayoutWidth() {
      return  layoutWidth;
   }

   public int getLayoutHeight() {
      return layoutHeight;
   }

   public float getPercentageRelativeToLayoutWidth(float percentage) {
      // Percentage is on a 0 to 100 scale: 25 of width 1080 gives 270.
      return (percentage * layoutWidth) / 100.0f;
   }

   public float getPercentageRelativeToLayoutHeight(float percentage) {
      return (percentage * layoutHeight) / 100.0f;
   }

   public String getColor(int color) {
      // The mask drops the alpha byte, so 0xFF112233 becomes "#112233".
      return String.format("#%06X", (0xFFFFFF & color));
   }
}
