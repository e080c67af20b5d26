/*
 * Holds the feature flags it is given, exposed as a read-only set.
 */
package com.galrotro.featureflag.data.repository

import com.galrotro.domain.common.constraint.FeatureFlag
import com.galrotro.featureflag.core.repository.FeatureFlagRepository

class FeatureFlagRepositoryImpl(val flags: Set<FeatureFlag>) : FeatureFlagRepository
