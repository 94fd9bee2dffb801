// Stand-in for XCL-Charts' renderer.XEnum (XCL-Charts is served by no registry here): the option values
// the app passes.
package org.xclcharts.renderer;

public class XEnum {

    public enum VerticalAlign {
        TOP, MIDDLE, BOTTOM
    }

    public enum HorizontalAlign {
        LEFT, CENTER, RIGHT
    }

    public enum Direction {
        VERTICAL, HORIZONTAL
    }

    public enum BarStyle {
        FILL, OUTLINE
    }

    public enum AxisLocation {
        LEFT, RIGHT
    }

    public enum BarCenterStyle {
        SPACE, TICKMARKS
    }
}
