/*
 * Lets a fragment replace a profile picture with a gallery image or a camera photo, turns the
 * returned Intent into a reduced Bitmap, and converts bitmaps to and from Base64 text. The dialog
 * from photoSelectionOptionsPopup starts either pickUserPhoto or requestPhotoPermissions, and the
 * latter calls captureUserPhoto directly only when both permissions are already held. The hosting
 * fragment then passes the result Intent to consumeUpdatedImage. An Intent without a data Uri
 * carries a bitmap in its "data" extra, which goes through a cache file so it can be sampled and
 * EXIF-rotated, while a picked image is decoded in full and scaled by compressUserPhoto. The
 * suspend methods run encoding, decoding and the uploadImage2 and saveProfileImage2 calls on
 * Dispatchers.IO.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.KeyValuePair
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state; each call works only on its arguments and the constants in the companion object.
 */
class UserProfileImageUpdateHelper {


    /**
     * The builder is made on the caller's thread but shown inside runOnUiThread, so nothing
     * appears when the fragment has no activity. A BadTokenException, raised when the activity
     * window is no longer valid, is swallowed, and any other exception is only logged.
     */
    fun photoSelectionOptionsPopup(fragment: Fragment) {
        val builder = AlertDialog.Builder(fragment.activity)
        builder.setTitle("Select Picture")
        builder.setMessage("Choose one of the following options to change your profile picture")

        // Pick opens the chooser at once, while Capture first checks permissions, so the camera
        // may not start from this tap at all.
        builder.setPositiveButton("Pick Photo") { dialog, which -> pickUserPhoto(fragment) }
        builder.setNeutralButton("Capture Photo") { dialog, which -> requestPhotoPermissions(fragment) }
        builder.setNegativeButton("Cancel") { dialog, which -> dialog.cancel() }

        fragment.activity?.runOnUiThread {
            try {
                builder.create().show()
            } catch (e: WindowManager.BadTokenException) {
                // the dialog could not be attached to a window; ignore
            } catch (e: Exception) {
                DLog.v("CAUGHT EXCEPTION THROWING POPUP")
            }
        }
    }

