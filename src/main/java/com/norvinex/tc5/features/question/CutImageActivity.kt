/*
 * Splits a cropped image into horizontal strips and returns the saved strip file paths to the
 * caller. onCreate reads the crop result from the launching intent, decodes that file, sizes the
 * cut view to the image's aspect ratio within the screen and shows the image as the view's
 * background. The add button asks the view for a new cut line. The cut button first checks the
 * storage permission, then cut renders the background at the view's size, slices it at the sorted
 * line positions, saves each strip and finishes with RESULT_OK.
 */
package com.norvinex.tc5.features.question

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.norvinex.tc5.R
import com.norvinex.tc5.base.BaseActivity
import com.norvinex.tc5.utils.BitmapUtils
import com.norvinex.tc5.widget.CustomToolbar
import com.norvinex.tc5.widget.CutImageView
import com.norvinex.tc5.widget.cropper.CropImage

import java.io.Serializable

class CutImageActivity : BaseActivity(), View.OnClickListener {

    private lateinit var toolbar: CustomToolbar
    private lateinit var cutImageView: CutImageView
    private lateinit var add: TextView
    private lateinit var cut: TextView

    /**
     * Filled only by cut, with one bitmap per strip and then one saved path per bitmap in the same
     * order; neither list is cleared, so entries would pile up if cut ran twice.
     */
    private val bitmaps: MutableList<Bitmap> = mutableListOf()
    private val paths: MutableList<String> = mutableListOf()

    companion object {
        // Key of the result extra that holds the list of saved paths; the JvmStatic function
        // exposes it to Java callers as a static method.
        private var CUT_IMAGE_EXTRA_RESULT_PATHS = "CUT_IMAGE_EXTRA_RESULT_PATHS"

        @JvmStatic
        fun CUT_IMAGE_EXTRA_RESULT_PATHS(): String = CUT_IMAGE_EXTRA_RESULT_PATHS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        add = findViewById(R.id.add)
        add.setOnClickListener(this)
        cut = findViewById(R.id.cut)
        cut.setOnClickListener(this)
        cutImageView = findViewById(R.id.cut_image_view)

        val result = CropImage.getActivityResult(intent)
        val uri = result.uri
        val bitmap = BitmapFactory.decodeFile(uri.path)

        val display = windowManager.defaultDisplay
        val rect = Rect()
        display.getRectSize(rect)

        val params: ConstraintLayout.LayoutParams = cutImageView.layoutParams as ConstraintLayout.LayoutParams
        // Compares height/width ratios so the image fills the screen's limiting side. A 1080x1920
        // screen (ratio 1.78) with a 1000x500 image (0.5) takes the first branch: 1080 wide, 540
        // high. A 500x2000 image (4.0) takes the else branch: 1920 high, 1920 / 4 = 480 wide.
        if (rect.bottom / rect.right.toFloat() > bitmap.height / bitmap.width.toFloat()) {
            params.width = rect.right
            params.height = (rect.right.toFloat() *
                    (bitmap.height.toFloat() / bitmap.width.toFloat())).toInt()
        } else {
            params.height = rect.bottom
            params.width = (rect.bottom.toFloat() /
                    (bitmap.height
                            .toFloat() / bitmap.width.toFloat())).toInt()
        }
        cutImageView.layoutParams = params
        cutImageView.background = BitmapDrawable(resources, bitmap)
    }

    override fun getContentView(): Int {
        return R.layout.activity_cut_image
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.add -> cutImageView.addLine(10f)
            R.id.cut -> {
                requestPermission()
            }
        }
    }

    private fun cut() {

        //获取图片资源
        val drawable = cutImageView.background

        //drawable不是bitmap无法裁剪
        val bitmap = drawableToBitmap(drawable)

        //截取的点位
        val cutYs = cutImageView.cutYs

        //排序
        cutYs.sortWith { f1, f2 -> (f1.toInt() - f2).toInt() }

        // Strips run from the top to the first line, between neighbouring lines, then from the
        // last line to the bottom; lines at 300 and 100 on an 800-high view sort to 100, 300 and
        // give strips 0–100, 100–300 and 300–800.
        if (cutYs.isNotEmpty()) {
            for (i in cutYs.indices) {
                if (i == 0) {
                    bitmaps.add(Bitmap.createBitmap(bitmap, 0, 0, cutImageView.width
                            , cutYs[i].toInt()))
                } else {
                    // Two lines at the same whole-pixel position would give a zero-height strip,
                    // so that strip is skipped.
                    if (cutYs[i].toInt() - cutYs[i - 1].toInt() > 0) {
                        bitmaps.add(Bitmap.createBitmap(bitmap, 0
                                , cutYs[i - 1].toInt(), cutImageView.width
                                , cutYs[i].toInt() - cutYs[i - 1].toInt()))
                    }
                }
            }
            // Final strip covers everything below the last line, down to the view's height.
            bitmaps.add(Bitmap.createBitmap(bitmap, 0, cutYs.last().toInt(),
                    cutImageView.width, cutImageView.height - cutYs.last().toInt()))
        } else {
            //没有截取到，返回原来的图片
            bitmaps.add(bitmap)
        }

        //保存图片并获取路径
        bitmaps.forEachIndexed { index, bitmap ->
            val path = BitmapUtils.saveImage2Path(bitmap, index.toString())
            paths.add(path)
        }
        // Replaces the activity's intent with a fresh one that carries only the path list back to
        // the caller.
        intent = Intent()
        intent.putExtra(CUT_IMAGE_EXTRA_RESULT_PATHS, paths as Serializable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        //图片大小跟随控件
        val width = cutImageView.layoutParams.width
        // Uses the layout params set in onCreate, so the bitmap has the displayed size and the cut
        // positions line up with its pixels.
        val height = cutImageView.layoutParams.height
        //不透明时使用RGB_565
        val config = if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        val bitmap = Bitmap.createBitmap(width, height, config)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 100 is the value onRequestPermissionsResult checks before it resumes
            // with cut.
            ActivityCompat.requestPermissions(
                    this@CutImageActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
        } else {
            cut()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // cut runs only if the first result is a grant for the storage permission; otherwise the
        // user gets a toast asking for the permission.
        if (requestCode == 100) {
            // 请求被中断时结果数组为空
            if (grantResults.isNotEmpty()
                    && PackageManager.PERMISSION_GRANTED == grantResults[0]
                    && Manifest.permission.WRITE_EXTERNAL_STORAGE == permissions[0]) {
                cut()
            } else {
                toast("请开启权限")
            }
        }
    }

}
