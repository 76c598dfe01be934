package soldatec.sddatarecovery.entity;

/**
 * Size and place of the photo area, each as a percentage of the gesture layout.
 */
public class Resize {
    public static class DataEntity {
        private double x;
        private double y;
        private double w;
        private double h;

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }

        public double getW() {
            return w;
        }

        public double getH() {
            return h;
        }
    }
}
