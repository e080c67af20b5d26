/*
 * Models navigation targets as a sealed hierarchy that a Navigator receives. Since every level is
 * sealed, a when over a destination can be exhaustive, and adding a case forces each handler to
 * cover it. Targets are split into AppDestination and SharedDestination.
 */
package com.galrotro.contract.navigation

import android.os.Parcelable
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.pass.Pass
import com.galrotro.domain.common.model.performer.ChangingImageSize
import kotlinx.parcelize.Parcelize

sealed interface NavDestination {

    sealed interface AppDestination : NavDestination {
        object About : AppDestination

        data class Performer(
            val args: PerformerArgs,
        ) : AppDestination {

            /**
             * Offers three Parcelable ways to pick a performer: numeric id, slug, or a full
             * performer object. Each subclass overrides changingImageSize, so code holding the
             * base type reads it the same way.
             */
            sealed class PerformerArgs(open val changingImageSize: ChangingImageSize?) : Parcelable {

                @Parcelize
                data class ById(
                    val id: Long,
                    val passType: String?,
                    override val changingImageSize: ChangingImageSize?,
                ) : PerformerArgs(changingImageSize)

                @Parcelize
                data class BySlug(
                    val slug: String,
                    val passType: String?,
                    override val changingImageSize: ChangingImageSize?,
                ) : PerformerArgs(changingImageSize)

                @Parcelize
                data class ByPerformerObject(
                    val performer: com.galrotro.domain.common.model.performer.Performer,
                    val pass: Pass?,
                    val imageOverride: Image?,
                    override val changingImageSize: ChangingImageSize?,
                ) : PerformerArgs(changingImageSize)
            }
        }

        /**
         * The uri is kept as a plain String and is not parsed here;
         * removeFragmentFromNavController defaults to null.
         */
        data class DeepLink(
            val uri: String,
            val removeFragmentFromNavController: Int? = null,
        ) : AppDestination

    }

    sealed interface SharedDestination : NavDestination {
        /**
         * Navigate the recipient to verify their payout information.
         *
         * @property payoutMethod the [PayoutMethod] to verify.
         */
        data class PayoutVerify(
            val payoutMethod: PayoutMethod,
        ) : SharedDestination
    }
}
