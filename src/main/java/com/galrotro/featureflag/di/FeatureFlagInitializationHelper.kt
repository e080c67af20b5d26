package com.galrotro.featureflag.di

import com.galrotro.domain.common.constraint.FeatureFlag
import com.galrotro.domain.common.constraint.FeatureFlag.Id

import kotlin.reflect.KClass
import kotlin.reflect.full.staticProperties

object FeatureFlagInitializationHelper {

    /**
     * Builds a feature flag from `[buildConfigClass]` for this [Id][FeatureFlag.Id] id
     * Searches all static properties in `[buildConfigClass]` whose names start with `FLAG_` (ie FLAG_NEW_FEATURE)
     * and returns the value matching our feature flag id (ie NEW_FEATURE)
     * @return the value of the matching feature flag. Null if unable to find match
     */
    fun FeatureFlag.Id.buildConfigValue(buildConfigClass: KClass<*>): Boolean? {
        // The map is rebuilt by reflection on every call; nothing is cached.
        val featureFlags = buildFromClassStaticProperties(buildConfigClass)
        return featureFlags[this]
    }

    private fun buildFromClassStaticProperties(kClass: KClass<*>): Map<Id, Boolean> {
        return kClass.staticProperties
            .filter {
                it.name.startsWith("FLAG_")
            }.map {
                // Drops the five-character "FLAG_" prefix, so FLAG_NEW_FEATURE becomes
                // NEW_FEATURE.
                val name = it.name.substring(5)
                // A FLAG_ property that is not a Boolean makes this cast throw.
                name to it.get() as Boolean
            }.mapNotNull { (feature, enabled) ->
                runCatching {
                    // Names with no matching Id are skipped rather than failing.
                    Id.valueOf(feature)
                }.getOrNull()?.let { featureId ->
                    featureId to enabled
                }
            }.toMap()
    }
}
