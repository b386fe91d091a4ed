/*
 * Draws a drawable resource onto a bitmap, inserts a new MediaStore image row and writes the PNG
 * through that row's output stream. It then shows a success or failure toast.
 */
package unnamed

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.jallenia.base.util.ToastUtil
import com.jallenia.weather.AdBaseActivity

/** Saves a drawable as a PNG into the gallery (MediaStore images). */
class ImageSaver(private val activity: AdBaseActivity<*, *>) {
    fun saveImage(@DrawableRes res: Int) {
        // Returns with no toast when the resource cannot be loaded.
        val drawable = ContextCompat.getDrawable(activity, res) ?: return
        // Drawables without an intrinsic size, such as plain colours, report -1, so a 400 px side
        // is used instead.
        val w = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 400
        val h = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 400
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // The bounds decide where the drawable draws; they must match the bitmap for the image to
        // fill it.
        drawable.setBounds(0, 0, w, h)
        drawable.draw(Canvas(bitmap))
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "qr_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // The save counts as done only if the row was created, the stream opened and compress
        // returned true.
        val saved = uri != null && activity.contentResolver.openOutputStream(uri)?.use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        } == true
        ToastUtil.showShort(if (saved) "保存成功" else "保存失败")
    }
}
