// Stand-in for MNImageBrowser: the browser's option types.
package com.maning.imagebrowserlibrary.model;

public class ImageBrowserConfig {
    public enum TransformType { Transform_Default }

    public enum IndicatorType { Indicator_Number }

    public enum ScreenOrientationType { Screenorientation_Default }
}
