// Stand-in for the Phoenix picker (not served): one folder of media in the app's gallery screen.
package com.guoxiaoxing.phoenix.picker.model;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.util.ArrayList;
import java.util.List;

public class MediaFolder {
    public String name;
    public String firstImagePath;
    public int imageNumber;
    public boolean checked;
    public List<MediaEntity> images = new ArrayList<>();
}
