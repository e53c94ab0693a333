package app.dice.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class BitmapScaler {
    // изменять bitmap до данной ширины и высоты, сохраняя соотношение сторон и помещая его таким
    // образом, чтоб он полностью уместился
    public Bitmap scaleToFit(Bitmap bitmap, int width, int height) {
        float bitmapWidth = bitmap.getWidth();
        float targetWidth = width;
        float bitmapHeight = bitmap.getHeight();
        float targetHeight = height;

        // The side with the larger source-to-target ratio stays fixed and the other side is
        // derived. Example: 400x200 into 100x100 gives ratios 4 and 2, so height = 100 / 400 * 200
        // = 50, for 100x50. The int cast truncates. A derived size of 0 makes createBitmap throw.
        if (bitmapWidth / targetWidth >= bitmapHeight / targetHeight) {
            height = (int) (targetWidth / bitmap.getWidth() * bitmap.getHeight());
        } else {
            width = (int) (targetHeight / bitmap.getHeight() * bitmap.getWidth());
        }

        Bitmap targetBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        float factorX = width / (float) bitmap.getWidth();
        float factorY = height / (float) bitmap.getHeight();
        float pivotX = width / 2f;
        float pivotY = height / 2f;
        Matrix m = new Matrix();
        // Scaling around the centre, together with drawing the source centred on the pivot below,
        // keeps the image centred. The integer halving drops half a pixel for odd sizes.
        m.setScale(factorX, factorY, pivotX, pivotY);
        Canvas canvas = new Canvas(targetBitmap);
        canvas.setMatrix(m);
        canvas.drawBitmap(
                bitmap,
                pivotX - bitmap.getWidth() / 2,
                pivotY - bitmap.getHeight() / 2,
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return targetBitmap;
    }
}
