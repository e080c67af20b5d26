package com.belravel.nba.mobile.home.recycler.ssoviewholders

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.belravel.common.android.bus.events.CardRefreshEvent
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.KeyValuePair
import com.belravel.common.android.util.RxBus
import com.belravel.mls.skc.R
import com.belravel.nba.mobile.accounts.UserProfile
import com.belravel.nba.mobile.home.recycler.utils.UserProfileImageUpdateHelper
import kotlinx.coroutines.launch

/**
 * The H15 card's photo change, as a fragment without a view (the photo's pick, capture and
 * permission answers come back to a fragment): the new photo is uploaded, its URL saved in the
 * profile, and the card shown again.
 */
class ProfilePhotoFragment : Fragment() {
    private val helper = UserProfileImageUpdateHelper()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode != UserProfileImageUpdateHelper.REQUEST_PICK_USER_PHOTO && requestCode != UserProfileImageUpdateHelper.REQUEST_IMAGE_CAPTURE) return
        val photo = helper.consumeUpdatedImage(data, requireActivity()) ?: return
        val photoFile = helper.convertBitmapToFile(requireContext(), photo)
        val card = requireArguments().getInt(CARD_POSITION)
        lifecycleScope.launch {
            try {
                val url = helper.uploadImage(photoFile, PROFILE_SEGMENT)
                helper.saveProfileImage(arrayListOf(KeyValuePair(UserProfile.PROFILE_IMAGE_URL, url)), PROFILE_SEGMENT)
                RxBus.getInstance().post(CardRefreshEvent(card))
            } catch (e: Exception) {
                DLog.e("H15 card: photo not saved", e)
                Toast.makeText(context, R.string.profile_photo_not_saved, Toast.LENGTH_SHORT).show()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // once both are granted, the photo is taken
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) helper.requestPhotoPermissions(this)
    }

    companion object {
        private const val TAG = "profile photo"
        private const val CARD_POSITION = "card position"

        /** Offers to pick or take a new photo for the card at [cardPosition]. */
        fun change(activity: FragmentActivity, cardPosition: Int) {
            val fragments = activity.supportFragmentManager
            val fragment = fragments.findFragmentByTag(TAG) as? ProfilePhotoFragment
                ?: ProfilePhotoFragment().also {
                    it.arguments = Bundle()
                    fragments.beginTransaction().add(it, TAG).commitNow()
                }
            fragment.requireArguments().putInt(CARD_POSITION, cardPosition)
            fragment.helper.photoSelectionOptionsPopup(fragment)
        }
    }
}
