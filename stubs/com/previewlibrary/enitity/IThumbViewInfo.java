// Stand-in for ZoomPreviewPicture's com.previewlibrary.enitity.IThumbViewInfo (not served): one image to preview.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    int getWidth();

    int getHeight();
}