    /**
     * The result comes back to the fragment with REQUEST_PICK_USER_PHOTO, and its Intent carries a
     * content Uri in data, which is the branch of consumeUpdatedImage that opens a file
     * descriptor.
     */
    private fun pickUserPhoto(fragment: Fragment) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_PICK_USER_PHOTO)
    }

    /**
     * No output Uri is supplied, so the camera app returns only a small bitmap in the "data"
     * extra, which consumeUpdatedImage handles in its null-data branch.
     */
    fun captureUserPhoto(fragment: Fragment) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        fragment.context?.let { fragment.startActivityForResult(intent, REQUEST_IMAGE_CAPTURE) }
    }

    /**
     * Does nothing while the fragment has no context or activity. Otherwise the camera starts only
     * if WRITE_EXTERNAL_STORAGE and CAMERA are both granted; if not, each missing permission is
     * requested in its own call with its own code (5 and 4), and the camera is not started here.
     */
    fun requestPhotoPermissions(fragment: Fragment) {
        if (fragment.context != null && fragment.activity != null) {
            val hasExternalStoragePermission =
                ContextCompat.checkSelfPermission(fragment.context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val hasCameraPermission = ContextCompat.checkSelfPermission(fragment.context!!, Manifest.permission.CAMERA)

            if (hasExternalStoragePermission == PackageManager.PERMISSION_GRANTED &&
                hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                captureUserPhoto(fragment)
            } else {
                // Each permission is checked again rather than reusing the values above; with both
                // missing, two requestPermissions calls are made in a row.
                if (ContextCompat.checkSelfPermission(
                        fragment.context!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.requestPermissions(
                        arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE
                    )
                }
                if (ContextCompat.checkSelfPermission(
                        fragment.context!!,
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.requestPermissions(arrayOf<String>(Manifest.permission.CAMERA), REQUEST_PERMISSION_CAMERA)
                }
            }
        }
    }

    /**
     * Returns null on any exception, such as a missing or non-bitmap "data" extra, which fails the
     * cast, or a Uri that cannot be opened.
     */
    fun consumeUpdatedImage(imageData: Intent, activity: Activity): Bitmap? {
        var bitmap: Bitmap?
        try {
            // The bitmap is written to the cache file so handleSamplingAndRotationBitmap can read
            // it back by file Uri, which the EXIF step needs on API levels where it reads by path.
            if (imageData.data == null) {
                val imageBitmap = imageData.extras?.get("data") as Bitmap
                val uri = Uri.fromFile(convertBitmapToFile(activity, imageBitmap))
                bitmap = handleSamplingAndRotationBitmap(activity, uri)
            } else {
                // Decoded at full size with no EXIF rotation, both streams closed, then reduced by
                // compressUserPhoto.
                val assetFileDescriptor = activity.contentResolver.openAssetFileDescriptor(imageData.data!!, "r")
                val inputStream = assetFileDescriptor!!.createInputStream()
                bitmap = decodeFileStream(inputStream)
                inputStream.close()
                assetFileDescriptor.close()
                bitmap = compressUserPhoto(bitmap)
            }
        } catch (e: Exception) {
            DLog.e("H15 card : Error loading selected image ", e)
            bitmap = null
        }
        return bitmap
    }

    /**
     * Encodes as JPEG at quality 100 with Base64.DEFAULT, which inserts line breaks;
     * getDecodedImage and decodeBitmap decode with the same flag. With a null bitmap nothing is
     * written to the stream before encoding.
     */
    suspend fun getEncodedImage(bitmap: Bitmap?): String? {
        return withContext(Dispatchers.IO) {
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
        }
    }

    /**
     * Null input gives null; text that is not valid Base64 makes Base64.decode throw
     * IllegalArgumentException, and bytes that are not an image make decodeByteArray return null.
     */
    suspend fun getDecodedImage(encodedImage: String?): Bitmap? {
        return withContext(Dispatchers.IO) {
            if (encodedImage == null) {
                null
            } else {
                val imageBytes = Base64.decode(encodedImage, Base64.DEFAULT)
                BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            }
        }
    }

    /**
     * For example, scale 4 on a 4000×3000 file decodes to about 1000×750.
     */
    private fun decodeFile(path: String, scale: Int): Bitmap {
        val bitmapOptions = BitmapFactory.Options()
        bitmapOptions.inSampleSize = scale // decode at 1/scale of the original width and height
        return BitmapFactory.decodeFile(path, bitmapOptions)
    }

    /**
     * Decodes at full resolution and neither resets nor closes the stream, so the caller must
     * close it.
     */
    private fun decodeFileStream(`is`: FileInputStream): Bitmap? {
        val bitmapOptions = BitmapFactory.Options()
        bitmapOptions.inSampleSize = 1
        return BitmapFactory.decodeStream(`is`, null, bitmapOptions)
    }

    /**
     * Same decoding as getDecodedImage, but run on the caller's thread and without the null check.
     */
    fun decodeBitmap(encodedImage: String): Bitmap {
        val b = Base64.decode(encodedImage, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(b, 0, b.size)
    }

    /**
     * This function is used to calculate the required SampleSize
     * for optimised consumption of memory.
     *
     * @param options   : Bitmap factory options
     * @param reqWidth  : Required width for the SampleSize
     * @param reqHeight : Required height for the SampleSize
     * @return : required sample size
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {

        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            // Each value is the dimension divided by its requested size, rounded to nearest;
            // taking the smaller keeps the less oversized side near its target.
            val halfHeight = Math.round(height.toFloat() / reqHeight.toFloat())
            val halfWidth = Math.round(width.toFloat() / reqWidth.toFloat())
            // Calculate ratios of height and width to requested height and width
            inSampleSize = kotlin.math.min(halfHeight, halfWidth)
            // Increase the sample size until the decoded pixel count is within the cap
            val totalPixels = width * height.toFloat()
            // Anything more than 2x the requested pixels we'll sample down further
            val totalReqPixelsCap = reqWidth * reqHeight * 2.toFloat()
            // For a 4000×1100 image against 1024×1024, the ratios round to 4 and 1, so sampling
            // starts at 1. Its 4,400,000 pixels exceed the 2,097,152 cap, so the loop raises the
            // size to 2, leaving 1,100,000. The decoder rounds a value that is not a power of two
            // down to one.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++
            }
        }
        return inSampleSize
    }

    /**
     * The first pass reads bounds only, so decodeStream returns null but fills outWidth and
     * outHeight. The Uri is then reopened because the first stream is consumed, and decoded with
     * the sample size from a 1024×1024 target. Any exception is printed and gives null.
     */
    private fun handleSamplingAndRotationBitmap(context: Context?, selectedImage: Uri): Bitmap? {
        var img: Bitmap? = null
        try { // First decode with inJustDecodeBounds=true to check dimensions
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            var imageStream = context?.contentResolver?.openInputStream(selectedImage)
            var bitmap = BitmapFactory.decodeStream(imageStream, null, options)
            imageStream?.close()
            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, 1024, 1024)
            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false
            imageStream = context?.contentResolver?.openInputStream(selectedImage)
            bitmap = BitmapFactory.decodeStream(imageStream, null, options)
            imageStream?.close()
            // Rotation opens the Uri a third time to read EXIF, so the source must still be
            // readable.
            img = rotateImageIfRequired(context, bitmap, selectedImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return img
    }

    /**
     * Returns null rather than the unrotated image when the Uri cannot be opened, or when no
     * ExifInterface was built and ei!! throws into the catch. Orientations other than the three
     * rotations, mirrored ones included, return img unchanged.
     */
    private fun rotateImageIfRequired(context: Context?, img: Bitmap?, selectedImage: Uri): Bitmap? {
        var output: Bitmap? = null
        try {
            val input = context?.contentResolver?.openInputStream(selectedImage)
            var ei: ExifInterface? = null

            if (input != null) input.use {
                // Above Marshmallow, EXIF is read from the open stream; on earlier levels it is
                // read from the Uri path, which suits file Uris like the one consumeUpdatedImage
                // builds. Either way, use closes the stream.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    ei = ExifInterface(input)
                } else {
                    val path = selectedImage.path
                    if (path != null) {
                        ei = ExifInterface(path)
                    }
                }
                val orientation = ei!!.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)
                output = img

                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> output = rotateImage(output, 90)
                    ExifInterface.ORIENTATION_ROTATE_180 -> output = rotateImage(output, 180)
                    ExifInterface.ORIENTATION_ROTATE_270 -> output = rotateImage(output, 270)
                    else -> {
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return output
    }

    /**
     * Makes a rotated, filtered copy and recycles the input, so callers may use only the returned
     * bitmap; at 90 and 270 degrees, width and height swap.
     */
    private fun rotateImage(img: Bitmap?, degree: Int): Bitmap? {
        if (img != null) {
            val matrix = Matrix()
            matrix.postRotate(degree.toFloat())
            val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
            img.recycle()
            return rotatedImg
        }
        return null
    }

    /**
     * Writes a quality-100 JPEG under one fixed name in the cache directory, so each call replaces
     * the previous file. createNewFile returns false when the file exists, and FileOutputStream
     * then truncates it. IO errors reach the caller.
     */
    fun convertBitmapToFile(context: Context, bitmap: Bitmap): File{

        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)

        val imageByteArray: ByteArray = byteArrayOutputStream.toByteArray()

        //get cached directory
        val cachedDir: File = context.cacheDir

        //create a new file named profile_image_file, where we store our profile image
        val profileImageFile = File(cachedDir, "profile_image_file.jpg")
        profileImageFile.createNewFile()

        //write the bytes to file
        val fileOutputStream = FileOutputStream(profileImageFile)
        fileOutputStream.write(imageByteArray)
        fileOutputStream.flush()
        fileOutputStream.close()

        return profileImageFile
    }

    /**
     * A bitmap narrower than MAX_IMAGE_WIDTH is returned as it is. Otherwise scale is always
     * MAX_IMAGE_WIDTH and the result is square, so a 1080×1920 photo becomes 160×160, unfiltered
     * and without its aspect ratio.
     */
    private fun compressUserPhoto(source: Bitmap?): Bitmap? {
        if (source == null) {
            return null
        }
        if (source.width < MAX_IMAGE_WIDTH) {
            return source
        }
        val scale = source.width.coerceAtMost(MAX_IMAGE_WIDTH)
        return Bitmap.createScaledBitmap(source, scale, scale, false)
    }

    /**
     * Calls uploadImage2 on Dispatchers.IO with the same arguments in swapped order and returns
     * its result.
     */
    suspend fun uploadImage(file: File?, segment: String?): String {
        return withContext(Dispatchers.IO) {
            uploadImage2(segment, file)
        }
    }

    /**
     * Calls saveProfileImage2 on Dispatchers.IO with the same arguments in swapped order and
     * returns its result.
     */
    suspend fun saveProfileImage(fields: ArrayList<KeyValuePair<out Any>>?, segment: String?): Any? {
        return withContext(Dispatchers.IO) {
            saveProfileImage2(segment, fields)
        }
    }

    companion object {
        //maximum width of a compressed profile photo
        private const val MAX_IMAGE_WIDTH = 160
        /**
         * The four request codes are distinct, so the fragment's result and permission callbacks
         * can tell which call they answer.
         */
        const val REQUEST_IMAGE_CAPTURE = 3
        const val REQUEST_PICK_USER_PHOTO = 2
        const val REQUEST_PERMISSION_CAMERA = 4
        const val REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 5
        private const val TAG = "User Profile Image Helper"
    }

}
